/*
 * Concrete binding for the post-select card that fills the base class fields from the layout and
 * sends clicks on the close button, the outfit container and the tips container to the view model.
 * The constructor runs mapBindings, clears the tags on the views that carried them, records itself
 * on the root and creates three click listeners numbered 1 to 3. It then calls invalidateAll to
 * schedule the first pass. executeBindings attaches those listeners when the 0x2 bit is set, and
 * every click returns through _internalCallbackOnClick, which reads mVm at that moment. All access
 * to mDirtyFlags is synchronized on this.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentPostSelectCardBindingImpl extends FragmentPostSelectCardBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slots 0 to 3 are absent here, and those
    // are the views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_title, 4);
    sViewsWithIds.put(R.id.outfit_title, 5);
    sViewsWithIds.put(R.id.outfit_content, 6);
    sViewsWithIds.put(R.id.outfit_icon, 7);
    sViewsWithIds.put(R.id.tips_title, 8);
    sViewsWithIds.put(R.id.tips_label, 9);
    sViewsWithIds.put(R.id.view, 10);
    sViewsWithIds.put(R.id.tips_content, 11);
    sViewsWithIds.put(R.id.tips_icon, 12);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback118;
  private final android.view.View.OnClickListener mCallback120;
  private final android.view.View.OnClickListener mCallback119;
  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentPostSelectCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the length of the bindings array, one slot for each index from 0 to 12 read below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentPostSelectCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable objects are tracked, matching onFieldChange always
    // returning false.
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.TextView) bindings[11]
      , (android.widget.ImageView) bindings[12]
      , (android.widget.TextView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
      , (android.view.View) bindings[10]
      );
    // Clears the tags that mapBindings used to locate these views, so the tags are free for other
    // use.
    this.close.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.outfitContainer.setTag(null);
    this.tipsContainer.setTag(null);
    // Records this binding on root, which DataBindingUtil.getBinding uses to find it again from
    // the view.
    setRootTag(root);
    // listeners
    mCallback118 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
    mCallback120 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
    mCallback119 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
    // Sets the 0x2 bit, so the first executeBindings pass attaches the three click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit executeBindings acts on; 0x1 marks a vm change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, for example 0x1 right after setVm or 0x2 right after
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 154 is the variable id of vm
      if (154 == variableId) {
        setVm((com.dorritor.circle.architecture.widget.postselect.PostSelectCardViewModel) variable);
      }
      else {
        // Any other id is ignored and reported by returning false.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.dorritor.circle.architecture.widget.postselect.PostSelectCardViewModel Vm) {
    // The field is written before the dirty bit is set, so the next pass and every later click see
    // the new view model.
    this.mVm = Vm;
    synchronized(this) {
      // executeBindings takes no action on 0x1 alone, because the listeners look up mVm only when
      // a click happens.
      mDirtyFlags |= 0x1L;
    }
    // 154 is the same vm id that setVariable checks.
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags together under the lock, so any bit set during this pass is kept
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorritor.circle.architecture.widget.postselect.PostSelectCardViewModel vm = mVm;
    // Holds only on the first pass or after invalidateAll; a new vm alone (0x1) does not reattach
    // the listeners.
    if ((dirtyFlags & 0x2L) != 0) {

      this.close.setOnClickListener(mCallback118);
      this.outfitContainer.setOnClickListener(mCallback119);
      this.tipsContainer.setOnClickListener(mCallback120);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // vm != null
    boolean vmJavaLangObjectNull = false;
    // vm
    com.dorritor.circle.architecture.widget.postselect.PostSelectCardViewModel vm = mVm;



    // Every branch checks vm first, so a click made while no view model is set does nothing.
    switch(sourceId) {
      case 1: {
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // vm != null
        if (vmJavaLangObjectNull) {




          vm.closeCard();
        }
        break;
      }
      case 3: {
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // vm != null
        if (vmJavaLangObjectNull) {




          vm.showTipModel();
        }
        break;
      }
      case 2: {
        // vm != null
        vmJavaLangObjectNull = (vm) != (null);
        // vm != null
        if (vmJavaLangObjectNull) {




          vm.showOutFitModel();
        }
        break;
      }
    }
  }
}
