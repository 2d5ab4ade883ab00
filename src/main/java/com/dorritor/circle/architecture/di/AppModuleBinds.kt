/*
 * Adds five initializer implementations to one Set<AppInitializer> multibinding, so any class that
 * injects that set receives all of them.
 */
package com.dorritor.circle.architecture.di

import com.dorritor.circle.architecture.initializer.AppInitializer
import com.dorritor.circle.architecture.initializer.AppsFlyerInitializer
import com.dorritor.circle.architecture.initializer.DoraemonKitInitializer
import com.dorritor.circle.architecture.initializer.RealmInitializer
import com.dorritor.circle.architecture.initializer.ThreeTenAbpInitializer
import com.dorritor.circle.architecture.initializer.TimberInitializer
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet

@Module
abstract class AppModuleBinds {

    @Binds
    @IntoSet
    abstract fun provideRealmInitializer(bind: RealmInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun provideThreeTenAbpInitializer(bind: ThreeTenAbpInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun provideDoraemonKitInitializer(bind: DoraemonKitInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun provideAppsFlyerInitializer(bind: AppsFlyerInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun providerTimberInitializer(bind: TimberInitializer): AppInitializer
}
