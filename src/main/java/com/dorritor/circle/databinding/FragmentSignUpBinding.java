/*
 * Declares the binding for the fragment_sign_up layout: 21 views held in public final fields plus
 * three nullable Boolean variables marked @Bindable (nickname input focus, spinner input focus and
 * user id check result). The setters are abstract, so a concrete subclass supplies storing and
 * rebinding, while the getters here only read the protected fields. Static inflate and bind
 * overloads create or attach the binding through ViewDataBinding with this layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.user.signup.SignUpEditText;
import com.dorritor.circle.architecture.ui.user.signup.SignUpSpinner;

public abstract class FragmentSignUpBinding extends ViewDataBinding {
  public final TextView genderText;

  public final ConstraintLayout hideKeyboard;

  public final ImageView isRead;

  public final TextView nickName;

  public final ImageView nickNameEditLine;

  public final SignUpEditText nickNameInput;

  public final TextView register;

  public final SignUpSpinner selectGender;

  public final TextView selectSpinnerText;

  public final ImageView selectSpinnerTextLine;

  public final TextView signUpTittle;

  public final TextView signUpUserId;

  public final ImageView spinnerInstructions;

  public final TextView termsAndPolicy;

  public final Toolbar toolbar;

  public final ImageView userEditLine;

  public final ImageView userIdCheckImg;

  public final SignUpEditText userIdInput;

  public final TextView userIdPromptRepeat;

  public final TextView userIdPromptSymbol;

  public final ImageView userIdPromptSymbolImg;

  /**
   * Protected so a subclass setter can write them. They are null until set, and the getters return
   * them as they are.
   */
  @Bindable
  protected Boolean mNicknameInputFocus;

  @Bindable
  protected Boolean mSpinnerInputFocus;

  @Bindable
  protected Boolean mUserIdCheckResult;

  /**
   * Assigns each view argument to the field of the same name, so a subclass must keep this
   * parameter order.
   */
  protected FragmentSignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView genderText, ConstraintLayout hideKeyboard, ImageView isRead, TextView nickName,
      ImageView nickNameEditLine, SignUpEditText nickNameInput, TextView register,
      SignUpSpinner selectGender, TextView selectSpinnerText, ImageView selectSpinnerTextLine,
      TextView signUpTittle, TextView signUpUserId, ImageView spinnerInstructions,
      TextView termsAndPolicy, Toolbar toolbar, ImageView userEditLine, ImageView userIdCheckImg,
      SignUpEditText userIdInput, TextView userIdPromptRepeat, TextView userIdPromptSymbol,
      ImageView userIdPromptSymbolImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderText = genderText;
    this.hideKeyboard = hideKeyboard;
    this.isRead = isRead;
    this.nickName = nickName;
    this.nickNameEditLine = nickNameEditLine;
    this.nickNameInput = nickNameInput;
    this.register = register;
    this.selectGender = selectGender;
    this.selectSpinnerText = selectSpinnerText;
    this.selectSpinnerTextLine = selectSpinnerTextLine;
    this.signUpTittle = signUpTittle;
    this.signUpUserId = signUpUserId;
    this.spinnerInstructions = spinnerInstructions;
    this.termsAndPolicy = termsAndPolicy;
    this.toolbar = toolbar;
    this.userEditLine = userEditLine;
    this.userIdCheckImg = userIdCheckImg;
    this.userIdInput = userIdInput;
    this.userIdPromptRepeat = userIdPromptRepeat;
    this.userIdPromptSymbol = userIdPromptSymbol;
    this.userIdPromptSymbolImg = userIdPromptSymbolImg;
  }

  /**
   * Abstract: a subclass defines how a new value is stored and applied to the views.
   */
  public abstract void setNicknameInputFocus(@Nullable Boolean nicknameInputFocus);

  /**
   * Returns null if no value has been set.
   */
  @Nullable
  public Boolean getNicknameInputFocus() {
    return mNicknameInputFocus;
  }

  public abstract void setSpinnerInputFocus(@Nullable Boolean spinnerInputFocus);

  @Nullable
  public Boolean getSpinnerInputFocus() {
    return mSpinnerInputFocus;
  }

  /**
   * Takes a nullable Boolean, so null is allowed as a third state besides true and false.
   */
  public abstract void setUserIdCheckResult(@Nullable Boolean userIdCheckResult);

  @Nullable
  public Boolean getUserIdCheckResult() {
    return mUserIdCheckResult;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root.
   */
  public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  public static FragmentSignUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentSignUpBinding>inflateInternal(inflater, R.layout.fragment_sign_up, null, false, component);
  }

  /**
   * Binds an existing view of this layout with the default component.
   */
  public static FragmentSignUpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpBinding bind(View view, Object component) {
    return (FragmentSignUpBinding)bind(component, view, R.layout.fragment_sign_up);
  }
}
