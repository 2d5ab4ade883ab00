/*
 * Declares the binding for a section title row backed by the item_manual_tag_title layout, with a
 * title label, an icon beside it and one bindable SolmeRixTitleData input. The concrete binding
 * reads the title text, a required flag and two layout flags from that object to set the text, the
 * icon's visibility and the row's vertical padding. setData is abstract so the subclass can mark
 * the change and schedule a rebind; getData returns the last value set.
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
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixTitleData;

public abstract class ItemSolmeRixTitleBinding extends ViewDataBinding {
  /**
   * Its visibility is set by the concrete binding from data.isRequired().
   */
  @NonNull
  public final ImageView importantIcon;

  @NonNull
  public final TextView titleTv;

  /**
   * Set only through setData; the concrete binding reads it again on each binding pass.
   */
  @Bindable
  protected SolmeRixTitleData mData;

  protected ItemSolmeRixTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView importantIcon, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.importantIcon = importantIcon;
    this.titleTv = titleTv;
  }

  /**
   * With null data every flag reads false and the title text is null.
   */
  public abstract void setData(@Nullable SolmeRixTitleData data);

  @Nullable
  public SolmeRixTitleData getData() {
    return mData;
  }

  @NonNull
  public static ItemSolmeRixTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the row detached, with root, if given, supplying only layout
    // parameters.
    return ViewDataBinding.<ItemSolmeRixTitleBinding>inflateInternal(inflater, R.layout.item_manual_tag_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSolmeRixTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSolmeRixTitleBinding>inflateInternal(inflater, R.layout.item_manual_tag_title, null, false, component);
  }

  public static ItemSolmeRixTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSolmeRixTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an item_manual_tag_title layout for the returned binding to refer
    // to its label and icon.
    return (ItemSolmeRixTitleBinding)bind(component, view, R.layout.item_manual_tag_title);
  }
}
