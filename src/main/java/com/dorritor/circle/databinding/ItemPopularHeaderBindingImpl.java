/*
 * Concrete header binding that keeps genderOptionView's selected state in step with the
 * optionSelect variable. Of the three variables, only setOptionSelect sets a dirty bit, notifies
 * and requests a rebind. executeBindings then unboxes the value and applies it through the
 * setSelect adapter. The ViewTags and view-model setters only store their values for the getters.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemPopularHeaderBindingImpl extends ItemPopularHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id'd views take slots 2 to 4; slot 0 is the root container and slot 1 the option
        // image, both found through binding tags, giving 5 slots in all.
        sViewsWithIds.put(R.id.gender_option_layout, 2);
        sViewsWithIds.put(R.id.gender_name, 3);
        sViewsWithIds.put(R.id.rv_hash_tags, 4);
    }

    public ItemPopularHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPopularHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these two views.
        this.consPopularHashTag.setTag(null);
        this.genderOptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; executeBindings tests it together with the
                // optionSelect bit.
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
        // 152, 97 and 151 select viewTags, optionSelect and viewModel; an unknown id changes
        // nothing and returns false.
        if (152 == variableId) {
            setViewTags((com.dorritor.circle.architecture.widget.ViewTags) variable);
        }
        else if (97 == variableId) {
            setOptionSelect((java.lang.Boolean) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewTags(@Nullable com.dorritor.circle.architecture.widget.ViewTags ViewTags) {
        // Only stores the value; no dirty bit or notification, since executeBindings reads no
        // viewTags.
        this.mViewTags = ViewTags;
    }

    public void setOptionSelect(@Nullable java.lang.Boolean OptionSelect) {
        this.mOptionSelect = OptionSelect;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel ViewModel) {
        // Like setViewTags, this only keeps the reference for getViewModel and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean optionSelect = mOptionSelect;
        boolean optionSelectBoolean = false;

        // 0xa is 0x8 | 0x2, so this runs on a full invalidation or an optionSelect change;
        // safeUnbox maps null to false, so setOptionSelect(null) passes false to setSelect.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read optionSelect
                    optionSelectBoolean = androidx.databinding.ViewDataBinding.safeUnbox(optionSelect);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.genderOptionView, optionSelectBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTags
        flag 1 (0x2L): optionSelect
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
