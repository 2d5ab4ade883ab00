/*
 * Declares the login screen's binding: a final, non-null reference to each view of
 * R.layout.fragment_login, filled once through the protected constructor, plus static factories
 * that either inflate that layout or wrap a view already inflated from it. Each short overload
 * passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes the component
 * as Object, and those call inflateInternal or the ViewDataBinding bind helper. No bindable
 * variables are declared, so callers only read the view fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.TutorialView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerCurrentCountry;

  @NonNull
  public final ConstraintLayout contentBottom;

  /**
   * Holds a MaterialProgressBar view, despite the get prefix of the field name.
   */
  @NonNull
  public final MaterialProgressBar getLoginAvailability;

  /**
   * One of five TutorialView fields; the subclass takes each from its own slot of the mapped view
   * array.
   */
  @NonNull
  public final TutorialView guTutorial;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TutorialView instagramTutorial;

  @NonNull
  public final TextView labelCurrentCountry;

  @NonNull
  public final ConstraintLayout lnLoginGu;

  @NonNull
  public final ConstraintLayout lnLoginInstagram;

  @NonNull
  public final ConstraintLayout lnLoginPLST;

  @NonNull
  public final ImageView lnLoginPLSTLogo;

  @NonNull
  public final ConstraintLayout lnLoginTwitter;

  @NonNull
  public final ConstraintLayout lnLoginUniqlo;

  @NonNull
  public final ConstraintLayout lnLoginUniqloAndGU;

  @NonNull
  public final ImageView loginGuLogo;

  @NonNull
  public final ImageView loginInstagramLogo;

  @NonNull
  public final ImageView loginTwitterLogo;

  @NonNull
  public final ImageView loginUniqloAndGuLogoGu;

  @NonNull
  public final ImageView loginUniqloAndGuLogoUniqlo;

  @NonNull
  public final ImageView loginUniqloLogo;

  @NonNull
  public final TextView nonSignUpTv;

  @NonNull
  public final TutorialView plstTutorial;

  @NonNull
  public final TextView tvLoginChangeRegion;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TutorialView uqJpTutorial;

  @NonNull
  public final TutorialView uqTutorial;

  /**
   * Argument order must match the order of casts in the subclass constructor; two arguments of the
   * same type, such as two ConstraintLayouts, would compile if swapped but put the wrong view in
   * each field. _localFieldCount is the number of observed fields, which the login subclass passes
   * as 0.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerCurrentCountry, ConstraintLayout contentBottom,
      MaterialProgressBar getLoginAvailability, TutorialView guTutorial, ImageView imgBackground,
      TutorialView instagramTutorial, TextView labelCurrentCountry, ConstraintLayout lnLoginGu,
      ConstraintLayout lnLoginInstagram, ConstraintLayout lnLoginPLST, ImageView lnLoginPLSTLogo,
      ConstraintLayout lnLoginTwitter, ConstraintLayout lnLoginUniqlo,
      ConstraintLayout lnLoginUniqloAndGU, ImageView loginGuLogo, ImageView loginInstagramLogo,
      ImageView loginTwitterLogo, ImageView loginUniqloAndGuLogoGu,
      ImageView loginUniqloAndGuLogoUniqlo, ImageView loginUniqloLogo, TextView nonSignUpTv,
      TutorialView plstTutorial, TextView tvLoginChangeRegion, TextView tvWelcome,
      TutorialView uqJpTutorial, TutorialView uqTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerCurrentCountry = containerCurrentCountry;
    this.contentBottom = contentBottom;
    this.getLoginAvailability = getLoginAvailability;
    this.guTutorial = guTutorial;
    this.imgBackground = imgBackground;
    this.instagramTutorial = instagramTutorial;
    this.labelCurrentCountry = labelCurrentCountry;
    this.lnLoginGu = lnLoginGu;
    this.lnLoginInstagram = lnLoginInstagram;
    this.lnLoginPLST = lnLoginPLST;
    this.lnLoginPLSTLogo = lnLoginPLSTLogo;
    this.lnLoginTwitter = lnLoginTwitter;
    this.lnLoginUniqlo = lnLoginUniqlo;
    this.lnLoginUniqloAndGU = lnLoginUniqloAndGU;
    this.loginGuLogo = loginGuLogo;
    this.loginInstagramLogo = loginInstagramLogo;
    this.loginTwitterLogo = loginTwitterLogo;
    this.loginUniqloAndGuLogoGu = loginUniqloAndGuLogoGu;
    this.loginUniqloAndGuLogoUniqlo = loginUniqloAndGuLogoUniqlo;
    this.loginUniqloLogo = loginUniqloLogo;
    this.nonSignUpTv = nonSignUpTv;
    this.plstTutorial = plstTutorial;
    this.tvLoginChangeRegion = tvLoginChangeRegion;
    this.tvWelcome = tvWelcome;
    this.uqJpTutorial = uqJpTutorial;
    this.uqTutorial = uqTutorial;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the new root is not added to root, which
    // then only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the parentless variant, always with the fixed layout
    // id R.layout.fragment_login.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: forwards the default component to the overload below, which inflates with a
    // null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    // Wraps an already inflated login view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the ViewDataBinding bind helper with the component first and narrows its result to
    // this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
