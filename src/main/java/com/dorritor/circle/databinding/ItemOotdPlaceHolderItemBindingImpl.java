/*
 * Builds the concrete binding for item_ootd_place_holder_item. A static table maps view ids to
 * slots in the array that mapBindings fills, and the private constructor hands those slots to the
 * parent's fields in the parent's parameter order. The layout has no variables and no observed
 * fields, so mDirtyFlags only records that a rebind was requested. executeBindings clears the flag
 * and writes nothing to the views. Construction ends with setRootTag and invalidateAll, which
 * schedules the first, empty pass.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemOotdPlaceHolderItemBindingImpl extends ItemOotdPlaceHolderItemBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are indexes into the array from mapBindings. Slot 0 belongs to the root, the
        // ShimmerFrameLayout, so the id entries start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.titlePlaceHolder, 2);
        sViewsWithIds.put(R.id.weatherPlaceHolder, 3);
        sViewsWithIds.put(R.id.weatherPlaceHolder1, 4);
        sViewsWithIds.put(R.id.guideLine1, 5);
        sViewsWithIds.put(R.id.guideLine2, 6);
        sViewsWithIds.put(R.id.weatherPlaceHolder2, 7);
        sViewsWithIds.put(R.id.weatherPlaceHolder3, 8);
        sViewsWithIds.put(R.id.weatherPlaceHolder4, 9);
        sViewsWithIds.put(R.id.weatherPlaceHolder5, 10);
        sViewsWithIds.put(R.id.weatherPlaceHolder6, 11);
        sViewsWithIds.put(R.id.weatherPlaceHolder7, 12);
        sViewsWithIds.put(R.id.weatherPlaceHolder8, 13);
        sViewsWithIds.put(R.id.weatherPlaceHolder9, 14);
        sViewsWithIds.put(R.id.weatherPlaceHolder10, 15);
        sViewsWithIds.put(R.id.weatherPlaceHolder11, 16);
        sViewsWithIds.put(R.id.weatherPlaceHolder12, 17);
        sViewsWithIds.put(R.id.guideLine3, 18);
        sViewsWithIds.put(R.id.guideLine4, 19);
        sViewsWithIds.put(R.id.weatherPlaceHolder13, 20);
        sViewsWithIds.put(R.id.weatherPlaceHolder14, 21);
        sViewsWithIds.put(R.id.weatherPlaceHolder15, 22);
        sViewsWithIds.put(R.id.weatherPlaceHolder16, 23);
        sViewsWithIds.put(R.id.weatherPlaceHolder17, 24);
        sViewsWithIds.put(R.id.weatherPlaceHolder18, 25);
        sViewsWithIds.put(R.id.weatherPlaceHolder19, 26);
    }

    /**
     * 27 is the array length: root slot 0 plus the 26 id entries numbered 1 through 26.
     */
    public ItemOotdPlaceHolderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast reads the slot that the static table gave that view's id. For example, guideLine3
     * takes slot 18 and weatherPlaceHolder10 takes slot 15. If an entry is renumbered, the index
     * here must change with it.
     */
    private ItemOotdPlaceHolderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the tag the root carried from the layout, then setRootTag records this binding on
        // root.
        this.shimmerViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0 is the only flag this layout uses. requestRebind schedules the pending pass rather
     * than running it at once.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings first runs. mDirtyFlags starts with every bit set, and
     * invalidateAll leaves bit 0 set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing, as the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock; no view receives a bound value.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
