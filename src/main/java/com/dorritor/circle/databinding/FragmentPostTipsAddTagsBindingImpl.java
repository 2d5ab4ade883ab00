/*
 * Concrete binding for fragment_post_tips_add_tags that only locates views. It fills the base
 * class fields from the bindings array and has no variables, listeners or expressions to evaluate.
 * Construction maps ids to slots, clears the root's tag, records the binding on the root and calls
 * invalidateAll. The pass that follows only clears the dirty flag.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentPostTipsAddTagsBindingImpl extends FragmentPostTipsAddTagsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 9; slot 0 is the root, which is found through its tag rather than
    // through an id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolDividerLine, 2);
    sViewsWithIds.put(R.id.tagListView, 3);
    sViewsWithIds.put(R.id.emptyView, 4);
    sViewsWithIds.put(R.id.dividerLine, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
    sViewsWithIds.put(R.id.progressBarLayout, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
    sViewsWithIds.put(R.id.snackBarAnchorView, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentPostTipsAddTagsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover the root at index 0 plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentPostTipsAddTagsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so nothing is observed and onFieldChange never has a change to handle.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (androidx.core.widget.ContentLoadingProgressBar) bindings[8]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.view.View) bindings[2]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      , (androidx.viewpager2.widget.ViewPager2) bindings[6]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit only marks a pass as pending; executeBindings has nothing to apply and
        // just clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and stores nothing, because this binding has no variable field to
    // assign.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags, so hasPendingBindings turns false once the first pass has run.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
