/*
 * Shows a URL handed over by the host WebSchemeActivity in a WebView, and decides for each link
 * whether the WebView loads it or another app is opened through a VIEW intent. onCreateView builds
 * the CouponUi and logs the URL, and onViewCreated loads it. The nested CouponWebViewClient then
 * does the rest: it toggles the host's loading layout, routes custom-scheme links out of the
 * WebView, and shows alert dialogs when a launch fails. The fragment and the client share two
 * flags, oneLinkPending and schemeOpened, which resetAndGoBack and a 1111 activity result both
 * clear.
 */
package com.dorritor.circle.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fastretailing.renleria.R;
import app.dialog.DialogUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.definition.SourceType;
import com.dorritor.circle.ui.base.firebase.event.AnalyticsEvent;
import com.dorritor.circle.ui.notification.announcement.AnnouncementActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.anko.AlertBuilder;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Most methods reach the host by casting getActivity() to WebSchemeActivity and do nothing when
 * the cast does not apply.
 */
public final class CouponFragment extends BaseFragment {

    public static final Companion Companion = new Companion();
    /**
     * Set once any requested URL contains onelink.me; while it is set, a failed scheme launch
     * shows no alert.
     */
    private boolean oneLinkPending;
    /**
     * Becomes true when a URL starting with http is allowed to load, or after some failed
     * launches; from then on shouldOverrideUrlLoading takes its first branch, which launches the
     * two known packages or the coupon schemes.
     */
    private boolean schemeOpened;
    /**
     * Created in onCreateView, so every method that reads it expects the view to exist already.
     */
    private CouponUi ui;

    /**
     * Called by WebSchemeActivity.onBackPressed to choose between going back in the WebView and
     * finishing the activity.
     */
    public final boolean canGoBack2() {
        CouponUi couponUi = this.ui;
        return couponUi.getWebView().canGoBack();
    }

    /**
     * The client is set before loadUrl so that the very first page already reports onPageFinished
     * and errors here. A text zoom of 100 keeps the page's own font size, while the initial scale,
     * wide viewport and overview mode size the page to the screen, and zoom stays available.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    private final void loadCouponUrl(String str) {
        CouponUi couponUi = this.ui;
        WebView webView = couponUi.getWebView();
        webView.setWebViewClient(new CouponWebViewClient());
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextZoom(100);
        couponUi = this.ui;
        couponUi.getWebView().setInitialScale(1);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webView.loadUrl(str);
    }

    /**
     * Posts to the UI thread because WebViewClient callbacks call it. The argument is a View
     * visibility: 0 (VISIBLE) also turns the host's loading state on and 8 (GONE) turns it off, as
     * done in WebSchemeActivity.setLayoutVisibility. Without a context or a WebSchemeActivity host
     * it does nothing.
     */
    private final void setContainerVisibility(int i) {
        Context context = getContext();
        if (context != null) {
            AsyncKt.runOnUiThread(context, uiContext -> {
                FragmentActivity activity = getActivity();
                if (!(activity instanceof WebSchemeActivity)) {
                    activity = null;
                }
                WebSchemeActivity webSchemeActivity = (WebSchemeActivity) activity;
                if (webSchemeActivity != null) {
                    webSchemeActivity.setLayoutVisibility(i);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * The fragment's resettable state is the two flags, which resetAndGoBack and onActivityResult
     * clear instead.
     */
    @Override
    public void onReset() {
    }

    /**
     * Clearing both flags sends the next link through the first-time routing again, so a URL
     * starting with http must be let through once more before the app-launch branch applies.
     */
    public final void resetAndGoBack() {
        this.oneLinkPending = false;
        this.schemeOpened = false;
        CouponUi couponUi = this.ui;
        couponUi.getWebView().goBack();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // 1111 is the request code used when the two known packages, or their store pages, are
        // opened; coming back from them resets the flags just as resetAndGoBack does.
        if (i == 1111) {
            this.oneLinkPending = false;
            this.schemeOpened = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.ui = new CouponUi();
        FragmentActivity activity = getActivity();
        if (!(activity instanceof WebSchemeActivity)) {
            activity = null;
        }
        WebSchemeActivity webSchemeActivity = (WebSchemeActivity) activity;
        if (webSchemeActivity != null) {
            // Logs the opened URL as a URL-scheme source each time the view is created.
            BaseFragment.logEvent(this, new AnalyticsEvent(SourceType.URL_SCHEME.getType(), null, null, null, null, null, "url=" + webSchemeActivity.getUrl(), 62, null), false, 2, null);
        }
        CouponUi couponUi = this.ui;
        AnkoContext.Companion ankoLayoutCompanion = AnkoContext.Companion;
        Context requireContext = requireContext();
        // attachToParent is false because the fragment manager adds the returned view itself.
        return couponUi.createView(ankoLayoutCompanion.create(requireContext, this, false));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        if (!(activity instanceof WebSchemeActivity)) {
            activity = null;
        }
        WebSchemeActivity webSchemeActivity = (WebSchemeActivity) activity;
        if (webSchemeActivity != null) {
            String url = webSchemeActivity.getUrl();
            // A host without a URL leaves the WebView empty while the loading layout is still
            // shown below.
            if (url != null) {
                loadCouponUrl(url);
            }
        }
        // Shows the loading layout right after the load starts; CouponWebViewClient hides it in
        // onPageFinished or onReceivedError.
        setContainerVisibility(0);
    }

    /**
     * Steps back through WebView history first, and asks the host to navigate back only when there
     * is none; unlike resetAndGoBack it leaves both flags unchanged.
     */
    public final void goBackOrExit() {
        CouponUi couponUi = this.ui;
        if (couponUi.getWebView().canGoBack()) {
            couponUi = this.ui;
            couponUi.getWebView().goBack();
            return;
        }
        Object activity = getActivity();
        if (!(activity instanceof WebSchemeActivity)) {
            activity = null;
        }
        WebSchemeActivity webSchemeActivity = (WebSchemeActivity) activity;
        if (webSchemeActivity != null) {
            webSchemeActivity.navigateBack();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final CouponFragment newInstance() {
            return new CouponFragment();
        }
    }

    final class CouponWebViewClient extends WebViewClient {
        public CouponWebViewClient() {
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            // Every finished page hides the loading layout, including about:blank after an error.
            CouponFragment.this.setContainerVisibility(8);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String str, String str2) {
            super.onReceivedError(webView, i, str, str2);
            CouponFragment.this.setContainerVisibility(8);
            // Only the negative WebViewClient ERROR_ codes from -1 to -16 count as connection
            // errors. For example, -2 (host lookup) blanks the page and shows the dialog, while
            // any other code only hides the loading layout.
            if (-16 <= i && -1 >= i) {
                // Loading about:blank first replaces the WebView's own error page behind the
                // dialog.
                loadBlankPage(webView);
                showConnectionError(Integer.valueOf(i));
            }
        }

        /**
         * Returning false lets the WebView load the URL itself, and true means it was handled here
         * by starting an activity. A null URL or a missing context falls through to the end, which
         * hides the loading layout and returns false.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            if (str != null) {
                // Shows the loading layout for each non-null URL. The branches below that launch
                // an intent hide it again, while some branches that return false leave that to
                // onPageFinished.
                CouponFragment.this.setContainerVisibility(0);
                CharSequence charSequence = str;
                // The match is case-sensitive, and once set the flag stays on until a reset.
                if (StringsKt.contains(charSequence, "onelink.me", false)) {
                    CouponFragment.this.oneLinkPending = true;
                }
                Context context = CouponFragment.this.getContext();
                if (context != null) {
                    // Once a page has been allowed, URLs fall into three cases: the two packages
                    // are opened for a result, GU or UQ coupon schemes are launched directly, and
                    // anything else loads in the WebView.
                    if (CouponFragment.this.schemeOpened) {
                        // A URL that mentions either package skips the scheme check and goes to
                        // the startActivityForResult path below.
                        if (!(StringsKt.contains(charSequence, "com.osharemaker", false) || StringsKt.contains(charSequence, "com.dorritor.ja.catalogue", false))) {
                            String string = context.getString(R.string.couponSchemeGU);
                            // A URL starting with couponSchemeGU skips the UQ test and is
                            // launched; a URL matching neither prefix returns false and loads
                            // normally.
                            if (!StringsKt.startsWith(str, string, false)) {
                                string = context.getString(R.string.couponSchemeUQ);
                                if (!StringsKt.startsWith(str, string, false)) {
                                    return false;
                                }
                            }
                            CouponFragment.this.setContainerVisibility(8);
                            try {
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
                                intent.setFlags(805306368);
                                CouponFragment.this.startActivity(intent);
                                if (webView != null) {
                                    // After the launch, the WebView steps back one history entry.
                                    webView.goBack();
                                }
                            } catch (Exception e) {
                                // startActivity throws when no activity can handle the intent. The
                                // alert then appears only under an AnnouncementActivity host, and
                                // only if no onelink URL has been seen.
                                CouponFragment.this.schemeOpened = true;
                                FragmentActivity activity = CouponFragment.this.getActivity();
                                if (!(activity instanceof AnnouncementActivity)) {
                                    activity = null;
                                }
                                if (((AnnouncementActivity) activity) != null && !CouponFragment.this.oneLinkPending) {
                                    DialogUtils.createAlert(context, builder -> {
                                        String title = CouponFragment.this.getString(R.string.webViewConnectionErrorTitle);
                                        builder.setTitle(title);
                                        String message = CouponFragment.this.getString(R.string.webViewCouponFaild);
                                        builder.setMessage(message);
                                        builder.setCancelable(false);
                                        builder.positiveButton(R.string.alertButtonOk, dialog -> Unit.INSTANCE);
                                        return Unit.INSTANCE;
                                    }).show();
                                }
                            }
                            // Returns true even when the launch failed, so the WebView never tries
                            // to load the custom scheme itself.
                            return true;
                        }
                        CouponFragment.this.setContainerVisibility(8);
                        String str2;
                        try {
                            // Opened with code 1111 so that onActivityResult clears the flags on
                            // return.
                            CouponFragment.this.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse(str)), 1111);
                            if (webView != null) {
                                webView.goBack();
                            }
                        } catch (Exception e2) {
                            // The target app could not be opened, so its store page is shown instead
                            if (StringsKt.contains(charSequence, "com.osharemaker", false)) {
                                // Any URL reaching this catch mentions one of the two packages, so
                                // the else case stands for the second one.
                                str2 = "com.osharemaker";
                            } else {
                                str2 = "com.dorritor.ja.catalogue";
                            }
                            CouponFragment.this.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str2)), 1111);
                            if (webView != null) {
                                webView.goBack();
                            }
                        }
                        return true;
                    } else if (StringsKt.startsWith(str, "http", false)) {
                        CouponFragment.this.schemeOpened = true;
                        return false;
                    } else {
                        String string2 = context.getString(R.string.couponSchemeGU);
                        if (!StringsKt.startsWith(str, string2, false)) {
                            string2 = context.getString(R.string.couponSchemeUQ);
                            if (!StringsKt.startsWith(str, string2, false)) {
                                // An exact match against url_scheme followed by schemeTop restarts
                                // MainActivity. finishAffinity then closes this activity and those
                                // below it in the task that share its affinity.
                                boolean isTopPage = Intrinsics.areEqual(str, context.getString(R.string.url_scheme) + context.getString(R.string.schemeTop));
                                if (isTopPage) {
                                    CouponFragment.this.setContainerVisibility(8);
                                    CouponFragment couponFragment = CouponFragment.this;
                                    AnkoInternals.internalStartActivity(couponFragment.requireActivity(), MainActivity.class, new Pair[0]);
                                    FragmentActivity activity2 = CouponFragment.this.getActivity();
                                    if (activity2 != null) {
                                        activity2.finishAffinity();
                                    }
                                    return true;
                                } else {
                                    // Any other URL that is neither http nor a coupon scheme is
                                    // left to the WebView.
                                    CouponFragment.this.setContainerVisibility(8);
                                    return false;
                                }
                            }
                        }
                        CouponFragment.this.setContainerVisibility(8);
                        try {
                            Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str));
                            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
                            intent2.setFlags(805306368);
                            CouponFragment.this.startActivity(intent2);
                            if (webView != null) {
                                webView.goBack();
                            }
                        } catch (Exception e3) {
                            // When no onelink URL has been seen, schemeOpened is cleared again
                            // before the alert, so the next link goes through this first-time
                            // routing once more. With a onelink URL the flag stays set and no
                            // alert appears.
                            CouponFragment.this.schemeOpened = true;
                            if (!CouponFragment.this.oneLinkPending) {
                                CouponFragment.this.schemeOpened = false;
                                DialogUtils.createAlert(context, builder -> {
                                    String title = CouponFragment.this.getString(R.string.webViewConnectionErrorTitle);
                                    builder.setTitle(title);
                                    String message = CouponFragment.this.getString(R.string.webViewCouponFaild);
                                    builder.setMessage(message);
                                    builder.setCancelable(false);
                                    builder.positiveButton(R.string.alertButtonOk, dialog -> Unit.INSTANCE);
                                    return Unit.INSTANCE;
                                }).show();
                            }
                        }
                        return true;
                    }
                }
            }
            // Reached only for a null URL or when the fragment has no context.
            CouponFragment.this.setContainerVisibility(8);
            return false;
        }

        /**
         * Shown only under a WebSchemeActivity host. Its OK button calls the host's onBackPressed,
         * which goes back in WebView history or finishes the activity with RESULT_OK.
         */
        private final void showConnectionError(Integer num) {
            FragmentActivity activity = CouponFragment.this.getActivity();
            if (!(activity instanceof WebSchemeActivity)) {
                activity = null;
            }
            if (((WebSchemeActivity) activity) != null) {
                Context context = CouponFragment.this.getContext();
                if (context != null) {
                    AlertBuilder<DialogInterface> _errordialog = DialogUtils.createAlert(context, builder -> {
                        String title = CouponFragment.this.getString(R.string.webViewConnectionErrorTitle);
                        builder.setTitle(title);
                        String message = CouponFragment.this.getString(R.string.webViewCouponFaild);
                        builder.setMessage(message);
                        builder.setCancelable(false);
                        builder.positiveButton(R.string.alertButtonOk, it -> {
                            FragmentActivity hostActivity = CouponFragment.this.getActivity();
                            if (hostActivity != null) {
                                hostActivity.onBackPressed();
                            }
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    });
                    if (_errordialog != null) {
                        _errordialog.show();
                    }
                }
            }
        }

        private final void loadBlankPage(WebView webView) {
            if (webView != null) {
                webView.loadUrl("about:blank");
            }
        }
    }
}
