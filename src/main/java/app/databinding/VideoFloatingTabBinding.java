package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

/**
 * Abstract holder for a floating tab item holding a single RecyclerView, with static inflate
 * helpers.
 */
public abstract class VideoFloatingTabBinding extends androidx.databinding.ViewDataBinding {

  public final RecyclerView recyclerView;

  protected VideoFloatingTabBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates the layout and binds it with the default binding component.
   *
   * @param inflater the inflater
   * @param parent the parent view
   * @param attachToParent whether to attach the inflated view to the parent
   * @return the binding of the inflated view
   */
  public static VideoFloatingTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and binds it with the given binding component.
   *
   * @param inflater the inflater
   * @param parent the parent view
   * @param attachToParent whether to attach the inflated view to the parent
   * @param bindingComponent the binding component
   * @return the binding of the inflated view
   */
  public static VideoFloatingTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    // The cast relies on the layout's generated binding class being a subclass of this one; a
    // different layout would throw ClassCastException.
    return (VideoFloatingTabBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_floating_tab_item, parent, attachToParent, bindingComponent);
  }
}
