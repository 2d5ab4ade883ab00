/*
 * Holds one shared function object that the manual crop navigation passes as the setup step for
 * its fragment transaction, applying FragmentNavigator's transition to that transaction.
 */
package com.dorritor.circle.ui.upload.confirm;

import android.support.v4.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.dorritor.circle.util.FragmentNavigator;

final class TransactionCallback extends Lambda implements kotlin.jvm.functions.Function1 {

    public static final TransactionCallback instance = new TransactionCallback();

    TransactionCallback() {
        super(1);
    }

    /**
     * The argument is cast to FragmentTransaction, so any other type throws ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        configure((FragmentTransaction) obj);
        return Unit.INSTANCE;
    }

    public final void configure(FragmentTransaction fragmentTransaction) {
        // A null transaction throws here before any transition is applied.
        Intrinsics.checkParameterIsNotNull(fragmentTransaction, "it");
        FragmentNavigator.applyTransition(fragmentTransaction);
    }
}
