/*
 * Holds typed references to every named view of the fragment_edit_profile layout and to the User
 * that layout displays, and offers static factories that inflate that layout or bind an existing
 * view to it. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_edit_profile, and uses the default binding component unless the caller passes
 * one. The data binding library picks the concrete type of the returned object. The view fields
 * are filled once in the constructor and never reassigned. mUser changes only through the
 * subclass's setUser, and getUser reads it back.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.dorritor.circle.R;
import com.dorritor.circle.data.model.User;
import com.dorritor.circle.ui.base.widget.customspinner.CustomPopupSpinner;
import com.dorritor.circle.ui.base.widget.CustomEditText;

public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clProfileEdit;

  @NonNull
  public final CustomPopupSpinner cpsProfileEditGender;

  @NonNull
  public final CustomPopupSpinner cpsProfileEditHeight;

  @NonNull
  public final RoundedImageView ivProfileEditAvatar;

  @NonNull
  public final ScrollView svProfileEdit;

  @NonNull
  public final Toolbar tbProfileEdiToolbar;

  @NonNull
  public final TextInputLayout tilProfileEditBio;

  @NonNull
  public final TextInputLayout tilProfileEditGender;

  @NonNull
  public final TextInputLayout tilProfileEditHeight;

  @NonNull
  public final TextInputLayout tilProfileEditLink;

  @NonNull
  public final TextInputLayout tilProfileEditLocation;

  @NonNull
  public final TextInputLayout tilProfileEditNickname;

  @NonNull
  public final CustomEditText tvProfileEditBioContent;

  @NonNull
  public final TextView tvProfileEditBioError;

  @NonNull
  public final TextView tvProfileEditChangPhoto;

  @NonNull
  public final CustomEditText tvProfileEditGenderContent;

  @NonNull
  public final CustomEditText tvProfileEditHeightContent;

  @NonNull
  public final CustomEditText tvProfileEditLinkContent;

  @NonNull
  public final TextView tvProfileEditLinkError;

  @NonNull
  public final CustomEditText tvProfileEditLocationContent;

  @NonNull
  public final CustomEditText tvProfileEditNicknameContent;

  @NonNull
  public final TextView tvProfileEditNicknameError;

  @Bindable
  protected User mUser;

  /**
   * Views must arrive in exactly this parameter order. Several parameters share a type, such as
   * six TextInputLayouts and six CustomEditTexts, so swapping two of them would still compile but
   * would bind the wrong view to the field. _localFieldCount is the number of observable values
   * the subclass watches, and the edit profile subclass passes 0.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clProfileEdit, CustomPopupSpinner cpsProfileEditGender,
      CustomPopupSpinner cpsProfileEditHeight, RoundedImageView ivProfileEditAvatar,
      ScrollView svProfileEdit, Toolbar tbProfileEdiToolbar, TextInputLayout tilProfileEditBio,
      TextInputLayout tilProfileEditGender, TextInputLayout tilProfileEditHeight,
      TextInputLayout tilProfileEditLink, TextInputLayout tilProfileEditLocation,
      TextInputLayout tilProfileEditNickname, CustomEditText tvProfileEditBioContent,
      TextView tvProfileEditBioError, TextView tvProfileEditChangPhoto,
      CustomEditText tvProfileEditGenderContent, CustomEditText tvProfileEditHeightContent,
      CustomEditText tvProfileEditLinkContent, TextView tvProfileEditLinkError,
      CustomEditText tvProfileEditLocationContent, CustomEditText tvProfileEditNicknameContent,
      TextView tvProfileEditNicknameError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clProfileEdit = clProfileEdit;
    this.cpsProfileEditGender = cpsProfileEditGender;
    this.cpsProfileEditHeight = cpsProfileEditHeight;
    this.ivProfileEditAvatar = ivProfileEditAvatar;
    this.svProfileEdit = svProfileEdit;
    this.tbProfileEdiToolbar = tbProfileEdiToolbar;
    this.tilProfileEditBio = tilProfileEditBio;
    this.tilProfileEditGender = tilProfileEditGender;
    this.tilProfileEditHeight = tilProfileEditHeight;
    this.tilProfileEditLink = tilProfileEditLink;
    this.tilProfileEditLocation = tilProfileEditLocation;
    this.tilProfileEditNickname = tilProfileEditNickname;
    this.tvProfileEditBioContent = tvProfileEditBioContent;
    this.tvProfileEditBioError = tvProfileEditBioError;
    this.tvProfileEditChangPhoto = tvProfileEditChangPhoto;
    this.tvProfileEditGenderContent = tvProfileEditGenderContent;
    this.tvProfileEditHeightContent = tvProfileEditHeightContent;
    this.tvProfileEditLinkContent = tvProfileEditLinkContent;
    this.tvProfileEditLinkError = tvProfileEditLinkError;
    this.tvProfileEditLocationContent = tvProfileEditLocationContent;
    this.tvProfileEditNicknameContent = tvProfileEditNicknameContent;
    this.tvProfileEditNicknameError = tvProfileEditNicknameError;
  }

  /**
   * The subclass stores the user, sets a dirty bit and requests a rebind. Passing null clears the
   * nickname, link, location and bio text on the next bind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Uses the default binding component. With attachToRoot false, LayoutInflater uses root only to
   * build layout params, and the caller must add the view itself.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component. The other three-argument overload forwards here.
   */
  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is detached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_edit_profile, and forwards with the default binding
   * component.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
