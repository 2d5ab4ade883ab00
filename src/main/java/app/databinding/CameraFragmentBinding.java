package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fastretailing.renleria.R;
import com.dorritor.circle.ui.base.widget.camera.CircleMaskView;

public class CameraFragmentBinding extends CameraPreviewBinding {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @androidx.annotation.Nullable
  private static final SparseIntArray viewIds;

  static {
    // Ten slots match the count passed to mapBindings. The include entry places the included
    // permission layout's binding at slot 3, inside the root at slot 0.
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    includedLayouts.setIncludes(
        0, new String[] {"include_permission"}, new int[] {3}, new int[] {R.layout.include_permission});
    // Views that have ids but no binding expressions, each mapped to its slot so the constructor
    // can cast it out of the array.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 4);
    viewIds.put(R.id.camera_view, 5);
    viewIds.put(R.id.view_finder, 6);
    viewIds.put(R.id.camera_shutter_button, 7);
    viewIds.put(R.id.camera_switch_button, 8);
    viewIds.put(R.id.camera_flash_button, 9);
  }

  // 0x1 = included permission layout, 0x2 = title, 0x4 = showBack, 0x8 = invalidate all
  private long mDirtyFlags = -1L;

  @androidx.annotation.NonNull
  private final CircleMaskView circleMaskView;

  public CameraFragmentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
  }

  /**
   * Each slot is cast to its view type. Slot 2, the mask view, is not passed to the superclass and
   * is kept in this class instead.
   */
  private CameraFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (app.databinding.ButtonTextBinding) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (androidx.camera.view.PreviewView) bindings[6]
        );
    // Tags that the layout left on bound views are cleared once the slots have been mapped.
    this.bottomLayout.setTag(null);
    this.titleView.setTag(null);
    this.circleMaskView = (CircleMaskView) bindings[2];
    this.circleMaskView.setTag(null);
    // Registers the bottom bar as a child binding so that it follows this binding's rebinds.
    setContainedBinding(this.bottomBar);
    setRootTag(root);
    // Sets bit 0x8 so the first executeBindings applies both the title and showBack.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (bottomBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 8 instead of OR-ing it in. Bit 0x8 alone is enough because both apply masks, 0xa
      // and 0xc, contain it.
      mDirtyFlags = 8;
    }
    bottomBar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bottomBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _instance, int variableId) {
    switch (localFieldId) {
      case 0 :
        return onPermissionChanged((app.databinding.ButtonTextBinding) _instance, variableId);
    }
    return false;
  }
  private boolean onPermissionChanged(app.databinding.ButtonTextBinding Permission, int fieldId) {
    // Field id 0 sets bit 0x1 and returns true so that the base class schedules a rebind. Any
    // other id is ignored.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, so a setter that runs during this pass sets
    // fresh bits for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String titleValue = mTitle;
    java.lang.Boolean showBackValue = mShowBack;
    int titleViewVisibility = 0;
    int circleMaskViewVisibility = 0;

    // 0xa is the title bit 0x2 plus the invalidate-all bit 0x8.
    if ((dirtyFlags & 0xaL) != 0) {


	if (titleValue == null) {
		// A null title hides the title view.
		titleViewVisibility = View.GONE;
	} else {
		titleViewVisibility = View.VISIBLE;
	}


        if((dirtyFlags & 0xaL) != 0) {
            if(titleValue == null) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {


            // read showBack.booleanValue()
            boolean showBackValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(showBackValue);


            if((dirtyFlags & 0xcL) != 0) {
                if(showBackValue_1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read showBack.booleanValue() ? VISIBLE : GONE
            circleMaskViewVisibility = showBackValue_1 ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Views change only when their bit is set. For example, setTitle alone (0x2) updates the title
    // view and leaves the mask view's visibility as it was.
    if ((dirtyFlags & 0xaL) != 0) {

        adapters.TextBindingAdapter.setText(this.titleView, titleValue);
        this.titleView.setVisibility(titleViewVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.circleMaskView.setVisibility(circleMaskViewVisibility);
    }
    // The bottom bar is executed on every pass whatever the flags, because it keeps its own dirty
    // state.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.bottomBar);
  }

  @Override
  public void setTitle(@androidx.annotation.Nullable java.lang.String title) {
    // The field is written before the bit is set, so the next executeBindings reads the new value.
    this.mTitle = title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setShowBack(@androidx.annotation.Nullable java.lang.Boolean showBack) {
    this.mShowBack = showBack;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(77);
    super.requestRebind();
  }
}
