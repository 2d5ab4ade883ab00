/*
 * Registers OotdHomeFragment with Dagger's Android injection. A fragment-scoped subcomponent is
 * declared, and its factory is bound into the class-keyed map of injector factories under
 * OotdHomeFragment.class.
 */
package com.dorritor.circle.architecture.ui.ootd;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = OotdModule_ContributeOotdHomeFragment$app_release.OotdHomeFragmentSubcomponent.class
)
public abstract class OotdModule_ContributeOotdHomeFragment$app_release {
  private OotdModule_ContributeOotdHomeFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(OotdHomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OotdHomeFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface OotdHomeFragmentSubcomponent extends AndroidInjector<OotdHomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OotdHomeFragment> {
    }
  }
}
