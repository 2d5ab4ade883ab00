/*
 * Wraps the item_manual_tag_gender layout, exposing its FlexboxLayout as genderFlexBox, with no
 * bindable variables. Callers fill the flex box through that field. Instances come from inflate,
 * which builds a new view tree, or from bind, which wraps a view already inflated from that
 * layout. The overloads without a component supply DataBindingUtil's default component and forward
 * to the deprecated overloads that do the work.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.dorritor.circle.R;

public abstract class ItemSolmeRixGenderBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout genderFlexBox;

  protected ItemSolmeRixGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout genderFlexBox) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once, so it keeps pointing at the view found when the binding was built.
    this.genderFlexBox = genderFlexBox;
  }

  @NonNull
  public static ItemSolmeRixGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemSolmeRixGenderBinding>inflateInternal(inflater, R.layout.item_manual_tag_gender, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSolmeRixGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSolmeRixGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<ItemSolmeRixGenderBinding>inflateInternal(inflater, R.layout.item_manual_tag_gender, null, false, component);
  }

  public static ItemSolmeRixGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSolmeRixGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of item_manual_tag_gender; the result is cast to this
    // type.
    return (ItemSolmeRixGenderBinding)bind(component, view, R.layout.item_manual_tag_gender);
  }
}
