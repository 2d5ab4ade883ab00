/*
 * Concrete binding for item_hashtag_outfit that declares no variables, so its only jobs are
 * finding views and tracking one dirty bit. The public constructor has mapBindings collect nine
 * view slots from the tree. sViewsWithIds places each child id at its index, and the root takes
 * slot 0. The private constructor then casts those slots onto the base-class fields. invalidateAll
 * sets the bit and requests a rebind, and executeBindings just clears it, so hasPendingBindings
 * returns false after the first pass.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemHashtagOutfitBindingImpl extends ItemHashtagOutfitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 is reserved for the root,
        // which is why the indices run 1 to 8 and the constructor asks for 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hashTagItemImage, 1);
        sViewsWithIds.put(R.id.sparkButton, 2);
        sViewsWithIds.put(R.id.hashTagItemNickName, 3);
        sViewsWithIds.put(R.id.hashTagItemTag, 4);
        sViewsWithIds.put(R.id.hashTagItemStarImg, 5);
        sViewsWithIds.put(R.id.hashTagItemStarCount, 6);
        sViewsWithIds.put(R.id.imgComment, 7);
        sViewsWithIds.put(R.id.hashTagItemCommentCount, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHashtagOutfitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHashtagOutfitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order: bindings[8] is
        // the comment-count text, bindings[1] the main image, and so on. Reordering them would put
        // views in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.varunest.sparkbutton.SparkButton) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared, since the children were found by id. setRootTag then
        // ties the root to this instance so a later bind() on it returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with every bit set, but the constructor's invalidateAll overwrites it with
     * 0x1 before any pass can run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
