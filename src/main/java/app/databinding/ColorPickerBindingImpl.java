/*
 * Builds the color picker binding from an inflated view tree. mapBindings gathers the views into
 * an array by slot number, the private constructor casts each slot into its final field, and
 * invalidateAll schedules the first pass. The dirty bits in mDirtyFlags are shared by
 * invalidateAll, the change callback for the included results layout and executeBindings, and each
 * of them touches the bits only under the instance lock. The layout has no variables, so a binding
 * pass only clears the flags and forwards to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.architecture.widget.ColorTipsLayout;

public class ColorPickerBindingImpl extends ColorPickerBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots, matching the count passed to mapBindings; the include declared under slot 0
    // (the root) is placed in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
          new String[] {"layout_results"},
          new int[] {1},
          new int[] {R.layout.layout_results});
    // Maps each view id to its slot; slots 2 to 7 are what the private constructor casts into
    // appBar, toolbar, title, colorTipsLayout, colorsRecycler and progressBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.tool_bar, 3);
    sViewsWithIds.put(com.fastretailing.renleria.R.id.title, 4);
    sViewsWithIds.put(R.id.color_tips, 5);
    sViewsWithIds.put(R.id.colors_recycler, 6);
    sViewsWithIds.put(R.id.content_progress_bar, 7);
  }

  // 0: layoutResults
  private static final int BINDING_INFLATE_LAYOUT_RESULTS = 0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before any
   * pass runs; 0x1 marks a change in the included layout.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ColorPickerBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 8, sIncludes, sViewsWithIds));

  }

  private ColorPickerBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      @NonNull Object[] bindings) 
  {
    // Local field count 1 because the included binding is observed as field 0; slot 0 becomes
    // constraintLayout and slot 1 becomes layoutResults.
    super(
        bindingComponent,
        root,
        1,
        (AppBarLayout) (bindings[2]),
        (ColorTipsLayout) (bindings[5]),
        (RecyclerView) (bindings[6]),
        (ConstraintLayout) (bindings[0]),
        (ContentLoadingProgressBar) (bindings[7]),
        (IncludedLayoutBinding) (bindings[1]),
        (TextView) (bindings[4]),
        (Toolbar) (bindings[3])
         );

    this.constraintLayout.setTag(null);
    // Registers the included binding in slot 1 as contained by this binding.
    this.setContainedBinding((ViewDataBinding)(bindings[1]));

    // Tags the root view with this binding so the binding can be looked up from the view later.
    this.setRootTag(root);

    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }

    // The nested binding is invalidated too, so a full refresh also reaches its views.
    layoutResults.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending while this binding has any dirty bit, or while the included binding still has work
      // of its own.
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    if (layoutResults.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables of its own.
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on to the included binding as well.
    layoutResults.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(
    int localFieldId,
    Object object, 
    int fieldId)
  {
    // Only field 0, the included layout, is observed; any other id reports no change.
    switch(localFieldId) {
      case BINDING_INFLATE_LAYOUT_RESULTS: {
        return onInflateLayoutResults((IncludedLayoutBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onInflateLayoutResults(
     @Nullable IncludedLayoutBinding binding,
     int fieldId)
  {
    boolean ret = true;

    switch(fieldId) {
      // 0 stands for a change of every property
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        break;

      default:
        // Property-specific changes return false and leave the flags untouched.
        ret = false;
    }

    return ret;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the nested binding runs, so a change that arrives during that
      // call sets a fresh bit for the next pass.
      mDirtyFlags = 0L;
    }

    // No view of this layout takes a bound value; the only work is to flush the pending bindings
    // of the included layout.
    ViewDataBinding.executeBindingsOn(this.layoutResults);
  }
}
