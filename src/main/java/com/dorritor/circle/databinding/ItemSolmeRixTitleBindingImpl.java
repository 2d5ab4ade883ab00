/*
 * Turns a SolmeRixTitleData into the title row's appearance: the title text, the visibility of the
 * important icon, and the top and bottom padding of the root layout. setData stores the value,
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * recomputes every view whenever either bit is set, reading all four values from the data in one
 * pass.
 */
package com.dorritor.circle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixTitleData;

public class ItemSolmeRixTitleBindingImpl extends ItemSolmeRixTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set at first; the constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSolmeRixTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the title label at 1 and the icon at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSolmeRixTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.importantIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (18 == variableId) {
            setData((SolmeRixTitleData) variable);
        }
        else {
            // Any other id returns false, signalling that this layout does not declare it.
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable SolmeRixTitleData Data) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setData during this pass sets 0x1 again
            // and schedules another rebind.
            mDirtyFlags = 0;
        }
        String dataTitle = null;
        SolmeRixTitleData data = mData;
        float dimensionFloat1 = 0;
        boolean dataIsBrandItem = false;
        boolean dataRequired = false;
        float dimensionFloat2 = 0;
        boolean dataIsFlexLayout = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // With null data the title stays null and all three flags stay false, which picks
                // xl_spacing for the top padding and m_spacing for the bottom.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.isBrandItem
                    dataIsBrandItem = data.isBrandItem();
                    // read data.isFlexLayout
                    dataIsFlexLayout = data.isFlexLayout();
                    // read data.required
                    dataRequired = data.isRequired();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataIsBrandItem) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(dataIsFlexLayout) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read dataIsBrandItem ? @dimen/s_spacing:@dimen/xl_spacing
                dimensionFloat1 = mboundView0.getResources().getDimension(dataIsBrandItem ? R.dimen.s_spacing : R.dimen.xl_spacing);
                // read dataIsFlexLayout ? @dimen/xxs_spacing:@dimen/m_spacing
                dimensionFloat2 = mboundView0.getResources().getDimension(dataIsFlexLayout ? R.dimen.xxs_spacing : R.dimen.m_spacing);
        }
        // Data changes and full invalidation share mask 0x3, so any data change rewrites all four
        // view properties together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon's visibility tracks the required flag, so an entry that is not required, or
            // null data, passes false.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.importantIcon, dataRequired, null, null);
            ViewBindingAdapter.setPaddingTop(this.mboundView0, dimensionFloat1);
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, dimensionFloat2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, dataTitle);
        }
    }
}
