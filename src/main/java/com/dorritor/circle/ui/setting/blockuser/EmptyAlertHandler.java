package com.dorritor.circle.ui.setting.blockuser;

import c.g.b.l;
import c.r;

/**
 * Shared no-argument callback that does nothing. Used as the dismiss action for unblock errors, so
 * the screen stays open.
 */
final class EmptyAlertHandler extends l implements c.g.a.a_2 {

    public static final EmptyAlertHandler INSTANCE = new EmptyAlertHandler();

    EmptyAlertHandler() {
        super(0);
    }

    public final void onClick() {
        //no op
    }

    @Override
    public Object invoke() {
        onClick();
        return r.a;
    }

}
