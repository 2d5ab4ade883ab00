/*
 * Supplies a single shared one-argument callback that applies the transition from TransactionUtils
 * to a FragmentTransaction and returns Unit. TagItemsFragment passes it to
 * FragmentNavigator.addFragment when it pushes the manual crop screen.
 */
package com.dorritor.circle.ui.upload.tagitems;

import android.support.v4.app.FragmentTransaction;

import com.dorritor.circle.util.TransactionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class BackStackCommitter extends Lambda implements Function1 {
    public static final BackStackCommitter INSTANCE = new BackStackCommitter();

    BackStackCommitter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        commit((FragmentTransaction) obj);
        return Unit.INSTANCE;
    }

    public final void commit(FragmentTransaction fragmentTransaction) {
        Intrinsics.checkParameterIsNotNull(fragmentTransaction, "it");
        TransactionUtils.applyTransition(fragmentTransaction);
    }
}
