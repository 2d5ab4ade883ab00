/*
 * Wraps an inflated result layout in a typed binding with nineteen view fields: the public
 * constructor has mapBindings walk the view tree into a twenty-slot array, and the private
 * constructor casts slots 1 to 19, in order, into the parent's fields, among them custom
 * horizontal and vertical scroll views, a custom spinner, tabs, a pager and a toolbar. One dirty
 * flag under the instance lock is raised at construction and by invalidateAll, then cleared by
 * executeBindings, which sets no view since nothing is bound.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.CustomHorizontalScrollView;
import com.dorritor.circle.architecture.widget.CustomVerticalScrollView;
import com.dorritor.circle.widgets.CustomSpinner;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_veldenix_result layout: maps its views into FragmentVeldenixResultBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentVisualsearchResultBindingImpl extends FragmentVeldenixResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layout carries its own binding here, so mapBindings only resolves views by
        // id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the id names alphabetically from 1; the casts in the private
        // constructor rely on this exact order, for example slot 11 must be the CustomSpinner and
        // slot 19 the ViewPager2.
        sViewsWithIds.put(R.id.coordinatorLayout, 1);
        sViewsWithIds.put(R.id.filter, 2);
        sViewsWithIds.put(R.id.frImageView, 3);
        sViewsWithIds.put(R.id.horizontalScrollView, 4);
        sViewsWithIds.put(R.id.imageRl, 5);
        sViewsWithIds.put(R.id.imgThumbnail, 6);
        sViewsWithIds.put(R.id.rlBottomSheet, 7);
        sViewsWithIds.put(R.id.rlPointContainer, 8);
        sViewsWithIds.put(R.id.rlThumbnail, 9);
        sViewsWithIds.put(R.id.searchResultCount, 10);
        sViewsWithIds.put(R.id.spinner, 11);
        sViewsWithIds.put(R.id.spinnerText, 12);
        sViewsWithIds.put(R.id.tabLayout, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.tvUndo, 15);
        sViewsWithIds.put(R.id.vTransparent, 16);
        sViewsWithIds.put(R.id.vTransparentParent, 17);
        sViewsWithIds.put(R.id.verticalScrollView, 18);
        sViewsWithIds.put(R.id.viewPager, 19);
    }

    /**
     * -1 has every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1;

    public FragmentVisualsearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is slot 0 for the root plus the nineteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentVisualsearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[3]
            , (CustomHorizontalScrollView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (CustomSpinner) bindings[11]
            , (TextView) bindings[12]
            , (TabLayout) bindings[13]
            , (Toolbar) bindings[14]
            , (TextView) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (CustomVerticalScrollView) bindings[18]
            , (ViewPager2) bindings[19]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from that view, after the root's
        // own tag was cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
