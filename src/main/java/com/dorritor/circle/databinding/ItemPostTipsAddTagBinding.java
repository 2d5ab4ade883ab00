/*
 * Wraps the item_post_tips_add_tag layout, whose one referenced view is a CropImageView from the
 * app's cropper package. Callers get an instance by inflating the layout, attached to a parent or
 * detached, or by binding an already inflated view; each path passes the same layout resource to
 * the data binding base class.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tag.cropper.CropImageView;

public abstract class ItemPostTipsAddTagBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImageView;

  /**
   * Subclasses pass the CropImageView found in the layout; it is fixed for the binding's lifetime.
   */
  protected ItemPostTipsAddTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImageView = cropImageView;
  }

  @NonNull
  public static ItemPostTipsAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostTipsAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete subclass; attachToRoot true also adds the view to root.
    return ViewDataBinding.<ItemPostTipsAddTagBinding>inflateInternal(inflater, R.layout.item_post_tips_add_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostTipsAddTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostTipsAddTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller places the root view.
    return ViewDataBinding.<ItemPostTipsAddTagBinding>inflateInternal(inflater, R.layout.item_post_tips_add_tag, null, false, component);
  }

  public static ItemPostTipsAddTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostTipsAddTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from item_post_tips_add_tag.
    return (ItemPostTipsAddTagBinding)bind(component, view, R.layout.item_post_tips_add_tag);
  }
}
