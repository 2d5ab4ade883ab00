/*
 * Binds an ItemData and an AddTagViewModel to a tag item. setItemData sets bit 0x1, setDataValue
 * sets 0x2, and invalidateAll sets 0x4. executeBindings attaches the two click listeners only on
 * 0x4 and updates the selection-dependent visibilities on 0x1 or 0x4. Each listener is a
 * ClickHandler that carries an id, and _internalCallbackOnClick switches on that id to call the
 * view model with the current ItemData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tag.ItemData;

import callback.ClickHandler;
import app.support.BindingAdapters;
import app.jallero.AddTagViewModel;

/**
 * Binding for a tag item; one ClickHandler per clickable view, dispatched by id in _internalCallbackOnClick.
 */
public class TagItemBinding3 extends ItemTagBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.guideline2, 5);
        sViewsWithIds.put(R.id.deleteImg, 6);
    }

    private final android.view.View.OnClickListener deleteClickListener;

    private final android.view.View.OnClickListener cropClickListener;

    private final ConstraintLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll narrows the flag to 0x4.
     */
    private long mDirtyFlags = -1L;

    public TagItemBinding3(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int viewBindingIndex, Object viewBinding, int id) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // Both cases read itemData and dataValue when the click happens. With no view model set
        // the click is ignored, and a null itemData is passed through.
        switch (viewId) {
            // Id 1 comes from deleteClickListener, which executeBindings attaches to leftIcon, so
            // a tap on leftIcon calls cropImageClick.
            case 1:

            {
                ItemData value = this.itemData;
                AddTagViewModel dataValue = this.dataValue;

                if (dataValue != null) {

                    dataValue.cropImageClick(value);
                }
            }
            break;
            // Id 2 comes from cropClickListener, which is attached to root, so a tap on root calls
            // cancelClick.
            case 2:

            {
                ItemData value = this.itemData;
                AddTagViewModel dataValue = this.dataValue;

                if (dataValue != null) {

                    dataValue.cancelClick(value);
                }
            }
            break;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears the flags under the lock, so bits set by a concurrent setter
            // trigger a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemData itemData = this.itemData;


        boolean itemDataIsSelected = false;

        // Mask 0x5 covers a new ItemData or full invalidation. A new view model (bit 0x2) alone
        // writes nothing, because the view model is only read on click.
        long dirtyFlags5 = dirtyFlags & 0x5L;
        if (dirtyFlags5 != 0) {

            if (itemData != null) {
                itemDataIsSelected = itemData.isSelected();
            }
        }

        // batch write to view

        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on full invalidation, so later item changes leave them
            // in place.
            this.root.setOnClickListener(cropClickListener);
            this.leftIcon.setOnClickListener(deleteClickListener);
        }
        if (dirtyFlags5 != 0) {

            // Both root and overlayView follow isSelected; a null itemData leaves it false.
            BindingAdapters.setVisibility(root, itemDataIsSelected, null, null);
            BindingAdapters.setVisibility(overlayView, itemDataIsSelected, null, null);
        }
    }

    @Override
    public void setItemData(ItemData itemData) {
        this.itemData = itemData;
        synchronized (this) {
            // Bit 0x1 falls in the 0x5 mask, so the next pass refreshes both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setDataValue(AddTagViewModel dataValue) {
        this.dataValue = dataValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Bit 0x2 is in no mask that executeBindings checks, so this rebind only clears the flags.
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    private TagItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, kept here as rootLayout. Slots 4 to 6 are the two guidelines and the
        // delete image found through sViewsWithIds, and the rest follow the superclass parameter
        // order.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (android.view.View) bindings[3]
        );
        this.root.setTag(null);
        this.leftIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.overlayView.setTag(null);
        setRootTag(root);

        // The ids passed here are the case labels in _internalCallbackOnClick.
        deleteClickListener = new ClickHandler(this, 1);
        cropClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }
}
