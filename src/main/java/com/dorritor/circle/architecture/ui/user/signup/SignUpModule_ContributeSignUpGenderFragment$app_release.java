/*
 * Registers SignUpGenderFragment with Dagger's Android injection. The bound method places the
 * subcomponent's Factory into a map keyed by SignUpGenderFragment.class. A
 * DispatchingAndroidInjector looks that key up to get the factory, which builds a fragment-scoped
 * subcomponent that injects the fragment.
 */
package com.dorritor.circle.architecture.ui.user.signup;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SignUpModule_ContributeSignUpGenderFragment$app_release.SignUpGenderFragmentSubcomponent.class
)
public abstract class SignUpModule_ContributeSignUpGenderFragment$app_release {
  /**
   * The private constructor keeps the class from being instantiated, since Dagger reads only its
   * annotations.
   */
  private SignUpModule_ContributeSignUpGenderFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignUpGenderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpGenderFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface SignUpGenderFragmentSubcomponent extends AndroidInjector<SignUpGenderFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignUpGenderFragment> {}
  }
}
