/*
 * Pushes the five explore-filter values into their views through a bit mask of pending changes.
 * Each setter stores its value, sets one dirty bit (0x1 through 0x10), notifies listeners with its
 * variable id and requests a rebind; executeBindings later takes and clears the mask under the
 * lock and refreshes only the views whose test mask contains a set bit. Bit 0x20 stands for a full
 * refresh and is part of every test, so invalidateAll, which the constructor calls, makes the
 * first pass update every bound view. The mask is shared between setter calls and the binding
 * pass, so the methods touch it only inside synchronized blocks.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class LayoutExploreFilterBindingImpl extends LayoutExploreFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id go to slots 6 to 9 of the bindings array; slots 0 to 5 are left
        // for mapBindings to fill with the root and the five views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.color_tips, 6);
        sViewsWithIds.put(R.id.filter_container, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.recency_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutExploreFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must exceed every index used below, here 9, so ten slots are requested.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutExploreFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable objects are tracked, and casts each slot to
        // the type the base constructor expects; the slot-to-field pairing, such as slot 2 to
        // divider1 and slot 8 to divider, must agree with the map above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.dorritor.circle.architecture.widget.ColorTipsLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        // Clears the tags of the views taken from slots 0 to 5, leaving the id-mapped views in
        // slots 6 to 9 as they are.
        this.colorPicker.setTag(null);
        this.divider1.setTag(null);
        this.filter.setTag(null);
        this.filterCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recency.setTag(null);
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, since 0x20 alone already satisfies every test
                // in executeBindings.
                mDirtyFlags = 0x20L;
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
        // Routes a variable id to its typed setter; the ids 25, 37, 27, 127 and 126 match those
        // each setter passes to notifyPropertyChanged. An unknown id stores nothing and returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (25 == variableId) {
            setFilterSortSelected((Boolean) variable);
        }
        else if (37 == variableId) {
            setHasColorFilter((Boolean) variable);
        }
        else if (27 == variableId) {
            setFilteredNum((Integer) variable);
        }
        else if (127 == variableId) {
            setSorting((String) variable);
        }
        else if (126 == variableId) {
            setSortSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterSortSelected(@Nullable Boolean FilterSortSelected) {
        // Every setter keeps this order: store the field, mark its bit, notify, then request a
        // rebind, so the pass that the request triggers reads the new value. Bit 0x1 refreshes
        // only the selected state of filter.
        this.mFilterSortSelected = FilterSortSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setHasColorFilter(@Nullable Boolean HasColorFilter) {
        // Bit 0x2 drives the visibility of both colorPicker and divider1.
        this.mHasColorFilter = HasColorFilter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setFilteredNum(@Nullable Integer FilteredNum) {
        // Bit 0x4 refreshes the end drawable of filter and both the text and visibility of
        // filterCount.
        this.mFilteredNum = FilteredNum;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setSorting(@Nullable String Sorting) {
        // Bit 0x8 refreshes only the recency text.
        this.mSorting = Sorting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    @Override
    public void setSortSelected(@Nullable Boolean SortSelected) {
        // Bit 0x10 refreshes only the selected state of recency.
        this.mSortSelected = SortSelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, since this binding registers no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter that runs during this pass
            // sets its bit again and gets its own later pass instead of having it erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view updated in this pass sees the same
        // value even if a setter changes the field meanwhile.
        java.lang.Boolean filterSortSelected = mFilterSortSelected;
        java.lang.Boolean hasColorFilter = mHasColorFilter;
        java.lang.Integer filteredNum = mFilteredNum;
        java.lang.String sorting = mSorting;
        java.lang.Boolean sortSelected = mSortSelected;
        boolean hasColorFilterNull = false;
        boolean sortingNullable = false;
        java.lang.String filteredNumString = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFilterSortSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFilteredNumInt0Boolean1 = false;
        boolean filteredNumFlag = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxSortSelected = false;
        int androidxDatabindingViewDataBindingSafeUnboxFilteredNum = 0;
        boolean hasColorFilterValue = false;

        // 0x21 is the filterSortSelected bit plus the full-refresh bit; safeUnbox turns null into
        // false.
        if ((dirtyFlags & 0x21L) != 0) {
                // read safeUnbox(filterSortSelected)
                androidxDatabindingViewDataBindingSafeUnboxFilterSortSelected = androidx.databinding.ViewDataBinding.safeUnbox(filterSortSelected);
        }
        // A null hasColorFilter is treated as false, so colorPicker and divider1 get false passed
        // to setVisibleForBinding.
        if ((dirtyFlags & 0x22L) != 0) {
                // read (hasColorFilter) == null
                hasColorFilterNull = hasColorFilter == null;
            if((dirtyFlags & 0x22L) != 0) {
                if(hasColorFilterNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (hasColorFilter) == null ? false : (hasColorFilter)
                hasColorFilterValue = ((hasColorFilterNull) ? (false) : (hasColorFilter));
        }
        // Example: filteredNum 3 gives the string "3" and a true positive flag; null gives a null
        // string and unboxes to 0; 0 or any negative value gives its string with the flag false.
        if ((dirtyFlags & 0x24L) != 0) {
                // read filteredNum.toString()
                filteredNumString = filteredNum != null ? filteredNum.toString() : null;
                // read safeUnbox(filteredNum)
                androidxDatabindingViewDataBindingSafeUnboxFilteredNum = androidx.databinding.ViewDataBinding.safeUnbox(filteredNum);
                // read safeUnbox(filteredNum) > 0
                androidxDatabindingViewDataBindingSafeUnboxFilteredNumInt0Boolean1 = (androidxDatabindingViewDataBindingSafeUnboxFilteredNum) > (0);
                // read filteredNum.toString() == null
                filteredNumFlag = (filteredNumString) == (null);
            if((dirtyFlags & 0x24L) != 0) {
                if(filteredNumFlag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // Only whether sorting is null is worked out here; the text is picked when recency is
        // updated below.
        if ((dirtyFlags & 0x28L) != 0) {
                // read sorting == null
                sortingNullable = sorting == null;
            if((dirtyFlags & 0x28L) != 0) {
                if(sortingNullable) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read safeUnbox(sortSelected)
                androidxDatabindingViewDataBindingSafeUnboxSortSelected = androidx.databinding.ViewDataBinding.safeUnbox(sortSelected);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.colorPicker, hasColorFilterValue, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.divider1, hasColorFilterValue, null, null);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.filter, androidxDatabindingViewDataBindingSafeUnboxFilterSortSelected);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // the end arrow is shown only while no filter count is displayed
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setConditionalDrawableEnd(this.filter, androidx.appcompat.content.res.AppCompatResources.getDrawable(filter.getContext(), R.drawable.selector_arrow_primary_24), !androidxDatabindingViewDataBindingSafeUnboxFilteredNumInt0Boolean1);
            // A null count becomes an empty string instead of null; with 3 the text is "3" and the
            // view is shown, with 0 the text "0" is set but visibility gets false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterCount, filteredNumFlag ? "" : filteredNumString);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.filterCount, androidxDatabindingViewDataBindingSafeUnboxFilteredNumInt0Boolean1, null, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Falls back to the explore_title_sorting string resource only when sorting is null;
            // an empty but non-null string is shown as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recency, androidx.databinding.ViewDataBinding.safeUnbox(sortingNullable) ? recency.getResources().getString(R.string.explore_title_sorting) : sorting);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.recency, androidxDatabindingViewDataBindingSafeUnboxSortSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
