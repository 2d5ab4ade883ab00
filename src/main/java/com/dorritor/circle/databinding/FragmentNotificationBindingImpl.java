/*
 * Exposes the notification layout's AppBarLayout, TabLayout, Toolbar and ViewPager2 as typed
 * fields of NotificationBinding. mapBindings collects the root and the four views into a five-slot
 * array. The private constructor passes slots 1 to 4 up in order, replaces the root's tag with
 * this binding and marks the binding dirty. The three overrides only set, test or clear
 * mDirtyFlags under the object's lock.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.NotificationBinding;
import com.fastretailing.renleria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the fragment_notification layout: maps its views into NotificationBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentNotificationBindingImpl extends NotificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4 in the order the superclass expects: appBar, tabLayout, toolbar,
        // viewPager.
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    private long mDirtyFlags = -1;

    public FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the root slot plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 must be a ViewPager2 and slot 2 a TabLayout; a view of another type under those
        // ids makes the cast throw during construction.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TabLayout) bindings[2]
            , (Toolbar) bindings[3]
            , (ViewPager2) bindings[4]);
        ((View) bindings[0]).setTag(null);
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
            // The binding stays pending from construction until its first executeBindings, because
            // the flag starts non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the dirty state changes; the tabs and pager are set up by the screen.
            mDirtyFlags = 0;
        }
    }
}
