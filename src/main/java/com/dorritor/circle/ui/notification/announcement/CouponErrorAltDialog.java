/*
 * Fills in the non-cancelable coupon-failure alert that WebClient shows when launching a
 * coupon-scheme link with request code 1112 throws. It uses the connection-error title and the
 * coupon-failure message, both read through client.fragment, and gives OK to
 * CouponErrorDismissAction.
 */
package com.dorritor.circle.ui.notification.announcement;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.fastretailing.renleria.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AlertBuilder;

/**
 * Passed by WebClient to DialogUtils.alert as the builder callback.
 */
final class CouponErrorAltDialog extends Lambda implements Function1 {
    final Context context;
    final String url;
    final AnnouncementWebViewFragment.WebClient client;
    final WebView view;

    CouponErrorAltDialog(Context context, String url, AnnouncementWebViewFragment.WebClient client, WebView view) {
        super(1);
        this.context = context;
        this.url = url;
        this.client = client;
        this.view = view;
    }

    /**
     * Reads its strings through the outer fragment, so that fragment must still be attached when
     * the builder runs, because getString throws on a detached fragment.
     */
    public final void buildDialog(AlertBuilder<? extends DialogInterface> receiver) {

        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        String string = this.client.fragment.getString(R.string.webViewConnectionErrorTitle);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.webViewConnectionErrorTitle)");
        receiver.setTitle((CharSequence) string);
        String string2 = this.client.fragment.getString(R.string.webViewCouponFaild);
        Intrinsics.checkExpressionValueIsNotNull((Object) string2, "getString(R.string.webViewCouponFaild)");
        receiver.setMessage((CharSequence) string2);
        receiver.setCancelable(false);
        receiver.positiveButton(R.string.alertButtonOk, (Function1) CouponErrorDismissAction.INSTANCE);
    }

    /**
     * Casts the untyped argument to an AlertBuilder, fills it in, and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        buildDialog((AlertBuilder) obj);
        return Unit.INSTANCE;
    }
}
