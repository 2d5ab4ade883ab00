/*
 * Describes the recommend-user layout: a nested option-component binding for the filter, a
 * toolbar, a user list, and four bindable values for gender selection, gender name, region
 * selection and regionNum. Each value lives in a protected field that a subclass fills through its
 * abstract setter and that the matching getter returns unchanged. The static inflate and bind
 * helpers create or attach an instance for fragment_recommend_user, using the default binding
 * component when none is passed.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class FragmentRecommendUserBinding extends ViewDataBinding {
  /**
   * Typed as another layout's binding, so the filter's own views and variables are reached through
   * this object.
   */
  @NonNull
  public final LayoutOptionComponentBinding recommendUserFilter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView userRecycler;

  /**
   * The four bindable fields use boxed types, so each starts as null and its getter returns null
   * until the setter runs. Callers that unbox them must check for null first.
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
   * The nested binding and views are stored once here. _localFieldCount goes to the base class as
   * the number of observed fields.
   */
  protected FragmentRecommendUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutOptionComponentBinding recommendUserFilter, Toolbar toolbar,
      RecyclerView userRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendUserFilter = recommendUserFilter;
    this.toolbar = toolbar;
    this.userRecycler = userRecycler;
  }

  public abstract void setGenderSelected(@Nullable Boolean genderSelected);

  @Nullable
  public Boolean getGenderSelected() {
    return mGenderSelected;
  }

  public abstract void setGenderName(@Nullable String genderName);

  @Nullable
  public String getGenderName() {
    return mGenderName;
  }

  public abstract void setRegionSelected(@Nullable Boolean regionSelected);

  @Nullable
  public Boolean getRegionSelected() {
    return mRegionSelected;
  }

  public abstract void setRegionNum(@Nullable Integer regionNum);

  @Nullable
  public Integer getRegionNum() {
    return mRegionNum;
  }

  @NonNull
  public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendUserBinding>inflateInternal(inflater, R.layout.fragment_recommend_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view.
    return ViewDataBinding.<FragmentRecommendUserBinding>inflateInternal(inflater, R.layout.fragment_recommend_user, null, false, component);
  }

  public static FragmentRecommendUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRecommendUserBinding)bind(component, view, R.layout.fragment_recommend_user);
  }
}
