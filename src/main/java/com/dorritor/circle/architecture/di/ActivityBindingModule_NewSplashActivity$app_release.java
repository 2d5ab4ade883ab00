/*
 * Registers the injector for NewSplashActivity: the subcomponent factory is bound into the
 * class-keyed map of AndroidInjector factories, and each activity-scoped subcomponent built for
 * the activity combines NewSplashModule with RecommendationModule.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.ui.recommendation.RecommendationModule;
import com.dorritor.circle.architecture.ui.splash.NewSplashActivity;
import com.dorritor.circle.architecture.ui.splash.NewSplashModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_NewSplashActivity$app_release.NewSplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_NewSplashActivity$app_release {
  private ActivityBindingModule_NewSplashActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(NewSplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewSplashActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {
      NewSplashModule.class,
      RecommendationModule.class,
  })
  @ActivityScoped
  public interface NewSplashActivitySubcomponent extends AndroidInjector<NewSplashActivity> {
    // create receives the NewSplashActivity instance and binds it into the graph, so both modules
    // can depend on the activity itself.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewSplashActivity> {
    }
  }
}
