/*
 * Shared callback that FeedContainerFragment.showTermOfUse gives FragmentNavigator.addFragment
 * when adding TermOfUseFragment; running it forwards the FragmentTransaction to
 * FragmentNavigator.setupTransaction and returns Unit.
 */
package com.dorritor.circle.ui.feed.container;

import android.support.v4.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorritor.circle.extension.FragmentNavigator;

import org.jetbrains.annotations.NotNull;

final class TermOfUseTransaction extends Lambda implements Function1 {
        public static final TermOfUseTransaction INSTANCE;

        public final void applyTransaction(@NotNull FragmentTransaction $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "it");
            FragmentNavigator.setupTransaction($receiver);
        }

        @Override
        public Object invoke(Object o) {
            applyTransaction((FragmentTransaction) o);
            return Unit.INSTANCE;
        }

        TermOfUseTransaction() {
            super(1);
        }

        static {
            // Constructed once in the static initializer through the package-private constructor,
            // so all showTermOfUse calls pass this same object.
            TermOfUseTransaction instance = new TermOfUseTransaction();
            INSTANCE = instance;
        }
    }
