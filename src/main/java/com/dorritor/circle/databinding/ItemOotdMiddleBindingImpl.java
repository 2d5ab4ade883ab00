/*
 * Fills the middle item from a MiddleData value using two dirty bits: setData sets 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under a lock; if either bit is
 * set, it writes three strings into three text views. The constructor maps five views, hands four
 * of them to the superclass, clears the tags and ends with invalidateAll so an initial pass is
 * scheduled.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemOotdMiddleBindingImpl extends ItemOotdMiddleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only viewBrand is found by id, at slot 4. Slots 0 to 3 hold the root and the three text
        // views whose tags are cleared below.
        sViewsWithIds.put(R.id.viewBrand, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOotdMiddleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four public views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOotdMiddleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ootdMiddleDes.setTag(null);
        this.ootdMiddleTitle.setTag(null);
        this.ootdMiddleTitle1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 can drop a pending 0x1, but the 0x3 test still passes, so nothing
                // is lost.
                mDirtyFlags = 0x2L;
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
        // Id 18 is the only variable accepted, and any other id returns false. A non-null value
        // that is not a MiddleData makes the cast throw ClassCastException.
        if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.ootd.base.model.MiddleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dorritor.circle.architecture.ui.ootd.base.model.MiddleData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // The snapshot and the reset happen under one lock, so a setData arriving mid-pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle1 = null;
        java.lang.String dataTitle = null;
        java.lang.String dataDes = null;
        com.dorritor.circle.architecture.ui.ootd.base.model.MiddleData Data = mData;

        // 0x3 matches either bit, for example 0x1 after setData or 0x2 after invalidateAll. With
        // null Data the three strings stay null and each view receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read Data.title1
                    dataTitle1 = Data.getTitle1();
                    // read Data.title
                    dataTitle = Data.getTitle();
                    // read Data.des
                    dataDes = Data.getDes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ootdMiddleDes, dataDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ootdMiddleTitle, dataTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ootdMiddleTitle1, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
