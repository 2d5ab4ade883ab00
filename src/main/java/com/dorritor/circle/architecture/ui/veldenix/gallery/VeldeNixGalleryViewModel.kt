/*
 * Backs the camera-roll gallery screen for MediaViewModel. It supplies albums and pages of album
 * images from two use cases, and falls back to empty results when a query fails. It also tracks
 * analytics for every button and content interaction under the source "VeldeNix-CameraRoll". When
 * next is clicked, the selected image may first be copied from its content URI into a local file
 * on the IO dispatcher. The resulting GalleryImage is then published once as an Event on
 * navigationEvents, which the UI observes to move on.
 */
package com.dorritor.circle.architecture.ui.veldenix.gallery

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GalleryImagesQueryParams
import com.dorritor.circle.architecture.domain.usecases.media.GalleryImagesQueryResult
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.dataOrDefault
import app.support.AppStarter
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.architecture.ui.media.MediaViewModel
import com.dorritor.circle.architecture.utils.FileUtils
import com.dorritor.circle.data.model.GalleryImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VeldeNixGalleryViewModel(
    private val analyticsHelper: AnalyticsHelper,
    private val getAllAlbumsUseCase: GetAllAlbumsUseCase,
    private val getGalleryImagesByAlbumUseCase: GetGalleryImagesByAlbumUseCase
): MediaViewModel() {

    /**
     * Mutable only inside this class and exposed read-only through navigationEvents, so only this
     * view model emits navigation targets.
     */
    private val mutableNavigationEvents = MutableLiveData<Event<GalleryImage>>()
    val navigationEvents: LiveData<Event<GalleryImage>> = mutableNavigationEvents

    override fun btnCancelPhotoPermission() {
        analyticsHelper.track(UserInteraction(source = "VeldeNix-CameraRoll", actionOn = "BtnCancelPhotoPermission"))
    }

    override fun btnManageButton() {
        analyticsHelper.track(UserInteraction(source = "VeldeNix-CameraRoll", actionOn = "ManageButton"))
    }

    override fun btnPhotoPermissionSetting() {
        analyticsHelper.track(UserInteraction(source = "VeldeNix-CameraRoll", actionOn = "BtnPhotoPermissionSetting"))
    }

    /**
     * selectedGalleryImage is inherited from MediaViewModel. The !! assumes an image is already
     * selected and throws NullPointerException otherwise.
     */
    override fun onNextClicked() {
        navigate2ProcessImage(selectedGalleryImage!!)
    }

    override fun onTraceContentInteraction(actionOn: String) {
        analyticsHelper.track(ContentInteraction(source = "VeldeNix-CameraRoll", actionOn = actionOn))
    }

    fun onTraceFirebaseScreenEvent() {
        analyticsHelper.track(ScreenInteraction(screenName = "VeldeNix-CameraRoll"))
    }

    override fun onTraceUserInteraction(actionOn: String, actionType: ActionType) {
        analyticsHelper.track(UserInteraction(actionType = actionType, source = "VeldeNix-CameraRoll", actionOn = actionOn))
    }

    override suspend fun queryAllAlbums(): List<Album> {
        // A failed album query yields an empty list instead of an error.
        return getAllAlbumsUseCase(Unit).dataOrDefault(listOf())
    }

    override suspend fun queryImagesOfAlbum(album: Album, page: Int): GalleryImagesQueryResult {
        // A failed page query yields an empty image list with its flag set to false.
        return getGalleryImagesByAlbumUseCase(GalleryImagesQueryParams(album, page)).dataOrDefault(GalleryImagesQueryResult(listOf(), false))
    }

    private fun navigate2ProcessImage(image: GalleryImage) {
        // When AppStarter reports the app started, the content URI is copied to a file first.
        // Otherwise the image is emitted unchanged with its original paths.
        if (AppStarter.isStarted) {
            viewModelScope.launch {
                // The copy runs on the IO dispatcher. The block then resumes on viewModelScope's
                // main dispatcher, which the direct value assignment below requires.
                val savedImageFile = withContext(Dispatchers.IO) {
                    val context = AppStarter.application!!
                    FileUtils.saveImageFileFromContentUri(context, Uri.parse(image.imageContentUri))
                }
                // If saving returns null, no event is emitted and the screen stays where it is.
                savedImageFile?.apply {
                    // Both path fields point at the copied file. For example, an image with only a
                    // content URI gets the saved file's absolutePath as both absoluteFilePath and
                    // accessPath, while its other fields are kept.
                    val image = image.copy(absoluteFilePath = absolutePath, accessPath = absolutePath)
                    mutableNavigationEvents.value = Event(image)
                }
            }
        } else {
            // Set synchronously with value, so this branch must run on the main thread.
            mutableNavigationEvents.value = Event(image)
        }
    }
}
