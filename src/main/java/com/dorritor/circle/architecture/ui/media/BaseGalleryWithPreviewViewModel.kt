/*
 * Base view model for a gallery screen with a preview. It registers one observer on the external
 * image store, and every change there calls removeAllImages and then relaunches album and image
 * loading in viewModelScope. The query methods that MediaViewModel needs go through the two use
 * cases, and dataOrDefault turns a result without data into an empty one. Every analytics event is
 * tagged with the same screen name. selectFirstImage places a chosen image at the head of
 * imagesList as the current selection.
 */
package com.dorritor.circle.architecture.ui.media

import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.domain.usecases.media.GalleryImagesQueryParams as GalleryImagesParams
import com.dorritor.circle.architecture.domain.usecases.media.GalleryImagesQueryResult as GalleryImagesResult
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
import com.dorritor.circle.architecture.common.dataOrDefault
import app.support.AppStarter
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.extension.registerGalleryObserver
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.data.model.GalleryImage
import kotlinx.coroutines.launch

abstract class BaseGalleryWithPreviewViewModel(
    private val getAllAlbumsUseCase: GetAllAlbumsUseCase,
    private val getGalleryImagesByAlbumUseCase: GetGalleryImagesByAlbumUseCase,
    private val analyticsHelper: AnalyticsHelper
) : MediaViewModel() {

    /**
     * Callback for registerGalleryObserver. selfChange, uri and flags are ignored, so any change
     * reloads everything. removeAllImages runs at once on the calling thread, and albums are
     * reloaded before images inside the coroutine.
     */
    private fun reloadGalleryOnChange(
        selfChange: Boolean,
        uri: Uri?,
        flags: Int?
    ) {
        removeAllImages()
        viewModelScope.launch {
            reloadAlbums()
            reloadImages()
        }
    }

    init {
        // Reload albums and images whenever the external image store changes.
        if (contentObserver == null) {
            // The !! throws NullPointerException if the application context is not available yet.
            val context = AppStarter.instance.context()!!
            // The bound method reference ties the observer to this view model instance.
            contentObserver = context.contentResolver.registerGalleryObserver(
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                observer = ::reloadGalleryOnChange
            )
        }
    }

    override fun onTraceContentInteraction(actionOn: String) {
        analyticsHelper.sendEvent(
            ContentInteraction(
                source = UBT_SCREEN_NAME,
                actionOn = actionOn
            )
        )
    }

    override fun btnManageButton() {
        analyticsHelper.sendEvent(
            UserInteraction(
                source = UBT_SCREEN_NAME,
                actionOn = "ManageButton"
            )
        )
    }

    override fun btnPhotoPermissionSetting() {
        analyticsHelper.sendEvent(
            UserInteraction(
                source = UBT_SCREEN_NAME,
                actionOn = "BtnPhotoPermissionSetting"
            )
        )
    }

    override fun btnCancelPhotoPermission() {
        analyticsHelper.sendEvent(
            UserInteraction(
                source = UBT_SCREEN_NAME,
                actionOn = "BtnCancelPhotoPermission"
            )
        )
    }

    /**
     * Unlike the fixed button events above, this passes the caller's actionType, while those use
     * UserInteraction's default.
     */
    override fun onTraceUserInteraction(actionOn: String, actionType: ActionType) {
        analyticsHelper.sendEvent(
            UserInteraction(
                actionType = actionType,
                source = UBT_SCREEN_NAME,
                actionOn = actionOn
            )
        )
    }

    /**
     * If the use case result carries no data, the caller gets an empty album list rather than an
     * error.
     */
    override suspend fun queryAllAlbums(): List<Album> =
        getAllAlbumsUseCase(Unit).dataOrDefault(emptyList())

    /**
     * On a result without data, this returns an empty image list with the flag set to false.
     */
    override suspend fun queryImagesOfAlbum(album: Album, limit: Int): GalleryImagesResult {
        return getGalleryImagesByAlbumUseCase(
            GalleryImagesParams(
                album,
                limit
            )
        )
            .dataOrDefault(GalleryImagesResult(emptyList(), false))
    }

    open fun onTraceFirebaseScreenEvent() {
        analyticsHelper.sendEvent(
            ScreenInteraction(screenName = UBT_SCREEN_NAME)
        )
    }

    /**
     * imagesList must already hold at least one element, because index 0 is overwritten and not
     * inserted. The image's isSelected flag is changed in place.
     */
    fun selectFirstImage(image: GalleryImage) {
        image.isSelected = true
        imagesList[0] = image
        selectedGalleryImage = image
        selectedImageIndex = 0
    }

    companion object {
        /**
         * This is the source value on every event sent from this class.
         */
        private const val UBT_SCREEN_NAME = "ManualItem-CameraRoll"
    }
}
