/*
 * Gives typed access to the CropImageView of the fragment_post_tips_add_tag_item layout. Static
 * factories either inflate the layout or bind a view already inflated from it. Each overload
 * lacking a component argument forwards DataBindingUtil's default component to its deprecated
 * twin, which names the layout id. The binding holds no variables, only this one view reference.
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

public abstract class FragmentPostTipsAddTagItemBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropImageView;

  protected FragmentPostTipsAddTagItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CropImageView cropImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once after the base constructor has run; the field is final and is never
    // reassigned.
    this.cropImageView = cropImageView;
  }

  @NonNull
  public static FragmentPostTipsAddTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller is responsible for placing it in the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsAddTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPostTipsAddTagItemBinding>inflateInternal(inflater, R.layout.fragment_post_tips_add_tag_item, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPostTipsAddTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsAddTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPostTipsAddTagItemBinding>inflateInternal(inflater, R.layout.fragment_post_tips_add_tag_item, root, attachToRoot, bindingComponent);
  }

  public static FragmentPostTipsAddTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostTipsAddTagItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on view having been inflated from fragment_post_tips_add_tag_item.
    return (FragmentPostTipsAddTagItemBinding)bind(bindingComponent, view, R.layout.fragment_post_tips_add_tag_item);
  }
}
