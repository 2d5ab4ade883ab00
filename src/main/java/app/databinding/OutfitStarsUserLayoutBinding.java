/*
 * Makes a root OutfitStarsUserLayout clickable and forwards each click to the current
 * ExploreGalroLioViewModel. The constructor creates one ClickHandler with this binding as its
 * listener, and the first binding pass attaches it to the view. setViewModel only stores the view
 * model and sets a bit. A click reads the field at that moment and calls onStarsUserClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;
import com.dorritor.circle.architecture.widget.OutfitStarsUserLayout;

import callback.ClickHandler;

public class OutfitStarsUserLayoutBinding extends OutfitStarsUserBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final View.OnClickListener mCallback148;

    public OutfitStarsUserLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot is enough: with no includes and no id map, the root at index 0 is the only
        // view mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OutfitStarsUserLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OutfitStarsUserLayout) bindings[0]
            );
        this.starsLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new ClickHandler(this, 1);
        // The handler is created before this call, so it already exists when the first pass tests
        // bit 0x2 and attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags instead of OR-ing into them, which drops a
                // pending 0x1; nothing is lost, because executeBindings never tests that bit.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(ExploreGalroLioViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshot and cleared under the lock, so a concurrent setViewModel sets
            // its bit again and is not lost.
            mDirtyFlags = 0;
        }
        // The listener is attached only on a full invalidation; changing the view model needs no
        // rebind because onClick reads viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.starsLayout.setOnClickListener(mCallback148);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        ExploreGalroLioViewModel viewModel = this.viewModel;
        // If no view model has been set, or it was set to null, a click does nothing.
        if (viewModel != null) {
            viewModel.onStarsUserClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
