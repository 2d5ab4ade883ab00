/*
 * Binds the image-body item layout: mapBindings locates the root ConstraintLayout, a
 * BannerViewPager, a Lottie animation view and an IndicatorView once, and they are handed to the
 * parent binding's fields. The vm and data variables can be set by id or by setter, but no view
 * reads them, so a rebind only clears the dirty flags.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailModel;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

public class ItemTipsImageBodyBindingImpl extends ItemTipsImageBodyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array (pager 1, Lottie view 2, indicator
        // 3), matching the casts in the constructor; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tipsImagePager, 1);
        sViewsWithIds.put(R.id.lottie_animation_view, 2);
        sViewsWithIds.put(R.id.tipsIndicator, 3);
    }

    /**
     * Starting at -1 makes hasPendingBindings true before the first executeBindings; every access
     * synchronizes on this.
     */
    private long mDirtyFlags = -1;

    public ItemTipsImageBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTipsImageBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0]
                , (LottieAnimationView) bindings[2]
                , (BannerViewPager) bindings[1]
                , (IndicatorView) bindings[3]
        );
        this.imagePagerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending; requestRebind schedules executeBindings, which
            // sets it back to 0.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 154 is the generated id of the vm variable, 18 the one of data
        boolean variableSet = true;
        if (154 == variableId) {
            setVm((TipsDetailViewModel) variable);
        } else if (18 == variableId) {
            setData((TipsDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable TipsDetailViewModel Vm) {
        // Only stores the view model: no dirty bit is set and no rebind is requested, as no view
        // depends on it.
        this.mVm = Vm;
    }

    @Override
    public void setData(@Nullable TipsDetailModel Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // no variable is bound to a view, so only the dirty state is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
