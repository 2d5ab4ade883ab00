/*
 * Abstract data-binding base that holds public final references to two views, a ConstraintLayout
 * Group and a divider view. The constructor assigns them once, and a concrete subclass supplies
 * them after mapping the layout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupedItemBinding extends ViewDataBinding {
  public final View firstView;

  public final View secondView;

  public final Group group;

  public final View dividerView;

  protected GroupedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstView, View secondView, Group group, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
    this.group = group;
    this.dividerView = dividerView;
  }
}
