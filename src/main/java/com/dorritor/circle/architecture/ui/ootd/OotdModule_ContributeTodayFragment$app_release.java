/*
 * Registers TodayFragment with Dagger's Android injection. The module declares a fragment-scoped
 * subcomponent for it and puts that subcomponent's factory into the map of injector factories,
 * keyed by TodayFragment.class.
 */
package com.dorritor.circle.architecture.ui.ootd;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.architecture.ui.ootd.today.TodayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = OotdModule_ContributeTodayFragment$app_release.TodayFragmentSubcomponent.class
)
public abstract class OotdModule_ContributeTodayFragment$app_release {
  private OotdModule_ContributeTodayFragment$app_release() {
  }

  /**
   * Without this map entry, looking up TodayFragment's class finds no injector factory, and the
   * fragment cannot be injected.
   */
  @Binds
  @IntoMap
  @ClassKey(TodayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TodayFragmentSubcomponent.Factory builder);

  @FragmentScoped
  @Subcomponent
  public interface TodayFragmentSubcomponent extends AndroidInjector<TodayFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TodayFragment> {
    }
  }
}
