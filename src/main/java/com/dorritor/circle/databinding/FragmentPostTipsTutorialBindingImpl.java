/*
 * Finds the tutorial layout's root and ViewPager2 and accepts its two variables, but binds nothing
 * to the views. Both setters only store their value, and executeBindings only clears the dirty
 * flags, so a set or an invalidate ends in an empty pass. setVariable sends id 17 to the current
 * item index and id 151 to the view model.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentPostTipsTutorialBindingImpl extends FragmentPostTipsTutorialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager takes slot 1 of the two-slot bindings array, and slot 0 is the root.
        sViewsWithIds.put(R.id.onBoardingViewPage, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPostTipsTutorialBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPostTipsTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; since the layout has no expressions, the pass
                // it brings on only resets the flags.
                mDirtyFlags = 0x4L;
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
        // The value is cast to Integer here, so an object of another type throws
        // ClassCastException instead of making the method return false.
        if (17 == variableId) {
            setCurrentItemIndex((java.lang.Integer) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentItemIndex(@Nullable java.lang.Integer CurrentItemIndex) {
        // Stores only, with no requestRebind; executeBindings never reads this value.
        this.mCurrentItemIndex = CurrentItemIndex;
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing every bit makes hasPendingBindings return false after one pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Every bit starts set, and the constructor's invalidateAll then replaces the flags with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
