/*
 * Binds one search-history row: a user name, a rank label whose colour depends on the rank, and a
 * leading icon shown only for trending entries. Values come from the historyViewModel field, an
 * InitialPageUserModel, while the item field, a SearchSuggestionViewModel, receives row clicks. A
 * click on the root goes through a ClickHandler with source id 1 back into
 * _internalCallbackOnClick. executeBindings reads and clears the dirty flags under lock before it
 * updates the views.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.search.suggestion.searchSuggestionItem.history.InitialPageUserModel;
import searchsuggestion.SearchSuggestionViewModel;
import callback.ClickHandler;
import androidx.core.content.ContextCompat;
import adapters.DrawableBindingAdapters;
import adapters.TextBindingAdapter;

public class SearchSuggestionHistoryBinding extends SuggestionHistoryBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags;
    private final TextView mTitleView;

    static {
        sIncludes = null;
        SparseIntArray _viewsWithIds = new SparseIntArray();
        sViewsWithIds = _viewsWithIds;
        // Slot 4 is located by this id; the other slots are found by binding tags.
        _viewsWithIds.put(R.id.searchIcon, 4);
    }

    public SearchSuggestionHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, numbered 0 to 4. Slot 0 is the root and slot 2 is the title view kept here,
        // while slots 1, 3 and 4 go to the superclass.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchSuggestionHistoryBinding(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.mDirtyFlags = -1;
        this.label.setTag(null);
        this.leadingIcon.setTag(null);
        // The root and the title view are kept in this class because the superclass constructor
        // does not receive them.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives when the root is tapped. The
        // listener itself is attached in executeBindings during a full rebind.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit, and it is the only bit that attaches the click
            // listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both fields are read at click time, so a model set after binding is still used. With no
        // view model, the click is dropped.
        InitialPageUserModel initialPageUserModel = this.historyViewModel;
        SearchSuggestionViewModel searchSuggestionViewModel = this.item;
        if (searchSuggestionViewModel != null) {
            searchSuggestionViewModel.selectHistoryUser(initialPageUserModel);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleText = null;
        int labelColor = 0;
        Drawable drawable = null;
        String rankingNumText = null;
        int visible = 0;
        InitialPageUserModel initialPageUserModel = this.historyViewModel;

        // Mask 5 takes bit 1 and the full-rebind bit 4; no other bit refreshes the row's views.
        long modelFlags = dirtyFlags & 5;

        if (modelFlags != 0) {
            boolean trending;
            int rankingNum;

            if (initialPageUserModel != null) {
                trending = initialPageUserModel.isTrending();
                rankingNum = initialPageUserModel.getRankingNum();
                String userName = initialPageUserModel.getUserName();
                rankingNumText = initialPageUserModel.getRankingNumText();
                titleText = userName;
            } else {
                // A null model yields rank 0 and not trending. The label therefore still gets the
                // highlight colour, the icon is hidden and both texts are set to null.
                trending = false;
                rankingNum = 0;
            }

            if ((dirtyFlags & 5) != 0) {
                // Bits 32 to 256 only record which branches were taken; nothing below tests them.
                dirtyFlags = trending ? dirtyFlags | 64 | 256 : dirtyFlags | 32 | 128;
            }

            // INVISIBLE rather than GONE keeps the icon's space in the layout for non-trending
            // rows.
            visible = trending ? View.VISIBLE : View.INVISIBLE;
            Context context;
            if (trending) {
                context =leadingIcon.getContext();
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_graphic_image_up);
            } else {
                context =leadingIcon.getContext();
                drawable = ContextCompat.getDrawable(context, R.drawable.ic_graphic_image_hot);
            }
            // ranks below 4 get the highlight color
            boolean ranking = rankingNum < 4;
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags = ranking ? dirtyFlags | 16 : dirtyFlags | 8;
            }

            // Example: rank 3 gives dialog_custom_button_color, while rank 4 gives
            // color_divider_dot.
            labelColor = ViewDataBinding.getColorFromResource(label, ranking ? R.color.dialog_custom_button_color : R.color.color_divider_dot);
        }
        if ((4 & dirtyFlags) != 0) {
            // Attached only on a full rebind, because the listener object never changes.
            this.mRootLayout.setOnClickListener(this.mCallback);
        }

        // All view updates happen together, so the title, rank text, colour, icon and visibility
        // always come from the same model read.
        if ((dirtyFlags & 5) != 0) {
            TextBindingAdapter.setText(this.mTitleView, titleText);
            TextBindingAdapter.setText(label, rankingNumText);
            label.setTextColor(labelColor);
            DrawableBindingAdapters.setImageDrawable(leadingIcon, drawable);
            leadingIcon.setVisibility(visible);
        }
    }
}
