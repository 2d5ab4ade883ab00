/*
 * A zero-argument function that does nothing, shared through INSTANCE as the action of the unblock
 * error dialog, so pressing it leaves the screen as it is.
 */
package com.dorritor.circle.ui.setting.blockuser;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyAlertHandler extends Lambda implements kotlin.jvm.functions.Function0 {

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
        return Unit.INSTANCE;
    }

}
