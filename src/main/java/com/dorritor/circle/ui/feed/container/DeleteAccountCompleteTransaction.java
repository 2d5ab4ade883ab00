/*
 * One shared instance serves FeedContainerFragment.showDeleteAccountComplete, which passes it to
 * FragmentNavigator.addFragment with DeleteAccountCompleteFragment; the callback's whole effect is
 * calling FragmentNavigator.setupTransaction on the transaction it receives.
 */
package com.dorritor.circle.ui.feed.container;

import android.support.v4.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorritor.circle.extension.FragmentNavigator;

import org.jetbrains.annotations.NotNull;

final class DeleteAccountCompleteTransaction extends Lambda implements Function1 {
        public static final DeleteAccountCompleteTransaction INSTANCE;

        public final void applyTransaction(@NotNull FragmentTransaction $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "it");
            // All setup for this screen's transaction lives in setupTransaction, which every
            // sibling callback in this package also calls, so a change there changes them
            // together.
            FragmentNavigator.setupTransaction($receiver);
        }

        @Override
        public Object invoke(Object o) {
            applyTransaction((FragmentTransaction) o);
            return Unit.INSTANCE;
        }

        DeleteAccountCompleteTransaction() {
            super(1);
        }

        static {
            DeleteAccountCompleteTransaction instance = new DeleteAccountCompleteTransaction();
            INSTANCE = instance;
        }
    }
