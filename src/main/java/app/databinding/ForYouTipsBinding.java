/*
 * Binds the For You tips header. It hands a RecyclerView, an ImageView, a title TextView and the
 * root ConstraintLayout to the superclass, and attaches one click listener to the root. A click
 * goes through ClickHandler back to _internalCallbackOnClick, which reads the current view model
 * and calls trackTipsViewAll on it. invalidateAll sets bit 0x2, the full-rebind bit, and
 * setViewModel sets bit 0x1; only 0x2 leads to any view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;

public class ForYouTipsBinding extends ForYouBinding implements ClickHandler.Listener{

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(R.id.tips_title, 1);
        viewIndexes.put(R.id.tips_button, 2);
        viewIndexes.put(R.id.recyclerView, 3);
    }

    private final View.OnClickListener mCallback1;

    public ForYouTipsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in slot 0 and the three ids above in slots 1 to 3.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }

    private ForYouTipsBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.contentLayout.setTag(null);


        setRootTag(root);
        // The listener is created after m0 and before invalidateAll(), so the first pass has a non-null
        // listener to attach.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The listener is attached only on a full rebind. Because the callback reads viewModel at
        // click time, a new view model takes effect without reattaching the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.contentLayout.setOnClickListener(mCallback1);
        }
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the view model, marks bit 0x1 and notifies observers of property 152 before
     * requesting a pass. That pass changes no view, because executeBindings tests only 0x2.
     */
    @Override
    public void setViewModel(ForYouViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {

        ForYouViewModel viewModel = this.viewModel;
        // A click that arrives before any view model is set does nothing.
        if (viewModel != null) {

            viewModel.trackTipsViewAll();
        }
    }
}
