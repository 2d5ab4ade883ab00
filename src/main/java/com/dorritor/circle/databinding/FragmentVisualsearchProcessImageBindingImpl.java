/*
 * Wraps an inflated process-image layout in a typed binding: mapBindings gathers the root and
 * eight views found by id into a nine-slot array, and the private constructor casts slots 1 to 8
 * into the parent's button, text, icon, image, progress bar and toolbar fields. invalidateAll
 * raises a single dirty flag under the instance lock and asks for a rebind; executeBindings only
 * lowers it, as no expression is bound.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the fragment_veldenix_process_image layout: maps its views into FragmentVeldenixProcessImageBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentVisualsearchProcessImageBindingImpl extends FragmentVeldenixProcessImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the id names alphabetically from 1, slot 0 being the root; the casts in the
        // private constructor are written against this same numbering.
        sViewsWithIds.put(R.id.actionButton, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.errorIcon, 3);
        sViewsWithIds.put(R.id.processImage, 4);
        sViewsWithIds.put(R.id.processLabel, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.toolBar, 8);
    }

    private long mDirtyFlags = -1;

    public FragmentVisualsearchProcessImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the root plus the eight mapped views; a view whose id is absent from the layout
        // leaves its slot null, so that parent field is null too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentVisualsearchProcessImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatImageButton) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[7]
            , (Toolbar) bindings[8]);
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
            // Any non-zero value, including the initial -1, counts as pending.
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
