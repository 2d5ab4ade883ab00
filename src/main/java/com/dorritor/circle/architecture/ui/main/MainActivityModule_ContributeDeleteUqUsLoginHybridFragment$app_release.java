/*
 * Wires DeleteUqUsLoginHybridFragment into Dagger's Android injection. A subcomponent for the
 * fragment is declared in the module annotation, and its factory is placed in the injector map
 * under the fragment's class.
 */
package com.dorritor.circle.architecture.ui.main;

import com.dorritor.circle.architecture.di.FragmentScoped;
import com.dorritor.circle.ui.setting.delete.uqus.DeleteUqUsLoginHybridFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
  subcomponents = MainActivityModule_ContributeDeleteUqUsLoginHybridFragment$app_release.DeleteUqUsLoginHybridFragmentSubcomponent.class
)
public abstract class MainActivityModule_ContributeDeleteUqUsLoginHybridFragment$app_release {
  private MainActivityModule_ContributeDeleteUqUsLoginHybridFragment$app_release() {}

  /**
   * The parameter type must be this module's own subcomponent Factory, since that is the only
   * binding the declared subcomponent provides.
   */
  @Binds
  @IntoMap
  @ClassKey(DeleteUqUsLoginHybridFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeleteUqUsLoginHybridFragmentSubcomponent.Factory builder);

  @Subcomponent
  @FragmentScoped
  public interface DeleteUqUsLoginHybridFragmentSubcomponent extends AndroidInjector<DeleteUqUsLoginHybridFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DeleteUqUsLoginHybridFragment> {
    }
  }
}
