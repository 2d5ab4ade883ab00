/*
 * Declares the binding for the closet filter layout. Eight views, forming a gender row and a brand
 * row, are exposed as final fields. Four nullable values (brand selected, brand count, gender
 * selected, gender name) are held in protected @Bindable fields, whose setters are abstract and
 * carried out by the Impl subclass. The getters only return those fields. Every static inflate and
 * bind overload reaches ViewDataBinding with R.layout.layout_my_closet_filter, and the short forms
 * pass DataBindingUtil's default component.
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

public abstract class LayoutMyClosetFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView brand;

  @NonNull
  public final ImageView brandArrow;

  @NonNull
  public final ConstraintLayout brandContainer;

  @NonNull
  public final TextView brandCount;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ImageView genderArrow;

  @NonNull
  public final ConstraintLayout genderContainer;

  /**
   * Only the subclass setter writes this field, and it also marks the binding dirty so the brand
   * arrow is rebound on the next pass.
   */
  @Bindable
  protected Boolean mBrandSelected;

  @Bindable
  protected Integer mBrandNum;

  @Bindable
  protected Boolean mGenderSelected;

  @Bindable
  protected String mGenderName;

  /**
   * Receives views already located in the inflated layout. _localFieldCount is the number of
   * observable fields the binding watches, and it goes straight to ViewDataBinding.
   */
  protected LayoutMyClosetFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brand, ImageView brandArrow, ConstraintLayout brandContainer, TextView brandCount,
      View divider, TextView gender, ImageView genderArrow, ConstraintLayout genderContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brand = brand;
    this.brandArrow = brandArrow;
    this.brandContainer = brandContainer;
    this.brandCount = brandCount;
    this.divider = divider;
    this.gender = gender;
    this.genderArrow = genderArrow;
    this.genderContainer = genderContainer;
  }

  /**
   * The subclass implementation stores the value, flags it dirty and schedules a rebind. A getter
   * called right after returns the new value, even though the views change only when the rebind
   * runs.
   */
  public abstract void setBrandSelected(@Nullable Boolean brandSelected);

  public abstract void setBrandNum(@Nullable Integer brandNum);

  public abstract void setGenderSelected(@Nullable Boolean genderSelected);

  public abstract void setGenderName(@Nullable String genderName);

  @Nullable
  public Boolean getBrandSelected() {
    return mBrandSelected;
  }

  @Nullable
  public Integer getBrandNum() {
    return mBrandNum;
  }

  @Nullable
  public Boolean getGenderSelected() {
    return mGenderSelected;
  }

  @Nullable
  public String getGenderName() {
    return mGenderName;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved against any
   * container.
   */
  @NonNull
  public static LayoutMyClosetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMyClosetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit binding component, and the three-argument overload routes
   * here with the default one. When attachToRoot is true, the inflated view is added to root.
   */
  @NonNull
  @Deprecated
  public static LayoutMyClosetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMyClosetFilterBinding>inflateInternal(inflater, R.layout.layout_my_closet_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMyClosetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMyClosetFilterBinding>inflateInternal(inflater, R.layout.layout_my_closet_filter, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_my_closet_filter instead of inflating a new one.
   */
  @NonNull
  public static LayoutMyClosetFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMyClosetFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base binding type chosen by layout id, hence the cast.
    return (LayoutMyClosetFilterBinding)bind(component, view, R.layout.layout_my_closet_filter);
  }
}
