/*
 * Turns an InitialPageTrendingModel into the state of one trending search row: keyword, ranking
 * text and its color, a category icon, a trend-state icon and whether the image row shows. A click
 * on the top row passes the current model to navigateToTrendingResult on the view model. Each
 * setter sets one dirty bit and requests a rebind; executeBindings reads and clears the bits,
 * derives the view values and writes them. On its local copy of the flags, executeBindings also
 * sets extra bits that record which branch of each condition applies, and later steps test those
 * bits. Only a change of trending data or a full invalidate rewrites views.
 */
package com.dorritor.circle.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;

import java.util.List;

public class ItemSearchTrendingBindingImpl extends ItemSearchTrendingBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only messageLayout is looked up by id, at index 6; mapBindings finds the other six views
        // through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.messageLayout, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;

    public ItemSearchTrendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped: 0 topLayout (the root), 1 trendingNum, 2 searchIcon, 3 the
        // keyword text, 4 trendingStateIcon, 5 bottomLayout and 6 messageLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSearchTrendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.bottomLayout.setTag(null);
        // The keyword text view is kept in a private field because the base class exposes no field
        // for it.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.searchIcon.setTag(null);
        this.topLayout.setTag(null);
        this.trendingNum.setTag(null);
        this.trendingStateIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full pass needs only 0x4, because every mask that executeBindings tests before
                // writing views includes it.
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
        // Each id matches the one its setter passes to notifyPropertyChanged, and any other id
        // returns false. The view model uses dirty bit 0x1 and the trending data uses 0x2.
        if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel) variable);
        }
        else if (139 == variableId) {
            setTrendingData((com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set and a rebind requested, but no view reads the view model, so that
            // pass writes nothing; the click handler picks up the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    public void setTrendingData(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel TrendingData) {
        this.mTrendingData = TrendingData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets setters called during binding queue
        // their bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchSuggestionItemViewModel viewModel = mViewModel;
        InitialPageTrendingModel trendingData = mTrendingData;
        boolean trendingDataIsTrending = false;
        int trendingDataTabCategory = 0;
        boolean isOutfit = false;
        boolean isTopRanked = false;
        int trendingNumTextColor = 0;
        String trendingDataKeyword = null;
        String trendingDataRankingNumString = null;

        // Mask 0x6 means trending data or a full invalidate. A null model leaves tabCategory and
        // rankingNum at 0 and isTrending false, so the row is treated as top-ranked (0 < 4) and
        // not trending.
        if ((dirtyFlags & 0x6L) != 0) {
            int trendingDataRankingNum = 0;

                if (trendingData != null) {
                    // read trendingData.tabCategory
                    trendingDataTabCategory = trendingData.getTabCategory();
                    // read trendingData.keyword
                    trendingDataKeyword = trendingData.getKeyword();
                    // read trendingData.rankingNumString
                    trendingDataRankingNumString = trendingData.getRankingNumText();
                    // read trendingData.rankingNum
                    trendingDataRankingNum = trendingData.getRankingNum();
                    // read trendingData.isTrending
                    trendingDataIsTrending = trendingData.getTrending();
                }

                // Bit 0x100 is set when the entry is trending and 0x80 when it is not; 0x80 is
                // read below to allow the hot icon.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (trendingDataIsTrending) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read trendingData.tabCategory == 1
                isOutfit = trendingDataTabCategory == 1;
                // read trendingData.rankingNum < 4
                isTopRanked = trendingDataRankingNum < 4;
                // 0x1000 marks the outfit category (tabCategory 1); 0x800 marks any other category
                // and gates the item-or-hashtag icon lookup below.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (isOutfit) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // A top-ranked entry sets 0x10 and 0x40, and any other sets 0x8 and 0x20; of
                // these, only 0x40 is read below, to decide whether to inspect the image list.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (isTopRanked) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                // For a non-trending entry, 0x400 or 0x200 records whether it is also top-ranked.
                // For example, rankingNum 2 gives the dialog_custom_button_color text color, while
                // rankingNum 5 gives color_divider_dot.
                if ((dirtyFlags & 0x80L) != 0) {
                    dirtyFlags |= isTopRanked ? 0x400L : 0x200L;
                }

                // read trendingData.rankingNum < 4 ? @color/dialog_custom_button_color : @color/color_divider_dot
                trendingNumTextColor = isTopRanked ? getColorFromResource(trendingNum, R.color.dialog_custom_button_color) : getColorFromResource(trendingNum, R.color.color_divider_dot);
        }
        // a top-ranked entry that is not trending shows the hot icon
        Drawable trendingStateDrawable = ((dirtyFlags & 0x80L) != 0 && isTopRanked)
                ? AppCompatResources.getDrawable(trendingStateIcon.getContext(), R.drawable.ic_graphic_image_hot) : null;
        Drawable nonOutfitSearchDrawable = null;
        // This step runs only when tabCategory is not 1: tabCategory 2 picks the item icon, and
        // any other value, including 0 from a null model, picks the hashtag icon.
        if ((dirtyFlags & 0x800L) != 0) {
            // read trendingData.tabCategory == 2
            boolean isItem = trendingDataTabCategory == 2;
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= isItem ? 0x4000L : 0x2000L;
            }
            // read trendingData.tabCategory == 2 ? @drawable/ic_item_primary_16 : @drawable/ic_hashtag_primary_16
            nonOutfitSearchDrawable = AppCompatResources.getDrawable(searchIcon.getContext(), isItem ? R.drawable.ic_item_primary_16 : R.drawable.ic_hashtag_primary_16);
        }
        // Starts false and is taken from the image list only when bit 0x40 marks the entry as
        // top-ranked.
        boolean bottomLayoutVisible = false;
        if ((dirtyFlags & 0x40L) != 0) {
            List<String> trendingDataImageUrls = null;
            // With a null model the list stays null, so under the rule below the row counts as
            // visible.
            if (trendingData != null) {
                // read trendingData.imageUrls
                trendingDataImageUrls = trendingData.getImageUrls();
            }
            // a missing list counts as not empty
            bottomLayoutVisible = !(trendingDataImageUrls != null ? trendingDataImageUrls.isEmpty() : false);
        }
        Drawable searchIconDrawable = null;
        // Example: tabCategory 1, rankingNum 1, trending and two image URLs give the outfit icon,
        // the up icon, a dialog_custom_button_color number and a visible image row; a rankingNum
        // of 4 or more always hides the image row.
        if ((dirtyFlags & 0x6L) != 0) {
            // the image row is only shown for top-ranked entries
            if (!isTopRanked) {
                bottomLayoutVisible = false;
            }
            // Trending replaces the hot icon with the up icon, and since 0x80 is set only for
            // non-trending entries, at most one icon is chosen. With rankingNum 6 and no trend, no
            // icon is shown.
            if (trendingDataIsTrending) {
                trendingStateDrawable = AppCompatResources.getDrawable(trendingStateIcon.getContext(), R.drawable.ic_graphic_image_up);
            }
            // read trendingData.tabCategory == 1 ? @drawable/ic_outfit_primary_16 : (tabCategory == 2 ? @drawable/ic_item_primary_16 : @drawable/ic_hashtag_primary_16)
            searchIconDrawable = isOutfit
                    ? AppCompatResources.getDrawable(searchIcon.getContext(), R.drawable.ic_outfit_primary_16)
                    : nonOutfitSearchDrawable;
        }
        else {
            // Reached when only the view model changed; these values are not written, because the
            // write step below needs the same mask.
            bottomLayoutVisible = false;
            trendingStateDrawable = null;
        }
        // All six view writes share one mask, so each pass with new trending data rewrites every
        // field, including null text and drawables.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdaptersKt.setVisibleForBinding(this.bottomLayout, bottomLayoutVisible, null, null);
            TextViewBindingAdapter.setText(this.mboundView3, trendingDataKeyword);
            ImageViewBindingAdapter.setImageDrawable(this.searchIcon, searchIconDrawable);
            TextViewBindingAdapter.setText(this.trendingNum, trendingDataRankingNumString);
            this.trendingNum.setTextColor(trendingNumTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.trendingStateIcon, trendingStateDrawable);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once per full pass; the click path reads the fields at click time, so the
            // listener needs no re-setting when data changes.
            this.topLayout.setOnClickListener(mCallback73);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel viewModel = mViewModel;
        // trendingData
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel trendingData = mTrendingData;



        // trendingData is passed on as is, null included; only a missing view model suppresses the
        // click.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.navigateToTrendingResult(trendingData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): trendingData
        flag 2 (0x4L): null
        flag 3 (0x8L): !(trendingData.rankingNum < 4)
        flag 4 (0x10L): trendingData.rankingNum < 4
        flag 5 (0x20L): !(trendingData.rankingNum < 4)
        flag 6 (0x40L): trendingData.rankingNum < 4
        flag 7 (0x80L): !trendingData.isTrending
        flag 8 (0x100L): trendingData.isTrending
        flag 9 (0x200L): !(trendingData.rankingNum < 4)
        flag 10 (0x400L): trendingData.rankingNum < 4
        flag 11 (0x800L): trendingData.tabCategory != 1
        flag 12 (0x1000L): trendingData.tabCategory == 1
        flag 13 (0x2000L): trendingData.tabCategory != 2
        flag 14 (0x4000L): trendingData.tabCategory == 2
    flag mapping end*/
}
