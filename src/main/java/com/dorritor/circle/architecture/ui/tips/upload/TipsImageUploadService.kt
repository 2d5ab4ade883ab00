package com.dorritor.circle.architecture.ui.tips.upload

import androidx.lifecycle.LifecycleCoroutineScope

import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadParams

/**
 * Contract for uploading tip images; the two setters and executeUploadTask return the service, so
 * a caller can chain scope, listener and start calls, and can later cancel or retry failed images.
 */
interface TipsImageUploadService {

    fun executeUploadTask(files: List<ImageUploadParams>):
            TipsImageUploadService

    fun setLifecycleScope(lifecycleCoroutineScope: LifecycleCoroutineScope):
            TipsImageUploadService

    fun cancelUpload()

    fun retryUploadFailImages()

    fun setUpLoadImageListener(upLoadImageListener: UpLoadImageListener)
            : TipsImageUploadService
}
