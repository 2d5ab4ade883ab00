/*
 * Callback handed by FeedContainerFragment.showDeleteAccountReason to
 * FragmentNavigator.addFragment; when Kotlin invokes it, the FragmentTransaction adding
 * DeleteAccountReasonFragment goes to FragmentNavigator.setupTransaction and Unit is returned.
 */
package com.dorritor.circle.ui.feed.container;

import android.support.v4.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorritor.circle.extension.FragmentNavigator;

import org.jetbrains.annotations.NotNull;

final class DeleteAccountReasonTransaction extends Lambda implements Function1 {
        public static final DeleteAccountReasonTransaction INSTANCE;

        public final void applyTransaction(@NotNull FragmentTransaction $receiver) {
            // Throws for a null transaction, reporting the parameter as "it"; the same check
            // guards invoke, which delegates here after its cast.
            Intrinsics.checkParameterIsNotNull($receiver, "it");
            FragmentNavigator.setupTransaction($receiver);
        }

        @Override
        public Object invoke(Object o) {
            applyTransaction((FragmentTransaction) o);
            return Unit.INSTANCE;
        }

        DeleteAccountReasonTransaction() {
            super(1);
        }

        static {
            DeleteAccountReasonTransaction instance = new DeleteAccountReasonTransaction();
            INSTANCE = instance;
        }
    }
