/*
 * Dagger module that provides TipsImageUploadService as a singleton, a TipsImageUploadManager
 * built on the injected ImageUploadUseCase, so each injection in the component gets the same
 * instance.
 */
package com.dorritor.circle.architecture.ui.tips.upload

import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object UploadImageModule {
    @Singleton
    @JvmStatic
    @Provides
    fun provideTipsImageUploadService(
        imageUploadUseCase: ImageUploadUseCase
    ) :TipsImageUploadService {
        return TipsImageUploadManager(imageUploadUseCase)
    }
}
