/*
 * Binds a fragment layout whose root ConstraintLayout holds a toolbar, a user RecyclerView and an
 * included option component, and forwards four values (region selected, region number, gender
 * selected, gender name) into that included binding. Each setter stores its value, sets one bit of
 * mDirtyFlags under the object lock and requests a rebind. executeBindings then snapshots and
 * clears the bits and pushes only the values whose own bit or the full-refresh bit 0x20 is set.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentRecommendUserBindingImpl extends FragmentRecommendUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Records that the root view (binding index 0) holds one include of
        // layout_option_component, whose binding object goes into index 1 of the four-slot
        // bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_option_component"},
            new int[] {1},
            new int[] {com.dorritor.circle.R.layout.layout_option_component});
        // Maps the toolbar and recycler ids to indexes 2 and 3 so mapBindings can place those
        // views in the array by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorritor.circle.R.id.toolbar, 2);
        sViewsWithIds.put(com.dorritor.circle.R.id.userRecycler, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRecommendUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 4 slots: root, included binding, toolbar,
        // recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the included binding is watched, as
        // field 0, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.dorritor.circle.databinding.LayoutOptionComponentBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.recommendUserFilter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit 0x20 alone, rather than ORing it
                // in; every mask in executeBindings contains 0x20, so all four values are pushed.
                mDirtyFlags = 0x20L;
        }
        recommendUserFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommendUserFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids this layout does not declare return false. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (108 == variableId) {
            setRegionSelected((java.lang.Boolean) variable);
        }
        else if (107 == variableId) {
            setRegionNum((java.lang.Integer) variable);
        }
        else if (36 == variableId) {
            setGenderSelected((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setGenderName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegionSelected(@Nullable java.lang.Boolean RegionSelected) {
        this.mRegionSelected = RegionSelected;
        synchronized(this) {
            // Bit 0x2 is read only through mask 0x22 in executeBindings, so only setRegionSelected
            // is called on the included binding for this change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setRegionNum(@Nullable java.lang.Integer RegionNum) {
        this.mRegionNum = RegionNum;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setGenderSelected(@Nullable java.lang.Boolean GenderSelected) {
        this.mGenderSelected = GenderSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setGenderName(@Nullable java.lang.String GenderName) {
        this.mGenderName = GenderName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recommendUserFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendUserFilter((com.dorritor.circle.databinding.LayoutOptionComponentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendUserFilter(com.dorritor.circle.databinding.LayoutOptionComponentBinding RecommendUserFilter, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets bit 0x1. Any other
        // field id is ignored and returns false.
        if (fieldId == com.dorritor.circle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags in one locked step. A setter that runs during this pass then
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean regionSelected = mRegionSelected;
        java.lang.Integer regionNum = mRegionNum;
        java.lang.Boolean genderSelected = mGenderSelected;
        java.lang.String genderName = mGenderName;

                // Each mask is the value's own bit plus 0x20. For example, after only
                // setRegionNum, dirtyFlags is 0x4: 0x4 & 0x24 is nonzero, while 0x30, 0x28 and
                // 0x22 give zero, so only setRegionNum reaches the included binding. Bit 0x1 is in
                // no mask.
                if ((dirtyFlags & 0x30L) != 0) {

                    recommendUserFilter.setGenderName(genderName);
                }
                if ((dirtyFlags & 0x28L) != 0) {

                    recommendUserFilter.setGenderSelected(genderSelected);
                }
                if ((dirtyFlags & 0x24L) != 0) {

                    recommendUserFilter.setRegionNum(regionNum);
                }
                if ((dirtyFlags & 0x22L) != 0) {

                    recommendUserFilter.setRegionSelected(regionSelected);
                }
        // Runs the included binding's pending work at once, so it shows the values just pushed in
        // this same pass.
        executeBindingsOn(recommendUserFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommendUserFilter
        flag 1 (0x2L): RegionSelected
        flag 2 (0x4L): RegionNum
        flag 3 (0x8L): GenderSelected
        flag 4 (0x10L): GenderName
        flag 5 (0x20L): null
    flag mapping end*/
}
