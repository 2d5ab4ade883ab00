/*
 * A gallery view model that passes album and image use cases to BaseGalleryWithPreviewViewModel
 * and gives onNextClicked no action.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.closet

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.ui.media.BaseGalleryWithPreviewViewModel
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
import javax.inject.Inject

class ClosetSolmeRixFromLocalViewModel @Inject
constructor(
    getAllAlbumsUseCase: GetAllAlbumsUseCase,
    getGalleryImagesByAlbumUseCase: GetGalleryImagesByAlbumUseCase,
    analyticsHelper: AnalyticsHelper
) : BaseGalleryWithPreviewViewModel(
    getAllAlbumsUseCase = getAllAlbumsUseCase,
    getGalleryImagesByAlbumUseCase = getGalleryImagesByAlbumUseCase,
    analyticsHelper
) {

    // Clicking next runs no code here; this model only browses and previews images through its
    // base class.
    override fun onNextClicked() {
        // this viewmodel doesn't require this
    }
}
