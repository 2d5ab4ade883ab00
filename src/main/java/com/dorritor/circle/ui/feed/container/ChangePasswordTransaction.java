/*
 * Supplies FeedContainerFragment.showChangePassword with a reusable callback for
 * FragmentNavigator.addFragment; when it is invoked, the transaction adding ChangePasswordFragment
 * gets the shared FragmentNavigator.setupTransaction step.
 */
package com.dorritor.circle.ui.feed.container;

import android.support.v4.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorritor.circle.extension.FragmentNavigator;

import org.jetbrains.annotations.NotNull;

final class ChangePasswordTransaction extends Lambda implements Function1 {
        public static final ChangePasswordTransaction INSTANCE;

        public final void applyTransaction(@NotNull FragmentTransaction $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "it");
            FragmentNavigator.setupTransaction($receiver);
        }

        @Override
        public Object invoke(Object o) {
            applyTransaction((FragmentTransaction) o);
            return Unit.INSTANCE;
        }

        ChangePasswordTransaction() {
            super(1);
        }

        static {
            // Created once when the class initializes, so every showChangePassword call hands over
            // this same object instead of allocating a new lambda.
            ChangePasswordTransaction instance = new ChangePasswordTransaction();
            INSTANCE = instance;
        }
    }
