/*
 * Binds the popular-users fragment layout: it wires its plain views and three included layouts,
 * and tracks what needs re-binding with a bit mask in mDirtyFlags. The constructor maps the
 * inflated tree into an eight-slot array, passes the typed slots to the parent class, links the
 * included bindings, and calls invalidateAll to schedule a first full pass. setCallback, and
 * change events from the included bindings, set bits under the object's lock and request a rebind.
 * executeBindings then takes and clears the mask, pushes the callback into the error layout when
 * needed, and runs each included binding in the same pass.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPopularUsersBindingImpl extends FragmentPopularUsersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 8 must equal the slot count given to mapBindings, because each index named
        // in setIncludes and sViewsWithIds is a position in that same array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // View slot 0, the root layout, holds two includes whose bindings land in slots 2 and 4,
        // which the constructor reads as filter and noMatches.
        sIncludes.setIncludes(0, 
            new String[] {"layout_explore_filter", "item_popular_user_not_match"},
            new int[] {2, 4},
            new int[] {com.dorritor.circle.R.layout.layout_explore_filter,
                com.dorritor.circle.R.layout.item_popular_user_not_match});
        // View slot 1, the FrameLayout later exposed as popularUserErrorEmpty, holds one include
        // whose binding lands in slot 3 and becomes includePopularHashTag.
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_empty_error"},
            new int[] {3},
            new int[] {com.dorritor.circle.R.layout.layout_common_empty_error});
        // Views found by resource id go into slots 5 to 7, which the constructor casts to the
        // toolbar, the line view and the recycler.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorritor.circle.R.id.tool_bar, 5);
        sViewsWithIds.put(com.dorritor.circle.R.id.line_view, 6);
        sViewsWithIds.put(com.dorritor.circle.R.id.popular_users, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPopularUsersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the Object array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPopularUsersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 gives the three included bindings the field ids 0, 1 and 2
        // that onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.dorritor.circle.databinding.LayoutExploreFilterBinding) bindings[2]
            , (com.dorritor.circle.databinding.LayoutCommonEmptyErrorBinding) bindings[3]
            , (android.view.View) bindings[6]
            , (com.dorritor.circle.databinding.ItemPopularUserNotMatchBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // setContainedBinding links each included binding to this one, so its change events come
        // back through onFieldChange.
        setContainedBinding(this.filter);
        setContainedBinding(this.includePopularHashTag);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This clears the tag the mapping step read from the root layout, so the view no longer
        // carries it after binding.
        this.mboundView0.setTag(null);
        setContainedBinding(this.noMatches);
        this.popularUserErrorEmpty.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind call on that view finds
        // it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 stands for a full rebind, so plain assignment is enough. The other bits
                // are 0x1, 0x2 and 0x4 for the three includes and 0x8 for the callback.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated as well, so their first pass also writes every
        // expression.
        filter.invalidateAll();
        includePopularHashTag.invalidateAll();
        noMatches.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked first, then each included binding in turn. The first pending
            // one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (filter.hasPendingBindings()) {
            return true;
        }
        if (includePopularHashTag.hasPendingBindings()) {
            return true;
        }
        if (noMatches.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 9 and 26 are known here. Any other id returns false, so the caller learns that
        // this layout has no such variable.
        if (9 == variableId) {
            setCallback((com.dorritor.circle.architecture.data.entities.EmptyErrorCallback) variable);
        }
        else if (26 == variableId) {
            setFilterVisible((com.dorritor.circle.architecture.data.entities.FilterVisible) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.dorritor.circle.architecture.data.entities.EmptyErrorCallback Callback) {
        // The field is written before bit 0x8 is set, so the next executeBindings reads the new
        // callback. notifyPropertyChanged(9) informs observers of that same variable id.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setFilterVisible(@Nullable com.dorritor.circle.architecture.data.entities.FilterVisible FilterVisible) {
        // Only the field is stored. No dirty bit is set and no rebind is requested here.
        this.mFilterVisible = FilterVisible;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the included layouts observe lifecycle-aware data against the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        filter.setLifecycleOwner(lifecycleOwner);
        includePopularHashTag.setLifecycleOwner(lifecycleOwner);
        noMatches.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the local field ids from the constructor's count of 3. Any other id
        // returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((com.dorritor.circle.databinding.LayoutExploreFilterBinding) object, fieldId);
            case 1 :
                return onChangeIncludePopularHashTag((com.dorritor.circle.databinding.LayoutCommonEmptyErrorBinding) object, fieldId);
            case 2 :
                return onChangeNoMatches((com.dorritor.circle.databinding.ItemPopularUserNotMatchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilter(com.dorritor.circle.databinding.LayoutExploreFilterBinding Filter, int fieldId) {
        // Field id 0 marks the whole included binding as changed and sets bit 0x1. Other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePopularHashTag(com.dorritor.circle.databinding.LayoutCommonEmptyErrorBinding IncludePopularHashTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoMatches(com.dorritor.circle.databinding.ItemPopularUserNotMatchBinding NoMatches, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means any change made during this pass
            // sets fresh bits and causes a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.data.entities.EmptyErrorCallback callback = mCallback;
        // 0x28 combines the callback bit 0x8 with the full-rebind bit 0x20. After invalidateAll
        // the mask is 0x20 and 0x20 & 0x28 is nonzero, so the callback is pushed. After only a
        // filter change the mask is 0x1 and the test is 0, so it is skipped.
        if ((dirtyFlags & 0x28L) != 0) {

            this.includePopularHashTag.setCallback(callback);
        }
        // The included bindings run after the callback is handed over, so the error layout binds
        // with the new value in this same pass.
        executeBindingsOn(filter);
        executeBindingsOn(includePopularHashTag);
        executeBindingsOn(noMatches);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
