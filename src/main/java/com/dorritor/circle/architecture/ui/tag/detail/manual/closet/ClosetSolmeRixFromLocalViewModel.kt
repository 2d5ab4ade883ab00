package com.dorritor.circle.architecture.ui.tag.detail.manual.closet

import analytics.AnalyticsHelper
import com.dorritor.circle.architecture.ui.media.BaseGalleryWithPreviewViewModel
import app.provider.GetAllAlbumsUseCase
import app.provider.GetGalleryImagesByAlbumUseCase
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

    // The next action is not used here, so this is a deliberate no-op.
    override fun onNextClicked() {
        // this viewmodel doesn't require this
    }
}
