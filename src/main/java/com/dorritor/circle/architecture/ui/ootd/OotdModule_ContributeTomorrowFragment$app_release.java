/*
 * Registers TomorrowFragment with Dagger's Android injection. It declares a fragment-scoped
 * subcomponent and binds the subcomponent's factory into the class-keyed map of injector factories
 * under TomorrowFragment.class.
 */
package com.dorritor.circle.architecture.ui.ootd;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.ootd.tomorrow.TomorrowFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = OotdModule_ContributeTomorrowFragment$app_release.TomorrowFragmentSubcomponent.class
)
public abstract class OotdModule_ContributeTomorrowFragment$app_release {
  private OotdModule_ContributeTomorrowFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(TomorrowFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TomorrowFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface TomorrowFragmentSubcomponent extends AndroidInjector<TomorrowFragment> {
    /**
     * The empty interface only fixes the target type. Its create method is inherited from
     * AndroidInjector.Factory and receives the TomorrowFragment instance being injected.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TomorrowFragment> {
    }
  }
}
