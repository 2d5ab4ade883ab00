/*
 * Holds typed references to the caption and user-info TextViews of item_tips_caption_item, plus
 * two bindable variables: a timestamp string and a TipsUser. Both setters are abstract, so storing
 * a value and scheduling the view update fall to a subclass. The getters simply return the stored
 * fields. The inflate and bind overloads all target the same layout id and default to
 * DataBindingUtil's component.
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
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsUser;

public abstract class ItemTipsCaptionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView userInfo;

  /**
   * Null until setTimestamp runs; getTimestamp returns it exactly as stored.
   */
  @Bindable
  protected String mTimestamp;

  @Bindable
  protected TipsUser mData;

  protected ItemTipsCaptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCaption, TextView userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCaption = tvCaption;
    this.userInfo = userInfo;
  }

  /**
   * Implementations must write mTimestamp, since getTimestamp reads only that field; setData and
   * mData follow the same rule.
   */
  public abstract void setTimestamp(@Nullable String timestamp);

  @Nullable
  public String getTimestamp() {
    return mTimestamp;
  }

  public abstract void setData(@Nullable TipsUser data);

  @Nullable
  public TipsUser getData() {
    return mData;
  }

  @NonNull
  public static ItemTipsCaptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsCaptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemTipsCaptionItemBinding>inflateInternal(inflater, R.layout.item_tips_caption_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsCaptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsCaptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned view to a container itself.
    return ViewDataBinding.<ItemTipsCaptionItemBinding>inflateInternal(inflater, R.layout.item_tips_caption_item, null, false, component);
  }

  public static ItemTipsCaptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipsCaptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_tips_caption_item.
    return (ItemTipsCaptionItemBinding)bind(component, view, R.layout.item_tips_caption_item);
  }
}
