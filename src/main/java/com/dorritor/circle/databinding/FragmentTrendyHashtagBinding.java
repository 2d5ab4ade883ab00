/*
 * Holds typed references to the views of the fragment_trendy_hashtag layout plus one bindable
 * EmptyErrorCallback, and supplies the static factories that create an instance. Each inflate
 * overload without a component passes DataBindingUtil.getDefaultComponent() on to the overload
 * that takes one, which calls ViewDataBinding.inflateInternal with this layout id; bind does the
 * same for a view that is already inflated. The class is abstract: a subclass implements
 * setCallback and must store the value in mCallback, because getCallback only reads that field.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public abstract class FragmentTrendyHashtagBinding extends ViewDataBinding {
  /**
   * A binding object for an included layout rather than a View, so its own variables and views are
   * reached through it.
   */
  @NonNull
  public final LayoutCommonEmptyErrorBinding includePopularHashTag;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RecyclerView trendyHashTags;

  @NonNull
  public final FrameLayout trendyHashtagsErrorEmpty;

  /**
   * Protected so the subclass setter can write it; getCallback returns it as stored, and it is
   * null until a callback is set.
   */
  @Bindable
  protected EmptyErrorCallback mCallback;

  protected FragmentTrendyHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCommonEmptyErrorBinding includePopularHashTag, Toolbar toolBar,
      RecyclerView trendyHashTags, FrameLayout trendyHashtagsErrorEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includePopularHashTag = includePopularHashTag;
    this.toolBar = toolBar;
    this.trendyHashTags = trendyHashTags;
    this.trendyHashtagsErrorEmpty = trendyHashtagsErrorEmpty;
  }

  public abstract void setCallback(@Nullable EmptyErrorCallback Callback);

  @Nullable
  public EmptyErrorCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentTrendyHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendyHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTrendyHashtagBinding>inflateInternal(inflater, R.layout.fragment_trendy_hashtag, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrendyHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrendyHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and
    // gets no layout params from a parent.
    return ViewDataBinding.<FragmentTrendyHashtagBinding>inflateInternal(inflater, R.layout.fragment_trendy_hashtag, null, false, component);
  }

  public static FragmentTrendyHashtagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrendyHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from the fragment_trendy_hashtag
    // layout.
    return (FragmentTrendyHashtagBinding)bind(component, view, R.layout.fragment_trendy_hashtag);
  }
}
