/*
 * Binds a single stars layout, which is also the root view, and wires its click to the view
 * model's retry action. setViewModel stores the view model and sets bit 0x1. invalidateAll sets
 * 0x2, and only that full-refresh bit attaches the listener. The click handler reads the view
 * model when tapped, so replacing it needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;
import com.dorritor.circle.architecture.widget.OutfitStarsUserLayout;
import callback.ClickHandler;

public class OutfitStarsBinding2 extends OutfitStarsBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist, so no id map is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final View.OnClickListener clickListener;

    private long mDirtyFlags = -1L;

    public OutfitStarsBinding2(DataBindingComponent bindingComponent,
            View root) {
      // One slot: the stars layout, which is the root itself.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private OutfitStarsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (OutfitStarsUserLayout) bindings[0]
          );
      this.starsLayout.setTag(null);
      setRootTag(root);
      // Id 1 is the only callback id, and _internalCallbackOnClick does not check it.
      clickListener = new ClickHandler(this, 1);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      switch (localFieldId) {
        default:
          return false;
      }
    }
    @Override
    public void setViewModel(TipsDetailViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(155);
      super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.starsLayout.setOnClickListener(clickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackViewId, View callbackArg_0) {
        // Read at tap time; a null view model makes the tap do nothing.
        TipsDetailViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onRetryClicked();
        }
    }
}
