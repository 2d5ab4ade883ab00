/*
 * Implements the camera fragment binding. It finds the views in the inflated tree, keeps the hint
 * text and mask switch in step with those views, and nests the binding of the included permission
 * layout. The setters and changes reported by the include each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes those bits and updates only the views whose inputs
 * changed, before it runs the include's own pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner also act on the included binding, so the two bindings stay consistent.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dorritor.circle.R;
import com.dorritor.circle.ui.base.widget.camera.CircleMaskView;

public class FragmentCameraBindingImpl extends FragmentCameraBinding {
  /**
   * This records the permission layout, which is included under the root at slot 0 and stored at
   * binding index 3.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * This maps view ids to their slots in the bindings array, so that mapBindings can place views
   * that carry an id but no binding expression.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 means the included permission binding changed, bit 0x2 means the hint changed and bit
   * 0x4 means the mask flag changed. Bit 0x8, set by invalidateAll, forces every view update.
   */
  private long mDirtyFlags = -1L;

  /**
   * This is the mask overlay. It is reached only through this class, at binding index 2, and it
   * has no public field.
   */
  @NonNull
  private final CircleMaskView maskView;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"include_permission"},
        new int[] {3},
        new int[] {R.layout.include_permission});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.camera_view, 5);
    sViewsWithIds.put(R.id.view_finder, 6);
    sViewsWithIds.put(R.id.camera_shutter_button, 7);
    sViewsWithIds.put(R.id.camera_switch_button, 8);
    sViewsWithIds.put(R.id.camera_flash_button, 9);
  }

  public FragmentCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree and fills a 10-slot array. Slots 0 to 2 hold bound views, slot 3
    // holds the include and slots 4 to 9 hold the id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field because the permission include is observed as local field 0, which
    // is routed through onFieldChange.
    super(bindingComponent, root, 1
        , (AppCompatImageButton) bindings[9]
        , (AppCompatImageButton) bindings[7]
        , (AppCompatImageButton) bindings[8]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (IncludePermissionBinding) bindings[3]
        , (Toolbar) bindings[4]
        , (PreviewView) bindings[6]
        );
    // These calls clear the tags that mapBindings used to locate the bound views.
    this.container.setTag(null);
    this.imageHint.setTag(null);
    this.maskView = (CircleMaskView) bindings[2];
    this.maskView.setTag(null);
    // Registering the include lets its changes reach onFieldChange and ties it to this binding.
    setContainedBinding(this.permission);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x8 is kept, which replaces the all-ones starting value and makes the next pass
        // refresh both the hint and the mask.
        mDirtyFlags = 8L;
    }
    permission.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include also counts, because executeBindings runs it.
    if (permission.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 46 is used for the hint both here and in notifyPropertyChanged, and id 76 is used for the
    // mask flag. Any other id returns false, which leaves it for other bindings.
    if (46 == variableId) {
      setHintMessage((String) variable);
    }
    else if (76 == variableId) {
      setIsShowMask((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHintMessage(@Nullable String HintMessage) {
    this.mHintMessage = HintMessage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(46);
    // The rebind is only scheduled here, so several setter calls made before it runs merge into
    // one pass.
    super.requestRebind();
  }

  @Override
  public void setIsShowMask(@Nullable Boolean IsShowMask) {
    this.mIsShowMask = IsShowMask;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    permission.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePermission((IncludePermissionBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangePermission(IncludePermissionBinding Permission, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Field 0 from the include marks bit 0x1. This bit does not overlap 0xa or 0xc, so it
            // leaves the hint and the mask untouched.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and the reset happen under the lock, so a setter that runs during this pass
    // sets its bit for the next pass and the bit is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String hintMessage = mHintMessage;
    Boolean isShowMask = mIsShowMask;
    int hintMessageVisibility = 0;
    int isShowMaskVisibility = 0;

    // 0xa is the hint bit together with the invalidate bit. For example, after
    // setHintMessage("Hold still") the flags are 0x2, this test passes and the text becomes
    // VISIBLE, while the test against 0xc is 0 and the mask is left alone.
    if ((dirtyFlags & 0xaL) != 0) {
        boolean hintMessageIsNull = hintMessage == null;
        if((dirtyFlags & 0xaL) != 0) {
            dirtyFlags |= hintMessageIsNull ? 0x80L : 0x40L;
        }
        // the hint is hidden when there is no message
        hintMessageVisibility = hintMessageIsNull ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0xcL) != 0) {
        // safeUnbox turns a null Boolean into false.
        boolean showMask = ViewDataBinding.safeUnbox(isShowMask);
        if((dirtyFlags & 0xcL) != 0) {
            dirtyFlags |= showMask ? 0x20L : 0x10L;
        }
        isShowMaskVisibility = showMask ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0xaL) != 0) {
        TextViewBindingAdapter.setText(this.imageHint, hintMessage);
        this.imageHint.setVisibility(hintMessageVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.maskView.setVisibility(isShowMaskVisibility);
    }
    // The include's pending bindings run after this binding's own view updates.
    executeBindingsOn(permission);
  }
}
