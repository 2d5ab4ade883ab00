/*
 * A gallery screen's view model that feeds album lists and paged image results to its base class,
 * turns the chosen image into a confirmation event, and reports taps and screen views to
 * analytics. When Next fires, the selected image is either copied to a local file off the main
 * thread and posted with rewritten paths, or posted unchanged, depending on an app-wide gallery
 * flag. Query results with no data are swapped for empty defaults, so the base class always
 * receives a list. Every analytics call uses the same source label.
 */
package com.dorritor.circle.architecture.ui.post.gallery

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.domain.usecases.media.GalleryImagesQueryParams
import com.dorritor.circle.architecture.domain.usecases.media.GalleryImagesQueryResult
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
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

// PostGalleryViewModel extends from MediaViewModel as to manage gallery behavior MVVM view.
// It manages the gallery image display and selection. Additionally, using the analytics logging
// to report user interactions and misc events.
class PostGalleryViewModel constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val getAllAlbumsUseCase: GetAllAlbumsUseCase,
    private val getGalleryImagesByAlbumUseCase: GetGalleryImagesByAlbumUseCase,
) :
    MediaViewModel() {

    /**
     * Kept private so only this class posts confirmations; screens observe the read-only
     * confirmImage below.
     */
    private val mutableConfirmImage = MutableLiveData<Event<GalleryImage>>()
    val confirmImage: LiveData<Event<GalleryImage>> = mutableConfirmImage

    override fun onNextClicked() {
        // The image selected through the base class; the !! throws if Next is reached with no
        // selection, so the screen must allow Next only after a pick.
        val image = selectedGalleryImage!!
        navigate2ConfirmImage(image)
    }

    private fun navigate2ConfirmImage(image: GalleryImage) {
        if (AppStarter.isGalleryEnabled()) {
            viewModelScope.launch {
                // The copy reads and writes file bytes, so it runs on the IO dispatcher; control
                // then returns to viewModelScope's main-thread context, which is required for
                // setting LiveData.value on the line that posts the event.
                val tmpImg = withContext(Dispatchers.IO) {
                    FileUtils.saveImageFileFromContentUri(
                        AppStarter.application!!,
                        Uri.parse(image.imageContentUri)
                    )
                }
                // If the copy yields null, no event is posted and the screen simply stays where it
                // is.
                if (tmpImg != null) {
                    // Both path fields are pointed at the copied file's absolute path, so later
                    // screens read the local copy rather than the content URI.
                    val galleryImg = image.copy(absoluteFilePath = tmpImg.absolutePath, accessPath = tmpImg.absolutePath)
                    mutableConfirmImage.value = Event(galleryImg)
                }
            }
        } else {
            // With the flag off, a plain copy keeps the original content-URI-based paths, and the
            // event is posted at once on the calling thread.
            val galleryImg = image.copy()
            mutableConfirmImage.value = Event(galleryImg)
        }
    }

    override fun btnManageButton() {
        analyticsHelper.track(
            UserInteraction(
                source = "OutfitUpload-CameraRoll",
                actionOn = "ManageButton"
            )
        )
    }

    override fun btnPhotoPermissionSetting() {
        analyticsHelper.track(
            UserInteraction(
                source = "OutfitUpload-CameraRoll",
                actionOn = "BtnPhotoPermissionSetting"
            )
        )
    }

    override fun btnCancelPhotoPermission() {
        analyticsHelper.track(
            UserInteraction(source = "OutfitUpload-CameraRoll",
                actionOn = "BtnCancelPhotoPermission")
        )
    }

    /**
     * Caller-supplied action names are forwarded under the shared source label.
     */
    override fun onTraceContentInteraction(actionOn: String) {
        analyticsHelper.track(
            ContentInteraction(
                source = "OutfitUpload-CameraRoll",
                actionOn = actionOn
            )
        )
    }

    override fun onTraceUserInteraction(actionOn: String, actionType: ActionType) {
        analyticsHelper.track(
            UserInteraction(
                source = "OutfitUpload-CameraRoll",
                actionOn = actionOn,
                actionType = actionType
            )
        )
    }

    /**
     * Not an override, so the screen must call this itself, for example when it becomes visible.
     */
    fun onTraceFirebaseScreenEvent() {
        analyticsHelper.track(
            ScreenInteraction(
                screenName = "OutfitUpload-CameraRoll"
            )
        )
    }

    override suspend fun queryAllAlbums(): List<Album> {
        return getAllAlbumsUseCase(Unit)
            .dataOrDefault(listOf())
    }

    /**
     * For an album at pageIndex 0, the use case receives those two values; if it returns no data,
     * an empty page with the flag false is returned instead.
     */
    override suspend fun queryImagesOfAlbum(album: Album, pageIndex: Int): GalleryImagesQueryResult {
        return getGalleryImagesByAlbumUseCase(GalleryImagesQueryParams(album, pageIndex))
            .dataOrDefault(GalleryImagesQueryResult(listOf(), false))
    }
}
