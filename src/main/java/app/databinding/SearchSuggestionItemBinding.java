/*
 * Binds one trending-keyword row of the search suggestion list from an InitialPageTrendingModel.
 * It sets the keyword and ranking text, the ranking color, a rank or trend icon, a category icon
 * and the visibility of an image container. invalidateAll sets bit 0x4 for a full rebind,
 * setHistoryItem sets 0x2 and setSuggestionViewModel sets 0x1. View updates run when 0x2 or 0x4 is
 * set, while the click listener is attached only on a full rebind. A row click reaches
 * _internalCallbackOnClick through ClickHandler, which passes the current item to the view model's
 * selectTrendingTag.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageTrendingModel;

import searchsuggestion.SearchSuggestionViewModel;

import java.util.List;

public class SearchSuggestionItemBinding extends SearchHistoryItemBinding2 implements ClickHandler.Listener{

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // messageLayout maps to slot 6; the other six slots come from the layout, with the root in
        // slot 0.
        viewIndexes.put(R.id.messageLayout, 6);
    }

    /**
     * A single shared click listener with source id 1. It is created after m0 and before invalidateAll(), so
     * the first pass can attach it.
     */
    private final View.OnClickListener mCallback1;

    private final TextView nameView;

    public SearchSuggestionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indexes 0 to 6.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIndexes));
    }

    private SearchSuggestionItemBinding(DataBindingComponent bindingComponent,
                                        View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (ImageView) bindings[4]
        );
        this.container.setTag(null);
        // Slot 3 is kept here as nameView, and it is the view that receives the keyword.
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.deleteIcon.setTag(null);
        this.itemLayout.setTag(null);
        this.keywordText.setTag(null);
        this.arrowIcon.setTag(null);


        setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InitialPageTrendingModel historyItem = this.historyItem;
        // itemFlags is nonzero for a new item or for a full rebind.
        long itemFlags = dirtyFlags & 0x6L;
        boolean containerVisible = false;
        int tabCategory;
        String keyword;
        boolean isTrending;
        boolean isOutfitCategory;
        boolean isTopRanking;
        int rankingTextColor;
        String rankingNumText;

        if (itemFlags != 0) {
            int rankingNum;
            // A null item binds as tab category 0, rank 0 and not trending, with null texts.
            if (historyItem != null) {
                tabCategory = historyItem.getTabCategory();
                keyword = historyItem.getKeyword();
                rankingNumText = historyItem.getRankingNumText();
                rankingNum = historyItem.getRankingNum();
                isTrending = historyItem.getTrending();
            } else {
                keyword = null;
                rankingNumText = null;
                tabCategory = 0;
                rankingNum = 0;
                isTrending = false;
            }
            if (itemFlags != 0) {
                if (isTrending) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            isOutfitCategory = tabCategory == 1;
            // Any rank below 4 counts as top, including 0, so a null item is treated as
            // top-ranked.
            isTopRanking = rankingNum < 4;
            if ((dirtyFlags & 0x6L) != 0) {
                if (isOutfitCategory) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            // 0x40 marks that the image list has to be checked
            if ((dirtyFlags & 0x6L) != 0) {
                // These are decimal constants. 80 is 0x50 and contains the 0x40 bit, while 40 is
                // 0x28 and does not, so the image list is checked only for top-ranked items.
                dirtyFlags |= isTopRanking ? 80L : 40L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= isTopRanking ? 1024L : 512L;
            }
            // Example: rank 2 colors the ranking text with dialog_custom_button_color, and rank 7
            // with color_divider_dot.
            rankingTextColor = ViewDataBinding.getColorFromResource(this.keywordText,
                    isTopRanking ? R.color.dialog_custom_button_color : R.color.color_divider_dot);
        } else {
            keyword = null;
            rankingNumText = null;
            tabCategory = 0;
            isTopRanking = false;
            isTrending = false;
            isOutfitCategory = false;
            rankingTextColor = 0;
        }
        // Bit 0x80 is set only for non-trending items, so the hot icon is chosen only for a
        // non-trending item ranked below 4; trending items get the up icon further down instead.
        Drawable rankingDrawable = (0x80L & dirtyFlags) != 0 && isTopRanking
                ? resources.ResourceHelper.getDrawable(this.arrowIcon.getContext(), R.drawable.ic_graphic_image_hot)
                : null;
        // Bit 0x800 is set only when the category is not 1; category 2 then maps to the item icon,
        // and any other value maps to the hashtag icon.
        long categoryFlags = dirtyFlags & 0x800L;
        Drawable categoryDrawable;
        if (categoryFlags != 0) {
            boolean isItemCategory = tabCategory == 2;
            if (categoryFlags != 0) {
                dirtyFlags |= isItemCategory ? 16384L : 8192L;
            }
            Context context;
            int drawableId;
            if (isItemCategory) {
                context = this.deleteIcon.getContext();
                drawableId = R.drawable.ic_item_primary_16;
            } else {
                context = this.deleteIcon.getContext();
                drawableId = R.drawable.ic_hashtag_primary_16;
            }
            categoryDrawable = resources.ResourceHelper.getDrawable(context, drawableId);
        } else {
            categoryDrawable = null;
        }
        boolean hasImages;
        if ((0x40L & dirtyFlags) != 0) {
            List imageUrls;
            if (historyItem != null) {
                imageUrls = historyItem.getImageUrls();
            } else {
                imageUrls = null;
            }
            // A null list yields true and an empty list yields false; a list with entries yields
            // true.
            hasImages = !(imageUrls != null ? imageUrls.isEmpty() : false);
        } else {
            hasImages = false;
        }

        long bindFlags = dirtyFlags & 0x6L;
        if (bindFlags != 0) {
            // containerVisible stays false for ranks of 4 or more; for top ranks it follows
            // hasImages.
            if (isTopRanking) {
                containerVisible = hasImages;
            }
            // Icon examples: a trending item gets the up icon at any rank; a non-trending item at
            // rank 3 gets the hot icon; a non-trending item at rank 5 gets no icon.
            if (isTrending) {
                rankingDrawable = resources.ResourceHelper.getDrawable(this.arrowIcon.getContext(), R.drawable.ic_graphic_image_up);
            }
            // Category 1 overrides the icon with the outfit icon, so categories 1, 2 and any other
            // value yield the outfit, item and hashtag icons.
            if (isOutfitCategory) {
                categoryDrawable = resources.ResourceHelper.getDrawable(this.deleteIcon.getContext(), R.drawable.ic_outfit_primary_16);
            }
        } else {
            categoryDrawable = null;
            rankingDrawable = null;
        }

        if (bindFlags != 0) {
            bindingadapters.ImageBindingAdapter.bindVisibility(this.container, containerVisible, null, null);
            viewadapters.TextBindingAdapter.setText(this.nameView, keyword);
            // The category icon goes to deleteIcon and the rank icon goes to arrowIcon.
            adapters.DrawableBindingAdapters.setImageDrawable(this.deleteIcon, categoryDrawable);
            viewadapters.TextBindingAdapter.setText(this.keywordText, rankingNumText);
            this.keywordText.setTextColor(rankingTextColor);
            adapters.DrawableBindingAdapters.setImageDrawable(this.arrowIcon, rankingDrawable);
        }
        // The listener is attached only on a full rebind. The callback reads the model and the
        // item at click time, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemLayout.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Setting the item marks 0x2, which runs every view update in the next pass but leaves the
     * listener untouched.
     */
    @Override
    public void setHistoryItem(InitialPageTrendingModel HistoryItem) {
        this.historyItem = HistoryItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    /**
     * No mask in executeBindings tests bit 0x1, so the requested pass changes no view; the new
     * model is used by the next click.
     */
    @Override
    public void setSuggestionViewModel(SearchSuggestionViewModel suggestionListener) {
        this.suggestionViewModel = suggestionListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {

        SearchSuggestionViewModel suggestionListener = this.suggestionViewModel;
        InitialPageTrendingModel historyItem = this.historyItem;
        // The item is passed as it is at click time and may be null; without a view model the
        // click is ignored.
        if (suggestionListener != null) {

            suggestionListener.selectTrendingTag(historyItem);
        }
    }
}
