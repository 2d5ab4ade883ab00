/*
 * Shows the collection screen built by CollectionUi and adds no behaviour of its own. The event,
 * back-press and background-return callbacks do nothing beyond null checks, and no view model is
 * observed.
 */
package com.dorritor.circle.ui.user.profile.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import c.i.b_2;

import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import com.dorritor.circle.ui.base.BaseFragment;

import org.jetbrains.anko.AnkoContext;

/**
 * 콜렉션 화면
 */
public final class CollectionFragment extends BaseFragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public void onEventReceived(b_2<?> event) {

    }

    @Override
    public void onBackPressEvent(BackPressEvent backPressEvent) {
        // Only the null check runs, so a null event throws and any other back press leads to no
        // action here.
        Intrinsics.checkParameterIsNotNull(backPressEvent, "backPressEvent");
    }

    @Override
    public void onComeBackFromBackground(ComeBackFromBackGroundEvent comeBackFromBackGroundEvent) {
        Intrinsics.checkParameterIsNotNull(comeBackFromBackGroundEvent, "comeBackFromBackGroundEvent");
    }

    @Override
    public void observeViewModel() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CollectionUi ui = new CollectionUi();
        // Each view creation makes a new CollectionUi and builds it through an Anko context tied
        // to this fragment.
        return ui.createView(AnkoContext.Companion.create(requireContext(), this, false));
    }
}
