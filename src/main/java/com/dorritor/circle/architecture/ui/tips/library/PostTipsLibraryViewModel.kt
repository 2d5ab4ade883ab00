/*
 * Backs the tips camera-roll picker by loading albums and their images through the two use cases
 * and falling back to empty results via dataOrDefault. Selection state and the selectedImages list
 * live in MultiSelectMediaViewModel. User actions become Event-wrapped LiveData values: next
 * carries only Unit, while preview and selected-image carry the tapped GalleryImage. Every
 * analytics call labels its event with the source or screen name "TipsUpload-CameraRoll". The
 * LiveData values are set with setValue, so these methods must be called on the main thread.
 */
package com.dorritor.circle.architecture.ui.tips.library

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import javax.inject.Inject
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.usecases.media.GalleryImagesQueryParams as GalleryImagesByAlbumParams
import com.dorritor.circle.architecture.domain.usecases.media.GalleryImagesQueryResult as GalleryImagesByAlbumResult
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.dataOrDefault

class PostTipsLibraryViewModel @Inject constructor(
    private val analyticsHelper: AnalyticsHelper,
    private val preferenceStorage: RenleriaPreferences,
    private val getAllAlbumsUseCase: GetAllAlbumsUseCase,
    private val getGalleryImagesByAlbumUseCase: GetGalleryImagesByAlbumUseCase
) : MultiSelectMediaViewModel() {
    /**
     * Exposed as read-only LiveData; the Unit payload makes it a bare signal with no data.
     */
    private val nextEventMutable = MutableLiveData<Event<Unit>>()
    val nextEvent: LiveData<Event<Unit>> = nextEventMutable
    /**
     * The public previewEvent and selectedImageEvent properties are typed as the MutableLiveData
     * itself.
     */
    private val previewEventMutable = MutableLiveData<Event<GalleryImage>>()
    val previewEvent = previewEventMutable
    private val selectedImageEventMutable =
        MutableLiveData<Event<GalleryImage>>()
    val selectedImageEvent = selectedImageEventMutable

    /**
     * Yields an empty list when the use case gives no data.
     */
    override suspend fun queryAllAlbums(): List<Album> =
        getAllAlbumsUseCase(Unit).dataOrDefault(emptyList())

    /**
     * Passes the album and requested image count to the use case; with no data the default is an
     * empty image list paired with false.
     */
    override suspend fun queryImagesOfAlbum(
        album: Album,
        numberOfImages: Int
    ): GalleryImagesByAlbumResult =
        getGalleryImagesByAlbumUseCase(
            GalleryImagesByAlbumParams(album, numberOfImages)
        ).dataOrDefault(
            GalleryImagesByAlbumResult(emptyList(), false)
        )

    /**
     * setValue delivers the Event synchronously and, per LiveData, throws if called off the main
     * thread.
     */
    private fun emitNextEvent(galleryImages: List<GalleryImage>) =
        nextEventMutable.setValue(Event(Unit))

    /**
     * Reads the current selection held by the base class.
     */
    override fun onNextClicked() = emitNextEvent(selectedImages)

    fun selectImage(image: GalleryImage) = selectedImageEventMutable.setValue(Event(image))

    /**
     * The only tracing method here that forwards a caller-chosen ActionType; logClickEvent fixes
     * it to TAP.
     */
    override fun onTraceUserInteraction(actionOn: String, actionType: ActionType) {
        analyticsHelper.logEvent(
            UserInteraction(
                actionType = actionType,
                actionOn = actionOn,
                source = "TipsUpload-CameraRoll"
            )
        )
    }

    override fun onTraceContentInteraction(actionOn: String){
        analyticsHelper.logEvent(
            ContentInteraction(
                actionOn = actionOn,
                source = "TipsUpload-CameraRoll"
            )
        )
    }

    override fun onTraceFirebaseScreenEvent(){
        analyticsHelper.logEvent(
            ScreenInteraction(
                screenName = "TipsUpload-CameraRoll"
            )
        )
    }


    /**
     * This and the next two permission and manage handlers log a UserInteraction with a fixed
     * actionOn and no actionType argument.
     */
    override fun btnCancelPhotoPermission() {
        analyticsHelper.logEvent(
            UserInteraction(
                actionOn = "BtnCancelPhotoPermission",
                source = "TipsUpload-CameraRoll"
            )
        )
    }

    override fun btnPhotoPermissionSetting() {
        analyticsHelper.logEvent(
            UserInteraction(
                actionOn = "BtnPhotoPermissionSetting",
                source = "TipsUpload-CameraRoll"
            )
        )
    }

    override fun btnManageButton() {
        analyticsHelper.logEvent(
            UserInteraction(
                actionOn = "ManageButton",
                source = "TipsUpload-CameraRoll"
            )
        )
    }

    fun showPreview(galleryImage: GalleryImage) {
        previewEventMutable.setValue(Event(galleryImage))
    }

    fun logClickEvent(actionOn: String) = onTraceUserInteraction(actionOn, ActionType.TAP)

    /**
     * Alias that routes to showPreview, so both end up as the same previewEvent.
     */
    fun openPhotoDetail(galleryImage: GalleryImage) = showPreview(galleryImage)

    /**
     * Delegates to the base class toggle; removeSelectedImage wraps the single image in a list for
     * the base's bulk removal.
     */
    fun toggleSelectImage(galleryImage: GalleryImage) = toggleImageCheck(galleryImage)

    fun removeSelectedImage(galleryImage: GalleryImage) = removeImagesFromSelection(listOf(galleryImage))
}
