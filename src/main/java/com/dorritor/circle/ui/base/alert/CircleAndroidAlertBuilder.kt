/*
 * Adapts Anko's AlertBuilder DSL to a MaterialAlertDialogBuilder. Each property setter and
 * callback method writes straight into one wrapped builder, and build or show turns that builder's
 * state into an AlertDialog. The properties are write-only: their getters are deprecated at ERROR
 * level and delegate to AnkoInternals.noGetter. All configuration must therefore happen before
 * build or show is called.
 */
package com.dorritor.circle.ui.base.alert

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.DeprecationLevel
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.internals.AnkoInternals

class CircleAndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {

    /**
     * This builder holds all dialog state. Every member of the class reads or writes it.
     */
    private val builder: MaterialAlertDialogBuilder = MaterialAlertDialogBuilder(ctx)

    /**
     * The ERROR-level deprecation stops Kotlin callers from reading the property at compile time,
     * so only assignment is allowed.
     */
    @Deprecated(AnkoInternals.NO_GETTER, level = DeprecationLevel.ERROR)
    override var title: CharSequence
        get() = AnkoInternals.noGetter()
        set(value) {
            builder.setTitle(value)
        }

    @Deprecated(AnkoInternals.NO_GETTER, level = DeprecationLevel.ERROR)
    override var titleResource: Int
        get() = AnkoInternals.noGetter()
        set(value) {
            // The Int overloads pass a resource id, which the builder resolves against ctx.
            builder.setTitle(value)
        }

    @Deprecated(AnkoInternals.NO_GETTER, level = DeprecationLevel.ERROR)
    override var message: CharSequence
        get() = AnkoInternals.noGetter()
        set(value) {
            builder.setMessage(value)
        }

    @Deprecated(AnkoInternals.NO_GETTER, level = DeprecationLevel.ERROR)
    override var messageResource: Int
        get() = AnkoInternals.noGetter()
        set(value) {
            builder.setMessage(value)
        }

    @Deprecated(AnkoInternals.NO_GETTER, level = DeprecationLevel.ERROR)
    override var icon: Drawable
        get() = AnkoInternals.noGetter()
        set(value) {
            builder.setIcon(value)
        }

    @Deprecated(AnkoInternals.NO_GETTER, level = DeprecationLevel.ERROR)
    override var iconResource: Int
        get() = AnkoInternals.noGetter()
        set(value) {
            builder.setIcon(value)
        }

    @Deprecated(AnkoInternals.NO_GETTER, level = DeprecationLevel.ERROR)
    override var customTitle: View
        get() = AnkoInternals.noGetter()
        set(value) {
            builder.setCustomTitle(value)
        }

    @Deprecated(AnkoInternals.NO_GETTER, level = DeprecationLevel.ERROR)
    override var customView: View
        get() = AnkoInternals.noGetter()
        set(value) {
            builder.setView(value)
        }

    @Deprecated(AnkoInternals.NO_GETTER, level = DeprecationLevel.ERROR)
    override var isCancelable: Boolean
        get() = AnkoInternals.noGetter()
        set(value) {
            builder.setCancelable(value)
        }

    override fun onCancelled(handler: (DialogInterface) -> Unit) {
        // The lambda adapts Anko's function type to the builder's listener interface and passes
        // the same DialogInterface through.
        builder.setOnCancelListener { handler(it) }
    }

    override fun onKeyPressed(handler: (DialogInterface, keyCode: Int, e: KeyEvent) -> Boolean) {
        // The handler's Boolean return is passed back to the key listener, so true consumes the
        // key event.
        builder.setOnKeyListener { dialog, keyCode, e ->
            handler(dialog, keyCode, e)
        }
    }

    override fun positiveButton(buttonText: String, onClicked: (DialogInterface) -> Unit) {
        // The builder's second argument, the button index, is dropped because Anko's callback only
        // takes the dialog.
        builder.setPositiveButton(buttonText) { d, _ ->
            onClicked(d)
        }
    }

    override fun positiveButton(buttonTextResource: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { d, _ ->
            onClicked(d)
        }
    }

    override fun negativeButton(buttonText: String, onClicked: (DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { d, _ ->
            onClicked(d)
        }
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { d, _ ->
            onClicked(d)
        }
    }

    /**
     * The Anko interface names this member neutralPressed; it sets the dialog's neutral button.
     */
    override fun neutralPressed(buttonText: String, onClicked: (DialogInterface) -> Unit) {
        builder.setNeutralButton(buttonText) { d, _ ->
            onClicked(d)
        }
    }

    override fun neutralPressed(buttonTextResource: Int, onClicked: (DialogInterface) -> Unit) {
        builder.setNeutralButton(buttonTextResource) { d, _ ->
            onClicked(d)
        }
    }

    override fun items(items: List<CharSequence>, onItemSelected: (DialogInterface, Int) -> Unit) {
        // Labels go through toString into an Array<String> for setItems; which is the position the
        // user tapped.
        builder.setItems(items.map { it.toString() }.toTypedArray()) { dialog, which ->
            onItemSelected(dialog, which)
        }
    }

    override fun <T> items(items: List<T>, onItemSelected: (DialogInterface, item: T, index: Int) -> Unit) {

        // which indexes the original list, so the callback receives both the typed element and its
        // position. For example, tapping the second label yields items[1] and 1.
        builder.setItems(items.map { it.toString() }.toTypedArray()) { dialog, which ->
            onItemSelected(dialog, items[which], which)
        }
    }

    /**
     * create builds the dialog without showing it, while show builds it and displays it at once.
     */
    override fun build(): AlertDialog = builder.create()
    override fun show(): AlertDialog = builder.show()
}
