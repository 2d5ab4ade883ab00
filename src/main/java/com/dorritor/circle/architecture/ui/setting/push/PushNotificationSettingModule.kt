package com.dorritor.circle.architecture.ui.setting.push

import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.architecture.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * An abstract module that has Dagger module specifications to bind the appropriate classes required to run the app.
 */
@Module
abstract class PushNotificationSettingModule {
    /**
     * Puts the view model into the multibound map under its class key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(PushNotificationSettingViewModel::class)
    abstract fun bindPushNotificationSettingViewModel(viewModel: PushNotificationSettingViewModel): ViewModel

    /**
     * Fragment-scoped injector generated for the push notification screen.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributePushNotificationSettingFragment(): PushNotificationSettingFragment
}
