package com.dorritor.circle.architecture.ui.report.tip;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the AlmeRioFragment subcomponent, even though the class name refers to
 * ReportFragment.
 */
@dagger.Module(
    subcomponents = AlmeRioModule_ContributeReportFragment$app_release.AlmeRioFragmentSubcomponent.class
)
public abstract class AlmeRioModule_ContributeReportFragment$app_release {
  private AlmeRioModule_ContributeReportFragment$app_release() {
  }

  /**
   * The map key is AlmeRioFragment.class; that key, not the class name, decides which fragment
   * this injector serves.
   */
  @Binds
  @IntoMap
  @ClassKey(AlmeRioFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AlmeRioFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings are kept once per injected AlmeRioFragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface AlmeRioFragmentSubcomponent extends AndroidInjector<AlmeRioFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AlmeRioFragment> {}
  }
}
