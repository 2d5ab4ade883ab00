/*
 * Describes a popular-hashtag row: a background image and a name text, plus three bindable
 * variables (a ForYouViewModel, a prefix string and a HashTag) that the concrete subclass turns
 * into view updates and a click action. Setters are abstract and getters return the stored fields,
 * so reading a value never triggers binding work. Static inflate and bind overloads all lead to
 * ViewDataBinding with the item_popular_hash_tag layout id, the shorter ones adding
 * DataBindingUtil's default component.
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
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;

public abstract class ItemPopularHashTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hashTagBackground;

  @NonNull
  public final TextView hashTagName;

  /**
   * Receives item clicks in the subclass; being bindable gives it an id usable with setVariable
   * and notifyPropertyChanged.
   */
  @Bindable
  protected ForYouViewModel mVm;

  /**
   * Text placed before the hashtag's keyword when the subclass builds the name label.
   */
  @Bindable
  protected String mPrefix;

  /**
   * Source of the keyword shown in hashTagName and the item passed along when the row is clicked.
   */
  @Bindable
  protected HashTag mHashTag;

  /**
   * Stores the two views found by the subclass; the bindable variables start out null.
   */
  protected ItemPopularHashTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hashTagBackground, TextView hashTagName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hashTagBackground = hashTagBackground;
    this.hashTagName = hashTagName;
  }

  /**
   * Implemented by the subclass, which records the change and schedules a rebind.
   */
  public abstract void setVm(@Nullable ForYouViewModel vm);

  @Nullable
  public ForYouViewModel getVm() {
    return mVm;
  }

  /**
   * Changing the prefix alters only the label text in the subclass, not the click target.
   */
  public abstract void setPrefix(@Nullable String prefix);

  @Nullable
  public String getPrefix() {
    return mPrefix;
  }

  /**
   * The subclass reads the keyword from this value during each binding pass.
   */
  public abstract void setHashTag(@Nullable HashTag hashTag);

  @Nullable
  public HashTag getHashTag() {
    return mHashTag;
  }

  @NonNull
  public static ItemPopularHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularHashTagBinding>inflateInternal(inflater, R.layout.item_popular_hash_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemPopularHashTagBinding>inflateInternal(inflater, R.layout.item_popular_hash_tag, null, false, component);
  }

  public static ItemPopularHashTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularHashTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_popular_hash_tag.
    return (ItemPopularHashTagBinding)bind(component, view, R.layout.item_popular_hash_tag);
  }
}
