/*
 * Declares the binding for a message input row backed by the item_manual_tag_msg layout, exposing
 * its EditText and two bindable inputs. One input is a string resource id for the hint; the other
 * is a flag that the concrete binding turns into a maximum text length. The setters are abstract
 * so the subclass can record the change and schedule a rebind, and the getters read the protected
 * fields those setters fill. Instances come from the inflate overloads or from bind on an existing
 * view.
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

public abstract class ItemSolmeRixMsgBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  /**
   * A string resource id, not text; the concrete binding passes it straight to EditText.setHint.
   */
  @Bindable
  protected int mHintId;

  /**
   * Selects the input's length limit in the concrete binding: 120 characters when true, 80 when
   * false.
   */
  @Bindable
  protected boolean mIsItem;

  protected ItemSolmeRixMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  /**
   * Implementations record the new id and request a rebind, so the hint changes on the next
   * binding pass.
   */
  public abstract void setHintId(int hintId);

  public int getHintId() {
    return mHintId;
  }

  /**
   * Changing the flag only reapplies the length limit; the hint is left as it was.
   */
  public abstract void setIsItem(boolean isItem);

  public boolean getIsItem() {
    return mIsItem;
  }

  @NonNull
  public static ItemSolmeRixMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSolmeRixMsgBinding>inflateInternal(inflater, R.layout.item_manual_tag_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSolmeRixMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSolmeRixMsgBinding>inflateInternal(inflater, R.layout.item_manual_tag_msg, null, false, component);
  }

  public static ItemSolmeRixMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSolmeRixMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_manual_tag_msg layout so the returned binding finds its
    // EditText.
    return (ItemSolmeRixMsgBinding)bind(component, view, R.layout.item_manual_tag_msg);
  }
}
