/*
 * Binds a single MaterialButton inside a root LinearLayout for a tag item, adjusting its spacing
 * from the selected flag and sending taps to a TagItemDetailSearchViewModel together with the
 * current item. setSelected marks flag 0x1, and any pass where 0x1 or the full-rebind flag 0x8 is
 * set picks a spacing dimension and passes it to BindingAdapters.setSpacing. The click listener is
 * attached only on a full rebind and reads viewModel and item at tap time, so those two setters
 * need no binding step of their own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

import callback.ClickHandler;
import app.support.BindingAdapters;

public class TagItemDetailBinding extends TagDetailBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds is null, so no view is placed by layout id; the root and the button fill the
     * two slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View.OnClickListener mCallback4;

    public TagItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TagItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Replaces the button's tag with a fixed string after mapping, unlike the root, whose tag
        // is cleared.
        this.applyButton.setTag("expanded");
        setRootTag(root);
        // The id 1 reaches _internalCallbackOnClick, which ignores sourceId because only one view
        // has a listener.
        mCallback4 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel and item are read at tap time, so the latest values from setViewModel and
        // setItem are used without a rebind; a null view model makes the tap a no-op, while a null
        // item is still passed on.
        TagItemDetailSearchViewModel viewModel = this.viewModel;
        TagOutfitItemData item = this.item;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.tagItemButtonClick(item);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = this.selected;
        boolean selectedBoxingSafeUnbox = false;
        float applyButtonGetResourcesGetDim = 0.0f;

        // 0x9 combines the selected flag 0x1 and the full-rebind flag 0x8.
        if ((dirtyFlags & 0x9L) != 0) {


                // read selected
                selectedBoxingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x9L) != 0) {
                if(selectedBoxingSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // Example: selected true reads R.dimen.no_spacing, while false or null reads
                // R.dimen.m_spacing, each resolved to pixels by getDimension from the button's
                // resources.
                if (selectedBoxingSafeUnbox) {
                    // read applyButton.getResources().getDimension(R.dimen.no_spacing)
                    applyButtonGetResourcesGetDim = applyButton.getResources().getDimension(R.dimen.no_spacing);
                }
                else {
                    // read applyButton.getResources().getDimension(R.dimen.m_spacing)
                    applyButtonGetResourcesGetDim = applyButton.getResources().getDimension(R.dimen.m_spacing);
                }
        }
        // Same mask as the block above, so the dimension is computed in the same pass in which it
        // is applied.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setSpacing(this.applyButton, applyButtonGetResourcesGetDim);
        }
        // Only the full-rebind flag attaches the listener, so it is set on the first pass and
        // after invalidateAll, not on every change of selected.
        if ((dirtyFlags & 0x8L) != 0) {
            this.applyButton.setOnClickListener(mCallback4);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // Flag 0x1 is inside the 0x9 mask, so changing selected recomputes the spacing on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setViewModel(TagItemDetailSearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests neither 0x2 here nor 0x4 in setItem, so the rebind they
            // request only clears them; the new values take effect through the click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setItem(TagOutfitItemData Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): item
        flag 3 (0x8L): null
        flag 4 (0x10L): selected ? applyButton.getResources().getDimension(R.dimen.no_spacing) : applyButton.getResources().getDimension(R.dimen.m_spacing)
        flag 5 (0x20L): selected ? applyButton.getResources().getDimension(R.dimen.no_spacing) : applyButton.getResources().getDimension(R.dimen.m_spacing)
    flag mapping end*/
}
