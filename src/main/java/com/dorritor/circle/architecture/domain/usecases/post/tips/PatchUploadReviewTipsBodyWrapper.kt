/*
 * Pairs a tip id with its patch request body, so both travel as one value.
 */
package com.dorritor.circle.architecture.domain.usecases.post.tips

import com.dorritor.circle.architecture.data.entities.PatchUploadReviewTipsRequestBody

data class PatchUploadReviewTipsBodyWrapper(
    val idTip: String,
    val patchUploadReviewTipsRequestBody: PatchUploadReviewTipsRequestBody
)
