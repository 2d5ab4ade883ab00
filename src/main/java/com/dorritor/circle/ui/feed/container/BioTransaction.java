/*
 * Gives showBio in FeedContainerFragment one shared callback for addFragmentForResult; running it
 * applies FragmentNavigator.setupTransaction to the transaction that adds the bio screen.
 */
package com.dorritor.circle.ui.feed.container;

import android.support.v4.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorritor.circle.extension.FragmentNavigator;

import org.jetbrains.annotations.NotNull;

final class BioTransaction extends Lambda implements Function1 {
    public static final BioTransaction INSTANCE;

    public final void applyTransaction(@NotNull FragmentTransaction $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "it");
        FragmentNavigator.setupTransaction($receiver);
    }

    @Override
    public Object invoke(Object o) {
        // The unchecked cast throws ClassCastException for any argument that is not a
        // FragmentTransaction; Unit is returned because the callback has no value.
        applyTransaction((FragmentTransaction) o);
        return Unit.INSTANCE;
    }

    BioTransaction() {
        super(1);
    }

    static {
        BioTransaction instance = new BioTransaction();
        INSTANCE = instance;
    }
}
