/*
 * Holds the mutable preview data for one upload-review preview screen, starting from a
 * default-constructed PostTipsUploadReviewPreviewData.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class PostTipsUploadReviewPreviewViewModel @Inject constructor() : ViewModel() {
  var data: PostTipsUploadReviewPreviewData = PostTipsUploadReviewPreviewData()
}
