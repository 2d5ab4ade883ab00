/*
 * Holds two final view references from a layout, a plain view and a RecyclerView, which the
 * constructor stores after the base binding is initialised.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
  @NonNull
  public final View view;

  @NonNull
  public final RecyclerView recycler;

  protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View view, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
    this.recycler = recycler;
  }
}
