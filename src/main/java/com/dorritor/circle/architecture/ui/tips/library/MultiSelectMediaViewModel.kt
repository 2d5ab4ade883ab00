/*
 * Holds the state of a gallery picker in which the user browses albums, pages through images and
 * picks up to ten of them in order, while subclasses supply the album and page queries, the
 * tracing hooks and the button handlers. Albums and images load in viewModelScope coroutines and
 * are published through LiveData, and the view opens panels, retitles the toolbar and enables its
 * next menu from the Event streams. selectedImages holds the picks; after each change imagesList
 * is rebuilt by matching every loaded image against it on id, absoluteFilePath and
 * imageContentUri, so the grid shows order numbers and disables further picks at ten. A content
 * observer on external images, registered once and removed in onCleared, clears the picks and
 * reloads albums, then images, when the media store changes.
 */
package com.dorritor.circle.architecture.ui.tips.library

import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.domain.usecases.media.GalleryImagesQueryResult as ImagesPage
import com.dorritor.circle.architecture.common.Event
import app.support.AppStarter
import logging.Logger
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.extension.registerGalleryObserver
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.data.model.GalleryImage
import kotlinx.coroutines.launch

abstract class MultiSelectMediaViewModel : ViewModel() {
    private val refreshAllImagesSource = MutableLiveData<Event<Unit>>()
    private val imagesSource = MutableLiveData<List<GalleryImage>>()
    private val albumsSource = MutableLiveData<List<Album>>()

    val albums: LiveData<List<Album>> get() = albumsSource
    val images: LiveData<List<GalleryImage>> get() = imagesSource
    val refreshAllImages: LiveData<Event<Unit>> get() = refreshAllImagesSource

    private val hasNextPageSource = MutableLiveData<Boolean>()
    val hasNextPage: LiveData<Boolean> get() = hasNextPageSource

    /**
     * Images of the current album loaded so far, across pages, in the form last published; a
     * first-page load replaces it and loadMoreImages appends to it.
     */
    internal var imagesList: MutableList<GalleryImage> = mutableListOf()
    private var albumList: MutableList<Album> = mutableListOf()

    /**
     * Page last requested; first-page loads reset it to 1 and loadMoreImages stores the caller's
     * page, but the queries receive the page directly.
     */
    private var currentPage = 1

    /**
     * Index in albumList of the album marked selected; loads fall back to 0 when it is out of
     * range for the new list.
     */
    private var selectedAlbumIndex = 0

    /**
     * Picks in pick order, each with selectPosition equal to its index plus one once the toggle
     * methods have renumbered them.
     */
    val selectedImages = mutableListOf<GalleryImage>()

    /**
     * Album whose images are queried; starts as ALL_ALBUM and is replaced by the marked copy from
     * albumList when albums load.
     */
    private var currentAlbum: Album = ALL_ALBUM

    val currentSelectedAlbum: Album get() = currentAlbum

    private val updateNextMenuStatusSource = MutableLiveData<Event<Boolean>>()
    val updateNextMenuStatus: LiveData<Event<Boolean>> get() = updateNextMenuStatusSource

    private val changeToolbarTitleSource = MutableLiveData<Event<Album>>()
    val changeToolbarTitle: LiveData<Event<Album>> get() = changeToolbarTitleSource

    private val openImagesViewSource = MutableLiveData<Event<Unit>>()
    val openImagesViewSingleEvent: LiveData<Event<Unit>> get() = openImagesViewSource

    private val openAlbumsViewSource = MutableLiveData<Event<Unit>>()
    val openAlbumsViewSingleEvent: LiveData<Event<Unit>> get() = openAlbumsViewSource

    /**
     * Index in selectedImages of the most recent pick, or -1 before any; toggleImageCheck sets it
     * on each new pick, toggleImageSelection only when the image's isChange is true.
     */
    var lastSelectedPosition: Int = -1

    /**
     * Non-null once registerContentResolverObserve has run, which keeps that method from
     * registering a second observer.
     */
    private var contentObserver: ContentObserver? = null

    /**
     * queryImagesOfAlbum takes a 1-based page number: every first-page load asks for page 1.
     */
    abstract suspend fun queryAllAlbums(): List<Album>

    abstract suspend fun queryImagesOfAlbum(album: Album, page: Int): ImagesPage

    abstract fun onTraceUserInteraction(eventName: String, type: ActionType = ActionType.TAP)

    abstract fun onTraceContentInteraction(actionOn: String)

    abstract fun onTraceFirebaseScreenEvent()

    abstract fun onNextClicked()

    abstract fun btnCancelPhotoPermission()

    abstract fun btnPhotoPermissionSetting()

    abstract fun btnManageButton()

    /**
     * Runs in its own coroutine, so the caller returns before albums arrive.
     */
    private fun loadAlbumsFromMediaStore() {
        viewModelScope.launch {
            albumList = queryAllAlbums().toMutableList()

            // An empty result is published as is and currentAlbum is left untouched.
            if (albumList.isEmpty()) {
                albumsSource.postValue(albumList)
                return@launch
            }

            // An index left over from a longer earlier list falls back to the first album.
            if (selectedAlbumIndex !in 0 until albumList.size) {
                selectedAlbumIndex = 0
            }

            // The marked copy replaces the list entry, so the published list and currentAlbum hold
            // the same object.
            currentAlbum = albumList[selectedAlbumIndex].copy(isSelected = true)
            albumList[selectedAlbumIndex] = currentAlbum
            albumsSource.postValue(albumList)
        }
    }

    /**
     * Returns to the default album; used when a reload finds no albums.
     */
    private fun resetSelection() {
        selectedAlbumIndex = 0
        currentAlbum = ALL_ALBUM
    }

    private fun clearSelectedImages() {
        selectedImages.clear()
    }

    private fun postOpenAlbumsView() {
        openAlbumsViewSource.value = Event(Unit)
    }

    private fun postOpenImagesView() {
        openImagesViewSource.value = Event(Unit)
    }

    private fun postToolbarTitle(album: Album) {
        changeToolbarTitleSource.value = Event(album)
    }

    fun updateNextMenuStatus(enabled: Boolean) {
        updateNextMenuStatusSource.value = Event(enabled)
    }

    fun removeAllImages() {
        refreshAllImagesSource.value = Event(Unit)
    }

    /**
     * Removes the given images by equality, renumbers the rest 1..n with isSelected cleared, then
     * rebuilds the grid; removing the second of three picks leaves positions 1 and 2.
     */
    fun removeImagesFromSelection(galleryImage: List<GalleryImage>) {
        selectedImages.removeAll(galleryImage)
        val newSelectedImages = mutableListOf<GalleryImage>()
        selectedImages.forEachIndexed { i, item ->
            with(item.copy()) {
                selectPosition = i + 1
                canSelect = true
                isSelected = false
                newSelectedImages.add(this)
            }
        }
        selectedImages.clear()
        selectedImages.addAll(newSelectedImages)
        val newRemainingImages = mutableListOf<GalleryImage>()
        imagesList.forEachIndexed { _, item ->
            with(selectedImages.find { item.id == it.id && item.absoluteFilePath == it.absoluteFilePath && item.imageContentUri == it.imageContentUri }) {
                if (this == null) {
                    with(item.copy()) {
                        // With exactly ten picks every unpicked image is disabled; at nine they
                        // are enabled again.
                        canSelect = selectedImages.size != 10
                        selectPosition = -1
                        newRemainingImages.add(this)
                    }
                } else {
                    newRemainingImages.add(this)
                }
            }
        }
        imagesList.clear()
        imagesList.addAll(newRemainingImages)
        imagesSource.value = imagesList
        updateNextMenuStatus(selectedImages.isNotEmpty())
    }

    /**
     * Rebuilds albumList so that only the entry whose id matches albumModel is marked, using
     * albumModel's own copy for it, then reloads page one and retitles the toolbar. If no id
     * matches, every entry is unmarked and currentAlbum stays as it was.
     */
    fun changeSelectedAlbum(albumModel: Album, position: Int) {
        val newAlbumList = mutableListOf<Album>()
        albumList.forEachIndexed { index, itM ->
            when {
                albumModel.id == itM.id -> {
                    selectedAlbumIndex = index
                    // index always equals the new list's size here, so add(index, …) appends in
                    // order.
                    newAlbumList.add(index, albumModel.copy(isSelected = true))
                    currentAlbum = newAlbumList[index]
                }
                // Both remaining branches store an unmarked copy.
                currentAlbum.id == itM.id -> newAlbumList.add(index, itM.copy(isSelected = false))
                else -> newAlbumList.add(index, itM.copy(isSelected = false))
            }
        }
        albumList.clear()
        albumList.addAll(newAlbumList)
        albumsSource.postValue(albumList)
        loadInitialImages()
        postToolbarTitle(currentAlbum)
    }

    /**
     * Branches on the image's isSelected flag and its selectPosition: a flagged image with a
     * position is kept or moved to the end, a flagged image without one is appended if fewer than
     * ten are picked, an unflagged image with a position is removed. After each of these the last
     * pick gets isSelected true. An unflagged image without a position changes no picks but the
     * grid is still rebuilt.
     */
    fun toggleImageSelection(galleryImage: GalleryImage) {
        if (galleryImage.isSelected) {
            // uncheck mode
            galleryImage.isSelected = false
            // The image already carries an order number.
            if (galleryImage.selectPosition != -1) {
                val deselectImage = selectedImages.find { galleryImage.id == it.id }
                if (deselectImage == null) {
                    selectedImages.add(galleryImage)
                } else if (deselectImage.selectPosition != galleryImage.selectPosition) {
                    // After removeIf, the size + 1 computed inside apply is the new last position,
                    // so picks A, B, C with B passed at another position become A, C, B.
                    selectedImages.removeIf { it.id == galleryImage.id }
                    selectedImages.add(galleryImage.copy().apply {
                        selectPosition = selectedImages.size + 1
                        canSelect = true
                        isSelected = true
                    })
                }
                // Renumbering copies each pick so positions run 1..n with no gaps.
                val reorderedList = mutableListOf<GalleryImage>().apply {
                    selectedImages.forEachIndexed { index, item ->
                        add(item.copy().apply {
                            selectPosition = index + 1
                            canSelect = true
                        })
                    }
                }
                selectedImages.clear()
                selectedImages.addAll(reorderedList)
                if (selectedImages.size > 0) {
                    selectedImages[selectedImages.size - 1].isSelected = true
                }
            } else if (selectedImages.size < 10) {
                selectedImages.add(galleryImage.copy().apply {
                    selectPosition = selectedImages.size + 1
                    canSelect = true
                    isSelected = false
                })
                if (selectedImages.size > 0) {
                    selectedImages[selectedImages.size - 1].isSelected = true
                }
            }
        } else if (galleryImage.selectPosition != -1) {
            // unselect mode
            selectedImages.removeIf { it.id == galleryImage.id }
            // Picks A(1), B(2), C(3) with B passed become A(1), C(2), and C gets isSelected true.
            val reorderedList = mutableListOf<GalleryImage>().apply {
                selectedImages.forEachIndexed { index, item ->
                    add(item.copy().apply {
                        selectPosition = index + 1
                        canSelect = true
                    })
                }
            }
            selectedImages.clear()
            selectedImages.addAll(reorderedList)
            if (selectedImages.size > 0) {
                selectedImages[selectedImages.size - 1].isSelected = true
            }
        }
        // isChange is nullable, so only an explicit true moves lastSelectedPosition to the last
        // pick.
        if (galleryImage.isChange == true) {
            lastSelectedPosition = selectedImages.size - 1
        }
        val newRemainingImages = mutableListOf<GalleryImage>()
        imagesList.forEachIndexed { _, item ->
            with(selectedImages.find { item.id == it.id && item.absoluteFilePath == it.absoluteFilePath && item.imageContentUri == it.imageContentUri }) {
                if (this == null) {
                    with(item.copy()) {
                        canSelect = selectedImages.size != 10
                        selectPosition = -1
                        newRemainingImages.add(this)
                    }
                } else {
                    newRemainingImages.add(this)
                }
            }
        }
        imagesList.clear()
        imagesList.addAll(newRemainingImages)
        imagesSource.value = imagesList
        updateNextMenuStatus(selectedImages.isNotEmpty())
    }

    /**
     * Picks an image with selectPosition -1 at the end, or drops a picked one and renumbers the
     * rest; removal matches on id, path and URI, and isSelected is not touched.
     */
    fun toggleImageCheck(image: GalleryImage) {
        if (image.selectPosition == -1) {
            // Select mode
            if (selectedImages.size == 10) {
                return
            }
            selectedImages.add(image.copy().apply {
                canSelect = true
                // Read inside apply before add, so the new pick gets size + 1, e.g. 4 when three
                // are picked.
                selectPosition = selectedImages.size + 1
            })
            lastSelectedPosition = selectedImages.size - 1
        } else {
            val remainingImages = mutableListOf<GalleryImage>()
            selectedImages.forEachIndexed { _, item ->
                if (item.id != image.id || item.absoluteFilePath != image.absoluteFilePath || item.imageContentUri != image.imageContentUri) {
                    remainingImages.add(item.copy().apply {
                        canSelect = true
                        // remainingImages.size is read before each add, numbering the survivors 1,
                        // 2, 3 in order.
                        selectPosition = remainingImages.size + 1
                    })
                }
            }
            selectedImages.clear()
            selectedImages.addAll(remainingImages)
        }
        val newRemainingImages = mutableListOf<GalleryImage>()
        imagesList.forEachIndexed { _, item ->
            with(selectedImages.find { item.id == it.id && item.absoluteFilePath == it.absoluteFilePath && item.imageContentUri == it.imageContentUri }) {
                if (this == null) {
                    with(item.copy()) {
                        canSelect = selectedImages.size != 10
                        selectPosition = -1
                        newRemainingImages.add(this)
                    }
                } else {
                    newRemainingImages.add(this)
                }
            }
        }
        imagesList.clear()
        imagesList.addAll(newRemainingImages)
        imagesSource.value = imagesList
        updateNextMenuStatus(selectedImages.isNotEmpty())
    }

    /**
     * Replaces imagesList with page one of currentAlbum as read when the coroutine queries, so
     * earlier pages are dropped.
     */
    fun loadInitialImages() {
        currentPage = 1
        viewModelScope.launch {
            val pageResult = queryImagesOfAlbum(currentAlbum, 1)
            imagesList = pageResult.images.toMutableList()
            if (selectedImages.isNotEmpty()) {
                // Every page image becomes a copy with no position, then each pick found in the
                // page overwrites its slot with a copy carrying the pick's state.
                val newAddedImages = mutableListOf<GalleryImage>()
                imagesList.forEachIndexed { _, item ->
                    newAddedImages.add(item.copy().apply {
                        canSelect = selectedImages.size != 10
                        selectPosition = -1
                    })
                }
                selectedImages.forEachIndexed { _, item ->
                    imagesList.forEachIndexed { position, itemByPage ->
                        if (itemByPage.id == item.id && itemByPage.absoluteFilePath == item.absoluteFilePath && itemByPage.imageContentUri == item.imageContentUri) {
                            // newAddedImages was built one-for-one from imagesList, so the same
                            // position addresses the same image.
                            newAddedImages.removeAt(position)
                            newAddedImages.add(position, item.copy().apply {
                                // These fields are set again explicitly on top of copy().
                                this.selectPosition = item.selectPosition
                                this.isSelected = item.isSelected
                                this.needCompress = item.needCompress
                                this.canSelect = item.canSelect
                                this.bitmap = item.bitmap
                                this.bitmapFilePath = item.bitmapFilePath
                                this.isChange = item.isChange
                            })
                        }
                    }
                }
                imagesList.clear()
                imagesList.addAll(newAddedImages)
            }
            hasNextPageSource.value = pageResult.hasNextPage
            imagesSource.value = imagesList
            updateNextMenuStatus(selectedImages.isNotEmpty())
        }
    }

    /**
     * Appends the caller's page to imagesList; the caller supplies the next page number.
     */
    fun loadMoreImages(currentPage: Int) {
        this.currentPage = currentPage
        viewModelScope.launch {
            val pageResult = queryImagesOfAlbum(currentAlbum, currentPage)
            imagesList.addAll(pageResult.images.map {
                // apply changes the page's image objects themselves, not copies.
                it.apply {
                    selectPosition = -1
                    canSelect = selectedImages.size != 10
                }
            })
            if (selectedImages.isNotEmpty()) {
                val newAddedImages = mutableListOf<GalleryImage>()
                // Rebuilds the whole list, not just the new page, so earlier pages also reflect
                // the current pick count.
                imagesList.forEachIndexed { _, item ->
                    with(item.copy()) {
                        canSelect = selectedImages.size != 10
                        selectPosition = -1
                        newAddedImages.add(this)
                    }
                }
                selectedImages.forEachIndexed { _, item ->
                    imagesList.forEachIndexed { position, itemByPage ->
                        if (itemByPage.id == item.id && itemByPage.absoluteFilePath == item.absoluteFilePath && itemByPage.imageContentUri == item.imageContentUri) {
                            newAddedImages.removeAt(position)
                            newAddedImages.add(position, item.copy().apply {
                                this.selectPosition = item.selectPosition
                                this.isSelected = item.isSelected
                                this.needCompress = item.needCompress
                                this.canSelect = item.canSelect
                                this.bitmap = item.bitmap
                                this.bitmapFilePath = item.bitmapFilePath
                                this.isChange = item.isChange
                            })
                        }
                    }
                }
                imagesList.clear()
                imagesList.addAll(newAddedImages)
            }
            hasNextPageSource.value = pageResult.hasNextPage
            imagesSource.value = imagesList
            updateNextMenuStatus(selectedImages.isNotEmpty())
        }
    }

    /**
     * Unregisters the observer if one was registered; with no context or resolver nothing is
     * unregistered.
     */
    override fun onCleared() {
        contentObserver?.let {
            AppStarter.instance.context?.contentResolver?.unregisterContentObserver(it)
        }
    }

    fun onOpenAlbums() {
        postOpenAlbumsView()
    }

    fun onOpenGalleryImages() {
        postOpenImagesView()
    }

    /**
     * Albums and images load in separate coroutines with no ordering between them, and the title
     * uses currentAlbum as it stands when this is called.
     */
    fun refreshDataAfterPermissionChange() {
        loadAlbumsFromMediaStore()
        loadInitialImages()
        postToolbarTitle(currentAlbum)
    }

    /**
     * Registers at most one observer per view model; the context is asserted non-null, so a null
     * context throws.
     */
    fun registerContentResolverObserve() {
        if (contentObserver == null) {
            contentObserver = AppStarter.instance.context!!.contentResolver.registerGalleryObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ) { _, _, _ ->
                removeAllImages()
                // Clears the picks, then reloads albums and images in sequence in one coroutine,
                // so reloadImages queries the album reloadAlbums settled on.
                viewModelScope.launch { // re-call init data
                    selectedImages.clear()
                    reloadAlbums()
                    reloadImages()
                }
                Logger.log("Gallery : last")
            }
        }
    }

    /**
     * Keeps the same album across a media change by finding currentAlbum's id in the fresh list,
     * falling back to the first album when it is gone.
     */
    protected suspend fun reloadAlbums() {
        albumList = queryAllAlbums().toMutableList()

        // No albums: back to the default album with the picks emptied and the title reset.
        if (albumList.isEmpty()) {
            albumsSource.postValue(albumList)
            resetSelection()
            clearSelectedImages()
            postToolbarTitle(currentAlbum)
            return
        }

        // -1 means not found; if ids repeat, the last match wins.
        selectedAlbumIndex = -1
        albumList.forEachIndexed { index, albumModel ->
            if (albumModel.id == currentAlbum.id) {
                selectedAlbumIndex = index
            }
        }
        if (selectedAlbumIndex !in 0 until albumList.size) {
            selectedAlbumIndex = 0
        }
        currentAlbum = albumList[selectedAlbumIndex].copy(isSelected = true)
        albumList[selectedAlbumIndex] = currentAlbum
        albumsSource.postValue(albumList)
        postToolbarTitle(currentAlbum)
    }

    /**
     * Same first-page merge as loadInitialImages but run inside the caller's coroutine, and the
     * matching pick itself goes into the list rather than a copy.
     */
    protected suspend fun reloadImages() {
        currentPage = 1
        val pageResult = queryImagesOfAlbum(currentAlbum, currentPage)
        imagesList = pageResult.images.toMutableList()

        // An empty album also empties the picks, which then takes the early return below.
        if (imagesList.isEmpty()) {
            clearSelectedImages()
        }

        if (selectedImages.isEmpty()) {
            hasNextPageSource.value = pageResult.hasNextPage
            imagesSource.value = imagesList
            updateNextMenuStatus(selectedImages.isNotEmpty())
            return
        }

        val newAddedImages = mutableListOf<GalleryImage>()
        imagesList.forEachIndexed { _, item ->
            newAddedImages.add(
                item.copy().apply {
                    canSelect = selectedImages.size != 10
                    selectPosition = -1
                }
            )
        }

        selectedImages.forEachIndexed { _, item ->
            imagesList.forEachIndexed { position, itemByPage ->
                if (
                    itemByPage.id == item.id &&
                    itemByPage.absoluteFilePath == item.absoluteFilePath &&
                    itemByPage.imageContentUri == item.imageContentUri
                ) {
                    newAddedImages.removeAt(position)
                    newAddedImages.add(position, item)
                }
            }
        }

        imagesList.clear()
        imagesList.addAll(newAddedImages)

        hasNextPageSource.value = pageResult.hasNextPage
        imagesSource.value = imagesList
        updateNextMenuStatus(selectedImages.isNotEmpty())
    }

    companion object {
        /**
         * Default album used before albums load and after a reload finds none; it is created
         * already marked selected.
         */
        private val ALL_ALBUM = Album(
            id = "-1",
            coverPath = "",
            albumName = "All",
            count = 0,
            isSelected = true
        )
    }
}
