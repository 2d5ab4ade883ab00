/*
 * Fills the preview layout's fields from the inflated view tree and keeps the selection label in
 * step with the bound GalleryImage. Setting the image model sets a dirty bit and asks for a
 * rebind. On the next pass executeBindings reads the image's select position and passes the result
 * of comparing it with -1 to the setSelect adapter on selectPosition. invalidateAll sets a second
 * bit, so the same update also runs when no model has been set.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentPostTipsPreviewBindingImpl extends FragmentPostTipsPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions are listed here; selectPosition takes slot 1 through its
        // binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.imagePreview, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPostTipsPreviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPostTipsPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has a field
        // to handle.
        super(bindingComponent, root, 0
            , (com.dorritor.circle.architecture.widget.cropimag.PhotoView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tag once the view has been found.
        this.selectPosition.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; executeBindings tests the mask 0x3, so this
                // bit alone refreshes the label.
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
        // Only id 52 is handled, the same id that setImageModel announces through
        // notifyPropertyChanged.
        if (52 == variableId) {
            setImageModel((com.dorritor.circle.data.model.GalleryImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageModel(@Nullable com.dorritor.circle.data.model.GalleryImage ImageModel) {
        this.mImageModel = ImageModel;
        synchronized(this) {
            // Bit 0x1 marks a new model; the property notification lets listeners on this binding
            // react before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock and the pass then works on the copy,
            // so a setter running during the pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.data.model.GalleryImage imageModel = mImageModel;
        // These defaults hold for a null model: position 0 is not -1, so it yields true, the same
        // as position 3, while -1 yields false.
        int imageModelSelectPosition = 0;
        boolean imageModelSelectPosition1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (imageModel != null) {
                    imageModelSelectPosition = imageModel.getSelectPosition();
                }

                // a position of -1 means the image is not selected
                imageModelSelectPosition1 = imageModelSelectPosition != -1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.selectPosition, imageModelSelectPosition1);
        }
    }
    /**
     * Every bit starts set, so the binding counts as pending from the moment it is built.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
