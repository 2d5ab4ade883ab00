/*
 * Binds the explore header layout to a show-banner flag and a ForYouViewModel. Setters record
 * dirty bits and request a rebind, and executeBindings later reads and clears those bits to update
 * the banner pager, its indicator, the hashtag label margin and the view-more click handler. The
 * constructor maps the layout's views into a nine-slot array, hands them to the superclass in the
 * order it expects, and marks everything dirty so the first pass binds every view. Clicks on the
 * view-more label come back through _internalCallbackOnClick, which forwards to the view model
 * only when one is set.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.generated.callback.OnClickListener;

public class ItemExploreHeaderBindingImpl extends ItemExploreHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by binding tag. The number is the slot in the bindings
        // array, so hash_tags lands at index 5 and becomes the RecyclerView passed to the
        // superclass from bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hash_tags, 5);
        sViewsWithIds.put(R.id.users_label, 6);
        sViewsWithIds.put(R.id.users, 7);
        sViewsWithIds.put(R.id.outfit_images_label, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public ItemExploreHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array: slots 0 to 4 hold views found through their binding
        // tags, and slots 5 to 8 hold the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemExploreHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked, so onFieldChange has nothing to react to. Each
        // cast must match the view type at that slot in the layout.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.indicator.IndicatorView) bindings[2]
            , (com.zhpan.bannerview.BannerViewPager) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that were used during mapping on the tag-found views, so those
        // views keep no leftover tag.
        this.bannerIndicator.setTag(null);
        this.bannerPager.setTag(null);
        this.exploreHeader.setTag(null);
        this.hashTagsLabel.setTag(null);
        this.hashTagsViewMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings binds every view, including
        // attaching mCallback37.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit. It overlaps the 0x9 mask used for the banner views and
            // is the only bit that attaches the click listener, so assigning it replaces any
            // partial bits with a complete pass.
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
        boolean variableSet = true;
        if (73 == variableId) {
            setIsShowBanner((java.lang.Boolean) variable);
        }
        else if (79 == variableId) {
            setIsShowVideo((java.lang.Boolean) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowBanner(@Nullable java.lang.Boolean IsShowBanner) {
        this.mIsShowBanner = IsShowBanner;
        synchronized(this) {
            // Bit 0x1 marks the banner flag, and executeBindings tests it through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setIsShowVideo(@Nullable java.lang.Boolean IsShowVideo) {
        this.mIsShowVideo = IsShowVideo;
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model. No mask in executeBindings includes it, because the
            // model is read only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the dirty bits and clears the shared field under the lock. A setter
        // called while binding runs then sets fresh bits for the next pass instead of having them
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsShowBanner = mIsShowBanner;
        // Example: with mIsShowBanner null, safeUnbox gives false, so the label margin is
        // margin_small while the null check still makes the banner visible. With TRUE the result
        // is margin_medium and visible; with FALSE it is margin_small and hidden.
        float topMarginHashTagsDimension = 0f;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowBanner = false;
        boolean isShowBannerNull = false;
        boolean isShowBannerNullTrueIsShowBanner = false;

        // Runs when the banner flag changed (0x1) or on a full rebind (0x8). For instance,
        // invalidateAll's 0x8 & 0x9 is 0x8, which is non-zero.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read isShowBanner == null
                    isShowBannerNull = (IsShowBanner) == (null);
                if((dirtyFlags & 0x9L) != 0) {
                    if(isShowBannerNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isShowBanner)
                    androidxDatabindingViewDataBindingSafeUnboxIsShowBanner = androidx.databinding.ViewDataBinding.safeUnbox(IsShowBanner);
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsShowBanner) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowBanner) ? @dimen/margin_medium : @dimen/margin_small
                topMarginHashTagsDimension = androidxDatabindingViewDataBindingSafeUnboxIsShowBanner ? hashTagsLabel.getResources().getDimension(R.dimen.margin_medium) : hashTagsLabel.getResources().getDimension(R.dimen.margin_small);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                    // read isShowBanner == null ? true : isShowBanner
                    isShowBannerNullTrueIsShowBanner = ((isShowBannerNull) ? (true) : (IsShowBanner.booleanValue()));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The visibility adapter receives null for its two remaining arguments on both banner
            // views.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.bannerIndicator, isShowBannerNullTrueIsShowBanner, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.bannerPager, isShowBannerNullTrueIsShowBanner, null, null);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setMarginTop(this.hashTagsLabel, topMarginHashTagsDimension);
        }
        // Only a full rebind attaches the listener; setting the banner flag alone leaves it as it
        // is.
        if ((dirtyFlags & 0x8L) != 0) {

            this.hashTagsViewMore.setOnClickListener(mCallback37);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.trackPickItemsHashTagViewAllButton();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
