/*
 * Concrete binding for a single clickable TextView that forwards clicks to the view model's
 * onItemClicked with the stored position. setViewModel and setPosition record their values and set
 * dirty bits, then requestRebind schedules executeBindings. executeBindings takes and clears the
 * mask under the lock, and it installs the click listener only on the full pass that invalidateAll
 * marks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;
import callback.ClickHandler;

public class GalroLioBindingImpl extends ExploreGalroLioBinding implements ClickHandler.Listener {

    /**
     * Static layout metadata: no included layouts and no id-mapped views, so mapBindings collects
     * only the views tagged for binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public GalroLioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a one-slot array, and slot 0 is the text view
        // handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GalroLioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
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
            // Sets only bit 0x4, the full-pass bit that attaches the listener. The view model
            // (0x1) and position (0x2) bits need no view work, because the click reads those
            // fields when it happens.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full pass, so the listener is attached once and not again on each view
        // model or position change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.text.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Reads both fields at click time, so the latest values apply without a rebind. A null
        // view model drops the click, while a null position is passed through.
        ExploreGalroLioViewModel viewModel = mViewModel;
        java.lang.Integer position = mPosition;
        if (viewModel != null) {
            viewModel.onItemClicked(position);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setViewModel(ExploreGalroLioViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the view model's property id, then schedules a rebind. The 0x1
        // bit alone causes no view update in executeBindings.
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        // Bit 0x2 likewise triggers no view work; the position is only read when the view is
        // clicked.
        super.requestRebind();
    }
}
