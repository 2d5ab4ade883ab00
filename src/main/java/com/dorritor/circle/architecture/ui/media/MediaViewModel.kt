/*
 * A base ViewModel for a gallery picker. It keeps a list of albums and a paged list of images,
 * tracks one selected album and at most one selected image, and publishes all of this to the UI
 * through LiveData, with one-shot signals wrapped in Event. Subclasses supply the queries and the
 * button and analytics handlers, and this class calls the queries from viewModelScope coroutines
 * and turns their results into list updates. A selection is marked by copying the chosen Album or
 * GalleryImage with isSelected = true and writing the copy back at the tracked index, so the
 * index, the selected object and the list entry must stay in step. Once
 * registerContentResolverObserve has run, a change to external images clears the shown images and
 * reloads albums, then images.
 */
package com.dorritor.circle.architecture.ui.media

import android.database.ContentObserver
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.extension.registerGalleryObserver
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.data.model.GalleryImage
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.launch
import logging.Logger
import com.dorritor.circle.architecture.domain.usecases.media.GalleryImagesQueryResult as ImagePage
import com.dorritor.circle.architecture.common.Event
import app.support.AppStarter

abstract class MediaViewModel() : ViewModel() {

    private val _refreshAllImages = MutableLiveData<Event<Unit>>()
    val refreshAllImages: LiveData<Event<Unit>>
        get() = _refreshAllImages

    /**
     * The Boolean is true when the list replaces what is shown (first page, reload, selection
     * change) and false when loadMoreImages appended a page. On append and on selection change the
     * list sent is imagesList itself, so later changes to imagesList reach the object observers
     * already hold.
     */
    private val _images = MutableLiveData<Pair<Boolean, MutableList<GalleryImage>>>()
    val images: LiveData<Pair<Boolean, MutableList<GalleryImage>>>
        get() = _images

    private val _showLoadingSingleEvent = MutableLiveData<Event<Unit>>()
    val showLoadingSingleEvent: LiveData<Event<Unit>> = _showLoadingSingleEvent

    private val _albums = MutableLiveData<MutableList<Album>>()
    val albums: LiveData<MutableList<Album>>
        get() = _albums

    /**
     * Holds the hasNextPage flag of the most recently published page and is exposed as
     * hasNextPage.
     */
    private val getPaginationFlagAction = MutableLiveData<Boolean>()
    val hasNextPage: LiveData<Boolean> = getPaginationFlagAction

    private val _updateNextMenuStatus = MutableLiveData<Event<Boolean>>()
    val updateNextMenuStatus: LiveData<Event<Boolean>> = _updateNextMenuStatus

    private val _changeToolbarTitle = MutableLiveData<Event<Album>>()
    val changeToolbarTitle: LiveData<Event<Album>> = _changeToolbarTitle

    private val _openImagesViewSingleEvent = MutableLiveData<Event<Unit>>()
    val openImagesViewSingleEvent: LiveData<Event<Unit>> = _openImagesViewSingleEvent

    private val _openAlbumsViewSingleEvent = MutableLiveData<Event<Unit>>()
    val openAlbumsViewSingleEvent: LiveData<Event<Unit>> = _openAlbumsViewSingleEvent

    private val _clearZoomAnimation = MutableLiveData<Event<Unit>>()
    val clearZoomAnimation: LiveData<Event<Unit>> = _clearZoomAnimation

    private val _startZoomInAnimation = MutableLiveData<Event<GalleryImage>>()
    val startZoomInAnimation: LiveData<Event<GalleryImage>> = _startZoomInAnimation

    private val _startZoomOutAnimation = MutableLiveData<Event<GalleryImage>>()
    val startZoomOutAnimation: LiveData<Event<GalleryImage>> = _startZoomOutAnimation

    private val _refreshDataAfterZoom = MutableLiveData<Event<MutableList<GalleryImage>>>()
    val refreshDataAfterZoom: LiveData<Event<MutableList<GalleryImage>>> = _refreshDataAfterZoom

    /**
     * Non-null once registered; registerContentResolverObserve checks it to avoid registering
     * twice, and onCleared unregisters it.
     */
    protected var contentObserver: ContentObserver? = null

    private var isDetectLongClick = false
    /**
     * Position of selectedGalleryAlbum in albumsList; reset to 0 when an album reload leaves it
     * out of range.
     */
    private var selectedAlbumIndex = 0
    private var currentPageNum = 1
    /**
     * -1 means no image is selected; otherwise it is the position in imagesList that holds the
     * selected copy.
     */
    protected var selectedImageIndex = -1

    internal var imagesList: MutableList<GalleryImage> = mutableListOf()

    private var albumsList: MutableList<Album> = mutableListOf()
    var selectedGalleryImage: GalleryImage? = null
    /**
     * Starts as ALL_ALBUM and falls back to it when reloadAlbums finds no albums.
     */
    private var selectedGalleryAlbum: Album = ALL_ALBUM

    val inLongClickMode: Boolean
        get() = isDetectLongClick

    val currentSelectedAlbum: Album
        get() = selectedGalleryAlbum

    abstract suspend fun queryImagesOfAlbum(albumModel: Album, pageNumber: Int): ImagePage

    abstract suspend fun queryAllAlbums(): List<Album>

    abstract fun btnManageButton()

    abstract fun btnPhotoPermissionSetting()

    abstract fun btnCancelPhotoPermission()

    abstract fun onNextClicked()

    private fun emitOpenAlbumsView() {
        _openAlbumsViewSingleEvent.setValue(Event(Unit))
    }

    private fun emitOpenImagesView() {
        _openImagesViewSingleEvent.setValue(Event(Unit))
    }

    private fun emitToolbarTitle(selectedAlbum: Album) {
        _changeToolbarTitle.setValue(Event(selectedAlbum))
    }

    private fun emitClearZoomAnimation() {
        _clearZoomAnimation.setValue(Event(Unit))
    }

    private fun emitStartZoomIn(selectedImage: GalleryImage) {
        _startZoomInAnimation.setValue(Event(selectedImage))
    }

    private fun emitStartZoomOut(selectedImage: GalleryImage) {
        _startZoomOutAnimation.setValue(Event(selectedImage))
    }

    private fun emitRefreshDataAfterZoom() {
        _refreshDataAfterZoom.setValue(Event(imagesList))
    }

    fun updateLongClickStatus(isLongClickMode: Boolean) {
        isDetectLongClick = isLongClickMode
    }

    /**
     * Clears any running zoom, flags the image as zooming in and asks the UI to start the zoom-in.
     * The flags are set on the passed object, not on a copy.
     */
    fun onImageLongClicked(image: GalleryImage) {
        emitClearZoomAnimation()
        image.isEndZooming = false
        image.isStartZooming = true
        emitStartZoomIn(image)
    }

    /**
     * Marks the image as done zooming. If the zoom-in is still flagged as started, the UI gets a
     * zoom-out animation; otherwise it gets imagesList to redraw. In both cases the released image
     * then becomes the selection at position.
     */
    fun onImageLongClickReleased(image: GalleryImage, position: Int) {
        emitClearZoomAnimation()
        image.isEndZooming = true
        if (image.isStartZooming) {
            image.isStartZooming = false
            emitStartZoomOut(image)
        } else {
            emitRefreshDataAfterZoom()
        }
        onImageSelected(image, position)
    }

    /**
     * Restores the album selection after a fresh query. A stale index falls back to 0, so a saved
     * index of 5 with 3 albums selects album 0, and that entry is replaced by a selected copy. An
     * empty result is posted as it is and leaves selectedGalleryAlbum unchanged.
     */
    private fun loadAlbumsFromMediaStore() {
        viewModelScope.launch {
            albumsList = queryAllAlbums().toMutableList()

            if (albumsList.isEmpty()) {
                _albums.postValue(albumsList)
                return@launch
            }

            if (selectedAlbumIndex < 0 || selectedAlbumIndex >= albumsList.size) {
                selectedAlbumIndex = 0
            }

            selectedGalleryAlbum = albumsList[selectedAlbumIndex].copy().apply {
                isSelected = true
            }
            albumsList[selectedAlbumIndex] = selectedGalleryAlbum
            _albums.postValue(albumsList)
        }
    }

    /**
     * The album load and the image load run as separate coroutines. loadInitialImages reads
     * selectedGalleryAlbum as it is when it starts, and the toolbar title here does not wait for
     * the album load to finish.
     */
    fun refreshDataAfterPermissionChange() {
        loadAlbumsFromMediaStore()
        loadInitialImages()
        emitToolbarTitle(selectedGalleryAlbum)
    }

    /**
     * Requires a non-null app context from AppStarter, because !! throws otherwise. Changes under
     * the external images URI are routed to onMediaStoreChanged.
     */
    fun registerContentResolverObserve() {
        if (contentObserver != null) return
        val context = AppStarter.Companion.appContext()!!
        contentObserver =
            context.contentResolver.registerGalleryObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ::onMediaStoreChanged
            )
    }

    fun onOpenAlbums() {
        emitOpenAlbumsView()
    }

    fun onOpenGalleryImages() {
        emitOpenImagesView()
    }

    /**
     * Replaces imagesList with page 1 of the selected album and looks for the previously selected
     * image by id. If it is found, the selection moves to its new index and that entry becomes a
     * selected copy; if not, the selection is cleared. The UI gets the rebuilt list as a full
     * replacement, and the next menu is enabled only when a selection survived.
     */
    fun loadInitialImages() {
        currentPageNum = 1
        viewModelScope.launch {
            val firstImagePage = queryImagesOfAlbum(selectedGalleryAlbum, 1)
            imagesList = firstImagePage.images.toMutableList()
            val updatedImages = mutableListOf<GalleryImage>()

            // For example, a selected image at old index 10 whose id now appears at index 3 sets
            // selectedImageIndex to 3, and entry 3 becomes the selected copy.
            if (selectedGalleryImage != null) {
                var isExistSelectedImage = false
                for (index in imagesList.indices) {
                    val galleryImage = imagesList[index]
                    if (selectedGalleryImage!!.id == galleryImage.id) {
                        isExistSelectedImage = true
                        // selectedGalleryImage points to the fresh object without the flag, while
                        // the list holds the flagged copy.
                        selectedGalleryImage = galleryImage
                        selectedImageIndex = index
                        val selectedImage = galleryImage.copy().apply {
                            isSelected = true
                        }
                        updatedImages.add(selectedImage)
                    } else {
                        updatedImages.add(galleryImage)
                    }
                }

                if (!isExistSelectedImage) {
                    selectedGalleryImage = null
                    selectedImageIndex = -1
                }

                imagesList.clear()
                imagesList.addAll(updatedImages)
            } else {
                updatedImages.addAll(imagesList)
            }

            getPaginationFlagAction.setValue(firstImagePage.hasNextPage)
            _images.setValue(Pair(true, updatedImages))
            updateNextMenuStatus(selectedGalleryImage != null)
        }
    }

    /**
     * Appends the given page of the current album. The album is captured before the query and
     * compared by reference afterwards. A page that arrives after changeSelectedAlbum or a reload
     * has replaced selectedGalleryAlbum is dropped rather than mixed into another album's list.
     */
    fun loadMoreImages(page: Int) {
        currentPageNum = page
        viewModelScope.launch {
            val album = selectedGalleryAlbum
            val morePage = queryImagesOfAlbum(album, page)
            if (album !== selectedGalleryAlbum) return@launch
            imagesList.addAll(morePage.images)
            getPaginationFlagAction.setValue(morePage.hasNextPage)
            _images.setValue(Pair(false, imagesList))
            updateNextMenuStatus(selectedGalleryImage != null)
        }
    }

    /**
     * Writes an unselected copy over the previous album entry, then a selected copy of albumModel
     * at position. A position past the end is clamped to the last index, so position 7 with 5
     * albums writes index 4. The image selection is cleared and page 1 is reloaded for the new
     * album.
     */
    fun changeSelectedAlbum(albumModel: Album, position: Int) {
        if (selectedAlbumIndex != -1) {
            val originAlbum = selectedGalleryAlbum.copy(isSelected = false)
            albumsList[selectedAlbumIndex] = originAlbum
        }

        selectedAlbumIndex = if (position >= albumsList.size) {
            albumsList.lastIndex
        } else {
            position
        }

        selectedGalleryAlbum = albumModel.copy(isSelected = true)
        albumsList[selectedAlbumIndex] = selectedGalleryAlbum
        selectedGalleryImage = null
        selectedImageIndex = -1

        _albums.postValue(albumsList)
        loadInitialImages()
        emitToolbarTitle(selectedGalleryAlbum)
    }

    /**
     * Returns at once when position already equals selectedImageIndex, so tapping the selected
     * image again keeps it selected. Otherwise the old selected entry is replaced by an unselected
     * copy and the new one by a selected copy. A position of -1 clears the selection instead.
     */
    @Synchronized
    fun onImageSelected(image: GalleryImage, position: Int) {
        if (position == selectedImageIndex) {
            return
        }

        // Taken on each call that passes the early return and released when the call finishes;
        // being reentrant, nested calls from the same thread still proceed, while another thread
        // waits for it.
        lock.lock()
        try {

        if (selectedGalleryImage != null) {
            val selected = selectedGalleryImage!!.copy().apply {
                isSelected = false
            }
            // Relies on selectedImageIndex still pointing at the old selection's slot in
            // imagesList.
            imagesList[selectedImageIndex] = selected
        }

        if (position != -1) {
            val selected = image.copy().apply {
                isSelected = true
            }
            imagesList[position] = selected
            selectedGalleryImage = selected
            selectedImageIndex = position
        } else {
            selectedGalleryImage = null
            selectedImageIndex = -1
        }

        // Sends imagesList itself as a full replacement.
        _images.setValue(Pair(true, imagesList))
        updateNextMenuStatus(selectedGalleryImage != null)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Held for the body of onImageSelected.
     */
    val lock = ReentrantLock()

    /**
     * Only signals the UI to clear what it shows; imagesList is not changed here.
     */
    fun removeAllImages() {
        _refreshAllImages.setValue(Event(Unit))
    }

    /**
     * A suspending form of the album load, used after a media change. Unlike
     * loadAlbumsFromMediaStore, an empty result also resets the album to ALL_ALBUM and clears the
     * image selection, so the following reloadImages queries ALL_ALBUM. The toolbar title is
     * emitted on both paths.
     */
    protected suspend fun reloadAlbums() {
        albumsList = queryAllAlbums().toMutableList()

        if (albumsList.isEmpty()) {
            _albums.postValue(albumsList)
            resetAlbumSelection()
            resetImageSelection()
            emitToolbarTitle(selectedGalleryAlbum)
            return
        }

        if (selectedAlbumIndex < 0 || selectedAlbumIndex >= albumsList.size) {
            selectedAlbumIndex = 0
        }

        selectedGalleryAlbum = albumsList[selectedAlbumIndex].copy().apply {
            isSelected = true
        }
        albumsList[selectedAlbumIndex] = selectedGalleryAlbum

        _albums.postValue(albumsList)
        emitToolbarTitle(selectedGalleryAlbum)
    }

    /**
     * Reloads page 1 of selectedGalleryAlbum. It runs after reloadAlbums in the same coroutine, so
     * it sees the album chosen there. An empty page clears the selection. With no selection the
     * page is published as it is; otherwise the selected image is looked up by id as in
     * loadInitialImages.
     */
    protected suspend fun reloadImages() {
        currentPageNum = 1
        val firstImagePage = queryImagesOfAlbum(selectedGalleryAlbum, 1)
        imagesList = firstImagePage.images.toMutableList()

        if (imagesList.isEmpty()) {
            resetImageSelection()
        }

        if (selectedImageIndex == -1) {
            getPaginationFlagAction.setValue(firstImagePage.hasNextPage)
            _images.setValue(Pair(true, imagesList))
            updateNextMenuStatus(selectedGalleryImage != null)
            return
        }

        val updatedImages = mutableListOf<GalleryImage>()

        if (selectedGalleryImage != null) {
            var isExistSelectedImage = false
            for (index in imagesList.indices) {
                val galleryImage = imagesList[index]
                if (selectedGalleryImage?.id == galleryImage.id) {
                    isExistSelectedImage = true
                    selectedGalleryImage = galleryImage
                    selectedImageIndex = index
                    val selectedImage = galleryImage.copy().apply {
                        isSelected = true
                    }
                    updatedImages.add(selectedImage)
                } else {
                    updatedImages.add(galleryImage)
                }
            }

            if (!isExistSelectedImage) {
                selectedGalleryImage = null
                selectedImageIndex = -1
            }

            imagesList.clear()
            imagesList.addAll(updatedImages)
        } else {
            updatedImages.addAll(imagesList)
        }

        getPaginationFlagAction.setValue(firstImagePage.hasNextPage)
        _images.setValue(Pair(true, updatedImages))
        updateNextMenuStatus(selectedGalleryImage != null)
    }

    /**
     * Each call emits a new Event, so observers react even when the value repeats.
     */
    fun updateNextMenuStatus(enable: Boolean) {
        _updateNextMenuStatus.setValue(Event(enable))
    }

    // Media store changed: clear the shown images, then reload albums and images.
    private fun onMediaStoreChanged(selfChange: Boolean, uri: Uri?, flags: Int?) {
        removeAllImages()
        viewModelScope.launch {
            reloadAlbums()
            reloadImages()
        }
        Logger.Companion.log("Gallery : last")
    }

    abstract fun onTraceUserInteraction(action: String, type: ActionType = ActionType.TAP)

    /**
     * Unregisters the observer only when one was registered and the app context is available.
     */
    override fun onCleared() {
        contentObserver?.let { observer ->
            AppStarter.Companion.appContext()?.contentResolver?.unregisterContentObserver(observer)
        }
    }

    private fun resetAlbumSelection() {
        selectedAlbumIndex = 0
        selectedGalleryAlbum = ALL_ALBUM
    }

    private fun resetImageSelection() {
        selectedImageIndex = -1
        selectedGalleryImage = null
    }

    abstract fun onTraceContentInteraction(contentType: String)

    companion object {
        const val PAGE_SIZE = 60
        const val MANAGE_BUTTON = "ManageButton"
        const val BTN_PHOTO_PERMISSION_SETTING = "BtnPhotoPermissionSetting"
        const val BTN_CANCEL_PHOTO_PERMISSION = "BtnCancelPhotoPermission"
        // The album selected at start and after a reload finds no albums.
        private val ALL_ALBUM = Album("-1", "", "All", 0L, true)
    }
}
