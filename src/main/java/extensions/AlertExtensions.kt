package extensions

import android.content.Context
import app.alert.CustomAlertImpl
import app.dialog2.DialogBuilder

/** A dialog builder for [context], set up by [init]; shown by the caller. */
fun buildCustomAlert(context: Context, init: DialogBuilder.() -> Unit): DialogBuilder =
    CustomAlertImpl(context).apply(init)
