/*
 * Wraps the item_manual_tag_color layout with typed references to its label TextView and three
 * plain Views, plus a nullable isLastItem flag. Callers get an instance from inflate, which builds
 * a new view tree, or from bind, which wraps a view already inflated from that layout. They then
 * call setIsLastItem. The subclass stores the flag and schedules the view update, while
 * getIsLastItem only reads the stored value. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work.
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

public abstract class ItemSolmeRixColorBinding extends ViewDataBinding {
  @NonNull
  public final TextView colorName;

  @NonNull
  public final View colorView;

  @NonNull
  public final View disableView;

  @NonNull
  public final View selected;

  /**
   * Stays null until setIsLastItem runs; the subclass reads null the same as false when it picks
   * the padding.
   */
  @Bindable
  protected Boolean mIsLastItem;

  protected ItemSolmeRixColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView colorName, View colorView, View disableView, View selected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorName = colorName;
    this.colorView = colorView;
    this.disableView = disableView;
    this.selected = selected;
  }

  /**
   * Implementations store the value in mIsLastItem before scheduling a rebind, because
   * getIsLastItem reads only that field.
   */
  public abstract void setIsLastItem(@Nullable Boolean isLastItem);

  @Nullable
  public Boolean getIsLastItem() {
    return mIsLastItem;
  }

  @NonNull
  public static ItemSolmeRixColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSolmeRixColorBinding>inflateInternal(inflater, R.layout.item_manual_tag_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSolmeRixColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ItemSolmeRixColorBinding>inflateInternal(inflater, R.layout.item_manual_tag_color, null, false, component);
  }

  public static ItemSolmeRixColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSolmeRixColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of item_manual_tag_color, and the binding found for it
    // is cast to this type.
    return (ItemSolmeRixColorBinding)bind(component, view, R.layout.item_manual_tag_color);
  }
}
