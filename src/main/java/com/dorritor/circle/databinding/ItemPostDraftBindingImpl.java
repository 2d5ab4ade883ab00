/*
 * Holds the caption, delete button, image and update-time views of a draft row. The public
 * constructor collects five slots through mapBindings. The private one casts slots 1 to 4 to the
 * base class's view types, clears the root's layout tag, records the binding on the root and
 * requests a rebind. The dirty flags go from -1 to 1 to 0, and executeBindings does nothing beyond
 * that last step.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the item_post_draft layout: maps its views into ItemPostDraftBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class ItemPostDraftBindingImpl extends ItemPostDraftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.draftCaption, 1);
        sViewsWithIds.put(R.id.draftDelete, 2);
        sViewsWithIds.put(R.id.draftImage, 3);
        // Worked order: draftCaption 1, draftDelete 2, draftImage 3, draftUpdateTime 4, matching
        // the casts to TextView, AppCompatImageButton, ImageView and TextView.
        sViewsWithIds.put(R.id.draftUpdateTime, 4);
    }

    private long mDirtyFlags = -1;

    public ItemPostDraftBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPostDraftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppCompatImageButton) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]);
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
            // Read under the same lock that executeBindings clears under, so the 64-bit value is
            // never seen half written.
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
