/*
 * Dagger module that generates fragment-scoped Android injectors for the Instagram hybrid-connect
 * fragment and the connecting fragment, so each one gets its dependencies injected when it
 * attaches.
 */
package com.dorritor.circle.architecture.ui.media.instagram

import com.dorritor.circle.architecture.di.FragmentScoped
import com.dorritor.circle.ui.user.connect.instagram.ConnectInstagramHybridFragment
import com.dorritor.circle.ui.user.connect.instagram.ConnectingInstagramFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ConnectInstagramModule {

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeConnectInstagramHybridFragment(): ConnectInstagramHybridFragment

    @FragmentScoped
    @ContributesAndroidInjector
    internal abstract fun contributeConnectingInstagramFragment(): ConnectingInstagramFragment
}
