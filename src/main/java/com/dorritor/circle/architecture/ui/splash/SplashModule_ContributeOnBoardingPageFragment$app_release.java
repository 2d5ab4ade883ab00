/*
 * Registers OnBoardingPageFragment with dagger-android by binding its subcomponent factory into
 * the map a DispatchingAndroidInjector searches by class.
 */
package com.dorritor.circle.architecture.ui.splash;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.splash.tutorial.OnBoardingPageFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = SplashModule_ContributeOnBoardingPageFragment$app_release.OnBoardingPageFragmentSubcomponent.class
)
public abstract class SplashModule_ContributeOnBoardingPageFragment$app_release {
  private SplashModule_ContributeOnBoardingPageFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(OnBoardingPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OnBoardingPageFragmentSubcomponent.Factory builder);

  /**
   * Each injected OnBoardingPageFragment gets its own subcomponent, so FragmentScoped objects are
   * shared only within one page fragment, not across pages.
   */
  @Subcomponent
  @FragmentScoped
  public interface OnBoardingPageFragmentSubcomponent extends AndroidInjector<OnBoardingPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OnBoardingPageFragment> {}
  }
}
