/*
 * Registers a per-fragment subcomponent for DataDownLoadFragment. Its factory goes into a map
 * keyed by the fragment class, so a dispatching Android injector can look it up and build a
 * component that injects that fragment.
 */
package com.dorritor.circle.architecture.ui.setting.dataDownload;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DataDownLoadModule_ContributeDataDownLoadFragment$app_release.DataDownLoadFragmentSubcomponent.class)
public abstract class DataDownLoadModule_ContributeDataDownLoadFragment$app_release {
  private DataDownLoadModule_ContributeDataDownLoadFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DataDownLoadFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DataDownLoadFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings last for one subcomponent, so each injected fragment gets its own
   * scoped instances.
   */
  @Subcomponent
  @FragmentScoped
  public interface DataDownLoadFragmentSubcomponent extends AndroidInjector<DataDownLoadFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DataDownLoadFragment> {}
  }
}
