/*
 * Wraps FragmentNavigator.configure as a stateless one-argument Kotlin function, so code that
 * expects a Function1 can set up a FragmentTransaction through the shared INSTANCE.
 */
package com.dorritor.circle.ui.upload.outfit;

import android.support.v4.app.FragmentTransaction;

import com.dorritor.circle.extension.FragmentNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class FragmentTransactionAction extends Lambda<Unit> implements Function1<FragmentTransaction, Unit> {
    public static final FragmentTransactionAction INSTANCE = new FragmentTransactionAction();

    FragmentTransactionAction() {
        // The 1 is the lambda's arity, which matches the single FragmentTransaction parameter.
        super(1);
    }

    @Override
    public Unit invoke(FragmentTransaction ft) {
        FragmentNavigator.configure(ft);
        return Unit.INSTANCE;
    }
}
