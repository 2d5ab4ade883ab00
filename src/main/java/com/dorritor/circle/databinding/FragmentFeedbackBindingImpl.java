/*
 * Exposes the feedback layout's toolbar and BaseWebView as typed fields of
 * FragmentFeedbackBinding. mapBindings fills a three-slot array, and the private constructor hands
 * slots 1 and 2 to the superclass in that order. It then stores this binding on the root and calls
 * invalidateAll. Every rebind only resets mDirtyFlags, so the screen drives both views directly.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;
import com.dorritor.circle.ui.base.BaseWebView;

/**
 * Binding for the fragment_feedback layout: maps its views into FragmentFeedbackBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the private constructor: toolbar is slot 1
        // (Toolbar) and webView is slot 2 (BaseWebView).
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }

    private long mDirtyFlags = -1;

    public FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot 0 plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (BaseWebView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // The root's own tag is cleared just above and then replaced with this binding, so the
        // binding can later be found from the root view.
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
            // Any non-zero value, including the initial -1, counts as pending until
            // executeBindings resets it.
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
