/*
 * Wraps an inflated web view screen layout in a typed binding: mapBindings collects the root, the
 * toolbar and the container into a three-slot array, which the private constructor casts into the
 * parent's two view fields. The screen's view model is only stored; setting it raises no dirty
 * flag and schedules no rebind, since nothing in the layout reads it.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import app.databinding.WebViewBinding2;
import com.dorritor.circle.architecture.ui.hybrid.WebViewViewModel;
import com.fastretailing.renleria.R;

/**
 * Binding for the fragment_webview layout: maps the toolbar and the web view container by id and
 * keeps the screen's view model. The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentWebviewBindingImpl extends WebViewBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the toolbar and slot 2 the container; the casts in the private constructor
        // depend on this numbering.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    private long mDirtyFlags = -1;

    public FragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (FrameLayout) bindings[2]);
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

    @Override
    public void setViewModel(WebViewViewModel viewModel) {
        // Plain assignment: a call made after binding changes no view, and null is stored as
        // given.
        this.viewModel = viewModel;
    }
}
