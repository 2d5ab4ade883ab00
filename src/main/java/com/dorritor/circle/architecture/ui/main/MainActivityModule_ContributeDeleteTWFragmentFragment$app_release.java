/*
 * Registers DeleteTWFragment with Dagger's Android injector map. Its subcomponent, declared in the
 * module annotation, supplies the factory that the binding below stores under the fragment's
 * class.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.setting.delete.tw.DeleteTWFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainActivityModule_ContributeDeleteTWFragmentFragment$app_release.DeleteTWFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContributeDeleteTWFragmentFragment$app_release {
  private MainActivityModule_ContributeDeleteTWFragmentFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DeleteTWFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteTWFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface DeleteTWFragmentSubcomponent extends AndroidInjector<DeleteTWFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeleteTWFragment> {
    }
  }
}
