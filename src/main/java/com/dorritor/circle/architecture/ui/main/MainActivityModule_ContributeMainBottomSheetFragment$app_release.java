/*
 * Adds MainBottomSheetFragment to Dagger's class-keyed injector map. A fragment-scoped
 * subcomponent is declared here, and its factory is bound under the fragment's class so the
 * fragment can be injected by lookup.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainActivityModule_ContributeMainBottomSheetFragment$app_release.MainBottomSheetFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContributeMainBottomSheetFragment$app_release {
  private MainActivityModule_ContributeMainBottomSheetFragment$app_release() {}

  /**
   * MainBottomSheetFragment is in this same package, so the key needs no import.
   */
  @Binds
  @IntoMap
  @ClassKey(MainBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainBottomSheetFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface MainBottomSheetFragmentSubcomponent extends AndroidInjector<MainBottomSheetFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainBottomSheetFragment> {
    }
  }
}
