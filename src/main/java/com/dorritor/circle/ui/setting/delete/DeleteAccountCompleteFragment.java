/*
 * Shows the screen confirming that an account was deleted, filling a title and two messages in
 * Japanese or US English, and sends the user back to the splash screen when OK is tapped.
 * onCreateView builds the view object `ui` first. onViewCreated then makes the locale provider
 * from an ApiClient, logs a screen view event and picks the strings through resolveLanguage, so it
 * relies on onCreateView having run. onOkClicked logs a button click, finishes the activities of
 * this affinity and starts SplashActivity with KEY_IGNORE_REFRESH_TOKEN set to true.
 */
package com.dorritor.circle.ui.setting.delete;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;
import kotlin.TuplesKt;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.splash.SplashActivity;

import java.util.Locale;

import org.jetbrains.anko.AnkoContext;

/**
 * Delete account complete fragment
 */
public final class DeleteAccountCompleteFragment extends BaseFragment {

    public static final Companion companion = new Companion(null);
    private DeleteAccountCompleteView ui;
    private LocaleProvider presenter;

    /**
     * Returns the Japanese code only when the provider's language equals Locale.JAPAN's. A null
     * provider, a null language or any other language falls back to the US code, so "ja" gives
     * "ja" and "fr" gives "en".
     */
    private final String resolveLanguage() {
        LocaleProvider presenter = this.presenter;
        Locale localeJp = Locale.JAPAN;
        // equals is called on the constant side, so a null provider or language gives false
        // instead of throwing.
        if (localeJp.getLanguage().equals(presenter != null ? presenter.getLanguage() : null)) {
            String language = Locale.JAPAN.getLanguage();
            return language;
        } else {
            String language = Locale.US.getLanguage();
            return language;
        }
    }

    public final void onOkClicked() {
        BaseFragment.logEvent$default(this, new ButtonClickEvent(null, null, "BtnOk",
                null, null, null, null, null, 0, 507, null), false, 2, null);

        // Finishing the task's activities first means Back from the splash screen cannot return to
        // screens of the deleted account.
        ActivityCompat.finishAffinity(requireActivity());
        Pair[] extras = {TuplesKt.to("KEY_IGNORE_REFRESH_TOKEN", true)};
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(requireActivity(), SplashActivity.class, extras);
    }

    @Override
    public void clearFindViewByIdCache() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Object apiClientCompanion = ApiClient.companion;
        Context context = this.requireContext();
        ApiClient apiClient = new ApiClient(context);
        // presenter must be set before the switch below calls resolveLanguage; if it were still
        // null, the US strings would always be chosen.
        this.presenter = new LocaleProviderImpl(apiClient);

        BaseFragment.logEvent$default(this, new ScreenViewEvent(null, null, null, null,
                        null, null, null, 127, null), false, 2, null);

        Context stringContext;
        // Only "ja" gets its own strings; every other code, including "en", takes the default
        // branch.
        switch (resolveLanguage()) {
            // language code of Locale.JAPAN
            case "ja":
                // getContext() is checked before each lookup; if the fragment has no context, the
                // text is set to null instead of throwing.
                ui.getHeaderView().getTvTitle().setText((stringContext = getContext()) != null
                          ? stringContext.getString(R.string.deleteAccountConfirmTitleJp) : null);
                ui.getTvAccountDeleted().setText((stringContext = getContext()) != null
                          ? stringContext.getString(R.string.deleteAccountConfirmMessageAccountDeletedJp) : null);
                ui.getTvThanking().setText((stringContext = getContext()) != null
                        ? stringContext.getString(R.string.deleteAccountConfirmMessageThankingJp) : null);
                break;
            default:
                ui.getHeaderView().getTvTitle().setText((stringContext = getContext()) != null
                        ? stringContext.getString(R.string.deleteAccountConfirmTitleUs) : null);
                ui.getTvAccountDeleted().setText((stringContext = getContext()) != null
                        ? stringContext.getString(R.string.deleteAccountConfirmMessageAccountDeletedUs) : null);
                ui.getTvThanking().setText((stringContext = getContext()) != null
                        ? stringContext.getString(R.string.deleteAccountConfirmMessageThankingUs) : null);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // ui is assigned here and read in onViewCreated, which runs after this method returns the
        // view.
        ui = new DeleteAccountCompleteView();
        DeleteAccountCompleteView view = this.ui;
        AnkoContext.Companion ankoCompanion = AnkoContext.Companion;
        Context context = this.requireContext();
        // Passing false keeps Anko from setting the view as the activity's content view, because
        // the fragment returns it to its container.
        return view.createView(ankoCompanion.create(context, this, false));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * The fragment is created without arguments; all of its state is built in the lifecycle
         * callbacks.
         */
        public final DeleteAccountCompleteFragment newInstance() {
            return new DeleteAccountCompleteFragment();
        }
    }
}
