/*
 * Wraps an inflated outfit search result layout in a typed binding: mapBindings fills a four-slot
 * array with the root and three views found by id, and the private constructor casts slots 1 to 3
 * into the parent's no-match container, progress bar and list fields. The only state is a dirty
 * flag under the instance lock, raised at construction and cleared when executeBindings runs.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_veldenix_outfit_search_result layout: maps its views into FragmentVeldenixOutfitSearchResultBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentVisualsearchOutfitSearchResultBindingImpl extends FragmentVeldenixOutfitSearchResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; they must match the indexes cast in the private
        // constructor, or a cast fails with ClassCastException at construction.
        sViewsWithIds.put(R.id.noMatches, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    private long mDirtyFlags = -1;

    public FragmentVisualsearchOutfitSearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentVisualsearchOutfitSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Raises the dirty flag and schedules a rebind, so the binding counts as pending until the
        // first executeBindings.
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
}
