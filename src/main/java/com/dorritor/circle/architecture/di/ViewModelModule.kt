/*
 * Dagger module that binds ViewModelProvider.Factory to RenleRiaViewModelFactory, so injecting the
 * factory type yields that map-backed factory.
 */
package com.dorritor.circle.architecture.di

import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module

@Module
abstract class ViewModelModule {
    /**
     * Lets ViewModelProvider.Factory injections receive RenleRiaViewModelFactory.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: RenleRiaViewModelFactory): ViewModelProvider.Factory


}
