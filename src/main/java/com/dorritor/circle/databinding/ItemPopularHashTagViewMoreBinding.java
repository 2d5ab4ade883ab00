/*
 * Abstract data binding for the item_popular_hash_tag_view_more layout. It exposes the layout's
 * image and text views and holds a ForYouViewModel variable. Its static factories either inflate
 * the layout or attach to a view that is already inflated, and every inflate and bind overload
 * ends in ViewDataBinding with this layout's resource id. A concrete subclass supplies setVm and
 * the view updates.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemPopularHashTagViewMoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivViewMore;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Read by getVm and written only through the subclass's setVm, which is where the rebind request
   * and change notification happen.
   */
  @Bindable
  protected ForYouViewModel mVm;

  protected ItemPopularHashTagViewMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivViewMore, TextView tvViewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivViewMore = ivViewMore;
    this.tvViewMore = tvViewMore;
  }

  public abstract void setVm(@Nullable ForYouViewModel vm);

  @Nullable
  public ForYouViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemPopularHashTagViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the app-wide default component, which stays null unless
    // one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularHashTagViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ItemPopularHashTagViewMoreBinding>inflateInternal(inflater, R.layout.item_popular_hash_tag_view_more, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularHashTagViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularHashTagViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so the view comes back unattached and without parent-derived
    // layout params.
    return ViewDataBinding.<ItemPopularHashTagViewMoreBinding>inflateInternal(inflater, R.layout.item_popular_hash_tag_view_more, null, false, component);
  }

  public static ItemPopularHashTagViewMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularHashTagViewMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the cast relies on that layout id mapping to
    // this binding type.
    return (ItemPopularHashTagViewMoreBinding)bind(component, view, R.layout.item_popular_hash_tag_view_more);
  }
}
