/*
 * Contributes an injector for LanguageFragment. A fragment-scoped subcomponent factory is bound
 * into the dagger-android map under LanguageFragment's class key, and a dispatching injector later
 * uses that key to inject fragments of that class.
 */
package com.dorritor.circle.architecture.ui.setting.language;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = LanguageModule_ContributeLanguageFragment$app_release.LanguageFragmentSubcomponent.class
)
public abstract class LanguageModule_ContributeLanguageFragment$app_release {
  /**
   * The private constructor stops instantiation, because the module only carries abstract
   * bindings.
   */
  private LanguageModule_ContributeLanguageFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(LanguageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LanguageFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface LanguageFragmentSubcomponent extends AndroidInjector<LanguageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LanguageFragment> {
    }
  }
}
