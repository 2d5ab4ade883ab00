/*
 * Holds the follow screen's views and four bindable values: three Booleans and a FollowViewModel.
 * It is created by inflating R.layout.fragment_follow or by binding a view inflated from it. The
 * setters are abstract so the subclass can record a dirty bit and schedule a rebind. Getters only
 * return the last stored value. Inflate and bind overloads fill in DataBindingUtil's default
 * component and forward to deprecated ones that pass it to ViewDataBinding.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel;

public abstract class FragmentFollowBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout productInput;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RecyclerView userRecycler;

  @Bindable
  protected Boolean mIsShowAt;

  @Bindable
  protected FollowViewModel mVm;

  @Bindable
  protected Boolean mShowClearButton;

  @Bindable
  protected Boolean mIsFollowers;

  /**
   * View references are set once here; the bindable fields are left null until their setters run.
   */
  protected FragmentFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, LinearLayout productInput, EditText searchEdit, Toolbar toolBar,
      RecyclerView userRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.productInput = productInput;
    this.searchEdit = searchEdit;
    this.toolBar = toolBar;
    this.userRecycler = userRecycler;
  }

  /**
   * The implementation stores the value and schedules a rebind, so views change on the next
   * binding pass rather than during this call.
   */
  public abstract void setIsShowAt(@Nullable Boolean isShowAt);

  @Nullable
  public Boolean getIsShowAt() {
    return mIsShowAt;
  }

  public abstract void setVm(@Nullable FollowViewModel vm);

  @Nullable
  public FollowViewModel getVm() {
    return mVm;
  }

  public abstract void setShowClearButton(@Nullable Boolean showClearButton);

  @Nullable
  public Boolean getShowClearButton() {
    return mShowClearButton;
  }

  /**
   * In the subclass, this value chooses between the two toolbar title strings.
   */
  public abstract void setIsFollowers(@Nullable Boolean isFollowers);

  @Nullable
  public Boolean getIsFollowers() {
    return mIsFollowers;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged to inflateInternal.
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the root view is returned without a parent.
    return ViewDataBinding.<FragmentFollowBinding>inflateInternal(inflater, R.layout.fragment_follow, null, false, component);
  }

  public static FragmentFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this view and R.layout.fragment_follow.
    return (FragmentFollowBinding)bind(component, view, R.layout.fragment_follow);
  }
}
