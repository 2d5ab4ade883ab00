/*
 * Binds the message item: it takes the root ConstraintLayout and the EditText from the mapped
 * views and copies hintId into the EditText's hint. mDirtyFlags, guarded by this object's lock,
 * carries bit 0x1 for a new hintId and 0x2 for a full refresh. setHintId and invalidateAll set
 * bits and request a rebind. executeBindings takes and clears the bits, then sets the hint.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSolmeRixItemMsgBindingImpl extends ItemSolmeRixItemMsgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, the EditText reaches slot 1 through its layout tag, which the constructor
    // then clears.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1;

  public ItemSolmeRixItemMsgBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root ConstraintLayout and the EditText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemSolmeRixItemMsgBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        );
    this.editText.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The full-refresh bit makes the first pass apply the hint even if setHintId is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing any pending bits with the full-refresh bit.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 45 is the id used for hintId, also passed to notifyPropertyChanged; the cast unboxes, so
    // null throws NullPointerException and a non-Integer value throws ClassCastException.
    if (45 == variableId) {
      setHintId((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHintId(int HintId) {
    this.mHintId = HintId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock lets a concurrent setHintId set new bits and
      // trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int hintId = 0;

    hintId = mHintId;

    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs for either bit in 0x3; setHint(int) looks up hintId as a string resource.
      this.editText.setHint(hintId);
    }
  }
}
