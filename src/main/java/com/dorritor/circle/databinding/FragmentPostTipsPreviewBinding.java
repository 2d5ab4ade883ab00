/*
 * Base type for the image preview layout, holding the layout's four views as public final fields
 * and the GalleryImage being shown. Every static inflate and bind helper passes this layout's
 * resource to ViewDataBinding, so callers get the concrete subclass through this type.
 * setImageModel is abstract: the subclass stores the model, marks it dirty and asks for a rebind.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.cropimag.PhotoView;
import com.dorritor.circle.data.model.GalleryImage;

public abstract class FragmentPostTipsPreviewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView imagePreview;

  @NonNull
  public final View line;

  @NonNull
  public final TextView selectPosition;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass setter, which also schedules a rebind; getImageModel only reads it, so
   * it may return null before any model is set.
   */
  @Bindable
  protected GalleryImage mImageModel;

  /**
   * The views arrive already found from the inflated tree, so this constructor only stores them;
   * _localFieldCount tells the base class how many observable slots to set aside.
   */
  protected FragmentPostTipsPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView imagePreview, View line, TextView selectPosition, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagePreview = imagePreview;
    this.line = line;
    this.selectPosition = selectPosition;
    this.toolbar = toolbar;
  }

  public abstract void setImageModel(@Nullable GalleryImage imageModel);

  @Nullable
  public GalleryImage getImageModel() {
    return mImageModel;
  }

  @NonNull
  public static FragmentPostTipsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app's default DataBindingComponent, which is null unless one has been
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to build, and the cast to this type
    // depends on it.
    return ViewDataBinding.<FragmentPostTipsPreviewBinding>inflateInternal(inflater, R.layout.fragment_post_tips_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostTipsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentPostTipsPreviewBinding>inflateInternal(inflater, R.layout.fragment_post_tips_preview, null, false, component);
  }

  public static FragmentPostTipsPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostTipsPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_post_tips_preview layout, since that
    // resource id decides the binding class.
    return (FragmentPostTipsPreviewBinding)bind(component, view, R.layout.fragment_post_tips_preview);
  }
}
