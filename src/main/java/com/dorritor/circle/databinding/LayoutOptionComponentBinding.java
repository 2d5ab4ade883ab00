/*
 * Declares the binding for the option component layout. Eight located views, a gender row and a
 * region row, are final fields. Four nullable values (gender selected, gender name, region
 * selected, region count) sit in protected @Bindable fields. Their setters are abstract and
 * applied to the views by the Impl subclass, while the getters return only the stored values.
 * Every static inflate and bind overload resolves to ViewDataBinding with
 * R.layout.layout_option_component, and the short forms pass DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class LayoutOptionComponentBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView genderArrow;

  @NonNull
  public final ConstraintLayout genderContainer;

  @NonNull
  public final TextView region;

  @NonNull
  public final ImageView regionArrow;

  @NonNull
  public final ConstraintLayout regionContainer;

  @NonNull
  public final TextView regionCount;

  /**
   * The subclass setter writes this together with its dirty bit, and getGenderSelected reads it
   * back unchanged.
   */
  @Bindable
  protected Boolean mGenderSelected;

  @Bindable
  protected String mGenderName;

  @Bindable
  protected Boolean mRegionSelected;

  @Bindable
  protected Integer mRegionNum;

  /**
   * Views arrive already located. The parameter order is what the subclass relies on when it
   * passes its bindings slots, so the two must change together.
   */
  protected LayoutOptionComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, TextView gender, ImageView genderArrow,
      ConstraintLayout genderContainer, TextView region, ImageView regionArrow,
      ConstraintLayout regionContainer, TextView regionCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.gender = gender;
    this.genderArrow = genderArrow;
    this.genderContainer = genderContainer;
    this.region = region;
    this.regionArrow = regionArrow;
    this.regionContainer = regionContainer;
    this.regionCount = regionCount;
  }

  /**
   * The implementation stores the value and only schedules a rebind, so the getters report new
   * values before the views show them.
   */
  public abstract void setGenderSelected(@Nullable Boolean genderSelected);

  public abstract void setGenderName(@Nullable String genderName);

  public abstract void setRegionSelected(@Nullable Boolean regionSelected);

  public abstract void setRegionNum(@Nullable Integer regionNum);

  @Nullable
  public Boolean getGenderSelected() {
    return mGenderSelected;
  }

  @Nullable
  public String getGenderName() {
    return mGenderName;
  }

  @Nullable
  public Boolean getRegionSelected() {
    return mRegionSelected;
  }

  @Nullable
  public Integer getRegionNum() {
    return mRegionNum;
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static LayoutOptionComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOptionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component. If attachToRoot is true, the inflated layout
   * becomes a child of root.
   */
  @NonNull
  @Deprecated
  public static LayoutOptionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOptionComponentBinding>inflateInternal(inflater, R.layout.layout_option_component, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOptionComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOptionComponentBinding>inflateInternal(inflater, R.layout.layout_option_component, null, false, component);
  }

  /**
   * Binds to a view already inflated from layout_option_component instead of inflating a new one.
   */
  @NonNull
  public static LayoutOptionComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOptionComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, hence the cast.
    return (LayoutOptionComponentBinding)bind(component, view, R.layout.layout_option_component);
  }
}
