/*
 * Holds the views of the item_tips_upload_image layout: a text cover view, an image and the
 * container layout. There are no bindable variables, so callers fill these views directly. The
 * static inflate overloads create an instance from the layout resource, and bind wraps an
 * already-inflated view. Overloads without a component use DataBindingUtil's default component.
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

import com.dorritor.circle.R;

public abstract class ItemTipsUploadImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView coverView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * Each field is final and set once, so a binding always refers to the views of the layout it was
   * built with.
   */
  protected ItemTipsUploadImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView coverView, ImageView img, ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverView = coverView;
    this.img = img;
    this.layout = layout;
  }

  @NonNull
  public static ItemTipsUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this matches the four-argument form when no custom
    // component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view stays
    // detached.
    return ViewDataBinding.<ItemTipsUploadImageBinding>inflateInternal(inflater, R.layout.item_tips_upload_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemTipsUploadImageBinding>inflateInternal(inflater, R.layout.item_tips_upload_image, null, false, component);
  }

  public static ItemTipsUploadImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipsUploadImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from
    // item_tips_upload_image.
    return (ItemTipsUploadImageBinding)bind(component, view, R.layout.item_tips_upload_image);
  }
}
