/*
 * Gives DeleteAccountReasonFragment a fragment-scoped injector and puts DeleteReasonViewModel into
 * the class-keyed ViewModel map.
 */
package com.dorritor.circle.architecture.ui.setting.delete

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class DeleteAccountReasonModule {

    @Binds
    @IntoMap
    @ViewModelKey(DeleteReasonViewModel::class)
    abstract fun bindDeleteReasonViewModel(viewModel: DeleteReasonViewModel): ViewModel

    /**
     * DeleteAccountReasonBindItem receives the same DeleteReasonViewModel that is injected here.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeDeleteAccountReasonFragment(): DeleteAccountReasonFragment
}
