/*
 * Declares the views of a selectable gallery image item: the outer galleryScale layout, a
 * scaleRoot wrapper holding the image, and a deleteRoot wrapper holding a delete icon. The static
 * inflate and bind methods create instances for the item_scale_gallery_image_select layout. When
 * no component is given, they fill in DataBindingUtil's default component and delegate to the
 * overload that takes one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemScaleGalleryImageSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteImg;

  /**
   * A separate wrapper around the delete icon, kept apart from the scaleRoot wrapper around the
   * image.
   */
  @NonNull
  public final ConstraintLayout deleteRoot;

  /**
   * In the concrete subclass this field receives binding slot 0, which is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout galleryScale;

  @NonNull
  public final ImageView galleryScaleImage;

  @NonNull
  public final ConstraintLayout scaleRoot;

  /**
   * The subclass supplies every view already cast. This constructor only stores the references and
   * passes the local field count up.
   */
  protected ItemScaleGalleryImageSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deleteImg, ConstraintLayout deleteRoot,
      ConstraintLayout galleryScale, ImageView galleryScaleImage, ConstraintLayout scaleRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteImg = deleteImg;
    this.deleteRoot = deleteRoot;
    this.galleryScale = galleryScale;
    this.galleryScaleImage = galleryScaleImage;
    this.scaleRoot = scaleRoot;
  }

  @NonNull
  public static ItemScaleGalleryImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScaleGalleryImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScaleGalleryImageSelectBinding>inflateInternal(inflater, R.layout.item_scale_gallery_image_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScaleGalleryImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScaleGalleryImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the view itself.
    return ViewDataBinding.<ItemScaleGalleryImageSelectBinding>inflateInternal(inflater, R.layout.item_scale_gallery_image_select, null, false, component);
  }

  public static ItemScaleGalleryImageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScaleGalleryImageSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, based on the layout id passed in.
    return (ItemScaleGalleryImageSelectBinding)bind(component, view, R.layout.item_scale_gallery_image_select);
  }
}
