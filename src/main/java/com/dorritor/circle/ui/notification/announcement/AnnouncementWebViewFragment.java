/*
 * Shows an announcement page in a WebView whose start URL comes from the fragment arguments, and
 * decides where each link the page opens should go. Companion.newInstance stores the URL,
 * onCreateView reads it and builds the layout, and onViewCreated installs WebClient and loads the
 * page. WebClient drives the host activity's progress indicator, blanks the page and shows a
 * blocking dialog on network errors, and sends each link to the WebView, to another app through an
 * ACTION_VIEW intent, or back to MainActivity. The flags externalLinkOpened, intentFailed and
 * fallbackPending carry state between those link decisions, the back handlers and
 * onActivityResult, which either closes the screen or steps back depending on them.
 */
package com.dorritor.circle.ui.notification.announcement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fastretailing.renleria.R;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.main.MainActivity;
import app.dialog.DialogUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Fragment for displaying the announcement.
 */
public final class AnnouncementWebViewFragment extends BaseFragment {
    /**
     * Holds the factory; the constructor taking a DefaultConstructorMarker only delegates to the
     * private no-argument one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the URL under "param_url", the same key onCreateView reads back; a null url fails
         * the non-null check before any fragment is created.
         */
        public final AnnouncementWebViewFragment newInstance(String str) {
            Intrinsics.checkParameterIsNotNull(str, "url");
            AnnouncementWebViewFragment announcementWebViewFragment = new AnnouncementWebViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param_url", str);
            announcementWebViewFragment.setArguments(bundle);
            return announcementWebViewFragment;
        }
    }

    /**
     * Single shared instance, so callers write
     * AnnouncementWebViewFragment.Companion.newInstance(url).
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreateView; every method that reads it throws an uninitialized-property
     * exception if called before that.
     */
    private AnnouncementLayout layout;
    /**
     * Set in onCreateView: stays null when there are no arguments, and becomes "" when the
     * arguments lack "param_url".
     */
    private String url;
    /**
     * Set when an http link is let through or a direct coupon launch fails; while true,
     * shouldOverrideUrlLoading takes its app-launch branch for later links. Cleared by
     * navigateBack, handleBack and a 1111 result.
     */
    private boolean externalLinkOpened;
    /**
     * Set when a link contains a particular link-domain substring; while true, failed launches
     * show no dialog, and a 1111 result steps back in the WebView instead of closing the screen.
     */
    private boolean intentFailed;
    /**
     * Set only when a 1112 launch fails, and read and cleared in onActivityResult.
     */
    private boolean fallbackPending;

    /**
     * Inner class, so it can reach the fragment's state; the fragment field gives the dialog
     * lambdas in the other files access to getString.
     */
    final class WebClient extends WebViewClient {
        final AnnouncementWebViewFragment fragment = AnnouncementWebViewFragment.this;

        /**
         * Loading about:blank replaces the failed page so its content does not stay visible behind
         * the error dialog.
         */
        private final void clearPage(WebView view) {
            if (view != null) {
                view.loadUrl("about:blank");
            }
        }

        /**
         * Nothing is shown when the fragment is detached and getContext returns null.
         */
        private final void showConnectionError(Integer num) {
            Context context = AnnouncementWebViewFragment.this.getContext();
            if (context != null) {
                final class ConnectionErrorDialog extends Lambda implements Function1 {
                    ConnectionErrorDialog() {
                        super(1);
                    }

                    public final void buildDialog(AlertBuilder<? extends DialogInterface> receiver) {
                        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                        String string = AnnouncementWebViewFragment.this.getString(R.string.webViewConnectionErrorTitle);
                        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.webViewConnectionErrorTitle)");
                        receiver.setTitle((CharSequence) string);
                        String string2 = AnnouncementWebViewFragment.this.getString(R.string.webViewConnectionErrorMessage);
                        Intrinsics.checkExpressionValueIsNotNull((Object) string2, "getString(R.string.webViewConnectionErrorMessage)");
                        receiver.setMessage((CharSequence) string2);
                        // Not cancelable, so OK is the only way out, and OK leaves the screen
                        // through onBackPressed.
                        receiver.setCancelable(false);
                        final class OkClickListener extends Lambda implements Function1 {
                            OkClickListener() {
                                super(1);
                            }

                            public final void onOkClicked(DialogInterface dialogInterface) {
                                Intrinsics.checkParameterIsNotNull(dialogInterface, "it");
                                FragmentActivity activity = AnnouncementWebViewFragment.this.getActivity();
                                if (activity != null) {
                                    activity.onBackPressed();
                                }
                            }

                            @Override
                            public Object invoke(Object obj) {
                                onOkClicked((DialogInterface) obj);
                                return Unit.INSTANCE;
                            }
                        }
                        receiver.positiveButton(R.string.alertButtonOk, (Function1) new OkClickListener());
                    }

                    @Override
                    public Object invoke(Object obj) {
                        buildDialog((AlertBuilder) obj);
                        return Unit.INSTANCE;
                    }
                }
                // The dialog is shown only when DialogUtils.alert returns a builder.
                AlertBuilder<DialogInterface> builder = DialogUtils.alert(context, (Function1) new ConnectionErrorDialog());
                if (builder != null) {
                    builder.show();
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String str) {
            super.onPageFinished(view, str);
            // 8 is View.GONE; this runs for every finished page, including the about:blank that
            // clearPage loads.
            AnnouncementWebViewFragment.this.setProgressVisibility(8);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String str, String str2) {
            super.onReceivedError(webView, i, str, str2);
            AnnouncementWebViewFragment.this.setProgressVisibility(8);
            // WebViewClient.ERROR_* codes
            if (-16 <= i && -1 >= i) {
                // Only error codes from -16 to -1 blank the page and show the dialog; any other
                // code just hides the progress indicator.
                clearPage(webView);
                showConnectionError(Integer.valueOf(i));
            }
        }

        /**
         * Returning true keeps the WebView from loading the URL; false lets it load. A null URL,
         * or a call while the fragment has no context, hides the progress indicator and returns
         * false.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String str) {
            if (str != null) {
                // 0 is View.VISIBLE. Branches that return false without hiding it leave it visible
                // until onPageFinished hides it.
                AnnouncementWebViewFragment.this.setProgressVisibility(0);
                CharSequence charSequence = str;
                // Only sets the flag and does not return, so the URL still goes through all the
                // checks below.
                if (StringsKt.contains(charSequence, (CharSequence) "onelink.me", false)) {
                    AnnouncementWebViewFragment.setIntentFailed(AnnouncementWebViewFragment.this, true);
                }
                Context context = AnnouncementWebViewFragment.this.getContext();
                if (context != null) {
                    // Once an external link has been opened, a URL that contains neither app
                    // package id and does not start with either coupon scheme is loaded by the
                    // WebView.
                    if (AnnouncementWebViewFragment.getExternalLinkOpened(AnnouncementWebViewFragment.this)) {
                        if (!StringsKt.contains(charSequence, (CharSequence) "com.osharemaker", false)
                                && !StringsKt.contains(charSequence, (CharSequence) "com.dorritor.ja.catalogue", false)) {
                            String string = context.getString(R.string.couponSchemeGU);
                            Intrinsics.checkExpressionValueIsNotNull((Object) string, "ctx.getString(R.string.couponSchemeGU)");
                            if (!StringsKt.startsWith(str, string, false)) {
                                String string2 = context.getString(R.string.couponSchemeUQ);
                                Intrinsics.checkExpressionValueIsNotNull((Object) string2, "ctx.getString(R.string.couponSchemeUQ)");
                                if (!StringsKt.startsWith(str, string2, false)) {
                                    return false;
                                }
                            }
                            // A coupon-scheme link in this state is launched directly, not for a
                            // result; after a successful launch the WebView also steps back one
                            // page.
                            AnnouncementWebViewFragment.this.setProgressVisibility(8);
                            try {
                                AnnouncementWebViewFragment.this.startActivity(new Intent(
                                        "android.intent.action.VIEW", Uri.parse(str)));
                                if (view != null) {
                                    view.goBack();
                                }
                            } catch (Exception unused) {
                                AnnouncementWebViewFragment.setExternalLinkOpened(AnnouncementWebViewFragment.this, true);
                                if (!AnnouncementWebViewFragment.getIntentFailed(AnnouncementWebViewFragment.this)) {
                                    FragmentActivity activity = AnnouncementWebViewFragment.this.getActivity();
                                    if (!(activity instanceof AnnouncementActivity)) {
                                        activity = null;
                                    }
                                    // The coupon error dialog appears only when intentFailed is
                                    // false and the host is an AnnouncementActivity.
                                    if (((AnnouncementActivity) activity) != null) {
                                        Intrinsics.checkExpressionValueIsNotNull(context, "ctx");
                                        DialogUtils.alert(context,
                                                (Function1) new CouponErrorDialog(context, str, this, view)).show();
                                    }
                                }
                            }
                            // True whether or not the launch worked, so the WebView never loads a
                            // coupon URL itself.
                            return true;
                        }
                        // A link containing either package id is launched with request code 1111,
                        // so onActivityResult decides afterwards whether to close the screen or
                        // step back.
                        AnnouncementWebViewFragment.this.setProgressVisibility(8);
                        try {
                            AnnouncementWebViewFragment.this.startActivityForResult(new Intent(
                                    "android.intent.action.VIEW", Uri.parse(str)), 1111);
                        } catch (Exception unused) {
                            // When no app handles the link, the store details page opens instead;
                            // the first package id is checked first, so a URL containing both ids
                            // opens the page for the first one.
                            String packageName = StringsKt.contains(charSequence, (CharSequence) "com.osharemaker", false)
                                    ? "com.osharemaker" : "com.dorritor.ja.catalogue";
                            AnnouncementWebViewFragment.this.startActivityForResult(new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)), 1111);
                        }
                        return true;
                    }
                    // Before any external link has been opened, http and https links load in the
                    // WebView but set the flag, so the next link goes through the app-launch
                    // branch above.
                    if (StringsKt.startsWith(str, "http", false)) {
                        AnnouncementWebViewFragment.setExternalLinkOpened(AnnouncementWebViewFragment.this, true);
                        return false;
                    }
                    String string3 = context.getString(R.string.couponSchemeGU);
                    Intrinsics.checkExpressionValueIsNotNull((Object) string3, "ctx.getString(R.string.couponSchemeGU)");
                    if (!StringsKt.startsWith(str, string3, false)) {
                        String string4 = context.getString(R.string.couponSchemeUQ);
                        Intrinsics.checkExpressionValueIsNotNull((Object) string4, "ctx.getString(R.string.couponSchemeUQ)");
                        if (!StringsKt.startsWith(str, string4, false)) {
                            // Compares the whole URL with url_scheme followed by schemeTop, so the
                            // URL must match exactly; a trailing query or path fails and falls
                            // through to being loaded by the WebView.
                            if (Intrinsics.areEqual((Object) str, (Object) (context.getString(
                                    R.string.url_scheme) + context.getString(R.string.schemeTop)))) {
                                AnnouncementWebViewFragment.this.setProgressVisibility(8);
                                Fragment fragment = AnnouncementWebViewFragment.this;
                                // An empty pairs array starts MainActivity with no extras.
                                Pair[] pairs = new Pair[0];
                                FragmentActivity requireActivity = fragment.requireActivity();
                                Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
                                AnkoInternals.internalStartActivity((Context) requireActivity,
                                        MainActivity.class,
                                        pairs);
                                FragmentActivity activity3 = AnnouncementWebViewFragment.this.getActivity();
                                if (activity3 != null) {
                                    // finishAffinity closes this activity together with the
                                    // activities below it in the task that share its affinity, so
                                    // only the new MainActivity remains.
                                    activity3.finishAffinity();
                                }
                                return true;
                            }
                            AnnouncementWebViewFragment.this.setProgressVisibility(8);
                            return false;
                        }
                    }
                    // A coupon-scheme link seen before any external link is launched with request
                    // code 1112. On failure it sets both externalLinkOpened and fallbackPending,
                    // and shows the alternate dialog under the same intentFailed and host checks.
                    AnnouncementWebViewFragment.this.setProgressVisibility(8);
                    try {
                        AnnouncementWebViewFragment.this.startActivityForResult(new Intent(
                                "android.intent.action.VIEW", Uri.parse(str)), 1112);
                    } catch (Exception unused2) {
                        AnnouncementWebViewFragment.setExternalLinkOpened(AnnouncementWebViewFragment.this, true);
                        AnnouncementWebViewFragment.setFallbackPending(AnnouncementWebViewFragment.this, true);
                        if (!AnnouncementWebViewFragment.getIntentFailed(AnnouncementWebViewFragment.this)) {
                            FragmentActivity activity2 = AnnouncementWebViewFragment.this.getActivity();
                            if (!(activity2 instanceof AnnouncementActivity)) {
                                activity2 = null;
                            }
                            if (((AnnouncementActivity) activity2) != null) {
                                Intrinsics.checkExpressionValueIsNotNull(context, "ctx");
                                DialogUtils.alert(context,
                                        (Function1) new CouponErrorAltDialog(context, str, this, view)).show();
                            }
                        }
                    }
                    return true;
                }
            }
            // Reached only for a null URL or when the fragment has no context.
            AnnouncementWebViewFragment.this.setProgressVisibility(8);
            return false;
        }

        public WebClient() {
        }
    }

    /**
     * Posts the change to the UI thread through Anko's runOnUiThread. It is forwarded only when
     * the host is an AnnouncementActivity, and it does nothing when the fragment is detached or
     * hosted elsewhere.
     */
    private final void setProgressVisibility(int i) {
        Context context = getContext();
        if (context != null) {
            final class ProgressVisibilityAction extends Lambda implements Function1 {
                ProgressVisibilityAction() {
                    super(1);
                }

                public final void apply(Context receiver) {
                    Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                    FragmentActivity activity = AnnouncementWebViewFragment.this.getActivity();
                    if (!(activity instanceof AnnouncementActivity)) {
                        activity = null;
                    }
                    AnnouncementActivity announcementActivity = (AnnouncementActivity) activity;
                    if (announcementActivity != null) {
                        announcementActivity.setProgressVisibility(i);
                    }
                }

                @Override
                public Object invoke(Object obj) {
                    apply((Context) obj);
                    return Unit.INSTANCE;
                }
            }
            AsyncKt.runOnUiThread(context, (Function1) new ProgressVisibilityAction());
        }
    }

    /**
     * Static accessors that WebClient uses to reach the fragment's private method and flags.
     */
    public static final void setProgressVisibility(AnnouncementWebViewFragment fragment, int i) {
        fragment.setProgressVisibility(i);
    }

    public static final void setIntentFailed(AnnouncementWebViewFragment fragment, boolean value) {
        fragment.intentFailed = value;
    }

    public static final boolean getIntentFailed(AnnouncementWebViewFragment fragment) {
        return fragment.intentFailed;
    }

    public static final void setExternalLinkOpened(AnnouncementWebViewFragment fragment, boolean value) {
        fragment.externalLinkOpened = value;
    }

    public static final boolean getExternalLinkOpened(AnnouncementWebViewFragment fragment) {
        return fragment.externalLinkOpened;
    }

    public static final void setFallbackPending(AnnouncementWebViewFragment fragment, boolean value) {
        fragment.fallbackPending = value;
    }

    /**
     * Needs layout from onCreateView. Text zoom is fixed at 100 percent so the page text is not
     * rescaled, and the client is set before loadUrl so the first page's callbacks reach
     * WebClient.
     */
    private final void setupWebView() {
        AnnouncementLayout ui = this.layout;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        WebView webView = ui.getWebView();
        webView.setWebViewClient((WebViewClient) new WebClient());
        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull((Object) settings, "settings");
        settings.setTextZoom( 100);
        webView.loadUrl(this.url);
    }

    public final boolean canGoBack() {
        AnnouncementLayout ui = this.layout;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        return ui.getWebView().canGoBack();
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Clears both link flags before stepping back, so the next link is handled as if no external
     * link had been opened; fallbackPending is left as it is.
     */
    public final void navigateBack() {
        this.intentFailed = false;
        this.externalLinkOpened = false;
        AnnouncementLayout ui = this.layout;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        ui.getWebView().goBack();
    }

    /**
     * Only the request code matters; the result code and the returned intent are ignored.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1111) {
            // Steps back in the WebView only when both flags are true. For example,
            // externalLinkOpened true with intentFailed false calls onBackPressed on the activity.
            if (!this.externalLinkOpened || !this.intentFailed) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            } else {
                AnnouncementLayout ui = this.layout;
                if (ui == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("ui");
                }
                ui.getWebView().goBack();
            }
            // Both flags are cleared on every 1111 result, whichever way the screen went.
            this.intentFailed = false;
            this.externalLinkOpened = false;
        }
        // With fallbackPending set, the screen stays open and the flag is cleared, so a later 1112
        // result closes it.
        if (i == 1112) {
            if (!this.fallbackPending) {
                FragmentActivity activity2 = getActivity();
                if (activity2 != null) {
                    activity2.onBackPressed();
                }
            }
            this.fallbackPending = false;
        }
    }

    /**
     * With no arguments, url stays null; with arguments that lack the key, it becomes "". The
     * layout is built through an AnkoContext owned by this fragment and is not attached to a
     * parent, which is why false is passed.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.url = arguments.containsKey("param_url") ? arguments.getString("param_url") : "";
        }
        this.layout = new AnnouncementLayout();
        AnnouncementLayout ui = this.layout;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        AnkoContext.Companion companion = AnkoContext.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull((Object) requireContext, "requireContext()");
        return ui.createView(companion.create(
            requireContext, this, false));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Must run after onCreateView has set layout; the progress indicator then stays visible
        // until the first onPageFinished or onReceivedError hides it.
        setupWebView();
        setProgressVisibility(0);
    }

    /**
     * Unlike navigateBack, this can close the screen. When the WebView has history it clears both
     * link flags and steps back; otherwise it asks the AnnouncementActivity host to finish, and
     * does nothing for any other host.
     */
    public final void handleBack() {
        AnnouncementLayout ui = this.layout;
        if (ui == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
        }
        if (ui.getWebView().canGoBack()) {
            this.intentFailed = false;
            this.externalLinkOpened = false;
            AnnouncementLayout ui2 = this.layout;
            if (ui2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ui");
            }
            ui2.getWebView().goBack();
            return;
        }
        FragmentActivity activity = getActivity();
        if (!(activity instanceof AnnouncementActivity)) {
            activity = null;
        }
        AnnouncementActivity announcementActivity = (AnnouncementActivity) activity;
        if (announcementActivity != null) {
            announcementActivity.finishScreen();
        }
    }
}
