/*
 * Maps the explore bottom sheet's container, push-notification image and three texts into the base
 * binding. It keeps one dirty flag that the framework checks to decide whether a rebind is
 * pending. invalidateAll sets the flag and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_explore_bottom_sheet layout: maps its views into FragmentExploreBottomSheetBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentExploreBottomSheetBindingImpl extends FragmentExploreBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 5 match the order in which the base constructor takes its views. Index 0 is
        // the root, which gives the count of 6 below.
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.ivPushNotification, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.tvGotIt, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    private long mDirtyFlags = -1;

    public FragmentExploreBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentExploreBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, otherwise construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to the flag in this class happens under this lock, so an invalidateAll and
        // an executeBindings on different threads cannot lose an update.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the rebind ends here.
            mDirtyFlags = 0;
        }
    }
}
