/*
 * FeedContainerFragment.showTextSearch hands this callback to
 * FragmentNavigator.addFragmentForResult along with request code 1004; its work is to pass the
 * FragmentTransaction adding TextSearchFragment to FragmentNavigator.setupTransaction.
 */
package com.dorritor.circle.ui.feed.container;

import android.support.v4.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorritor.circle.extension.FragmentNavigator;

import org.jetbrains.annotations.NotNull;

final class TextSearchTransaction extends Lambda implements Function1 {
        public static final TextSearchTransaction INSTANCE;

        public final void applyTransaction(@NotNull FragmentTransaction $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "it");
            FragmentNavigator.setupTransaction($receiver);
        }

        @Override
        public Object invoke(Object o) {
            // The unchecked cast throws ClassCastException for any other argument type; a null
            // argument passes the cast and fails in applyTransaction's check instead.
            applyTransaction((FragmentTransaction) o);
            return Unit.INSTANCE;
        }

        TextSearchTransaction() {
            super(1);
        }

        static {
            TextSearchTransaction instance = new TextSearchTransaction();
            INSTANCE = instance;
        }
    }
