/*
 * Declares the typed binding for the fragment_user_profile_title_item layout. It holds final
 * references to eleven views from that layout and three bindable variables: an edit-state flag, a
 * select-all flag and a ClosetViewModel. Every static inflate and bind factory passes the same
 * layout resource to ViewDataBinding and returns the result as this type. The setters are
 * abstract; the concrete binding records the change and schedules a rebind, while the getters only
 * return the stored fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.user.profile.info.closet.AutoRemoveLayout;
import com.dorritor.circle.architecture.ui.user.profile.info.closet.ClosetViewModel;

public abstract class FragmentUserProfileTitleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNew;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView removeButton;

  @NonNull
  public final AutoRemoveLayout removeItemLayout;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final ConstraintLayout tutorial;

  @NonNull
  public final TextView tutorialMsg;

  @NonNull
  public final ImageView tutorialTipTriangle;

  /**
   * Bindable edit-state flag; null is accepted and returned unchanged by the getter, so turning
   * null into false is left to the concrete binding.
   */
  @Bindable
  protected Boolean mIsEditState;

  @Bindable
  protected Boolean mIsSelectAll;

  @Bindable
  protected ClosetViewModel mViewModel;

  /**
   * Receives views already located in the inflated layout and only stores them; _localFieldCount
   * is passed to ViewDataBinding as the number of observed local fields.
   */
  protected FragmentUserProfileTitleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addNew, TextView cancel, ImageView deleteButton,
      ConstraintLayout layout, RecyclerView recyclerView, TextView removeButton,
      AutoRemoveLayout removeItemLayout, TextView selectAll, ConstraintLayout tutorial,
      TextView tutorialMsg, ImageView tutorialTipTriangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNew = addNew;
    this.cancel = cancel;
    this.deleteButton = deleteButton;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.removeButton = removeButton;
    this.removeItemLayout = removeItemLayout;
    this.selectAll = selectAll;
    this.tutorial = tutorial;
    this.tutorialMsg = tutorialMsg;
    this.tutorialTipTriangle = tutorialTipTriangle;
  }

  /**
   * Abstract so the concrete binding can mark the value dirty and request a rebind; getIsEditState
   * below just reads the protected field.
   */
  public abstract void setIsEditState(@Nullable Boolean isEditState);

  @Nullable
  public Boolean getIsEditState() {
    return mIsEditState;
  }

  public abstract void setIsSelectAll(@Nullable Boolean isSelectAll);

  @Nullable
  public Boolean getIsSelectAll() {
    return mIsSelectAll;
  }

  public abstract void setViewModel(@Nullable ClosetViewModel viewModel);

  @Nullable
  public ClosetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params
   * and the inflated view is not added to it.
   */
  @NonNull
  public static FragmentUserProfileTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component, which inflateInternal receives together with the
   * layout resource.
   */
  @NonNull
  @Deprecated
  public static FragmentUserProfileTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileTitleItemBinding>inflateInternal(inflater, R.layout.fragment_user_profile_title_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentUserProfileTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileTitleItemBinding>inflateInternal(inflater, R.layout.fragment_user_profile_title_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_user_profile_title_item; the cast assumes the
   * binding made for that resource is of this type.
   */
  public static FragmentUserProfileTitleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileTitleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentUserProfileTitleItemBinding)bind(component, view, R.layout.fragment_user_profile_title_item);
  }
}
