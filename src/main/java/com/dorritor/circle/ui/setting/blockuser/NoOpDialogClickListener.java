package com.dorritor.circle.ui.setting.blockuser;

import android.content.DialogInterface;

import c.g.b.l;
import c.r;

/**
 * Shared dialog button handler that does nothing. Used for the negative button, which only closes
 * the dialog.
 */
final class NoOpDialogClickListener extends l implements c.g.a.b_2 {

    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    NoOpDialogClickListener() {
        super(1);
    }

    public final void onClick(DialogInterface it) {

    }

    @Override
    public Object invoke(Object dialog) {
        onClick((DialogInterface) dialog);
        return r.a;
    }

}
