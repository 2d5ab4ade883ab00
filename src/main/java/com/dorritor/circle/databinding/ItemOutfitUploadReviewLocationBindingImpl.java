/*
 * Holds the six views of the location review row: three images (close, icon, open), a divider, a
 * title and a suggestion list. mapBindings fills a seven-slot array by id, and the private
 * constructor casts each slot in argument order for the base class. It then tags the root and
 * schedules the first rebind. The dirty-flag methods share one lock, and executeBindings only
 * resets the flags.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritor.circle.R;

/**
 * Binding for the item_outfit_upload_review_location layout: maps its views into ItemOutfitUploadReviewLocationBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class ItemOutfitUploadReviewLocationBindingImpl extends ItemOutfitUploadReviewLocationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationCloseImg, 1);
        sViewsWithIds.put(R.id.locationDivider, 2);
        sViewsWithIds.put(R.id.locationImg, 3);
        sViewsWithIds.put(R.id.locationOpenImg, 4);
        sViewsWithIds.put(R.id.locationTitle, 5);
        // Slot 6 is the highest index, which is why mapBindings is asked for 7 slots below.
        sViewsWithIds.put(R.id.suggestLocationList, 6);
    }

    private long mDirtyFlags = -1;

    public ItemOutfitUploadReviewLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemOutfitUploadReviewLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: slots 1, 3 and 4 must be ImageViews, 2 a plain View, 5 a TextView and 6 a
        // RecyclerView, or the casts throw.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses.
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
