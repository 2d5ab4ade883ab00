/*
 * Declares a module that registers a fragment-scoped subcomponent for TermsOfUseFragment. It binds
 * that subcomponent's factory into the class-keyed map of AndroidInjector factories, so a
 * DispatchingAndroidInjector can look up TermsOfUseFragment.class and build an injector for it.
 */
package com.dorritor.circle.architecture.ui.user.terms;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = TermsOfUseModule_ContributeTermsOfUseFragment$app_release.TermsOfUseFragmentSubcomponent.class)
public abstract class TermsOfUseModule_ContributeTermsOfUseFragment$app_release {
  /**
   * The class holds only binding declarations, so the private constructor keeps it from being
   * instantiated.
   */
  private TermsOfUseModule_ContributeTermsOfUseFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(TermsOfUseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TermsOfUseFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface TermsOfUseFragmentSubcomponent extends AndroidInjector<TermsOfUseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsOfUseFragment> {
    }
  }
}
