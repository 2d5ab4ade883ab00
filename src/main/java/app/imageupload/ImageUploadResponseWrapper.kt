/*
 * Records one upload's index and success flag, with an optional response or error that is null
 * unless given.
 */
package app.imageupload

import com.dorritor.circle.data.source.remote.response.DetectItemResponse

data class ImageUploadResponseWrapper(
    val uploadIndex: Int,
    val isSuccess: Boolean,
    val uploadResponse: DetectItemResponse? = null,
    val throwable: Throwable? = null
)
