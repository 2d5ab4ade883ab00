/*
 * Abstract binding holder for a layout of a LinearLayout container with a RecyclerView; a subclass
 * passes both found views to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }
}
