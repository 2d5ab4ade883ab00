/*
 * Setters configure a dialog before show() displays it and returns its DialogInterface; button and
 * item callbacks are Kotlin one-argument functions, and the two button setters that take an int
 * use a text resource ID.
 */
package app.dialog2;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public interface DialogBuilder {
    void setCancelable(boolean cancelable);

    void setIcon(int iconResId);

    void setItemAction(String title, Function1 action);

    void setMessage(CharSequence message);

    void setMessageResource(int resourceId);

    void setNegativeButton(int textId, Function1 onClicked);

    void setNeutralButton(int textId, Function1 onClicked);

    void setPositiveButton(String title, Function1 onClicked);

    void setTitle(CharSequence title);

    DialogInterface show();
}
