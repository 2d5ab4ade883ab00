/*
 * Binds a FilterVisible value to a horizontal filter bar by showing or hiding its gender, region
 * and ranking containers. The constructor maps the inflated views into an array indexed by the
 * slots in sViewsWithIds and hands them to the base class. It then clears tags on the bound views
 * and calls invalidateAll so a first bind is scheduled. setFilterVisible stores the value, sets
 * dirty bit 0x1 and requests a rebind. executeBindings later takes and clears mDirtyFlags under
 * the object lock, reads the three booleans and applies VISIBLE or GONE to each container.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemFilterNewBindingImpl extends ItemFilterNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 10 hold views found by their ids; slots 0 to 3 are the root and the three
        // containers whose visibility is bound, the ones whose tags the constructor clears.
        sViewsWithIds.put(R.id.filter_label, 4);
        sViewsWithIds.put(R.id.genderSpinner, 5);
        sViewsWithIds.put(R.id.genderSpinnerText, 6);
        sViewsWithIds.put(R.id.regionSpinner, 7);
        sViewsWithIds.put(R.id.regionSpinnerText, 8);
        sViewsWithIds.put(R.id.rankingSpinner, 9);
        sViewsWithIds.put(R.id.rankingSpinnerText, 10);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public ItemFilterNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, one slot for each index 0 to 10 cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemFilterNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.dorritor.circle.widgets.CustomSpinner) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.dorritor.circle.widgets.CustomSpinner) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.dorritor.circle.widgets.CustomSpinner) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Only views in slots 0 to 3 have their tags cleared; views found by id in slots 4 to 10
        // are left as they are.
        this.genderLayout.setTag(null);
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.regionLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs a first pass even when no FilterVisible has been set, and a null
        // value hides all three containers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; together with 0x1 it forms the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the filterVisible variable; any other id leaves state unchanged and
        // returns false, so the caller knows this binding did not accept it.
        if (26 == variableId) {
            setFilterVisible((com.dorritor.circle.architecture.data.entities.FilterVisible) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterVisible(@Nullable com.dorritor.circle.architecture.data.entities.FilterVisible FilterVisible) {
        this.mFilterVisible = FilterVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind only schedules executeBindings, so several setter calls before the next
        // frame are applied in one pass.
        notifyPropertyChanged(26);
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
            // Copying and zeroing the flags inside the lock means a setter that runs during the
            // bind sets its bit again and triggers another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.data.entities.FilterVisible filterVisible = mFilterVisible;
        int filterVisibleGenderVisibleVISIBLEGONE = 0;
        int filterVisibleRankingVisibleVISIBLEGONE = 0;
        boolean filterVisibleGenderVisible = false;
        boolean filterVisibleRankingVisible = false;
        int filterVisibleRegionVisibleVISIBLEGONE = 0;
        boolean filterVisibleRegionVisible = false;

        // The block runs when either the variable changed (0x1) or everything was invalidated
        // (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null filterVisible all three booleans stay false, so every container is
                // set to GONE.
                if (filterVisible != null) {
                    // read filterVisible.regionVisible
                    filterVisibleRegionVisible = filterVisible.getRegionVisible();
                    // read filterVisible.genderVisible
                    filterVisibleGenderVisible = filterVisible.getGenderVisible();
                    // read filterVisible.rankingVisible
                    filterVisibleRankingVisible = filterVisible.getRankingVisible();
                }
            // Bits 0x4 to 0x80 record which side of each VISIBLE/GONE choice was taken, set only
            // on the local copy. Example: region true, gender false, ranking true adds 0x20, 0x4
            // and 0x80.
            if((dirtyFlags & 0x3L) != 0) {
                if(filterVisibleRegionVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(filterVisibleGenderVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(filterVisibleRankingVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read filterVisible.regionVisible ? VISIBLE : GONE
                filterVisibleRegionVisibleVISIBLEGONE = ((filterVisibleRegionVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read filterVisible.genderVisible ? VISIBLE : GONE
                filterVisibleGenderVisibleVISIBLEGONE = ((filterVisibleGenderVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read filterVisible.rankingVisible ? VISIBLE : GONE
                filterVisibleRankingVisibleVISIBLEGONE = ((filterVisibleRankingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mboundView3 is the ranking container, slot 3 in the bindings array.
        if ((dirtyFlags & 0x3L) != 0) {

            this.genderLayout.setVisibility(filterVisibleGenderVisibleVISIBLEGONE);
            this.mboundView3.setVisibility(filterVisibleRankingVisibleVISIBLEGONE);
            this.regionLayout.setVisibility(filterVisibleRegionVisibleVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterVisible
        flag 1 (0x2L): null
        flag 2 (0x4L): filterVisible.genderVisible ? VISIBLE : GONE
        flag 3 (0x8L): filterVisible.genderVisible ? VISIBLE : GONE
        flag 4 (0x10L): filterVisible.regionVisible ? VISIBLE : GONE
        flag 5 (0x20L): filterVisible.regionVisible ? VISIBLE : GONE
        flag 6 (0x40L): filterVisible.rankingVisible ? VISIBLE : GONE
        flag 7 (0x80L): filterVisible.rankingVisible ? VISIBLE : GONE
    flag mapping end*/
}
