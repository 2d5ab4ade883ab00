/*
 * Root singleton Dagger graph of the app. It installs the listed modules, including
 * ActivityBindingModule, whose per-activity subcomponents become its children, and it injects
 * MainApplication.
 */
package com.dorritor.circle.architecture.di

import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.share.DelegateModule
import com.dorritor.circle.architecture.ui.tips.upload.UploadImageModule
import com.dorritor.circle.architecture.ui.user.profile.EditProfileModule
import com.dorritor.circle.architecture.ui.user.terms.TermsOfUseModule
import com.dorritor.circle.architecture.widget.outfitcard.ComponentDelegateModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ActivityBindingModule::class,
        AppModule::class,
        FirebaseModule::class,
        VideoModule::class,
        ViewModelModule::class,
        EditProfileModule::class,
        TermsOfUseModule::class,
        RepositoryModule::class,
        ComponentDelegateModule::class,
        DelegateModule::class,
        CoroutinesModule::class,
        RemoteConfigDataModule::class,
        UploadImageModule::class,
    ]
)
interface AppComponent : AndroidInjector<MainApplication> {
    @Component.Factory
    interface Factory {
        fun create(@BindsInstance application: MainApplication): AppComponent
    }
}
