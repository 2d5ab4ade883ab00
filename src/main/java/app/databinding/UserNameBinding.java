/*
 * Binds a HashTag and a description string to an image view and a title text. setItem raises bit
 * 0x1, setDescription raises 0x2 and invalidateAll raises 0x4. executeBindings reloads the image
 * and sets the title's enabled state only on item or full passes. Any raised bit rewrites the
 * title text as the description followed by the tag name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.feed.model.HashTag;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;

import com.fastretailing.renleria.R;

public class UserNameBinding extends ItemDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views: slot 0 is the root, slot 1 the image and slot 2 the title.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public UserNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HashTag item = this.item;
        String description = this.description;
        // 0x7 is any of the three bits; 0x5 is an item change or a full pass. For example, a
        // description-only change (0x2) rewrites the text but leaves the image and enabled state
        // alone.
        long textDirty = 0x7L & dirtyFlags;
        boolean itemNameNotNull = false;
        String itemName = null;
        String itemImageUrl = null;
        String descriptionItemName;

        if (textDirty != 0) {
            long itemDirty = dirtyFlags & 0x5L;
            // The URL is read only on item or full passes. Otherwise it stays null, but the image
            // is not touched, since it is updated under the same 0x5 mask.
            String imageUrl = itemDirty != 0 && item != null ? item.getImageUrl() : null;
            // The name is read whenever an item is present, even on a description-only pass, so
            // the text always pairs the new description with the current tag name.
            if (item != null) {
                itemName = item.getName();
            }
            // Java string concatenation writes a null side as the word null. Description "#" with
            // name "sale" gives "#sale"; the same description with no item gives "#null".
            descriptionItemName = description + itemName;
            if (itemDirty != 0 && itemName != null) {
                itemNameNotNull = true;
            }
            itemImageUrl = imageUrl;
        } else {
            descriptionItemName = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageView imageView = this.imageView;
            BindingAdapters.loadImage(imageView, itemImageUrl,
                    ContextCompat.getDrawable(imageView.getContext(), R.drawable.bg_image_placeholder));
            // The title is enabled only when the item has a name; no item or a null name disables
            // it.
            BindingAdapters.setEnabled(this.titleText, itemNameNotNull);
        }
        if (textDirty != 0) {
            TextBindingAdapter.setText(this.titleText, descriptionItemName);
        }
    }
    @Override
    public void setItem(HashTag Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setDescription(String Description) {
        this.description = Description;
        synchronized(this) {
            // Bit 0x2 falls inside 0x7 but outside 0x5, so only the text is rewritten.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
}
