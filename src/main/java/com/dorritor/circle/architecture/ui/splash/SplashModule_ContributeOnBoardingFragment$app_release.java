/*
 * Registers OnBoardingFragment with dagger-android by binding its subcomponent factory into the
 * class-keyed injector map. A DispatchingAndroidInjector can then find that factory and build a
 * fragment-scoped subcomponent for each OnBoardingFragment it injects.
 */
package com.dorritor.circle.architecture.ui.splash;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.splash.tutorial.OnBoardingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SplashModule_ContributeOnBoardingFragment$app_release.OnBoardingFragmentSubcomponent.class
)
public abstract class SplashModule_ContributeOnBoardingFragment$app_release {
  private SplashModule_ContributeOnBoardingFragment$app_release() {
  }

  /**
   * Keyed by OnBoardingFragment.class exactly, so only instances of that runtime class match this
   * entry.
   */
  @Binds
  @IntoMap
  @ClassKey(OnBoardingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnBoardingFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface OnBoardingFragmentSubcomponent extends AndroidInjector<OnBoardingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoardingFragment> {}
  }
}
