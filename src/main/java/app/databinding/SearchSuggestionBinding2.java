/*
 * Binds a user search-suggestion row: an avatar image, an included badge layout, the user's name
 * label and an outfit-count area. A click on the row selects that user in the suggestion view
 * model. Bit 0x1 comes from a change reported by the badge, 0x2 from setItem, 0x4 from
 * setSuggestion and 0x8 from invalidateAll. The row is redrawn when 0x2 or 0x8 is pending, and the
 * click listener is attached on 0x8 only. The included badge is a nested binding, so pending
 * checks, full refreshes, the lifecycle owner and each binding pass are all forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.support.BindingAdapters;
import com.fastretailing.renleria.R;
import explore.model.UserBusinessModel;
import androidx.core.content.ContextCompat;
import searchsuggestion.SearchSuggestionViewModel;
import adapters.TextBindingAdapter;
import callback.ClickHandler;

public class SearchSuggestionBinding2 extends SearchSuggestionBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots are mapped. The include table says slot 0 holds one component_badge layout
        // whose binding goes to slot 5, and the id table sends the outfitCounts view to slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"component_badge"}, new int[]{5},
                new int[]{R.layout.component_badge});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outfitCounts, 6);
    }

    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    public SearchSuggestionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SearchSuggestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable field 0, which onFieldChange treats as the
        // badge binding.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (com.dorritor.circle.databinding.ComponentBadgeBinding) bindings[5]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the badge as a child binding, so its rebind requests go through this binding.
        // It must run after the super call has assigned the badge field.
        setContainedBinding(this.badge);
        this.layout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row still counts as pending while the badge has unbound changes, even when this
        // binding's own flags are clear.
        if (badge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // A full refresh also invalidates the badge, so the included layout is redrawn together
        // with the row.
        badge.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((com.dorritor.circle.databinding.ComponentBadgeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onItemChanged(com.dorritor.circle.databinding.ComponentBadgeBinding item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemImageUrl = null;
        String itemUserName = null;
        String itemNickName = null;
        String userNameLabel = null;
        String itemBadgeUrl = null;
        boolean flagViewOutfitCountEq0 = false;
        boolean flagViewOutfitCountGt0 = false;
        int outfitCount = 0;
        UserBusinessModel item = this.item;

        // 0xa is 0x2 (new item) or 0x8 (full refresh). setSuggestion's 0x4 alone does not redraw,
        // because the suggestion is read only on click.
        if ((dirtyFlags & 0xaL) != 0) {
                if (item != null) {
                    itemImageUrl = item.getImageUrl();
                    itemUserName = item.getUserName();
                    itemBadgeUrl = item.getBadgeUrl();
                    itemNickName = item.getNickName();
                    outfitCount = item.getOutfitCount();
                }
                // Example: the user name "abc" gives the label "@abc", which is written to both
                // primaryText and secondaryText below.
                userNameLabel = "@" + itemUserName;
                flagViewOutfitCountEq0 = outfitCount == 0;
                // The two booleans split on the count: 3 passes true for layout and false for
                // secondaryText to setVisible, and 0 does the reverse.
                flagViewOutfitCountGt0 = outfitCount > 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // ContextCompat resolves the default avatar drawable from the image view's context on
            // each redraw, and the drawable is passed to the loader with the URL.
            BindingAdapters.loadImage(this.image, itemImageUrl, ContextCompat.getDrawable(this.image.getContext(), R.drawable.ic_default_avatar), false, false);
            // The badge receives the badge URL and nickname through its own setters; its views
            // change when executeBindingsOn runs at the end of this pass.
            this.badge.setKeyword(itemBadgeUrl);
            this.badge.setHint(itemNickName);

            BindingAdapters.setVisible(this.layout, flagViewOutfitCountGt0, null, null);
            TextBindingAdapter.setText(this.primaryText, userNameLabel);
            TextBindingAdapter.setText(this.secondaryText, userNameLabel);
            BindingAdapters.setVisible(this.secondaryText, flagViewOutfitCountEq0, null, null);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // Runs the badge's pending bindings in the same pass, after this row's views are updated.
        ViewDataBinding.executeBindingsOn(badge);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceExpr, View callbackArg_0) {
        // Both fields are read at click time, so the latest setItem and setSuggestion values are
        // used. With no suggestion, the click does nothing.
        UserBusinessModel itemValue = item;
        SearchSuggestionViewModel suggestionViewModel = suggestion;
        if (suggestionViewModel != null) {
            suggestionViewModel.selectUser(itemValue);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The badge gets the same lifecycle owner, so any LiveData it binds follows this row's
        // lifecycle.
        badge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItem(UserBusinessModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setSuggestion(SearchSuggestionViewModel suggestion) {
        this.suggestion = suggestion;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

}
