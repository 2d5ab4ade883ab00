package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a LinearLayout container and the RecyclerView inside it; no variables are bound.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  protected RecyclerListBinding(Object paramObject, View paramView, int paramInt, LinearLayout paramLinearLayout, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, paramInt);
    this.container = paramLinearLayout;
    this.recyclerView = paramRecyclerView;
  }
}
