/*
 * Declares the typed view references and bindable state for the tag item detail search screen, and
 * leaves the setters abstract so the implementation decides which of them trigger a rebind.
 * Callers get an instance through the static inflate overloads, which inflate the search layout,
 * or through bind on a view that is already inflated. The overloads without a component fall back
 * to DataBindingUtil's default component. Each getter returns whatever the last setter call
 * stored, and returns null before any value is set.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel;

/**
 * The implementation's constructor fills these references from its bindings array. They are final,
 * so each is set once and never replaced.
 */
public abstract class FragmentTipsTagItemDetailSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton clearKeyWord;

  @NonNull
  public final TextView filter;

  @NonNull
  public final TextView inputCancel;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final TextView myCloset;

  @NonNull
  public final Group postSearchGroup;

  @NonNull
  public final EditText productInput;

  @NonNull
  public final LinearLayout productInputLL;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout's root view, taken from slot 0 of the implementation's bindings array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView searchViewIcon;

  @NonNull
  public final View suggestDividerLine;

  @NonNull
  public final RecyclerView suggestionRv;

  @NonNull
  public final ImageView switcher;

  @NonNull
  public final View tabBottomLine;

  @NonNull
  public final View tabTopLine;

  /**
   * The bindable fields below are written only by the subclass setters. Each getter returns the
   * boxed value unchanged, so null means the value was never set or was set to null.
   */
  @Bindable
  protected Boolean mBrandDialogShow;

  @Bindable
  protected Integer mBrandNum;

  @Bindable
  protected Boolean mBrandSelected;

  /**
   * The implementation treats an empty string as no input when it decides the search icon's
   * selected state.
   */
  @Bindable
  protected String mCurrentInputText;

  @Bindable
  protected String mFilteredNum;

  @Bindable
  protected Boolean mGenderDialogShow;

  @Bindable
  protected String mGenderName;

  @Bindable
  protected Boolean mGenderSelected;

  /**
   * Drives most view state in the implementation. The input cancel button and suggestion list show
   * only while this is true, and the post-search group and results list only while it is false.
   */
  @Bindable
  protected Boolean mHasFocus;

  /**
   * Takes effect only while hasFocus is true; without focus the clear-keyword button stays hidden.
   */
  @Bindable
  protected Boolean mShowClearButton;

  /**
   * The click callbacks read this field at click time and do nothing while it is null.
   */
  @Bindable
  protected TipsTagItemDetailSearchViewModel mViewModel;

  /**
   * Each view argument is stored as given. The count argument tells the base class how many
   * observable local fields it tracks.
   */
  protected FragmentTipsTagItemDetailSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton clearKeyWord, TextView filter, TextView inputCancel,
      ConstraintLayout loadingLayout, TextView myCloset, Group postSearchGroup,
      EditText productInput, LinearLayout productInputLL, RecyclerView recyclerView,
      ConstraintLayout rootView, AppCompatImageView searchViewIcon, View suggestDividerLine,
      RecyclerView suggestionRv, ImageView switcher, View tabBottomLine, View tabTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearKeyWord = clearKeyWord;
    this.filter = filter;
    this.inputCancel = inputCancel;
    this.loadingLayout = loadingLayout;
    this.myCloset = myCloset;
    this.postSearchGroup = postSearchGroup;
    this.productInput = productInput;
    this.productInputLL = productInputLL;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.searchViewIcon = searchViewIcon;
    this.suggestDividerLine = suggestDividerLine;
    this.suggestionRv = suggestionRv;
    this.switcher = switcher;
    this.tabBottomLine = tabBottomLine;
    this.tabTopLine = tabTopLine;
  }

  public abstract void setBrandDialogShow(@Nullable Boolean brandDialogShow);

  @Nullable
  public Boolean getBrandDialogShow() {
    return mBrandDialogShow;
  }

  public abstract void setBrandNum(@Nullable Integer brandNum);

  @Nullable
  public Integer getBrandNum() {
    return mBrandNum;
  }

  public abstract void setCurrentInputText(@Nullable String currentInputText);

  @Nullable
  public String getCurrentInputText() {
    return mCurrentInputText;
  }

  public abstract void setFilteredNum(@Nullable String filteredNum);

  @Nullable
  public String getFilteredNum() {
    return mFilteredNum;
  }

  public abstract void setBrandSelected(@Nullable Boolean brandSelected);

  @Nullable
  public Boolean getBrandSelected() {
    return mBrandSelected;
  }

  public abstract void setGenderDialogShow(@Nullable Boolean genderDialogShow);

  @Nullable
  public Boolean getGenderDialogShow() {
    return mGenderDialogShow;
  }

  public abstract void setHasFocus(@Nullable Boolean hasFocus);

  @Nullable
  public Boolean getHasFocus() {
    return mHasFocus;
  }

  public abstract void setShowClearButton(@Nullable Boolean showClearButton);

  @Nullable
  public Boolean getShowClearButton() {
    return mShowClearButton;
  }

  public abstract void setGenderName(@Nullable String genderName);

  @Nullable
  public String getGenderName() {
    return mGenderName;
  }

  public abstract void setGenderSelected(@Nullable Boolean genderSelected);

  @Nullable
  public Boolean getGenderSelected() {
    return mGenderSelected;
  }

  /**
   * The view model is not read while binding views; only the click callbacks use it.
   */
  public abstract void setViewModel(@Nullable TipsTagItemDetailSearchViewModel viewModel);

  @Nullable
  public TipsTagItemDetailSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated layout is
   * added to root.
   */
  @NonNull
  public static FragmentTipsTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTipsTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the search layout and returns the binding created for it, cast to
    // this type.
    return ViewDataBinding.<FragmentTipsTagItemDetailSearchBinding>inflateInternal(inflater, R.layout.fragment_tips_tag_item_detail_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTipsTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout params are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTipsTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTipsTagItemDetailSearchBinding>inflateInternal(inflater, R.layout.fragment_tips_tag_item_detail_search, null, false, component);
  }

  /**
   * Expects a view inflated from the search layout; that layout id is passed to the base bind.
   */
  @NonNull
  public static FragmentTipsTagItemDetailSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTipsTagItemDetailSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument is passed on to the base bind together with the search layout id.
    return (FragmentTipsTagItemDetailSearchBinding)bind(component, view, R.layout.fragment_tips_tag_item_detail_search);
  }
}
