/*
 * Registers TermsPolicyViewModel in the Dagger ViewModel map and generates an injector for
 * TermsAndPolicyFragment.
 */
package com.dorritor.circle.architecture.ui.terms

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class TermsPolicyModule {

    @ViewModelKey(TermsPolicyViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindTermsPolicyViewModel(viewModel: TermsPolicyViewModel): ViewModel

    /**
     * Each injected fragment gets its own FragmentScoped subcomponent, so scoped bindings are not
     * shared between fragments.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTermsAndPolicyFragment(): TermsAndPolicyFragment
}
