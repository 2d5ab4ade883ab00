/*
 * Tells Dagger how to build VideoService: one VideoManager, made once per singleton component from
 * the injected SharedPreferenceStorage, is handed to every class that asks for VideoService.
 */
package com.dorritor.circle.architecture.di

import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.ui.video.VideoManager
import com.dorritor.circle.architecture.ui.video.VideoService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object VideoModule {
    @JvmStatic
    @Singleton
    @Provides
    fun provideVideoManager(sharedPreferenceStorage: SharedPreferenceStorage): VideoService {
        return VideoManager(sharedPreferenceStorage)
    }
}
