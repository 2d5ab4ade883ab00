/*
 * Registers the injector for ReportActivity: the subcomponent factory is placed in the class-keyed
 * map of AndroidInjector factories, and each activity-scoped subcomponent combines
 * ReportActivityModule, ReportModule and AlmeRioModule into a single graph.
 */
package com.dorritor.circle.architecture.di;

import com.dorritor.circle.architecture.ui.report.ReportModule;
import com.dorritor.circle.architecture.ui.report.tip.AlmeRioModule;
import com.dorritor.circle.ui.report.ReportActivity;
import com.dorritor.circle.ui.report.ReportActivityModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ReportActivity$app_release.ReportActivitySubcomponent.class)
public abstract class ActivityBindingModule_ReportActivity$app_release {
  private ActivityBindingModule_ReportActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ReportActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReportActivitySubcomponent.Factory builder);

  /**
   * These three modules share one graph, so a type bound by more than one of them fails the build
   * with a duplicate binding.
   */
  @Subcomponent(modules = {
      ReportActivityModule.class,
      ReportModule.class,
      AlmeRioModule.class,
  })
  @ActivityScoped
  public interface ReportActivitySubcomponent extends AndroidInjector<ReportActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReportActivity> {
    }
  }
}
