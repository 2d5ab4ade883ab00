/*
 * Dialog that offers guest use, Instagram login or Twitter login, with its view built through Anko
 * from AnonymousUserView. Each action dismisses the dialog first. Both login actions then start
 * UserActivity for a result from whichever host the parent chain selects, and every action reports
 * a code to resultCallback: 3 for guest, 2 for Instagram, 1 for Twitter. Callers set the callback
 * after create() and before any action runs.
 */
package com.dorritor.circle.ui.base.anonymous;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dorritor.circle.ui.main.MainNavigator;
import com.dorritor.circle.ui.user.UserActivity;

import org.jetbrains.anko.AnkoContext;

public final class AnonymousUserDialogFragment
        extends DialogFragment {
    public static final Companion Companion = new Companion();
    private AnonymousUserView     ui;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the dialog spans the full width and its
        // height fits the content; the dialog window exists by onStart.
        dialog.getWindow().setLayout(-1, -2);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.ui = new AnonymousUserView();
        Dialog dialog = getDialog();
        // Feature 1 is Window.FEATURE_NO_TITLE. requestFeature must run before any content is
        // added, which is why it happens here rather than in onStart.
        dialog.getWindow().requestFeature(1);
        AnonymousUserView anonymousUserView = this.ui;
        AnkoContext.Companion ankoContextCompanion = AnkoContext.Companion;
        Context requireContext = requireContext();
        // requireContext() throws if the fragment is not attached.
        return anonymousUserView.createView(ankoContextCompanion.a(requireContext, this, false));
    }

    public final void continueAsGuest() {
        dismiss();
        this.resultCallback.invoke(Integer.valueOf(3));
    }

    public final void loginWithInstagram() {
        dismiss();
        FragmentActivity requireActivity = requireActivity();
        Context context = (Context) requireActivity;
        Intent intent = new Intent(context, UserActivity.class);
        // The extra's key is the label text and its value is the login kind, 2, the same code
        // reported to the callback.
        intent.putExtra("Login with Instagram", 2);
        // Routing decides whose onActivityResult receives 27197. If the grandparent is a
        // MainNavigator, the grandparent starts the activity. Otherwise, if the parent is not a
        // MainNavigator, the activity starts it. If the parent is a MainNavigator, the parent
        // starts it.
        if ((getParentFragment() != null ? getParentFragment().getParentFragment() : null) instanceof MainNavigator) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                Fragment grandParentFragment = parentFragment.getParentFragment();
                if (grandParentFragment != null) {
                    grandParentFragment.startActivityForResult(intent, 27197);
                }
            }
        } else if (!(getParentFragment() instanceof MainNavigator)) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.startActivityForResult(intent, 27197);
            }
        } else {
            Fragment parentFragment2 = getParentFragment();
            if (parentFragment2 != null) {
                parentFragment2.startActivityForResult(intent, 27197);
            }
        }
        // The callback fires right after the launch, not when the login result comes back.
        this.resultCallback.invoke(Integer.valueOf(2));
    }

    public final void loginWithTwitter() {
        dismiss();
        FragmentActivity requireActivity = requireActivity();
        Context context = (Context) requireActivity;
        Intent intent = new Intent(context, UserActivity.class);
        intent.putExtra("Login with Twitter", 1);
        // If the grandparent is a MainNavigator, the parent starts the activity with 27198. In
        // every other case the hosting activity starts it.
        if ((getParentFragment() != null ? getParentFragment().getParentFragment() : null) instanceof MainNavigator) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                parentFragment.startActivityForResult(intent, 27198);
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.startActivityForResult(intent, 27198);
            }
        }
        this.resultCallback.invoke(Integer.valueOf(1));
    }

    public final void setResultCallback(Function1<? super Integer, Unit> resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Starts as the no-op singleton, so actions can invoke it even when setResultCallback was
     * never called.
     */
    private Function1<? super Integer, Unit> resultCallback = AnonymousUserDialogFragment$b.INSTANCE;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new instance without arguments; the result callback is set separately on it.
         */
        public final AnonymousUserDialogFragment create() {
            return new AnonymousUserDialogFragment();
        }
    }
}
