/*
 * Holds the background image and the name text of the item_trendy_hash_tag layout, plus two
 * bindable values: a prefix string and a HashTag. Subclasses implement the setters, and the
 * getters return what was last stored. The implementation shows the prefix followed by the tag's
 * keyword and loads the tag's outfit image as the background. Static inflate and bind methods
 * build an instance from the layout resource, using DataBindingUtil's default component unless one
 * is given.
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
import com.dorritor.circle.architecture.data.entities.HashTag;

public abstract class ItemTrendyHashTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hashTagBackground;

  @NonNull
  public final TextView hashTagName;

  /**
   * Put in front of the keyword by plain string concatenation, so a null prefix shows as the text
   * "null".
   */
  @Bindable
  protected String mPrefix;

  /**
   * Supplies both the keyword text and the outfit image; a null tag leaves both unset.
   */
  @Bindable
  protected HashTag mHashTag;

  protected ItemTrendyHashTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hashTagBackground, TextView hashTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hashTagBackground = hashTagBackground;
    this.hashTagName = hashTagName;
  }

  /**
   * In the implementation, changing only the prefix redraws just the name text, not the image or
   * its visibility.
   */
  public abstract void setPrefix(@Nullable String prefix);

  @Nullable
  public String getPrefix() {
    return mPrefix;
  }

  public abstract void setHashTag(@Nullable HashTag hashTag);

  @Nullable
  public HashTag getHashTag() {
    return mHashTag;
  }

  @NonNull
  public static ItemTrendyHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this matches the four-argument form when no custom
    // component is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendyHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<ItemTrendyHashTagBinding>inflateInternal(inflater, R.layout.item_trendy_hash_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendyHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendyHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemTrendyHashTagBinding>inflateInternal(inflater, R.layout.item_trendy_hash_tag, null, false, component);
  }

  public static ItemTrendyHashTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrendyHashTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from item_trendy_hash_tag.
    return (ItemTrendyHashTagBinding)bind(component, view, R.layout.item_trendy_hash_tag);
  }
}
