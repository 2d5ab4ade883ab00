/*
 * Singleton callback that FeedContainerFragment.showUserProfile passes to
 * FragmentNavigator.addFragmentForResult with the caller's requestCode and tag; invoking it runs
 * FragmentNavigator.setupTransaction on the transaction adding UserProfileFragment.
 */
package com.dorritor.circle.ui.feed.container;

import android.support.v4.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorritor.circle.extension.FragmentNavigator;

import org.jetbrains.annotations.NotNull;

final class UserProfileTransaction extends Lambda implements Function1 {
        public static final UserProfileTransaction INSTANCE;

        public final void applyTransaction(@NotNull FragmentTransaction $receiver) {
            // Kotlin's non-null check throws with the parameter named "it" if the transaction is
            // null, before any setup happens.
            Intrinsics.checkParameterIsNotNull($receiver, "it");
            FragmentNavigator.setupTransaction($receiver);
        }

        @Override
        public Object invoke(Object o) {
            applyTransaction((FragmentTransaction) o);
            return Unit.INSTANCE;
        }

        UserProfileTransaction() {
            super(1);
        }

        static {
            // Created once at class load.
            UserProfileTransaction instance = new UserProfileTransaction();
            INSTANCE = instance;
        }
    }
