/*
 * Binding for a single TextView that asks the tips detail view model to show all comments, passing
 * the stored index. The setters mark dirty bits and notify observers, but the view never shows the
 * index or the view model. executeBindings therefore does work only on a full rebind, when it
 * attaches the click listener. The click callback reads the view model and index at the moment of
 * the click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;

public class TipsDetailClickBinding extends TipsDetailBinding2 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = null;

    private final View.OnClickListener clickListener;

    private long dirtyFlags = -1;

    public TipsDetailClickBinding(DataBindingComponent component, View root) {
        // Without an id map, the single slot holds the root, which is the TextView passed on as
        // titleView.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, INCLUDES, VIEW_ID_MAP));
    }

    private TipsDetailClickBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[0]
        );
        this.titleView.setTag(null);
        setRootTag(root);
        // Passes this binding and source id 1; the click callback below ignores the id.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is a full rebind, bit 2 is index and bit 1 is view model. Only bit 4 is tested
            // in executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        TipsDetailViewModel mViewModel = viewModel;
        Integer mIndex = index;

        if (mViewModel != null) {
            // A null view model drops the click. The index is an Integer and may be null; it is
            // passed on without a default.
            mViewModel.onViewAllCommentsClicked(mIndex);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // setIndex and setViewModel set bits 2 and 1, which fail this test, so the listener is
        // attached only after invalidateAll.
        if ((dirtyFlags & 4L) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setIndex(Integer index) {
        this.index = index;
        synchronized (this) {
            // The bit is recorded, but executeBindings never tests it; the new index is seen at
            // the next click.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TipsDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
}
