/*
 * Registers the injector for InstagramOutfitActivity: its subcomponent factory is bound into the
 * class-keyed map of AndroidInjector factories, and the activity-scoped subcomponent takes its
 * bindings from ConnectInstagramModule alone.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.ui.media.instagram.ConnectInstagramModule;
import com.dorritor.circle.ui.upload.instagram.InstagramOutfitActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_InstagramOutfitActivity$app_release.InstagramOutfitActivitySubcomponent.class)
public abstract class ActivityBindingModule_InstagramOutfitActivity$app_release {
  private ActivityBindingModule_InstagramOutfitActivity$app_release() {}

  /**
   * This map entry is what lets an injection lookup for InstagramOutfitActivity find its
   * subcomponent; without it that activity has no factory to inject it.
   */
  @Binds
  @IntoMap
  @ClassKey(InstagramOutfitActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InstagramOutfitActivitySubcomponent.Factory builder);

  @Subcomponent(modules = ConnectInstagramModule.class)
  @ActivityScoped
  public interface InstagramOutfitActivitySubcomponent extends AndroidInjector<InstagramOutfitActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InstagramOutfitActivity> {
    }
  }
}
