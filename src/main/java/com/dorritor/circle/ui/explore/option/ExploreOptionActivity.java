/*
 * Hosts the explore option screen and coordinates touch and key events with the
 * ExploreOptionFragment shown in its single container. onCreate sets the content view from
 * ExploreOptionModule, then adds the fragment for the tab passed in the intent. dispatchTouchEvent
 * records where a touch starts in touchStartX/touchStartY, and on release handleTouchOutside
 * compares the release point with the toolbar, close button and location results list. Depending
 * on where the release lands, it hides the keyboard, clears focus, and marks the fragment as
 * searching, skipping the next search or cancelling the location search.
 */
package com.dorritor.circle.ui.explore.option;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fastretailing.renleria.R;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.explore.tab.ExploreTab;
import app.dialog.DialogUtils;

import org.jetbrains.anko.AnkoContextKt;

/**
 * Explore option search screen.
 *
 * Reacts to touches outside the focused text field.
 */
public final class ExploreOptionActivity extends BaseActivity {
    private float touchStartX;
    private float touchStartY;
    public static final Companion Companion;

    @Override
    public Fragment getCurrentFragment() {
        // Both fragment lookups and the add in addOptionFragment use this one container id, so
        // whatever addOptionFragment placed there is the current fragment.
        return DialogUtils.findFragment(this, R.id.exploreOptionActivityContainer);
    }

    @Override
    public int getContainerId() {
        return R.id.exploreOptionActivityContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnkoContextKt.setContentView(new ExploreOptionModule(), this);
        addOptionFragment();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key codes 4 and 66 are Android's KEYCODE_BACK and KEYCODE_ENTER; releasing either
        // cancels the location search in the option fragment.
        if (keyCode == 4 || keyCode == 66) {
            Fragment currentFragment = getCurrentFragment();
            if (!(currentFragment instanceof ExploreOptionFragment)) {
                // Any other fragment type becomes null, so the null check below skips it instead
                // of throwing on the cast.
                currentFragment = null;
            }
            ExploreOptionFragment fragment = (ExploreOptionFragment)currentFragment;
            if (fragment != null) {
                fragment.cancelLocationSearch();
            }
        }
        // Always delegates to super, so the default back and enter handling still runs after the
        // cancel.
        return super.onKeyUp(keyCode, event);
    }

    private final void addOptionFragment() {
        ExploreTab enumTab = ExploreTab.ITEM_OUTFIT;
        // Falls back to the ordinal of ITEM_OUTFIT when the intent has no "key_tab" extra; the tab
        // is passed on as an int ordinal, not as the enum.
        int intExtra = getIntent().getIntExtra("key_tab", enumTab.ordinal());
        DialogUtils.addFragment(this, R.id.exploreOptionActivityContainer, ExploreOptionFragment.Companion.newInstance(intExtra), null, false, 12, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Children receive the event first, and their result is returned unchanged, so this
        // override never consumes a touch itself; focus is read after they have handled it.
        boolean result = super.dispatchTouchEvent(event);
        View currentFocus = getCurrentFocus();
        // Only while an EditText holds focus: ACTION_DOWN (0) records the start point and
        // ACTION_UP (1) runs the outside check. Move events never reach the outside check.
        if ((currentFocus instanceof EditText) && event.getActionMasked() == 0) {
            this.touchStartX = event.getX();
            this.touchStartY = event.getY();
        } else if ((currentFocus instanceof EditText) && event.getActionMasked() == 1) {
            handleTouchOutside(currentFocus, event);
        }
        return result;
    }

    /**
     * Hides the soft keyboard, clears focus and notifies the option fragment when a touch
     * lands on the toolbar, the location list or outside the focused view.
     *
     * @param view    focus view.
     * @param event   touch event.
     */
    private final void handleTouchOutside(View view, MotionEvent event) {
        // Checks run in a fixed order: close button, toolbar, visible results list, then a tap
        // outside the focused view. The toolbar and list checks set isTouchOutside, which
        // suppresses the last check; the close button check does not.
        Fragment currentFragment;
        boolean isTouchOutside = false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float eventAbsoluteX = event.getX();
        float eventAbsoluteY = event.getY();
        RecyclerView locationSearchRecycler = (RecyclerView) findViewById(R.id.exploreOptionFragmentRecyclerViewLocationSearch);
        RelativeLayout toolbar = (RelativeLayout)findViewById(R.id.exploreOptionFragmentRlToolbar);
        ImageView closeButton = (ImageView)findViewById(R.id.exploreOptionFragmentBtnToolBarClose);
        if (closeButton != null) {
            int[] location1 = new int[2];
            closeButton.getLocationInWindow(location1);
            int relativeX = location1[0];
            int relativeY = location1[1];
            // The y bounds are inclusive and the x bounds exclusive, so a release exactly on the
            // left or right edge does not count as inside.
            if (eventAbsoluteY >= ((float)relativeY) && eventAbsoluteY <= ((float)(relativeY + closeButton.getHeight())) && eventAbsoluteX > ((float)relativeX) && eventAbsoluteX < ((float)(relativeX + closeButton.getWidth()))) {
                currentFragment = getCurrentFragment();
                if (!(currentFragment instanceof ExploreOptionFragment)) {
                    currentFragment = null;
                }
                ExploreOptionFragment fragment = (ExploreOptionFragment)currentFragment;
                if (fragment != null) {
                    // Only flags the fragment; keyboard and focus are left alone here, and later
                    // checks still run for the same release.
                    fragment.setSkipNextSearch(true);
                }
            }
        }
        if (toolbar != null) {
            int[] location2 = new int[2];
            toolbar.getLocationInWindow(location2);
            int relativeX2 = location2[0];
            int relativeY2 = location2[1];
            // The toolbar hit counts only while the results list is visible (visibility 0 is
            // View.VISIBLE).
            if (eventAbsoluteY >= ((float)relativeY2) && eventAbsoluteY <= ((float)(relativeY2 + toolbar.getHeight())) && eventAbsoluteX > ((float)relativeX2) && eventAbsoluteX < ((float)(relativeX2 + toolbar.getWidth())) && locationSearchRecycler != null && locationSearchRecycler.getVisibility() == 0) {
                DialogUtils.hideKeyboard(this, view);
                view.clearFocus();
                currentFragment = getCurrentFragment();
                if (!(currentFragment instanceof ExploreOptionFragment)) {
                    currentFragment = null;
                }
                ExploreOptionFragment fragment2 = (ExploreOptionFragment)currentFragment;
                if (fragment2 != null) {
                    fragment2.setSearching(true);
                }
                isTouchOutside = true;
            }
        }
        if (locationSearchRecycler != null && locationSearchRecycler.getVisibility() == 0) {
            int[] location3 = new int[2];
            locationSearchRecycler.getLocationInWindow(location3);
            int relativeX3 = location3[0];
            int relativeY3 = location3[1];
            if (eventAbsoluteY >= ((float)relativeY3) && eventAbsoluteY <= ((float)(relativeY3 + locationSearchRecycler.getHeight())) && eventAbsoluteX > ((float)relativeX3) && eventAbsoluteX < ((float)(relativeX3 + locationSearchRecycler.getWidth()))) {
                DialogUtils.hideKeyboard(this, view);
                view.clearFocus();
                currentFragment = getCurrentFragment();
                if (!(currentFragment instanceof ExploreOptionFragment)) {
                    currentFragment = null;
                }
                ExploreOptionFragment fragment3 = (ExploreOptionFragment)currentFragment;
                if (fragment3 != null) {
                    fragment3.setSearching(true);
                }
                isTouchOutside = true;
            }
        }
        if (!isTouchOutside) {
            // Treats the gesture as a tap when the summed x and y travel since ACTION_DOWN is
            // under 20 pixels, e.g. a start at (100,200) and a release at (108,205) gives 8+5=13.
            // Longer drags leave focus and keyboard as they are.
            boolean isMove = (Math.abs(eventAbsoluteX - this.touchStartX) + Math.abs(eventAbsoluteY - this.touchStartY)) < 20.0f;
            if (isMove) {
                // Maps the raw screen point into the view's parent coordinates: view left 16, view
                // on screen at x 40, raw x 30 gives 16+30-40=6, which is below 16, so the tap is
                // outside.
                float eventRelativeX = (((float)view.getLeft()) + event.getRawX()) - ((float)location[0]);
                float eventRelativeY = (((float)view.getTop()) + event.getRawY()) - ((float)location[1]);
                if (eventRelativeX < ((float)view.getLeft()) || eventRelativeX > ((float)view.getRight()) || eventRelativeY < ((float)view.getTop()) || eventRelativeY > ((float)view.getBottom())) {
                    // With results on screen, the tap outside keeps the search alive by marking it
                    // as searching. The return skips the cancel path below.
                    if (locationSearchRecycler != null && locationSearchRecycler.getVisibility() == 0) {
                        DialogUtils.hideKeyboard(this, view);
                        view.clearFocus();
                        currentFragment = getCurrentFragment();
                        if (!(currentFragment instanceof ExploreOptionFragment)) {
                            currentFragment = null;
                        }
                        ExploreOptionFragment fragment4 = (ExploreOptionFragment)currentFragment;
                        if (fragment4 != null) {
                            fragment4.setSearching(true);
                        }
                        return;
                    }
                    // With no visible results list, a tap outside the field ends the location
                    // search instead.
                    DialogUtils.hideKeyboard(this, view);
                    view.clearFocus();
                    currentFragment = getCurrentFragment();
                    if (!(currentFragment instanceof ExploreOptionFragment)) {
                        currentFragment = null;
                    }
                    ExploreOptionFragment fragment5 = (ExploreOptionFragment)currentFragment;
                    if (fragment5 != null) {
                        fragment5.cancelLocationSearch();
                    }
                }
            }
        }
    }

    static {
        // Companion has no members; it only exists as the static Companion instance.
        Companion = new Companion();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
