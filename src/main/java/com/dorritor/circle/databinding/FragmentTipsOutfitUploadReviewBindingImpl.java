/*
 * Binds the outfit upload review screen's layout to typed view references, with no bound
 * variables. The public constructor uses mapBindings to look up 31 views by id, plus the root,
 * into a 32-slot array. The private constructor then casts each slot to its view type and hands it
 * to the superclass. After that only a dirty flag is tracked: invalidateAll raises it and requests
 * a rebind, and executeBindings clears it without touching any view.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentTipsOutfitUploadReviewBindingImpl extends FragmentTipsOutfitUploadReviewBinding {

    /**
     * There are no included layouts, so null is passed through to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root layout,
        // so numbering starts at 1 and the array size passed below is 32.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.scrollView_root_layout, 3);
        sViewsWithIds.put(R.id.imageRecyclerView, 4);
        sViewsWithIds.put(R.id.image_driver, 5);
        sViewsWithIds.put(R.id.tips_edit_title, 6);
        sViewsWithIds.put(R.id.tips_edit_content, 7);
        sViewsWithIds.put(R.id.tutorial_layout, 8);
        sViewsWithIds.put(R.id.tutorial_tip_triangle, 9);
        sViewsWithIds.put(R.id.tutorial_msg, 10);
        sViewsWithIds.put(R.id.close_button, 11);
        sViewsWithIds.put(R.id.select_option_layout, 12);
        sViewsWithIds.put(R.id.outfit_content_driver, 13);
        sViewsWithIds.put(R.id.location_img, 14);
        sViewsWithIds.put(R.id.location_title, 15);
        sViewsWithIds.put(R.id.location_open_img, 16);
        sViewsWithIds.put(R.id.suggest_location_list, 17);
        sViewsWithIds.put(R.id.location_close_img, 18);
        sViewsWithIds.put(R.id.location_divider, 19);
        sViewsWithIds.put(R.id.height_title, 20);
        sViewsWithIds.put(R.id.height_value, 21);
        sViewsWithIds.put(R.id.height_divider, 22);
        sViewsWithIds.put(R.id.gender_title, 23);
        sViewsWithIds.put(R.id.gender_value, 24);
        sViewsWithIds.put(R.id.gender_divider, 25);
        sViewsWithIds.put(R.id.button_divider, 26);
        sViewsWithIds.put(R.id.post_button, 27);
        sViewsWithIds.put(R.id.suggest_title_divider, 28);
        sViewsWithIds.put(R.id.suggest_title_recyclerview, 29);
        sViewsWithIds.put(R.id.progress_bar_layout, 30);
        sViewsWithIds.put(R.id.progress_bar, 31);
    }

    public FragmentTipsOutfitUploadReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 32 must stay one more than the highest slot number in sViewsWithIds, or mapBindings
        // has no room for slot 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentTipsOutfitUploadReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each bindings index must match the slot
        // given to that view's id above, or the wrong view is cast into the field.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[27]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.view.View) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (com.dorritor.circle.ui.base.widget.CustomEditText) bindings[7]
            , (com.dorritor.circle.ui.base.widget.CustomEditText) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // The root sits at slot 0 as rootLayout. Its tag is cleared, and setRootTag then marks
        // root as belonging to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Raises the dirty bit so that hasPendingBindings reports true until the first
        // executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; the field's all-ones initial value is
                // replaced here during construction.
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
     * Every method that reads or writes this flag does so inside this object's monitor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
