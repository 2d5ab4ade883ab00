/*
 * Binds a feed section from a nullable Boolean loading value and a view model. The value controls
 * whether the indicator and banner are shown and which margin dimension titleText gets. A single
 * click listener on subtitleText forwards to the view model. executeBindings takes and clears the
 * dirty bits under the lock and derives the null check, the unboxed value and the margin first. It
 * then applies them only when bit 0x1 or the full-rebind bit 0x8 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.support.BindingAdapters;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

public class ForYouItemBindingImpl extends ForYouFragmentBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 8 come from these ids. Slots 0 to 4 are the root and the four views whose
        // tags the constructor clears, for 9 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hash_tags, 5);
        sViewsWithIds.put(R.id.users_label, 6);
        sViewsWithIds.put(R.id.users, 7);
        sViewsWithIds.put(R.id.outfit_images_label, 8);
    }

    /**
     * Every bit is set at construction. 0x8 is the full-rebind bit that invalidateAll sets.
     * executeBindings also ORs scratch bits 0x10 to 0x80 into its local copy only.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private final View.OnClickListener mCallback1;

    public ForYouItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ForYouItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (IndicatorView) bindings[2]
                , (BannerViewPager) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[6]
        );
        this.indicatorView.setTag(null);
        this.bannerPager.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Created once and set on subtitleText only on a full rebind, since that listener never
        // changes.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int flag, View callbackArg) {
        // viewModel is read when the click happens, so a null model makes the click a no-op.
        ForYouViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.trackHashTagViewAll();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isLoading = this.isLoading;
        // 0x9 = 0x8 | 0x1: a full rebind or bit 0x1.
        long loadingDirtyFlags = dirtyFlags & 0x9L;
        boolean isLoadingVisible = false;
        boolean isLoadingNull;
        float hashTagsMargin;
        if (loadingDirtyFlags != 0) {
            isLoadingNull = (isLoading) == (null);
            // safeUnbox turns null into false, so a null value picks the small margin even though
            // it still counts as visible below.
            boolean unboxedIsLoading = ViewDataBinding.safeUnbox(isLoading);
            if (loadingDirtyFlags != 0) {
                dirtyFlags |= isLoadingNull ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= unboxedIsLoading ? 0x80L : 0x40L;
            }
            // Example: true gives R.dimen.margin_medium, while false or null gives margin_small.
            // getDimension returns the size in pixels, resolved from the resources of titleText.
            hashTagsMargin = this.titleText.getResources().getDimension(unboxedIsLoading ? R.dimen.margin_medium : R.dimen.margin_small);
        } else {
            hashTagsMargin = 0f;
            isLoadingNull = false;
        }
        long bindDirtyFlags = dirtyFlags & 0x9L;
        if (bindDirtyFlags != 0) {
            // a missing value counts as visible
            isLoadingVisible = isLoadingNull ? true : isLoading.booleanValue();
        }
        // Visibility and margin are applied under the same guard, so both reflect the same loading
        // value.
        if (bindDirtyFlags != 0) {
            BindingAdapters.setVisible(this.indicatorView, isLoadingVisible, null, null);
            BindingAdapters.setVisible(this.bannerPager, isLoadingVisible, null, null);
            BindingAdapters.setMargin(this.titleText, hashTagsMargin);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.subtitleText.setOnClickListener(mCallback1);
        }
    }
}
