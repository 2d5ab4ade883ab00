/*
 * Registers ChangeLocationFragment with Dagger's Android injection. It declares a fragment-scoped
 * subcomponent for that fragment and binds the subcomponent's factory into the map of injector
 * factories keyed by fragment class.
 */
package com.dorritor.circle.architecture.ui.ootd;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.ootd.changelocation.ChangeLocationFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = OotdModule_ContributeChangeLocationFragment$app_release.ChangeLocationFragmentSubcomponent.class
)
public abstract class OotdModule_ContributeChangeLocationFragment$app_release {
  private OotdModule_ContributeChangeLocationFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChangeLocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangeLocationFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface ChangeLocationFragmentSubcomponent extends AndroidInjector<ChangeLocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeLocationFragment> {
    }
  }
}
