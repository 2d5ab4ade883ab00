/*
 * Shows or hides the selection ring of a gallery item from the model's selected state. The
 * constructor maps the views into three slots and marks a full rebind. setImageModel sets a dirty
 * bit and requests a rebind. executeBindings then reads isSelected once and sets the ring's
 * visibility.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemGalleryImageBindingImpl extends ItemGalleryImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; gallery_image is located by id into slot 2, while slots 0 and 1 are
        // found through layout tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gallery_image, 2);
    }

    public ItemGalleryImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGalleryImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        this.bgSelectRing.setTag(null);
        this.galleryCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; assigning it replaces any partial bits.
                mDirtyFlags = 0x2L;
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
        // Id 52 is the only variable this binding accepts; any other id returns false.
        if (52 == variableId) {
            setImageModel((com.dorritor.circle.data.model.GalleryImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageModel(@Nullable com.dorritor.circle.data.model.GalleryImage ImageModel) {
        this.mImageModel = ImageModel;
        synchronized(this) {
            // 0x1 marks the model as changed before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock so a concurrent setter's bit survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int imageModelSelectedViewVISIBLEViewGONE = 0;
        boolean imageModelSelected = false;
        com.dorritor.circle.data.model.GalleryImage imageModel = mImageModel;

        // 0x3 covers both a model change and a full rebind. A null model leaves selected false, so
        // the ring becomes GONE.
        if ((dirtyFlags & 0x3L) != 0) {


                if (imageModel != null) {
                    // read imageModel.selected
                    imageModelSelected = imageModel.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(imageModelSelected) {
                        // 0x8 and 0x4 record which branch of selected was taken, in the local copy
                        // only.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read imageModel.selected ? View.VISIBLE : View.GONE
                imageModelSelectedViewVISIBLEViewGONE = (imageModelSelected) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a model whose isSelected is true makes the ring VISIBLE, and false
            // makes it GONE.
            this.bgSelectRing.setVisibility(imageModelSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1 imageModel, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
