/*
 * View model for the local image picker that reuses the base gallery's album and image use cases.
 * It adds only a flag and a next action that does nothing.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.image

import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.ui.media.BaseGalleryWithPreviewViewModel

class SolmeRixImageFromLocalViewModel(
    getAllAlbumsUseCase: GetAllAlbumsUseCase,
    getGalleryImagesByAlbumUseCase: GetGalleryImagesByAlbumUseCase,
    analyticsHelper: AnalyticsHelper
) : BaseGalleryWithPreviewViewModel(
    getAllAlbumsUseCase,
    getGalleryImagesByAlbumUseCase,
    analyticsHelper
) {
    /**
     * Starts false, unlike the args default of true. The fragment overwrites it only when
     * arguments exist.
     */
    var isPostTips: Boolean = false

    override fun onNextClicked() {
        // do nothing
    }
}
