package app.imageupload

import app.feed.model.OutfitUploadBody

/**
 * Pairs a tip id with its patch body so both move as one value.
 */
data class PatchUploadReviewTipsBodyWrapper(val idTip: String, val patchUploadReviewTipsRequestBody: OutfitUploadBody)
