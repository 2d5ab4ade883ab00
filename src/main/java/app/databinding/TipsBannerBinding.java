/*
 * Binds a tips banner layout: a pager, an animation view and a page indicator inside a container.
 * The three inner views are found by id into slots 1 to 3, with the container at slot 0. setModel
 * stores the model without flagging or requesting a rebind, and executeBindings applies nothing,
 * so this class never writes the model to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fastretailing.renleria.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

import tips.detail.TipsDetailModel;

public class TipsBannerBinding extends BannerIndicatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tipsImagePager, 1);
        sViewsWithIds.put(R.id.lottie_animation_view, 2);
        sViewsWithIds.put(R.id.tipsIndicator, 3);
    }

    public TipsBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container at 0, the pager at 1, the animation view at 2 and the
        // indicator at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TipsBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from the slots, so each cast picks
        // its slot explicitly.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[2]
            , (BannerViewPager) bindings[1]
            , (IndicatorView) bindings[3]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void setModel(@Nullable TipsDetailModel model) {
        // The model is only stored; no dirty bit, property notification or rebind follows.
        this.mModel = model;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone still makes hasPendingBindings true until executeBindings resets
                // the flags.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No values to apply, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
