/*
 * Pairs an upload index with its outcome; the response and throwable default to null, so callers
 * set whichever applies.
 */
package com.dorritor.circle.architecture.domain.usecases.post.tips

import com.dorritor.circle.data.source.remote.response.DetectItemResponse

data class ImageUploadResponseWrapper(
    var uploadIndex: Int,
    var isSuccess: Boolean,
    var uploadResponse: DetectItemResponse? = null,
    var throwable: Throwable? = null
)
