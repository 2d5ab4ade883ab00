/*
 * Hosts the find-people screen: FindPeopleUi builds a view pager from the child fragment manager,
 * and this fragment returns to its caller the ids of users followed on the page being shown. When
 * its view is created it logs a screen view and hides MainActivity's bottom bar if that is the
 * host. finishWithResult reads the current page, stores the followed ids in resultIntent and
 * dismisses. onDismiss then sends resultCode and that same intent through setResult, so the intent
 * has to be filled before dismissal.
 */
package com.dorritor.circle.ui.user.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.main.MainActivity;
import com.dorritor.circle.ui.user.find.suggestions.SuggestionsPeopleFragment;

import java.util.ArrayList;

import org.jetbrains.anko.AnkoContext;

public final class FindPeopleFragment extends BaseFragment {
    public static final class Companion {
        public final FindPeopleFragment newInstance() {
            return new FindPeopleFragment();
        }

        private Companion() {
        }
    }
    public static final FindPeopleFragment.Companion Companion = new FindPeopleFragment.Companion();
    /**
     * Not assigned anywhere here, so setResult always receives the int default of 0.
     */
    private int resultCode;
    /**
     * Created up front so onDismiss has an intent even if finishWithResult never ran; in that case
     * it carries no extras.
     */
    private Intent resultIntent = new Intent();
    /**
     * Assigned in onCreateView; finishWithResult dereferences it, so it must only be called once
     * the view exists.
     */
    public FindPeopleUi ui;

    public final void finishWithResult(boolean fromBackPress) {
        // Only the explicit return button is logged as a BtnReturn click; the back-press path
        // skips it.
        if (!fromBackPress) {
            BaseFragment.trackEvent$default(this, new ButtonClickEvent(null, null, "BtnReturn", null, null, null, null, null, 0, 507, null), false, 2, null);
        }
        ArrayList<Integer> followingIds = new ArrayList<>();
        // Collect the users followed on the page currently shown
        FindPeoplePagerAdapter pagerAdapter = ui.getPagerAdapter();
        ViewGroup container = ui.getViewPager();
        // Asks the adapter for the object at the pager's current index; ids are only read when
        // that object is a SuggestionsPeopleFragment, so any other page type adds nothing.
        Object currentItem = pagerAdapter.instantiateItem(container, ui.getViewPager().getCurrentItem());
        SuggestionsPeopleFragment fragment = currentItem instanceof SuggestionsPeopleFragment ? (SuggestionsPeopleFragment) currentItem : null;
        if (fragment != null) {
            followingIds.addAll(fragment.getFollowingUserIds());
        }

        // The extra is written only when something was followed, so the caller sees no
        // "result_following" key instead of an empty list; follows of users 7 and 12 give [7, 12].
        if (!followingIds.isEmpty()) {
            this.resultIntent.putIntegerArrayListExtra("result_following", followingIds);
        }

        this.dismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Runs after the base dismissal and sends whatever finishWithResult stored in
        // resultIntent.
        this.setResult(this.resultCode, this.resultIntent);

    }

    @Override
    public void onBindViewModel() {
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @Override
    public void handleComeBackFromBackground(ComeBackFromBackGroundEvent comeBackFromBackGroundEvent) {
    }

    @Override
    public void handleBackPressEvent(BackPressEvent backPressEvent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        // The child fragment manager is handed to the UI so its pages can be nested under this
        // fragment; SuggestionsPeopleFragment reaches this fragment through getParentFragment to
        // dismiss it.
        this.ui = new FindPeopleUi(childFragmentManager);
        AnkoContext.Companion companion = AnkoContext.Companion;
        Context context = this.requireContext();
        // The Anko context is created with setContentView false, so the built view is returned to
        // the framework rather than attached here.
        return this.ui.createView(companion.create(context, this, false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseFragment.trackEvent$default(this, new ScreenViewEvent(null, null, null, null, null, null, null, 127, null), false, 2, null);
        FragmentActivity activity = this.getActivity();
        // Any host other than MainActivity is left unchanged.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;

        if (mainActivity != null) {
            mainActivity.setBottomBarVisible(false);
        }

    }
}
