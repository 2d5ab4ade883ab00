/*
 * Shows the region list in settings and lets the user switch region. onCreateView builds the view
 * model, an adapter over its regions and the view. Tapping a row other than the current region
 * marks it selected and opens a confirmation dialog. Confirming sends putRegion: success restarts
 * MainActivity, while a failure or Cancel reverts the tentative selection. A progress stream from
 * the view model hides or shows the main tab, and both subscriptions are handed to the base
 * fragment's disposables.
 */
package com.dorritor.circle.ui.setting.region;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.data.entities.Region;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.ApiRepository;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.main.MainActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.internals.AnkoInternals;

public final class RegionFragment extends BaseFragment {

    /**
     * Assigned in onCreateView, and every handler reads it, so none may run before the view is
     * created. It holds the region list, answers isCurrentRegion and stores the selection made by
     * selectRegion.
     */
    private RegionViewModel viewModel;
    /**
     * Built over the list the view model returns, so after a selection change notifyDataSetChanged
     * is enough to redraw the rows.
     */
    private RegionAdapter adapter;

    private RegionView ui;

    /**
     * Holder for newInstance, which takes no arguments, so the fragment needs no argument bundle.
     */
    public static final Companion Companion = new Companion(null);


    private final void handleItemCountryClicked(final String region) {
        // Tapping the region already in use does nothing: no selection change, no dialog and no
        // request.
        if (viewModel.isCurrentRegion(region)) {
            return;
        }
        // Highlight the tapped row before asking, so the list shows the pending choice behind the
        // dialog. Cancel or a failed request later selects null to undo it.
        updateSelectedRegion(region);
        FragmentActivity activity = getActivity();
        // With no attached activity the selection still changes, but no dialog is shown.
        if (activity != null) {
            // Receives the builder from DialogUtils.createAlert and fills in the title, the
            // message and both buttons.
            final class ChangeRegionDialogInit extends Lambda implements Function1 {
                ChangeRegionDialogInit() {
                    super(1);
                }

                public final void handle(AlertBuilder<? extends DialogInterface> builder) {
                    // Not cancelable, so Back or an outside tap cannot close the dialog and leave
                    // the highlighted row without an outcome.
                    builder.setCancelable(false);
                    String title = RegionFragment.this.getString(R.string.countryFragmentTittle);
                    builder.setTitle((CharSequence) title);
                    String message = RegionFragment.this.getString(R.string.countryFragmentMessage);
                    builder.setMessage((CharSequence) message);
                    final class ChangeButtonListener extends Lambda implements Function1 {
                        ChangeButtonListener() {
                            super(1);
                        }

                        public final void handle(DialogInterface dialog) {
                            BaseFragment.logEvent$default(RegionFragment.this,
                                    new ButtonClickEvent(null, null, "BtnChange", null,
                                    null, null, null, null, 0, 507, null), false, 2, null);
                            // The request is built from the captured region and wrapped by
                            // RxUtils.applySchedulers. Its disposable is registered with the
                            // fragment's disposables, and success and failure go to the two
                            // handler objects bound to this fragment.
                            RegionFragment.this.addDisposables(new Disposable[]{
                                    RxUtils.applySchedulers(RegionFragment.access$getViewModel$p(RegionFragment.this).putRegion(region))
                                    .a(new ConsumerAdapter(new PutRegionSuccessHandler(RegionFragment.this)),
                                            new ConsumerAdapter(new PutRegionErrorHandler(RegionFragment.this)))});
                        }

                        @Override
                        public Object invoke(Object o) {
                            handle((DialogInterface) o);
                            return Unit.INSTANCE;
                        }
                    }
                    builder.positiveButton(R.string.languageFragmentChangeText, new ChangeButtonListener());
                    final class CancelButtonListener extends Lambda implements Function1 {
                        CancelButtonListener() {
                            super(1);
                        }

                        public final void handle(DialogInterface dialog) {
                            // Selecting null undoes the tentative selection made before the dialog
                            // opened.
                            RegionFragment.access$updateSelectedRegion(RegionFragment.this, null);
                        }

                        @Override
                        public Object invoke(Object o) {
                            handle((DialogInterface) o);
                            return Unit.INSTANCE;
                        }
                    }
                    builder.negativeButton(R.string.languageFragmentCancelText, new CancelButtonListener());
                }

                @Override
                public Object invoke(Object o) {
                    handle((AlertBuilder) o);
                    return Unit.INSTANCE;
                }
            }
            // createAlert may return null; then nothing is shown and the tapped row stays
            // selected.
            AlertBuilder<DialogInterface> alert = DialogUtils.createAlert(activity, new ChangeRegionDialogInit());
            if (alert != null) {
                alert.show();
            }
        }
    }

    private final void handlePutRegionError(Throwable error) {
        FragmentActivity activity = getActivity();
        // The error dialog needs a host activity; when the fragment is detached, the error is
        // dropped and the selection is left as it is.
        if (activity != null) {
            final class ErrorDialogDismissListener extends Lambda implements Function0 {
                ErrorDialogDismissListener() {
                    super(0);
                }

                public final void handle() {
                    // Once the user dismisses the error, the tentative selection is reverted, the
                    // same as Cancel.
                    RegionFragment.access$updateSelectedRegion(RegionFragment.this, null);
                }

                @Override
                public Object invoke() {
                    handle();
                    return Unit.INSTANCE;
                }
            }
            DialogUtils.showErrorDialog$default(activity, error, 0, new ErrorDialogDismissListener(), 2, (Object) null);
        }
    }

    // The main tab is hidden while the progress dialog is shown.
    private final void handleChangeRegionProgressDialogStatus(boolean isShow) {
        MainActivity mainActivity;
        // false shows the tab again and true hides it. In both branches a host that is not
        // MainActivity makes the call a no-op.
        if (!isShow) {
            FragmentActivity activity = this.getActivity();
            if (!(activity instanceof MainActivity)) {
                activity = null;
            }

            mainActivity = (MainActivity) activity;
            if (mainActivity == null) {
                return;
            }

            mainActivity.setMainTabVisibility(View.VISIBLE);
        } else {
            FragmentActivity activity = this.getActivity();
            if (!(activity instanceof MainActivity)) {
                activity = null;
            }

            mainActivity = (MainActivity) activity;
            if (mainActivity == null) {
                return;
            }

            mainActivity.setMainTabVisibility(View.GONE);
        }

    }

    private final void updateSelectedRegion(String region) {
        // The view model keeps the choice. The adapter gets no per-item change information, so
        // every row is rebound to move the highlight; for example, selecting null clears it on all
        // rows at once.
        viewModel.selectRegion(region);
        adapter.notifyDataSetChanged();
    }

    public final void onReturnClicked() {
        // Records the Return tap first, then navigates back only if an activity is still attached.
        BaseFragment.logEvent$default(this, new ButtonClickEvent((String) null, (String) null,
                "BtnReturn", (String) null,
                (String) null, (String) null, (String) null,
                (String) null, 0, 507, null), false, 2, (Object) null);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogUtils.navigateBack((Activity) activity);
        }
    }

    @Override
    public void subscribeViewModel() {
        // A single slot, since only the progress stream is subscribed here.
        Disposable[] disposables = new Disposable[1];
        // Bound reference that forwards each progress value to
        // handleChangeRegionProgressDialogStatus on the captured fragment.
        final class SubscribeViewModel extends FunctionReference implements Function1 {
            SubscribeViewModel(RegionFragment fragment) {
                super(1, fragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(RegionFragment.class);
            }

            public final void handle(boolean p1) {
                RegionFragment.access$handleChangeRegionProgressDialogStatus((RegionFragment) receiver, p1);
            }

            @Override
            public final String getName() {
                return "handleChangeRegionProgressDialogStatus";
            }

            @Override
            public final String getSignature() {
                return "handleChangeRegionProgressDialogStatus(Z)V";
            }

            @Override
            public Object invoke(Object o) {
                handle(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }
        }
        // Every value the progress stream emits goes through the bound reference to the
        // tab-visibility handler.
        Disposable disposable = this.viewModel.getChangeRegionProgress().d(new ConsumerAdapter(new SubscribeViewModel(this)));
        disposables[0] = disposable;
        addDisposables(disposables);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The factory hands the repository and an ApiClient built from the fragment context to the
        // view model. ViewModelProviders reuses an existing instance for this fragment, so the
        // factory is only used when none exists yet.
        ApiRepository repository = new ApiRepository();
        Object apiClientCompanion = ApiClient.Companion;
        RegionViewModelFactory factory = new RegionViewModelFactory(repository, new ApiClient(requireContext()));
        this.viewModel = ViewModelProviders.of(this, factory).get(RegionViewModel.class);

        // Order matters: the view model must exist before the adapter takes its region list, and
        // the adapter must exist before RegionView is built.
        List<Region> regions = this.viewModel.getRegions();
        this.adapter = new RegionAdapter(regions);

        final class ItemCountryClickListener extends FunctionReference implements Function1 {
            ItemCountryClickListener(RegionFragment fragment) {
                super(1, fragment);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(RegionFragment.class);
            }

            public final void handle(String p1) {
                RegionFragment.access$handleItemCountryClicked((RegionFragment) receiver, p1);
            }

            @Override
            public final String getName() {
                return "handleItemCountryClicked";
            }

            @Override
            public final String getSignature() {
                return "handleItemCountryClicked(Ljava/lang/String;)V";
            }

            @Override
            public Object invoke(Object o) {
                handle((String) o);
                return Unit.INSTANCE;
            }
        }
        // Row taps call handleItemCountryClicked with the tapped region string.
        this.adapter.setOnItemClickListener(new ItemCountryClickListener(this));

        // RegionView lays out the list around this adapter, and its createView result becomes the
        // fragment's root view.
        this.ui = new RegionView(this.adapter);

        AnkoContext.Companion ankoContext = AnkoContext.Companion;
        Context context = requireContext();
        return (View) this.ui.createView(ankoContext.a(context, this, false));
    }

    @Override
    public void onDestroy() {
        // The main tab is set to GONE whenever the fragment is destroyed, whatever the progress
        // stream last showed.
        FragmentActivity activity = this.getActivity();
        if (!(activity instanceof MainActivity)) {
            activity = null;
        }

        MainActivity mainActivity = (MainActivity) activity;
        if (mainActivity != null) {
            mainActivity.setMainTabVisibility(View.GONE);
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A screen view is logged each time the view is created, so coming back from the back
        // stack logs it again.
        BaseFragment.logEvent$default(this, new ScreenViewEvent((String) null, (String) null,
                (String) null, (String) null, (String) null, (String) null,
                (String) null, 127, null), false, 2, (Object) null);
    }

    /**
     * Static entry points like this one let the handler classes reach the fragment's private
     * methods and field through an explicit fragment argument.
     */
    public static final void access$handlePutRegionSuccess(RegionFragment $this, boolean isChangePlan) {
        $this.handlePutRegionSuccess(isChangePlan);
    }

    private final void handlePutRegionSuccess(boolean isChangePlan) {
        // No pairs, so the intent carries no extras.
        Pair[] params = new Pair[0];

        // requireActivity throws if the fragment is detached when success arrives, unlike the null
        // checks used by the other handlers.
        FragmentActivity activity = this.requireActivity();
        Intent intent = AnkoInternals.createIntent(activity, MainActivity.class, params);
        // Clears the activities above MainActivity.
        intent.addFlags(67108864);
        this.startActivity(intent);
    }

    public static final RegionViewModel access$getViewModel$p(RegionFragment $this) {
        return $this.viewModel;
    }

    public static final void access$updateSelectedRegion(RegionFragment $this, String region) {
        $this.updateSelectedRegion(region);
    }

    public static final void access$handleItemCountryClicked(RegionFragment $this, String region) {
        $this.handleItemCountryClicked(region);
    }

    public static final void access$handlePutRegionError(RegionFragment $this, Throwable error) {
        $this.handlePutRegionError(error);
    }

    public static final void access$handleChangeRegionProgressDialogStatus(RegionFragment $this, boolean isShow) {
        $this.handleChangeRegionProgressDialogStatus(isShow);
    }

    public static final class Companion {
        /**
         * Returns a new fragment with no arguments; all state is set up later in onCreateView.
         */
        public final RegionFragment newInstance() {
            return new RegionFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
