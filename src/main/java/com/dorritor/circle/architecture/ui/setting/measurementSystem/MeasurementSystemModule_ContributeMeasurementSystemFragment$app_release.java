/*
 * Registers a fragment-scoped subcomponent for MeasurementSystemFragment and binds its factory
 * into the class-keyed map of AndroidInjector factories. A DispatchingAndroidInjector can then
 * look up MeasurementSystemFragment.class in that map and inject the fragment.
 */
package com.dorritor.circle.architecture.ui.setting.measurementSystem;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = MeasurementSystemModule_ContributeMeasurementSystemFragment$app_release.MeasurementSystemFragmentSubcomponent.class
)
public abstract class MeasurementSystemModule_ContributeMeasurementSystemFragment$app_release {
  /**
   * The private constructor keeps outside code from instantiating the class; it is read only for
   * its annotations and abstract bindings.
   */
  private MeasurementSystemModule_ContributeMeasurementSystemFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(MeasurementSystemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MeasurementSystemFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface MeasurementSystemFragmentSubcomponent extends
      AndroidInjector<MeasurementSystemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MeasurementSystemFragment> {
    }
  }
}
