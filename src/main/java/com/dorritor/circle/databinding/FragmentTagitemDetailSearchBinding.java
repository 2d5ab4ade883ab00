/*
 * Declares the binding for the fragment_tagitem_detail_search layout. It holds sixteen final view
 * references, plus a nested LayoutMyClosetFilterBinding for an included layout, and eleven
 * @Bindable variables that drive the screen: input text, clear button, focus, dialog visibility,
 * gender and brand selection, and the view model. Each getter returns the protected field as
 * stored; the setters are abstract, so the generated subclass must write the field and schedule a
 * rebind for the getter and the views to reflect a new value. Static inflate and bind overloads
 * work as in the other bindings.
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
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

public abstract class FragmentTagitemDetailSearchBinding extends ViewDataBinding {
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

  /**
   * A binding, not a view: the included layout's views are reached through its own fields.
   */
  @NonNull
  public final LayoutMyClosetFilterBinding profileSearchFilter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView searchViewIcon;

  /**
   * Typed as plain View, so only View methods such as visibility or layout are available without a
   * cast.
   */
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

  @Bindable
  protected String mCurrentInputText;

  @Bindable
  protected Boolean mShowClearButton;

  @Bindable
  protected Boolean mHasFocus;

  @Bindable
  protected Boolean mGenderDialogShow;

  @Bindable
  protected Boolean mBrandDialogShow;

  @Bindable
  protected Boolean mIsOpenFromProfile;

  @Bindable
  protected Boolean mGenderSelected;

  @Bindable
  protected String mGenderName;

  @Bindable
  protected Boolean mBrandSelected;

  /**
   * An Integer, so null differs from 0; code that unboxes it must check for null first.
   */
  @Bindable
  protected Integer mBrandNum;

  /**
   * The view model is bound like any other variable and is null until setViewModel is called.
   */
  @Bindable
  protected TagItemDetailSearchViewModel mViewModel;

  /**
   * Called only by the generated subclass after it has mapped the views; the protected m-fields
   * are not set here and start null.
   */
  protected FragmentTagitemDetailSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton clearKeyWord, TextView filter, TextView inputCancel,
      ConstraintLayout loadingLayout, TextView myCloset, Group postSearchGroup, EditText productInput,
      LinearLayout productInputLL, LayoutMyClosetFilterBinding profileSearchFilter,
      RecyclerView recyclerView, ConstraintLayout rootView, AppCompatImageView searchViewIcon,
      View suggestDividerLine, RecyclerView suggestionRv, ImageView switcher, View tabBottomLine,
      View tabTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearKeyWord = clearKeyWord;
    this.filter = filter;
    this.inputCancel = inputCancel;
    this.loadingLayout = loadingLayout;
    this.myCloset = myCloset;
    this.postSearchGroup = postSearchGroup;
    this.productInput = productInput;
    this.productInputLL = productInputLL;
    this.profileSearchFilter = profileSearchFilter;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.searchViewIcon = searchViewIcon;
    this.suggestDividerLine = suggestDividerLine;
    this.suggestionRv = suggestionRv;
    this.switcher = switcher;
    this.tabBottomLine = tabBottomLine;
    this.tabTopLine = tabTopLine;
  }

  /**
   * The subclass implements each setter; the matching getter sees the new value only once that
   * implementation stores it in the field.
   */
  public abstract void setCurrentInputText(@Nullable String currentInputText);

  @Nullable
  public String getCurrentInputText() {
    return mCurrentInputText;
  }

  public abstract void setShowClearButton(@Nullable Boolean showClearButton);

  @Nullable
  public Boolean getShowClearButton() {
    return mShowClearButton;
  }

  public abstract void setHasFocus(@Nullable Boolean hasFocus);

  @Nullable
  public Boolean getHasFocus() {
    return mHasFocus;
  }

  public abstract void setGenderDialogShow(@Nullable Boolean genderDialogShow);

  @Nullable
  public Boolean getGenderDialogShow() {
    return mGenderDialogShow;
  }

  public abstract void setBrandDialogShow(@Nullable Boolean brandDialogShow);

  @Nullable
  public Boolean getBrandDialogShow() {
    return mBrandDialogShow;
  }

  public abstract void setIsOpenFromProfile(@Nullable Boolean isOpenFromProfile);

  @Nullable
  public Boolean getIsOpenFromProfile() {
    return mIsOpenFromProfile;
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

  public abstract void setBrandSelected(@Nullable Boolean brandSelected);

  @Nullable
  public Boolean getBrandSelected() {
    return mBrandSelected;
  }

  public abstract void setBrandNum(@Nullable Integer brandNum);

  @Nullable
  public Integer getBrandNum() {
    return mBrandNum;
  }

  /**
   * The subclass implementation decides which views refresh when the view model changes.
   */
  public abstract void setViewModel(@Nullable TagItemDetailSearchViewModel viewModel);

  @Nullable
  public TagItemDetailSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot chooses between adding the tree to root and only using root as the parent
   * context.
   */
  @NonNull
  public static FragmentTagitemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTagitemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the XML to inflate and the concrete binding class returned.
    return ViewDataBinding.<FragmentTagitemDetailSearchBinding>inflateInternal(inflater, R.layout.fragment_tagitem_detail_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTagitemDetailSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTagitemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached.
    return ViewDataBinding.<FragmentTagitemDetailSearchBinding>inflateInternal(inflater, R.layout.fragment_tagitem_detail_search, null, false, component);
  }

  /**
   * Expects the root view of an already inflated fragment_tagitem_detail_search layout.
   */
  public static FragmentTagitemDetailSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTagitemDetailSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id maps to this binding's concrete subclass.
    return (FragmentTagitemDetailSearchBinding)bind(component, view, R.layout.fragment_tagitem_detail_search);
  }
}
