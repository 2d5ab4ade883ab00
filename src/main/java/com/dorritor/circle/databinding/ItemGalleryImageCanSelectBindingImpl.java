/*
 * Drives a selectable gallery item from two inputs: whether it can be selected and its selection
 * position. canSelect picks the check box background selector and hides the ring when true. A
 * position of -1 hides the selection overlay, empties the check box text and clears its selected
 * state. Any other position shows the overlay and writes the number as the text. Setters record
 * changes as low bits in mDirtyFlags; executeBindings snapshots and clears them under the lock,
 * then adds higher branch bits to its local copy to decide which view updates run.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemGalleryImageCanSelectBindingImpl extends ItemGalleryImageCanSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // gallery_image and checkBoxRoot are located by id into slots 4 and 5; slots 0 to 3 are
        // found through layout tags.
        sViewsWithIds.put(R.id.gallery_image, 4);
        sViewsWithIds.put(R.id.checkBoxRoot, 5);
    }

    public ItemGalleryImageCanSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGalleryImageCanSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            );
        this.bgSelect.setTag(null);
        this.bgSelectRing.setTag(null);
        this.checkBoxImg.setTag(null);
        this.galleryCard.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so every view is set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; assigning it replaces any partial bits.
                mDirtyFlags = 0x8L;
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
        // Ids 10, 52 and 111 map to the three setters; any other id returns false.
        if (10 == variableId) {
            setCanSelect((boolean) variable);
        }
        else if (52 == variableId) {
            setImageModel((com.dorritor.circle.data.model.GalleryImage) variable);
        }
        else if (111 == variableId) {
            setSelectPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCanSelect(boolean CanSelect) {
        this.mCanSelect = CanSelect;
        synchronized(this) {
            // 0x1 marks canSelect as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setImageModel(@Nullable com.dorritor.circle.data.model.GalleryImage ImageModel) {
        // Only stores the model: no dirty bit and no rebind, and executeBindings never reads it.
        this.mImageModel = ImageModel;
    }
    public void setSelectPosition(int SelectPosition) {
        this.mSelectPosition = SelectPosition;
        synchronized(this) {
            // 0x4 marks selectPosition as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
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
        synchronized(this) {
            // The flags are copied and cleared under the lock so a setter that runs mid-pass keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleCircleDisableCircleImpl5 = 0;
        android.content.Context BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleCircleDisableCircleImpl5CheckBoxImgContext = null;
        int BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleCircleDisableCircleImpl5Drawable = 0;
        boolean selectPositionEqualsIntegerNegativeOne = false;
        boolean selectPositionEqualsIntegerNegativeOneJavaLangObjectNull = false;
        boolean canSelect = mCanSelect;
        int selectPosition = mSelectPosition;
        int selectPositionEqualsIntegerNegativeOneViewVISIBLE = 0;

        android.graphics.drawable.Drawable BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleStateListDrawableU5Bu5D = null;

        // 0x9 is canSelect or full rebind. For example, canSelect true yields the
        // selector_post_tips_picture_select_circle drawable and a GONE ring, while false yields
        // the disabled selector and a VISIBLE ring.
        if ((dirtyFlags & 0x9L) != 0) {




                if((dirtyFlags & 0x9L) != 0) {
                    if(canSelect) {
                            // Bits 0x40 to 0x200 record which branch was taken, only in the local
                            // copy.
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(canSelect) {
                            BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleCircleDisableCircleImpl5CheckBoxImgContext = checkBoxImg.getContext();
                            BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleCircleDisableCircleImpl5Drawable = com.dorritor.circle.R.drawable.selector_post_tips_picture_select_circle;
                    }
                    else {
                            BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleCircleDisableCircleImpl5CheckBoxImgContext = checkBoxImg.getContext();
                            BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleCircleDisableCircleImpl5Drawable = com.dorritor.circle.R.drawable.selector_post_tips_picture_select_circle_disable;
                    }
                }


                // read canSelect ? View.GONE : View.VISIBLE
                BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleCircleDisableCircleImpl5 = (canSelect) ? android.view.View.GONE : android.view.View.VISIBLE;

                // read AppCompatResources.getDrawable(checkBoxImg.getContext(), (canSelect) ? R.drawable.selector_post_tips_picture_select_circle : R.drawable.selector_post_tips_picture_select_circle_disable)
                BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleStateListDrawableU5Bu5D = androidx.appcompat.content.res.AppCompatResources.getDrawable(BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleCircleDisableCircleImpl5CheckBoxImgContext, BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleCircleDisableCircleImpl5Drawable);
        }
        // 0xc is selectPosition or full rebind. Both comparisons test for -1: the first drives
        // visibility and the selected state, the second chooses between empty and numeric text.
        if ((dirtyFlags & 0xcL) != 0) {


                // read selectPosition == -1
                selectPositionEqualsIntegerNegativeOne = selectPosition == -1;
                // read selectPosition == -1
                selectPositionEqualsIntegerNegativeOneJavaLangObjectNull = selectPosition == -1;
            if((dirtyFlags & 0xcL) != 0) {
                if(selectPositionEqualsIntegerNegativeOne) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(selectPositionEqualsIntegerNegativeOneJavaLangObjectNull) {
                        // 0x20 means the position is -1, so the text is cleared below. 0x10 means
                        // a real position, which enables the numeric text block.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read selectPosition == -1 ? View.GONE : View.VISIBLE
                selectPositionEqualsIntegerNegativeOneViewVISIBLE = (selectPositionEqualsIntegerNegativeOne) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // For example, position 3 sets bit 0x10, giving the text "3".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBoxImg, ("") + (selectPosition));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With position -1 the text is set to empty, the overlay goes GONE and setSelect
            // receives false.
            if(selectPositionEqualsIntegerNegativeOneJavaLangObjectNull) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBoxImg, "");
            }
            this.bgSelect.setVisibility(selectPositionEqualsIntegerNegativeOneViewVISIBLE);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.checkBoxImg, !selectPositionEqualsIntegerNegativeOne);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Applies the ring visibility and background chosen in the 0x9 block; the background
            // is resolved from checkBoxImg's own context.
            this.bgSelectRing.setVisibility(BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleCircleDisableCircleImpl5);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.checkBoxImg, BGTextViewCHECKBOXANDNUMBERSPostTipsPictureSelectCircleCircleStateListDrawableU5Bu5D);
        }
    }
    // dirty flag: 0x1 canSelect, 0x4 selectPosition, 0x8 full rebind; higher bits record branch results
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
