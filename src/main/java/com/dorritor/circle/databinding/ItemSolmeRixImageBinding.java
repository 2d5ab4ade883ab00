/*
 * Wraps the item_manual_tag_image layout, exposing four ImageViews and a title TextView, with no
 * bindable variables. Callers set images and text directly on these fields. Instances come from
 * inflate, which builds a new view tree, or from bind, which wraps a view already inflated from
 * that layout. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemSolmeRixImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView alertTitle;

  @NonNull
  public final ImageView imageAlert;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass the views in this order; swapping two ImageView arguments would still compile
   * but would bind the wrong views.
   */
  protected ItemSolmeRixImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addImage, ImageView alertTitle, ImageView imageAlert, ImageView imageView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addImage = addImage;
    this.alertTitle = alertTitle;
    this.imageAlert = imageAlert;
    this.imageView = imageView;
    this.title = title;
  }

  @NonNull
  public static ItemSolmeRixImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSolmeRixImageBinding>inflateInternal(inflater, R.layout.item_manual_tag_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSolmeRixImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has to be added to a container by the caller.
    return ViewDataBinding.<ItemSolmeRixImageBinding>inflateInternal(inflater, R.layout.item_manual_tag_image, null, false, component);
  }

  public static ItemSolmeRixImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSolmeRixImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of item_manual_tag_image, and the binding found for it
    // is cast to this type.
    return (ItemSolmeRixImageBinding)bind(component, view, R.layout.item_manual_tag_image);
  }
}
