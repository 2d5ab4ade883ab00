/*
 * Sets up the shared gallery-with-preview screen for picking a profile picture from the camera
 * roll. The base class loads albums and images through the two injected use cases. This subclass
 * supplies only the analytics hooks and an empty next action. Each hook sends a UserInteraction,
 * ContentInteraction or ScreenInteraction to analyticsHelper, tagged with one fixed screen name.
 */
package com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll

import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
import com.dorritor.circle.architecture.ui.media.BaseGalleryWithPreviewViewModel

import javax.inject.Inject

class EditProfileCameraRollViewModel @Inject constructor(
    getAllAlbumsUseCase: GetAllAlbumsUseCase,
    getGalleryImagesByAlbumUseCase: GetGalleryImagesByAlbumUseCase,
    val analyticsHelper: AnalyticsHelper,
) : BaseGalleryWithPreviewViewModel(
    getAllAlbumsUseCase,
    getGalleryImagesByAlbumUseCase,
    analyticsHelper,
) {
    /**
     * Passes actionType and actionOn through unchanged and uses the screen name as the source.
     */
    override fun onTraceUserInteraction(actionOn: String, actionType: ActionType) =
        analyticsHelper.track(
            UserInteraction(
                actionType = actionType,
                source = UBT_SCREEN_NAME,
                actionOn = actionOn,
            ),
        )

    override fun onTraceContentInteraction(actionOn: String) {
        analyticsHelper.track(
            ContentInteraction(
                source = UBT_SCREEN_NAME,
                actionOn = actionOn,
            ),
        )
    }

    /**
     * Sends only the screen name, with no action details.
     */
    override fun onTraceFirebaseScreenEvent() = analyticsHelper.track(
        ScreenInteraction(
            screenName = UBT_SCREEN_NAME,
        ),
    )

    /**
     * Does nothing, so the next action triggers no work or event from this class.
     */
    override fun onNextClicked() = Unit

    companion object {
        /**
         * All three tracking hooks use this value, so every event from this screen carries the
         * same tag.
         */
        private const val UBT_SCREEN_NAME = "ProfilePicture-CameraRoll"
    }
}
