package com.dorritor.circle.architecture.ui.user.terms

import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.repositories.user.terms.DefaultTermsOfUseRepository
import com.dorritor.circle.architecture.data.repositories.user.terms.TermsOfUseRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
abstract class TermsOfUseModule {

    /**
     * The annotated method is a factory for the type encoded in its return type.
     * The `@Provides` methods belong to the module.
     */
    @Module
    companion object {
        /**
         * The repository needs only the application; a new instance is built per injection, since
         * there is no scope annotation.
         */
        @Provides
        @JvmStatic
        fun provideTermsOfUseRepository(application: MainApplication): TermsOfUseRepository {
            return DefaultTermsOfUseRepository(application)
        }
    }

    /**
     * The annotated method is like a provider method, except the only code in the method is a
     * call to a constructor or a `@Provides`. It's an efficient way to tell Dagger 2 that
     * the returned type (the method return type) should be used whenever any of its supertypes
     * (or itself) is injected.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TermsOfUseViewModel::class)
    abstract fun bindTermsOfUseViewModel(viewModel: TermsOfUseViewModel): ViewModel

    /**
     * The annotated method generates all of the boilerplate code that is required to expose a `Fragment` to the [dagger.android.AndroidInjector]
     * and adds it into the graph.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeTermsOfUseFragment(): TermsOfUseFragment
}
