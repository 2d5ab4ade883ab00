/*
 * FeedContainerFragment.showRegion passes this one shared callback to
 * FragmentNavigator.addFragment while adding RegionFragment; the callback does nothing besides
 * calling FragmentNavigator.setupTransaction with the transaction it receives.
 */
package com.dorritor.circle.ui.feed.container;

import android.support.v4.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorritor.circle.extension.FragmentNavigator;

import org.jetbrains.annotations.NotNull;

final class RegionTransaction extends Lambda implements Function1 {
        public static final RegionTransaction INSTANCE;

        public final void applyTransaction(@NotNull FragmentTransaction $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "it");
            FragmentNavigator.setupTransaction($receiver);
        }

        @Override
        public Object invoke(Object o) {
            // Cast and delegate: a non-FragmentTransaction argument throws ClassCastException
            // here, and Unit is the result.
            applyTransaction((FragmentTransaction) o);
            return Unit.INSTANCE;
        }

        RegionTransaction() {
            // Arity 1, one parameter.
            super(1);
        }

        static {
            RegionTransaction instance = new RegionTransaction();
            INSTANCE = instance;
        }
    }
