package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.setting.delete.DeleteReasonViewModel;

import app.feed.model.Selection2;
import callback.ClickHandler;

/**
 * Binds one selectable delete reason row. Dirty bits: 0x1 uiState, 0x2 viewModel, 0x4 the initial
 * full bind.
 */
public class DeleteReasonBindingImpl extends DeleteReasonBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    private final View.OnClickListener mCallback1;

    // runtime
    private long mDirtyFlags = -1L;

    public DeleteReasonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the icon and 2 the title. No view is looked up by
        // id here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DeleteReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that slot mapping used, so the views carry no binding tag afterwards.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Marks everything dirty, so the first bind also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough because every mask in executeBindings() includes that bit.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter before executeBindings() runs, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public void setUiState(Selection2 UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings() tests through the 0x5 mask to refresh icon and title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setViewModel(DeleteReasonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings(), so a new view model updates no view. _internalCallbackOnClick reads
            // it at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock. A setter that runs after this
            // marks a fresh pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String uiStateValue = null;
        Selection2 uiState = mUiState;
        boolean uiStateSelect = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null uiState leaves the title text null and the icon unselected.
                if (uiState != null) {
                    // read uiState.value
                    uiStateValue = uiState.getValue();
                    // read uiState.select
                    uiStateSelect = uiState.getSelect();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is set only on the full bind, because mCallback1 never changes.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            app.support.BindingAdapters.bindSelected(this.icon, uiStateSelect);
            adapters.TextBindingAdapter.setText(this.title, uiStateValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // UiState
        Selection2 uiState = mUiState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DeleteReasonViewModel viewModel = mViewModel;



        // Clicks are ignored until a view model has been set. The uiState passed on may still be
        // null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.selectReason(uiState);
        }
    }
}
