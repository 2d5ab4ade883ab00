package com.dorritor.circle.architecture.ui.user.signup

import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.repositories.user.signup.DefaultSignUpRepository
import com.dorritor.circle.architecture.data.repositories.user.signup.SignUpRepository
import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel

@Module
abstract class SignUpModule {

    /**
     * The annotated method is a factory for the type encoded in its return type.
     * The `@Provides` methods belong to the module.
     */
    @Module
    companion object {
        /**
         * The repository gets both the API service and the application, so both must be bound in
         * the graph that installs this module.
         */
        @Provides
        @JvmStatic
        fun provideSignUpRepository(api: RenleRiaService, application: MainApplication): SignUpRepository {
            // A new instance is built on every injection, since the method carries no scope
            // annotation.
            return DefaultSignUpRepository(api, application)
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
    @ViewModelKey(SignUpViewModel::class)
    abstract fun bindSignUpViewModel(viewModel: SignUpViewModel): ViewModel

    /**
     * The annotated method generates all of the boilerplate code that is required to expose a `Fragment` to the [dagger.android.AndroidInjector]
     * and adds it into the graph.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeSignUpGenderFragment(): SignUpGenderFragment

}
