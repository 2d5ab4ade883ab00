/*
 * Used by FeedContainerFragment.showDeleteConfirmLoginEmail, which adds a
 * DeleteConfirmLoginEmailWebViewFragment through FragmentNavigator.addFragment; this singleton
 * callback only forwards the FragmentTransaction to FragmentNavigator.setupTransaction.
 */
package com.dorritor.circle.ui.feed.container;

import android.support.v4.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorritor.circle.extension.FragmentNavigator;

import org.jetbrains.annotations.NotNull;

final class DeleteConfirmLoginEmailTransaction extends Lambda implements Function1 {
        public static final DeleteConfirmLoginEmailTransaction INSTANCE;

        public final void applyTransaction(@NotNull FragmentTransaction $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "it");
            FragmentNavigator.setupTransaction($receiver);
        }

        @Override
        public Object invoke(Object o) {
            applyTransaction((FragmentTransaction) o);
            return Unit.INSTANCE;
        }

        DeleteConfirmLoginEmailTransaction() {
            super(1);
        }

        static {
            // The static initializer builds the one instance, so INSTANCE is set before any
            // navigation method reads it; the package-private constructor keeps creation inside
            // this package.
            DeleteConfirmLoginEmailTransaction instance = new DeleteConfirmLoginEmailTransaction();
            INSTANCE = instance;
        }
    }
