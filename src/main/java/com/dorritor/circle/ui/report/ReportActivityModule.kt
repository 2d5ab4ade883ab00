/*
 * Binds ReportActivityViewModel into Dagger's ViewModel map under its own class key, so it can be
 * looked up by class.
 */
package com.dorritor.circle.ui.report

import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ReportActivityModule {

  @Binds
  @IntoMap
  @ViewModelKey(ReportActivityViewModel::class)
  abstract fun bindReportActivityViewModel(viewModel: ReportActivityViewModel): ViewModel
}
