/*
 * Renders one trending user row: a name, a ranking number whose colour depends on the rank, and a
 * state icon whose image and visibility depend on whether the user is trending. setUser and
 * setViewModel store their value, set a dirty bit and request a rebind. executeBindings takes and
 * clears the bits under the lock and recomputes every user-derived value when the user changed or
 * a full refresh is pending. Clicking the root calls the view model with the current user, through
 * a click wrapper created in the constructor and attached on a full refresh.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class ItemSearchTrendingSimpleUserBindingImpl extends ItemSearchTrendingSimpleUserBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // searchIcon has an id but no bound expression, so it is found through this table and
        // lands in slot 4.
        sViewsWithIds.put(R.id.searchIcon, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Wraps this binding with source id 1; clicks come back through _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback62;

    /**
     * Bits: 0x1 user changed, 0x2 view model changed, 0x4 full refresh.
     */
    private long mDirtyFlags = -1L;
    public ItemSearchTrendingSimpleUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 trendingNum, 2 the name text, 3 trendingStateIcon, 4 searchIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSearchTrendingSimpleUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.trendingNum.setTag(null);
        this.trendingStateIcon.setTag(null);
        setRootTag(root);
        mCallback62 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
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
        // Only ids 142 and 151 are accepted; each value is cast to the setter's type, so a wrong
        // type throws ClassCastException.
        if (142 == variableId) {
            setUser((com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel ViewModel) {
        // A view model change sets only bit 0x2, which executeBindings never tests; the view model
        // is read only when the row is clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int rankingNum = 0;
        int trendingStateIconVisibility = 0;
        java.lang.String rankingNumString = null;
        boolean trending = false;
        int textViewColorRes = 0;
        android.graphics.drawable.Drawable trendingStateIconDrawable = null;
        java.lang.String userName = null;
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel user = mUser;
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel viewModel = mViewModel;

        // Runs when the user changed or on a full refresh. A null user keeps the defaults: not
        // trending, rank 0 and null texts, so the row shows the first colour and the hot icon,
        // invisible.
        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.trending
                    trending = user.isTrending();
                    // read user.rankingNum
                    rankingNum = user.getRankingNum();
                    // read user.userName
                    userName = user.getUserName();
                    // read user.rankingNumString
                    rankingNumString = user.getRankingNumText();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // A trending user gets the up icon and VISIBLE; otherwise the hot icon and
                // INVISIBLE, which still keeps the icon's space in the layout.
                if(trending) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read user.trending ? View.VISIBLE : View.INVISIBLE
                trendingStateIconVisibility = ((trending) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            if((dirtyFlags & 0x5L) != 0) {
                // Example: rank 3 picks dialog_custom_button_color and rank 4 picks
                // color_divider_dot; a null user's rank 0 also gets the first colour.
                if(rankingNum < 4) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read user.rankingNum < 4 ? @color/dialog_custom_button_color : @color/color_divider_dot
                textViewColorRes = ((rankingNum < 4) ? (getColorFromResource(trendingNum, R.color.dialog_custom_button_color)) : (getColorFromResource(trendingNum, R.color.color_divider_dot)));

                // read user.trending ? @drawable/ic_graphic_image_up : @drawable/ic_graphic_image_hot
                trendingStateIconDrawable = ((trending) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(trendingStateIcon.getContext(), R.drawable.ic_graphic_image_up)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(trendingStateIcon.getContext(), R.drawable.ic_graphic_image_hot)));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only when the full-refresh bit is set, so it is set on the
            // first pass and again only after invalidateAll.
            this.mboundView0.setOnClickListener(mCallback62);
        }
        // Applied together so the name, rank text, colour, icon and visibility all come from the
        // same user snapshot.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trendingNum, rankingNumString);
            this.trendingNum.setTextColor(textViewColorRes);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.trendingStateIcon, trendingStateIconDrawable);
            this.trendingStateIcon.setVisibility(trendingStateIconVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so the click uses whichever user and view model are
        // current, not those of the last rebind.
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel user = mUser;
        boolean viewModelNotNull = false;
        com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.SearchSuggestionItemViewModel viewModel = mViewModel;



        viewModelNotNull = (viewModel) != (null);
        // With no view model the click does nothing; the user is passed on even when null.
        if (viewModelNotNull) {


            viewModel.navigateToUserProfileFromTrending(user);
        }
    }
}
