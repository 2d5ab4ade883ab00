package app.databinding;

import android.view.View;

/**
 * Base binding that exposes a single RecyclerView; subclasses supply the view taken from their own
 * layout.
 */
public abstract class RecyclerViewBinding3 extends androidx.databinding.ViewDataBinding {

  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected RecyclerViewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

}
