package com.dorritor.circle.architecture.ui.tips.upload

import com.dorritor.circle.architecture.domain.usecases.post.tips.ImageUploadResponseWrapper

/**
 * Callback for a finished upload batch, giving all responses and a flag for failed uploads.
 */
interface UpLoadImageListener {
    fun uploadImageComplete(hasFailedUpload : Boolean,imageUploadResponseList :List<ImageUploadResponseWrapper>)
}
