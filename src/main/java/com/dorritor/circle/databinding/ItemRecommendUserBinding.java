/*
 * Abstract data binding for a recommended-users block whose views are a title TextView, an
 * ImageView button, a ConstraintLayout container and a RecyclerView for the list. Static inflate
 * overloads build the block from R.layout.item_recommend_user, and bind overloads attach a binding
 * to a view already inflated from it. The overloads without a component look up DataBindingUtil's
 * default component and delegate to the deprecated overloads, which do the work through
 * inflateInternal or the base bind. The layout declares no variables here, so callers fill the
 * views through these public fields.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class ItemRecommendUserBinding extends ViewDataBinding {

  @NonNull
  public final ImageView recommendUserButton;

  @NonNull
  public final ConstraintLayout recommendUserLayout;

  @NonNull
  public final TextView recommendUserTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass supplies each view in this parameter order. Swapping two arguments of the same
   * type would assign views to the wrong field without any error.
   */
  protected ItemRecommendUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView recommendUserButton, ConstraintLayout recommendUserLayout,
      TextView recommendUserTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendUserButton = recommendUserButton;
    this.recommendUserLayout = recommendUserLayout;
    this.recommendUserTitle = recommendUserTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated hierarchy is added to root only when attachToRoot is true, but the binding is
    // returned either way.
    return ViewDataBinding.<ItemRecommendUserBinding>inflateInternal(inflater, R.layout.item_recommend_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the block detached, for a caller such as a list
    // adapter that attaches it later.
    return ViewDataBinding.<ItemRecommendUserBinding>inflateInternal(inflater, R.layout.item_recommend_user, null, false, component);
  }

  public static ItemRecommendUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from item_recommend_user.
    return (ItemRecommendUserBinding)bind(component, view, R.layout.item_recommend_user);
  }
}
