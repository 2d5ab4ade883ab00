/*
 * Registers ReportFragmentSubcomponent. When a ReportFragment asks to be injected, the dispatching
 * injector looks up ReportFragment.class in its map and uses this subcomponent's factory to build
 * the injector.
 */
package com.dorritor.circle.architecture.ui.report;

import com.dorritor.circle.architecture.di.FragmentScoped;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = ReportModule_ContributeReportFragment$app_release.ReportFragmentSubcomponent.class
)
public abstract class ReportModule_ContributeReportFragment$app_release {
  private ReportModule_ContributeReportFragment$app_release() {
  }

  @Binds
  @IntoMap
  @ClassKey(ReportFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ReportFragmentSubcomponent.Factory builder);

  /**
   * FragmentScoped bindings live as long as one subcomponent, which means one injection of a
   * ReportFragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface ReportFragmentSubcomponent extends AndroidInjector<ReportFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReportFragment> {}
  }
}
