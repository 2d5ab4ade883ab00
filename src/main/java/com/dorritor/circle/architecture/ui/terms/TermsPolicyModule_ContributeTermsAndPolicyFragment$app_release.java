/*
 * Lets TermsAndPolicyFragment take part in dagger-android injection. It declares a fragment-scoped
 * subcomponent for the fragment and adds the subcomponent's factory to the class-keyed injector
 * map under TermsAndPolicyFragment.class. The dispatching injector finds the factory there and
 * creates one subcomponent for each injection.
 */
package com.dorritor.circle.architecture.ui.terms;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TermsPolicyModule_ContributeTermsAndPolicyFragment$app_release.TermsAndPolicyFragmentSubcomponent.class)
public abstract class TermsPolicyModule_ContributeTermsAndPolicyFragment$app_release {
  private TermsPolicyModule_ContributeTermsAndPolicyFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(TermsAndPolicyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TermsAndPolicyFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface TermsAndPolicyFragmentSubcomponent extends AndroidInjector<TermsAndPolicyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsAndPolicyFragment> {}
  }
}
