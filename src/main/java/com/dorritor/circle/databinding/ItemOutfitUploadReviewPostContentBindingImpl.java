/*
 * Implements the post-content binding by finding its nine views once through mapBindings and
 * tracking pending work in a single dirty-flag word. The view model is only stored, so
 * executeBindings has nothing to push to the views and just clears the flags. invalidateAll and
 * executeBindings touch mDirtyFlags inside synchronized blocks, which keeps hasPendingBindings
 * consistent across threads.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemOutfitUploadReviewPostContentBindingImpl extends ItemOutfitUploadReviewPostContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // these eight fill slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.fashion_tips_required_icon, 2);
        sViewsWithIds.put(R.id.detect_img, 3);
        sViewsWithIds.put(R.id.edit_text_bg_view, 4);
        sViewsWithIds.put(R.id.caption_edit_txt, 5);
        sViewsWithIds.put(R.id.suggest_hash_tags, 6);
        sViewsWithIds.put(R.id.tutorial_tip, 7);
        sViewsWithIds.put(R.id.caption_divider, 8);
    }

    public ItemOutfitUploadReviewPostContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 9 slots (root plus the eight ids above),
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemOutfitUploadReviewPostContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers from the static table, for example caption_edit_txt at
        // 5 becomes captionEditTxt, and the root container at 0; the local field count is 0
        // because no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (com.dorritor.circle.ui.base.widget.CustomEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.dorritor.circle.architecture.widget.TutorialView) bindings[7]
            );
        // Clears the root's tag, which the binding system uses as a marker during mapping, before
        // setRootTag stores this binding on the root.
        this.container.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set all flag bits, replacing them with 0x2 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; any non-zero value makes
                // hasPendingBindings report true.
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
        // Only the id 151 is accepted; any other id yields false so the caller knows the variable
        // belongs to some other binding.
        if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel ViewModel) {
        // Stores the model without marking a flag or requesting a rebind, consistent with
        // executeBindings writing nothing.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells ViewDataBinding that no field change needs a rebind, as this binding
        // observes none.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags so hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
