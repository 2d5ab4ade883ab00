/*
 * Implements the camera confirm binding. It finds the layout's views and keeps the hint text and
 * mask visibility in step with two variables. Each setter stores its value, sets a dirty bit and
 * requests a rebind. executeBindings later reads and clears those bits under a lock and touches
 * only the affected views. There is no included layout and no observed field, so nothing outside
 * the two setters and invalidateAll can mark the binding dirty.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.circle.R;
import com.dorritor.circle.ui.base.widget.camera.CircleMaskView;

public class FragmentCameraConfirmBindingImpl extends FragmentCameraConfirmBinding {
  /**
   * The value is null because this layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 means the hint changed, bit 0x2 means the mask flag changed and bit 0x4 means
   * everything must refresh. The starting value of all ones lasts only until invalidateAll in the
   * constructor.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.photo_preview, 4);
    sViewsWithIds.put(R.id.camera_confirm_button, 5);
    sViewsWithIds.put(R.id.camera_redo_button, 6);
  }

  public FragmentCameraConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 7 slots. Slot 0 holds the root container, slots 1 and 2 hold the hint and
    // mask, and slots 3 to 6 hold the views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentCameraConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero local fields, because nothing here is observed and onFieldChange can
    // therefore always return false.
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[5]
        , (AppCompatImageButton) bindings[6]
        , (CircleMaskView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (ImageView) bindings[4]
        , (Toolbar) bindings[3]
        );
    // These calls clear the tags that located these bound views during mapping.
    this.circleMask.setTag(null);
    this.container.setTag(null);
    this.imageHint.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only the invalidate bit makes the next pass match both 0x5 and 0x6, so both the
        // mask and the hint are refreshed.
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 46 selects the hint and id 76 selects the mask flag, matching the ids passed to
    // notifyPropertyChanged. Any other id returns false.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    // Setter calls made before the scheduled rebind runs are folded into one executeBindings pass.
    super.requestRebind();
  }

  @Override
  public void setIsShowMask(boolean IsShowMask) {
    this.mIsShowMask = IsShowMask;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared together under the lock, so a setter that runs during the
    // pass marks work for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String hintMessage = mHintMessage;
    boolean isShowMask = mIsShowMask;
    int hintMessageVisibility = 0;
    int isShowMaskVisibility = 0;

    // 0x5 is the hint bit together with the invalidate bit. For example, after setIsShowMask(true)
    // alone the flags are 0x2, so this test fails and only the mask branch runs, which makes
    // circleMask VISIBLE.
    if ((dirtyFlags & 0x5L) != 0) {
        boolean hintMessageIsNull = hintMessage == null;
        if((dirtyFlags & 0x5L) != 0) {
            dirtyFlags |= hintMessageIsNull ? 0x40L : 0x20L;
        }
        // the hint is hidden when there is no message
        hintMessageVisibility = hintMessageIsNull ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        if((dirtyFlags & 0x6L) != 0) {
            dirtyFlags |= isShowMask ? 0x10L : 0x8L;
        }
        isShowMaskVisibility = isShowMask ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x6L) != 0) {
        this.circleMask.setVisibility(isShowMaskVisibility);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.imageHint, hintMessage);
        this.imageHint.setVisibility(hintMessageVisibility);
    }
  }
}
