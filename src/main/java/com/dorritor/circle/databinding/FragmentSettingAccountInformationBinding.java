/*
 * Declares the binding for the fragment_setting_account_information layout: 20 views held in
 * public final fields and no bindable variables. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class FragmentSettingAccountInformationBinding extends ViewDataBinding {
  public final TextView accountPrompt;

  public final TextView accountType;

  public final TextView changeUserId;

  public final ContentLoadingProgressBar contentProgressBar;

  public final Group dataImportGroup;

  public final Group group;

  public final TextView loginMsg;

  public final TextView loginTitle;

  public final TextView registeredUser;

  public final ScrollView svProfileEdit;

  public final TextView systemId;

  public final TextView systemMsg;

  public final Toolbar tbSettingAccountInformation;

  public final TextView userDataImport;

  public final TextView userDataMessage;

  public final TextView userIdMsg;

  public final TextView userIdTitle;

  public final TextView userImportDescription;

  public final ImageView userImportSwitch;

  public final View view;

  /**
   * Assigns each view argument to the field of the same name. A subclass must therefore pass the
   * views in this exact parameter order, or fields silently hold the wrong views.
   */
  protected FragmentSettingAccountInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountPrompt, TextView accountType, TextView changeUserId,
      ContentLoadingProgressBar contentProgressBar, Group dataImportGroup, Group group,
      TextView loginMsg, TextView loginTitle, TextView registeredUser, ScrollView svProfileEdit,
      TextView systemId, TextView systemMsg, Toolbar tbSettingAccountInformation,
      TextView userDataImport, TextView userDataMessage, TextView userIdMsg, TextView userIdTitle,
      TextView userImportDescription, ImageView userImportSwitch, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPrompt = accountPrompt;
    this.accountType = accountType;
    this.changeUserId = changeUserId;
    this.contentProgressBar = contentProgressBar;
    this.dataImportGroup = dataImportGroup;
    this.group = group;
    this.loginMsg = loginMsg;
    this.loginTitle = loginTitle;
    this.registeredUser = registeredUser;
    this.svProfileEdit = svProfileEdit;
    this.systemId = systemId;
    this.systemMsg = systemMsg;
    this.tbSettingAccountInformation = tbSettingAccountInformation;
    this.userDataImport = userDataImport;
    this.userDataMessage = userDataMessage;
    this.userIdMsg = userIdMsg;
    this.userIdTitle = userIdTitle;
    this.userImportDescription = userImportDescription;
    this.userImportSwitch = userImportSwitch;
    this.view = view;
  }

  /**
   * Inflates the layout into root; attachToRoot decides whether the new tree is added to root or
   * only uses it for layout parameters.
   */
  public static FragmentSettingAccountInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; this is the variant the non-deprecated overload above delegates to with the
   * default component.
   */
  @Deprecated
  public static FragmentSettingAccountInformationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSettingAccountInformationBinding>inflateInternal(inflater, R.layout.fragment_setting_account_information, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy.
   */
  public static FragmentSettingAccountInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingAccountInformationBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentSettingAccountInformationBinding>inflateInternal(inflater, R.layout.fragment_setting_account_information, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentSettingAccountInformationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingAccountInformationBinding bind(View view, Object component) {
    // The base bind is given this layout id, and its result is cast to this binding type.
    return (FragmentSettingAccountInformationBinding)bind(component, view, R.layout.fragment_setting_account_information);
  }
}
