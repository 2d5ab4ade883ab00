/*
 * Holds typed references to the four views of the item_video_collection layout and one bindable
 * VideoListDataModel, with the setter left abstract. ItemVideoCollectionBindingImpl supplies the
 * views from its mapped array and fills them from the model during its bind pass. The static
 * inflate and bind methods pass this layout's id to inflateInternal or the base bind, using the
 * default binding component when none is given.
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
import com.dorritor.circle.architecture.ui.explore.video.VideoListDataModel;

public abstract class ItemVideoCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView creator;

  @NonNull
  public final ImageView videoCollectionImg;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Starts null and is written by the subclass setter; getVideoCollection returns it as is.
   */
  @Bindable
  protected VideoListDataModel mVideoCollection;

  /**
   * ItemVideoCollectionBindingImpl passes caption, creator, image and icon from array slots 3, 2,
   * 1 and 4. This parameter order must match those casts.
   */
  protected ItemVideoCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption, TextView creator, ImageView videoCollectionImg, ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.creator = creator;
    this.videoCollectionImg = videoCollectionImg;
    this.videoIcon = videoIcon;
  }

  /**
   * In ItemVideoCollectionBindingImpl this stores the model, marks it dirty and schedules a
   * rebind.
   */
  public abstract void setVideoCollection(@Nullable VideoListDataModel videoCollection);

  @Nullable
  public VideoListDataModel getVideoCollection() {
    return mVideoCollection;
  }

  @NonNull
  public static ItemVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_video_collection, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCollectionBinding>inflateInternal(inflater, R.layout.item_video_collection, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attach, so the layout is inflated as a free-standing view for the caller
   * to place.
   */
  @NonNull
  public static ItemVideoCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_video_collection, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemVideoCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoCollectionBinding>inflateInternal(inflater, R.layout.item_video_collection, null, false, component);
  }

  /**
   * The view passed in must be the root of item_video_collection.
   */
  public static ItemVideoCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemVideoCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoCollectionBinding)bind(component, view, R.layout.item_video_collection);
  }
}
