/*
 * Turns the three bound variables into work on one button: the Boolean picks the button's top
 * margin, and a single click listener hands taps to the view model together with the current data.
 * Each setter stores its value, ORs a bit into mDirtyFlags under the object lock, notifies
 * property listeners and requests a rebind. executeBindings later swaps the flags for zero under
 * the same lock and runs only the blocks whose masks match. Only the click handler acts on the
 * view model and the data.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemTagItemDetailTagItButtonBindingImpl extends ItemTagItemDetailTagItButtonBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no include or id-only lookups to do beyond the
     * tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Built once in the constructor with source id 1 and this binding as its listener, then
     * attached only when the invalidate-all bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback104;

    public ItemTagItemDetailTagItButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a two-slot array: slot 0 is the root LinearLayout
        // and slot 1 is the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTagItemDetailTagItButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The lookup tag has served its purpose once the view is in the array, so it is cleared.
        this.mboundView0.setTag(null);
        // The button's tag is set to the literal "expanded" rather than cleared, so any code that
        // finds or tests views by tag sees that string.
        this.tagItem.setTag("expanded");
        // Records this binding on the root, so a later bind or getBinding on the same view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback104 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass, so the margin and the click listener are applied even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet every block in executeBindings tests a mask that
                // contains 0x8, so all of them run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id stores
        // nothing and returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (22 == variableId) {
            setEmptySize((java.lang.Boolean) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel) variable);
        }
        else if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptySize(@Nullable java.lang.Boolean EmptySize) {
        this.mEmptySize = EmptySize;
        synchronized(this) {
            // Bit 0x1; the OR keeps the bits of earlier setters that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding of the change; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in none of executeBindings' masks, so a new view model updates no view;
            // the click handler reads the newest value when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x4 is likewise in no mask; the data is read only at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // the pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to locals so the pass works from one consistent snapshot.
        java.lang.Boolean emptySize = mEmptySize;
        com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel viewModel = mViewModel;
        com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData data = mData;
        float viewEmptySize1Widget = 0f;
        boolean emptySizeLocal = false;

        // Mask 0x9 means either the emptySize bit or the invalidate-all bit.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read emptySize
                    emptySizeLocal = androidx.databinding.ViewDataBinding.safeUnbox(emptySize);
            if((dirtyFlags & 0x9L) != 0) {
                if(emptySizeLocal) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read emptySize ? @dimen/no_spacing : @dimen/m_spacing
                    viewEmptySize1Widget = emptySizeLocal ?
                            (tagItem.getResources().getDimension(R.dimen.no_spacing))
                            : (tagItem.getResources().getDimension(R.dimen.m_spacing));
        }
        // Example: setEmptySize(true) sets 0x1, the mask matches, and the top margin becomes the
        // no_spacing dimension; false or null gives m_spacing. Resources.getDimension returns
        // pixels.
        if ((dirtyFlags & 0x9L) != 0) {

            // This also runs on the first bind, when emptySize is still null and so gives the
            // m_spacing margin.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setMarginTop(this.tagItem, viewEmptySize1Widget);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is attached only on a full invalidate
            // rather than on every pass.
            this.tagItem.setOnClickListener(mCallback104);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel viewModel = mViewModel;
        // data
        com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData data = mData;



        // Reads the newest view model and data at click time; with no view model the tap is
        // ignored, but null data is still passed on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.tagItemButtonClick(data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptySize
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): emptySize ? @dimen/no_spacing : @dimen/m_spacing
        flag 5 (0x20L): emptySize ? @dimen/no_spacing : @dimen/m_spacing
    flag mapping end*/
}
