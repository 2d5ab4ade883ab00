/*
 * Wraps the item_manual_tag_item_msg layout: it exposes its EditText and an int hintId that the
 * subclass applies as the field's hint. Callers get an instance from inflate or bind, then call
 * setHintId. getHintId returns the last stored id. The overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads, which do the work.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemSolmeRixItemMsgBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * A resource id for the hint; it stays 0 until setHintId runs.
   */
  @Bindable
  protected int mHintId;

  protected ItemSolmeRixItemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  /**
   * The implementation stores the id and schedules the hint update on editText.
   */
  public abstract void setHintId(int hintId);

  public int getHintId() {
    return mHintId;
  }

  @NonNull
  public static ItemSolmeRixItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSolmeRixItemMsgBinding>inflateInternal(inflater, R.layout.item_manual_tag_item_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSolmeRixItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<ItemSolmeRixItemMsgBinding>inflateInternal(inflater, R.layout.item_manual_tag_item_msg, null, false, component);
  }

  public static ItemSolmeRixItemMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSolmeRixItemMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of item_manual_tag_item_msg; the result is cast to this
    // type.
    return (ItemSolmeRixItemMsgBinding)bind(component, view, R.layout.item_manual_tag_item_msg);
  }
}
