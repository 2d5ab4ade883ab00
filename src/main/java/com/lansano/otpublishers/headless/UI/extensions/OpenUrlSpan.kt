/*
 * ClickableSpan that opens the wrapped URLSpan's url through CommonUtils.openUrl with the stored
 * context when its text is tapped.
 */
package com.lansano.otpublishers.headless.UI.extensions

import android.content.Context
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import com.lansano.otpublishers.headless.Internal.CommonUtils

internal class OpenUrlSpan(private val context: Context, private val urlSpan: URLSpan) : ClickableSpan() {
    override fun onClick(view: View) {
        CommonUtils.openUrl(context, urlSpan.url)
    }
}
