/*
 * Binds fragment_base_outfit_upload_review. The constructor gathers six views into an array by id,
 * passes them to the parent and marks everything dirty. Storing a view model only keeps the
 * reference, and executeBindings has no view updates to make, so it only clears the dirty flags.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel;

public class FragmentBaseOutfitUploadReviewBindingImpl extends FragmentBaseOutfitUploadReviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 5; slot 0 is the root, which the parent stores as container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorritor.circle.R.id.toolbar, 1);
        sViewsWithIds.put(com.dorritor.circle.R.id.list, 2);
        sViewsWithIds.put(com.dorritor.circle.R.id.save_draft, 3);
        sViewsWithIds.put(com.dorritor.circle.R.id.post, 4);
        sViewsWithIds.put(com.dorritor.circle.R.id.progress_bar, 5);
    }

    public FragmentBaseOutfitUploadReviewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 6 covers the root plus the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBaseOutfitUploadReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clearing the root's tag removes its layout marker, and setRootTag then attaches this
        // binding to root so the binding can be looked up from the view.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's full-refresh bit. setViewModel never sets a bit, so only
                // this bit and the initial all-ones value make hasPendingBindings true.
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
        // Any other id returns false, telling the caller this layout has no such variable.
        if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseOutfitUploadReviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
