/*
 * Binds a caption row: a timestamp string goes to one TextView, and a TipsUser's information text
 * goes to the userInfo TextView, which is also shown or hidden. Each setter stores its value, ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose bits are set. Bit 0x1 is the timestamp, 0x2 the
 * data, and 0x4 the full refresh set by invalidateAll, which the constructor calls so the first
 * pass binds everything.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemTipsCaptionItemBindingImpl extends ItemTipsCaptionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The caption view has no binding expression, so it is mapped by id into slot 3 of the
        // four-slot array that mapBindings fills.
        sViewsWithIds.put(R.id.tv_caption, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private long mDirtyFlags = -1L;

    public ItemTipsCaptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTipsCaptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the caption view and slot 1 is userInfo; slot 0 is the root layout and slot 2
        // is the timestamp view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.userInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Each recognised id goes to its typed setter, and a value of the wrong type throws
        // ClassCastException at the cast. Unknown ids return false, so the caller can tell the
        // variable is not part of this layout.
        if (132 == variableId) {
            setTimestamp((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimestamp(@Nullable java.lang.String Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsUser Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Taking and zeroing the flags inside the lock means a setter that runs during this
            // pass sets fresh bits and triggers its own rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timestamp = mTimestamp;
        com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsUser data = mData;

        java.lang.String dataInformationEmptyViewGoneTipsUserContextString = null;
        boolean dataInformationIsEmptyViewGoneViewGone = false;

        // Mask 0x6 means the data changed or a full refresh is pending. For example, after only
        // setData the flags are 0x2, so this block runs while the 0x5 timestamp block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


                // With null data the text stays null, so userInfo gets null text and is still
                // passed true for visibility.
                if (data != null) {
                    // read data.information(getRoot().getContext())
                    dataInformationEmptyViewGoneTipsUserContextString = data.information(getRoot().getContext());
                }


                // visible unless data.information(getRoot().getContext()) is a non-null empty string
                dataInformationIsEmptyViewGoneViewGone = dataInformationEmptyViewGoneTipsUserContextString == null || !dataInformationEmptyViewGoneTipsUserContextString.isEmpty();
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on 0x1 or 0x4, so a data-only change leaves the timestamp view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, timestamp);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userInfo, dataInformationEmptyViewGoneTipsUserContextString);
            // The visibility flag goes to the app's adapter with two null extra arguments. For
            // example, information returning "" passes false, while "abc" or null passes true.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.userInfo, dataInformationIsEmptyViewGoneViewGone, null, null);
        }
    }
}
