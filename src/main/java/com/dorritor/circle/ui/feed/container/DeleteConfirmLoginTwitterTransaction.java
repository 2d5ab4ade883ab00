/*
 * Supplies the callback that FeedContainerFragment.showDeleteConfirmLoginTwitter gives
 * FragmentNavigator.addFragment when it adds the web view fragment built from the OAuth token and
 * webViewTypeSelect; invoking it calls FragmentNavigator.setupTransaction on the transaction.
 */
package com.dorritor.circle.ui.feed.container;

import android.support.v4.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorritor.circle.extension.FragmentNavigator;

import org.jetbrains.annotations.NotNull;

final class DeleteConfirmLoginTwitterTransaction extends Lambda implements Function1 {
        public static final DeleteConfirmLoginTwitterTransaction INSTANCE;

        public final void applyTransaction(@NotNull FragmentTransaction $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "it");
            FragmentNavigator.setupTransaction($receiver);
        }

        @Override
        public Object invoke(Object o) {
            applyTransaction((FragmentTransaction) o);
            return Unit.INSTANCE;
        }

        DeleteConfirmLoginTwitterTransaction() {
            // The 1 passed to Lambda is the arity, one parameter, matching invoke's single Object
            // argument.
            super(1);
        }

        static {
            DeleteConfirmLoginTwitterTransaction instance = new DeleteConfirmLoginTwitterTransaction();
            INSTANCE = instance;
        }
    }
