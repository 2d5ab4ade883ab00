/*
 * A one-argument dialog click handler that ignores its DialogInterface and does nothing; the
 * unblock dialog uses the shared INSTANCE for its negative button, so choosing it leaves the list
 * unchanged.
 */
package com.dorritor.circle.ui.setting.blockuser;

import android.content.DialogInterface;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpDialogClickListener extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    NoOpDialogClickListener() {
        super(1);
    }

    public final void onClick(DialogInterface it) {

    }

    @Override
    public Object invoke(Object dialog) {
        onClick((DialogInterface) dialog);
        return Unit.INSTANCE;
    }

}
