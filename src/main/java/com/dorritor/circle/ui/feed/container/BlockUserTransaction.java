/*
 * Holds the one callback that FeedContainerFragment.showBlockUser passes to
 * FragmentNavigator.addFragment; invoking it runs FragmentNavigator.setupTransaction on the
 * transaction that adds BlockUserFragment, with no extra steps of its own.
 */
package com.dorritor.circle.ui.feed.container;

import android.support.v4.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorritor.circle.extension.FragmentNavigator;

import org.jetbrains.annotations.NotNull;

final class BlockUserTransaction extends Lambda implements Function1 {
        public static final BlockUserTransaction INSTANCE;

        public final void applyTransaction(@NotNull FragmentTransaction $receiver) {
            // A null transaction fails here with an exception naming the parameter "it" before
            // setupTransaction is reached.
            Intrinsics.checkParameterIsNotNull($receiver, "it");
            FragmentNavigator.setupTransaction($receiver);
        }

        @Override
        public Object invoke(Object o) {
            applyTransaction((FragmentTransaction) o);
            return Unit.INSTANCE;
        }

        BlockUserTransaction() {
            super(1);
        }

        static {
            BlockUserTransaction instance = new BlockUserTransaction();
            INSTANCE = instance;
        }
    }
