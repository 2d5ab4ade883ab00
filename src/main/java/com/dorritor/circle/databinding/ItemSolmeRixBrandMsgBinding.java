/*
 * Gives typed access to a layout holding a single TextView named text, plus one bindable int,
 * mHintId. setHintId is abstract, so a subclass applies the value to the view. Every inflate and
 * bind overload resolves to R.layout.item_manual_tag_brand_msg, and the shorter forms use the
 * default binding component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemSolmeRixBrandMsgBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * The field is a primitive int, so it starts at 0 until a setter runs.
   */
  @Bindable
  protected int mHintId;

  protected ItemSolmeRixBrandMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * A subclass stores the value and arranges for it to reach the text view.
   */
  public abstract void setHintId(int HintId);

  /**
   * Returns the last stored value, or 0 if no setter has run.
   */
  public int getHintId() {
    return mHintId;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static ItemSolmeRixBrandMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSolmeRixBrandMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSolmeRixBrandMsgBinding>inflateInternal(inflater, R.layout.item_manual_tag_brand_msg, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container supplies layout parameters.
   */
  @NonNull
  public static ItemSolmeRixBrandMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSolmeRixBrandMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSolmeRixBrandMsgBinding>inflateInternal(inflater, R.layout.item_manual_tag_brand_msg, null, false, component);
  }

  public static ItemSolmeRixBrandMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from R.layout.item_manual_tag_brand_msg.
   */
  @Deprecated
  public static ItemSolmeRixBrandMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSolmeRixBrandMsgBinding)bind(component, view, R.layout.item_manual_tag_brand_msg);
  }
}
