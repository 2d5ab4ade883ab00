/*
 * Binds one suggestion row. setPosition, setItem and setIcon store inherited variables and raise
 * dirty bits, and executeBindings uses position as the image's resource id and the icon's keyword
 * as the label text. A click on the row asks the item view model to select the current icon. The
 * flags are swapped under this object's lock, so an update made during a pass schedules another
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.support.BindingAdapters;
import explore.model.SuggestionBusinessModel;
import searchsuggestion.SearchSuggestionViewModel;

public class HashtagItemBinding extends ImageTextBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final View.OnClickListener mClickListener;

    public HashtagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: the root at index 0, then the tagged image and label at 1 and 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HashtagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // The same listener instance is reattached to the row on each full rebind (bit 0x8).
        mClickListener = new ClickHandler(this, 1);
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg, android.view.View callbackArg_0) {
        // Item and icon are read when the click happens, so the latest values apply without a
        // rebind. A null item makes the click do nothing, and a null icon is passed on unchanged.
        SearchSuggestionViewModel item = this.item;
        SuggestionBusinessModel icon = this.icon;

        if (item != null) {
            item.selectSuggestion(icon);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        SuggestionBusinessModel icon = this.icon;
        java.lang.String iconCategory = null;

        // Mask 0xc covers icon changes and full rebinds; a null icon leaves iconCategory null, and
        // that null is handed to TextBindingAdapter.setText.
        if ((dirtyFlags & 0xcL) != 0) {

                if (icon != null) {
                    // read icon.keyword
                    iconCategory = icon.getKeyword();
                }
        }
        // Example: setIcon followed by setPosition leaves the flags at 0x5. Both 0x5 & 0xc and 0x5
        // & 0x9 are non-zero, so the label and the image update, but 0x5 & 0x8 is 0, so the
        // listener is not reattached.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.setImageResourceId(this.image, position);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextBindingAdapter.setText(this.label, iconCategory);
        }
    }

    @Override
    public void setIcon(SuggestionBusinessModel icon) {
        this.icon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public void setItem(SearchSuggestionViewModel item) {
        this.item = item;
        synchronized(this) {
            // setItem alone raises 0x2, which no mask in executeBindings tests, so it changes no
            // view; the click reads item directly instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    // 0x1 position, 0x2 item, 0x4 icon, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
