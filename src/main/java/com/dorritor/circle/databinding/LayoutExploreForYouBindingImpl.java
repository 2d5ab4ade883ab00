/*
 * Applies the for-you header values to its views through a bit mask of pending changes.
 * setFilterSortSelected and setFilteredNum each store the value, set their bit (0x1 or 0x4),
 * notify listeners and request a rebind, while setHasColorFilter only stores its value.
 * executeBindings takes and clears the mask under the lock and updates the selected state of
 * filter or the text and visibility of filterCount. Bit 0x8, set by invalidateAll from the
 * constructor, is part of both tests, so the first pass updates both views.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class LayoutExploreForYouBindingImpl extends LayoutExploreForYouBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id go to slots 3 to 6; slots 0 to 2 remain for the root, filter
        // and filterCount.
        sViewsWithIds.put(R.id.filter_container, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.recency_container, 5);
        sViewsWithIds.put(R.id.recency, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutExploreForYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 through 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutExploreForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked; recency comes from slot 6 and divider from slot 4, so
        // these pairings must agree with the map above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears tags only on the views in slots 0 to 2, the ones updated by expressions.
        this.filter.setTag(null);
        this.filterCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit and is part of every test in executeBindings, so it
                // alone refreshes all bound views.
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
        // Ids 25, 37 and 27 go to their setters and any other id returns false; a value of the
        // wrong type fails the cast with ClassCastException.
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilterSortSelected(@Nullable Boolean FilterSortSelected) {
        this.mFilterSortSelected = FilterSortSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setHasColorFilter(@Nullable Boolean HasColorFilter) {
        // Only records the value that getHasColorFilter returns; unlike the other setters it marks
        // no bit, sends no notification and requests no rebind, and executeBindings does not read
        // it.
        this.mHasColorFilter = HasColorFilter;
    }
    @Override
    public void setFilteredNum(@Nullable Integer FilteredNum) {
        // Bit 0x4 refreshes both the text and the visibility of filterCount.
        this.mFilteredNum = FilteredNum;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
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
            // Snapshot and clear in one locked step keep a setter that runs during this pass from
            // having its bit erased before it is handled.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean filterSortSelected = mFilterSortSelected;
        java.lang.Integer filteredNum = mFilteredNum;
        java.lang.String filteredNumString = null;
        java.lang.String filteredNumInt0Filter = null;
        boolean filteredNumInt0FilterNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxFilteredNum1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFilterSortSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxFilteredNum0Boolean1 = false;

        // 0x9 is the filterSortSelected bit plus the full-refresh bit; a null value unboxes to
        // false.
        if ((dirtyFlags & 0x9L) != 0) {
                // read safeUnbox(filterSortSelected)
                androidxDatabindingViewDataBindingSafeUnboxFilterSortSelected = androidx.databinding.ViewDataBinding.safeUnbox(filterSortSelected);
        }
        // 0xc is the count bit plus the full-refresh bit. The label wraps the number in a leading
        // space and parentheses, so 5 gives " (5)" with a true flag, while 0, a negative value or
        // null unboxes to a false flag.
        if ((dirtyFlags & 0xcL) != 0) {
                // read filteredNum.toString()
                filteredNumString = filteredNum != null ? filteredNum.toString() : null;
                // read safeUnbox(filteredNum)
                androidxDatabindingViewDataBindingSafeUnboxFilteredNum1 = androidx.databinding.ViewDataBinding.safeUnbox(filteredNum);
                // read " (" + filteredNum + ")"
                filteredNumInt0Filter = " (" + filteredNumString;
                // read safeUnbox(filteredNum) > 0
                androidxDatabindingViewDataBindingSafeUnboxFilteredNum0Boolean1 = (androidxDatabindingViewDataBindingSafeUnboxFilteredNum1) > (0);
                filteredNumInt0Filter = filteredNumInt0Filter + ")";
                // read (" (" + filteredNum + ")") == null
                filteredNumInt0FilterNull = (filteredNumInt0Filter) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(filteredNumInt0FilterNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (filteredNumInt0FilterNull) {
                filteredNumInt0Filter = "";
            }
        }

        if ((dirtyFlags & 0x9L) != 0) {
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.filter, androidxDatabindingViewDataBindingSafeUnboxFilterSortSelected);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Text is set before visibility, so a hidden label still receives its new text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterCount, filteredNumInt0Filter);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.filterCount, androidxDatabindingViewDataBindingSafeUnboxFilteredNum0Boolean1, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
