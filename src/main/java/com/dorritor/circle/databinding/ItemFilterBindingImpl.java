/*
 * Binds a FilterVisible value to the visibility of three filter widgets in a horizontally
 * scrolling row. setFilterVisible and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under a lock, reads the three booleans, and
 * sets each widget to VISIBLE or GONE. A null FilterVisible leaves all three booleans false, so
 * all three widgets become GONE.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.FilterVisible;

public class ItemFilterBindingImpl extends ItemFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the label's view id to slot 4 of the bindings array, where the private constructor
        // casts it to CheckedTextView.
        sViewsWithIds.put(R.id.filter_label, 4);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;

    public ItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root, and the private constructor casts
        // each slot by position, so the slot numbers in both places must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.dorritor.circle.widgets.filter.FilterView) bindings[1]
              , (android.widget.CheckedTextView) bindings[4]
              , (com.dorritor.circle.widgets.filter.FilterView) bindings[3]
              , (com.dorritor.circle.widgets.filter.FilterView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, now that the views are held
        // in fields.
        this.filterGender.setTag(null);
        this.filterRecency.setTag(null);
        this.filterRegion.setTag(null);
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 0x2. That value still
            // passes the 0x3 mask test in executeBindings, so a full rebind runs with whatever
            // mFilterVisible holds.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only binding id 26 is handled, and any other id returns false with nothing changed. A
        // non-null object of the wrong type for 26 throws at the cast.
        if (26 == variableId) {
            setFilterVisible((FilterVisible) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterVisible(@Nullable FilterVisible FilterVisible) {
        // The field is written before the lock is taken. Bit 0x1 is OR-ed so it adds to any
        // pending invalidation rather than replacing it.
        this.mFilterVisible = FilterVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setter call during the rest of
            // this method sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterVisible filterVisible = mFilterVisible;
        boolean filterVisibleRegionVisible = false;
        int filterVisibleRegionVisibleViewVISIBLEViewGONE = 0;
        boolean filterVisibleGenderVisible = false;
        int filterVisibleGenderVisibleViewVISIBLEViewGONE = 0;
        boolean filterVisibleRankingVisible = false;
        int filterVisibleRankingVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null FilterVisible keeps all three booleans at their false defaults.
                if (filterVisible != null) {
                    // read filterVisible.regionVisible
                    filterVisibleRegionVisible = filterVisible.getRegionVisible();
                    // read filterVisible.genderVisible
                    filterVisibleGenderVisible = filterVisible.getGenderVisible();
                    // read filterVisible.rankingVisible
                    filterVisibleRankingVisible = filterVisible.getRankingVisible();
                }
            // Records in the local copy which way each boolean went, for example 0x20 for region
            // true and 0x10 for false.
            if((dirtyFlags & 0x3L) != 0) {
                if(filterVisibleRegionVisible) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(filterVisibleGenderVisible) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(filterVisibleRankingVisible) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read filterVisible.regionVisible ? View.VISIBLE : View.GONE
                filterVisibleRegionVisibleViewVISIBLEViewGONE = ((filterVisibleRegionVisible) ? (View.VISIBLE) : (View.GONE));
                // read filterVisible.genderVisible ? View.VISIBLE : View.GONE
                filterVisibleGenderVisibleViewVISIBLEViewGONE = ((filterVisibleGenderVisible) ? (View.VISIBLE) : (View.GONE));
                // read filterVisible.rankingVisible ? View.VISIBLE : View.GONE
                filterVisibleRankingVisibleViewVISIBLEViewGONE = ((filterVisibleRankingVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: regionVisible true with the other two false leaves filterRegion VISIBLE
                // and filterGender and filterRecency GONE.
                this.filterGender.setVisibility(filterVisibleGenderVisibleViewVISIBLEViewGONE);
                this.filterRecency.setVisibility(filterVisibleRankingVisibleViewVISIBLEViewGONE);
                this.filterRegion.setVisibility(filterVisibleRegionVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
