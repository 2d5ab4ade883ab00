/*
 * Binds one tag-list row: a delete button, a tag icon and a divider whose visibility follows the
 * item's selected state. The itemData and tagItemViewModel setters each mark their own dirty bit
 * and request a rebind. executeBindings reads and clears the flags under lock, attaches two
 * ClickHandler listeners on a full rebind and updates the divider. Clicks come back into
 * _internalCallbackOnClick with the handler's source id, which picks the view-model call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tag.ItemData;
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel;
import callback.ClickHandler;
import app.support.BindingAdapters;

public class TagItemBinding2 extends TagItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCropListener;
    private final View.OnClickListener mCancelListener;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts iIncludes = null;
        SparseIntArray sparseIntArray = null;
        sIncludes = iIncludes;
        sViewsWithIds = sparseIntArray;
    }

    public TagItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots, all found by binding tags: slot 0 is the root, and slots 1 to 3 are the
        // child views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TagItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[2], (ImageView) bindings[1], (View) bindings[3]);
        this.mDirtyFlags = -1;
        this.deleteButton.setTag(null);
        this.divider.setTag(null);
        this.tagIcon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 marks the tag icon's crop click and 2 the delete button's cancel click;
        // _internalCallbackOnClick branches on these values.
        this.mCropListener = new ClickHandler(this, 1);
        this.mCancelListener = new ClickHandler(this, 2);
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
            // Bit 4 is the full rebind; bit 1 stands for item data and bit 2 for the view model.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItemData(ItemData itemData) {
        this.itemData = itemData;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setTagItemViewModel(TagItemViewModel tagItemViewModel) {
        this.tagItemViewModel = tagItemViewModel;
        synchronized(this) {
            // Bit 2 falls outside every mask in executeBindings, so changing only the view model
            // updates no view. The click handlers read this field when tapped instead.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ItemData itemData;
        TagItemViewModel tagItemViewModel;
        // Any source id other than 1 or 2 is ignored.
        if (sourceId !=1) {
            if (sourceId ==2) {
                itemData = this.itemData;
                tagItemViewModel = this.tagItemViewModel;
                if (tagItemViewModel != null) {
                    tagItemViewModel.cancelClick(itemData);
                }
                return;
            }
            return;
        }
        itemData = this.itemData;
        tagItemViewModel = this.tagItemViewModel;
        if (tagItemViewModel != null) {
            tagItemViewModel.cropImageClick(itemData);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean selected = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemData itemData = this.itemData;

        // Mask 5 takes bit 1 and bit 4. A null item leaves selected false, so bindVisibility
        // receives false.
        if ((dirtyFlags & 5) != 0 && itemData != null) {
            selected = itemData.isSelected();
        }
        if ((4 & dirtyFlags) != 0) {
            // The listeners never change, so they are attached only on a full rebind and not on
            // each data change.
            deleteButton.setOnClickListener(mCancelListener);
            tagIcon.setOnClickListener(mCropListener);
        }
        // Example: after setItemData on a bound row the flags are 1, so mask 5 gives 1 and the
        // divider is rebound, while the listener step (mask 4) is skipped.
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.bindVisibility(this.divider, selected, null, null);
        }
    }
}
