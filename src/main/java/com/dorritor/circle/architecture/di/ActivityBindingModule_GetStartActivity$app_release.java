/*
 * Registers how GetStartActivity is injected: the binding below puts the subcomponent's factory
 * into the map of AndroidInjector factories keyed by the activity class. Each subcomponent made
 * from it is activity-scoped and draws its bindings from GetStartModule and HybridModule.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.ui.hybrid.HybridModule;
import com.dorritor.circle.architecture.ui.start.GetStartActivity;
import com.dorritor.circle.architecture.ui.start.GetStartModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_GetStartActivity$app_release.GetStartActivitySubcomponent.class)
public abstract class ActivityBindingModule_GetStartActivity$app_release {
  /**
   * The class is abstract and its constructor private, so no instance can exist; it is only read
   * for its annotations.
   */
  private ActivityBindingModule_GetStartActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(GetStartActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GetStartActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {
      GetStartModule.class,
      HybridModule.class,
  })
  @ActivityScoped
  public interface GetStartActivitySubcomponent extends AndroidInjector<GetStartActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GetStartActivity> {
    }
  }
}
