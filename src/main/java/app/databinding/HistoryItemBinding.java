/*
 * Binds one search-history user entry: rank text and color, a trending-dependent start margin,
 * avatar, handle, outfit count visibility, and an included badge layout. The setters for item and
 * view model set dirty bits and schedule a rebind. executeBindings turns the item into view values
 * and finishes by running the included badge binding. A click on the row reaches
 * _internalCallbackOnClick, which passes the current item to the view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.fastretailing.renleria.R;

import app.databinding.adapters.TextBindingAdapter;
import app.support.BindingAdapters;
import androidx.core.content.ContextCompat;

public class HistoryItemBinding extends SearchSuggestionBinding3 implements app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array covers the seven binding slots; setIncludes says the view in slot 0 contains a
        // component_badge layout whose binding goes in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"component_badge"},
            new int[] {5},
            new int[] {com.fastretailing.renleria.R.layout.component_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        // trendingState has an id but no binding expression, so it gets slot 6.
        sViewsWithIds.put(com.fastretailing.renleria.R.id.trendingState, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public HistoryItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots, including the binding of the included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed field, the included badge binding.
        super(bindingComponent, root, 1
            , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as local field 0, so its changes arrive in onFieldChange
        // and it is rebound with this binding.
        setContainedBinding(this.headerLayout);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.actionIcon.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it also sets the click listener, which no other bit
                // does.
                mDirtyFlags = 0x8L;
        }
        // The included binding is refreshed too, otherwise its views could stay stale after a full
        // invalidate.
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable searchsuggestion.SearchSuggestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included badge binding registered in the constructor.
                return onChangeHeaderLayout((app.databinding.SuggestBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderLayout(app.databinding.SuggestBindingBase HeaderLayout, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matters only for pending state; the included binding runs through
                    // executeBindingsOn in every pass anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel item = mItem;
        java.lang.String userBadgeUrl = null;
        int rankingNum = 0;
        java.lang.String produrl = null;
        int colorValue = 0;
        int outfitCount = 0;
        java.lang.String userNameRes = null;
        boolean ranking = false;
        java.lang.String prodname = null;
        boolean outfitCntGreater0 = false;
        java.lang.String itemRankingNumText = null;

        // Mask 0xa fires on an item change (0x2) or a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null item the defaults stand: rank 0 counts as ranking, text reads
                // "@null", outfit count 0 hides the outfit count.
                if (item != null) {
                    // read item.rankingNum
                    rankingNum = item.getRankingNum();
                    // read item.userName
                    userNameRes = item.getUserName();
                    // read item.badgeUrl
                    userBadgeUrl = item.getBadgeUrl();
                    // read item.userProfileImageUrl
                    produrl = item.getUserProfileImageUrl();
                    // read item.nickName
                    prodname = item.getNickName();
                    // read item.rankingNumText
                    itemRankingNumText = item.getRankingNumText();
                    // read item.outfitCount
                    outfitCount = item.getOutfitCount();
                }


                // read item.rankingNum < 4
                ranking = (rankingNum) < (4);
                // read ("@") + (item.userName)
                userNameRes = ("@") + (userNameRes);
                // read item.outfitCount > 0
                outfitCntGreater0 = (outfitCount) > (0);
            // Example: rankingNum 2 gives ranking true and sets 0x80, 0x200 and 0x2000; rankingNum
            // 7 sets 0x40, 0x100 and 0x1000, and the last two pick trending-based margins below.
            if((dirtyFlags & 0xaL) != 0) {
                if(ranking) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // The title color uses dialog_custom_button_color for ranks below 4 and
                // color_divider_dot otherwise; the color is read through subtitleText's context.
                colorValue = ranking ? getColorFromResource(subtitleText, R.color.dialog_custom_button_color) : getColorFromResource(subtitleText, R.color.color_divider_dot);
        }

        float recommendedStrTrendingUser = 0;
        float trendingRatio = 0;
        boolean isTrending = false;

        // 0x40 and 0x1000 are set only when ranking is false, so trending is read only for entries
        // ranked 4 or higher.
        if ((dirtyFlags & 0x1040L) != 0) {



                // A null item leaves isTrending false, which picks the narrower spacing_20 margin.
                if (item != null) {
                    // read item.trending
                    isTrending = item.isTrending();
                }
            if((dirtyFlags & 0x40L) != 0) {
                if(isTrending) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(isTrending) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // Example: rank 7 and trending gives spacing_60 for both margins; rank 7 and not
                // trending gives spacing_20.
                recommendedStrTrendingUser = ((dirtyFlags & 0x40L) != 0) ? (isTrending ? getRoot().getResources().getDimension(R.dimen.spacing_60) : getRoot().getResources().getDimension(R.dimen.spacing_20)) : 0;
                trendingRatio = ((dirtyFlags & 0x1000L) != 0) ? (isTrending ? titleText.getResources().getDimension(R.dimen.spacing_60) : titleText.getResources().getDimension(R.dimen.spacing_20)) : 0;
        }
        // Ranked entries always get spacing_60, whatever the trending flag.
        if ((dirtyFlags & 0xaL) != 0) {

            if(ranking) {
                    recommendedStrTrendingUser = getRoot().getResources().getDimension(R.dimen.spacing_60);
            }
            if(ranking) {
                    trendingRatio = titleText.getResources().getDimension(R.dimen.spacing_60);
            }
        }
        else {
            // When neither the item nor the full bit is set, no margin is applied, so zero is
            // never written to a view.
            trendingRatio = 0;
            recommendedStrTrendingUser = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The header's start margin and subtitleText's margin come from the same ranking and
            // trending rules.
            BindingAdapters.setStartMargin(this.headerLayout.getRoot(), recommendedStrTrendingUser);
            this.headerLayout.setBadgeUrl(userBadgeUrl);
            this.headerLayout.setNickName(prodname);
            TextBindingAdapter.setText(this.titleText, itemRankingNumText);
            this.titleText.setTextColor(colorValue);
            BindingAdapters.setStartMargin(this.subtitleText, trendingRatio);
            BindingAdapters.setVisibility(this.subtitleText, outfitCntGreater0, null, null);
            // The default avatar drawable is passed along with the image URL to loadImage.
            BindingAdapters.loadImage(this.actionIcon, produrl, ContextCompat.getDrawable(this.actionIcon.getContext(), R.drawable.ic_default_avatar), false, false);
            TextBindingAdapter.setText(this.actionText, userNameRes);
        }
        // Runs the included badge binding's pending work every pass, after its badge URL and nick
        // name have been set.
        executeBindingsOn(headerLayout);
    }

    /**
     * Clicks come here from mCallback0; sourceId is the 1 given when the listener was built.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel item = mItem;
        // viewModel
        searchsuggestion.SearchSuggestionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model the click does nothing; the item is passed as-is, even if null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.selectHistoryUser(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
