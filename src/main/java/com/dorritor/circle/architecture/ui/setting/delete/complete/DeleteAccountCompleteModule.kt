/*
 * Registers the account-deletion-complete screen by mapping DeleteCompleteViewModel under its
 * class and generating a fragment-scoped injector for DeleteAccountCompleteFragment.
 */
package com.dorritor.circle.architecture.ui.setting.delete.complete

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class DeleteAccountCompleteModule {

    /**
     * The map entry makes DeleteCompleteViewModel available through its class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DeleteCompleteViewModel::class)
    abstract fun bindDeleteCompleteViewModel(viewModel: DeleteCompleteViewModel): ViewModel

    /**
     * The fragment gets its dependencies from this generated injector.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeDeleteAccountCompleteFragment(): DeleteAccountCompleteFragment
}
