/*
 * Lets the user pick a photo from the device's albums, crop it to a square, save it and hand the
 * saved path back to the hosting activity. onCreateView builds a GalleryPresenter and a
 * ProfileGalleryFragmentUI whose adapters render viewModel.images and the albums list.
 * onViewCreated wires the bottom sheet that holds the image grid, then loads albums and the
 * selected album's images. An image tap loads its bitmap into the crop view and scrolls the grid
 * to it. Finishing crops, saves and returns the path. selectedAlbumIndex, imageAlbumIndex and
 * selectedImagePosition are shared by all handlers and decide which scroll path runs.
 */
package com.dorritor.circle.ui.user.profile.photo.gallery

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import org.jetbrains.anko.AnkoContext
import app.dialog2.DimenUtils
import com.dorritor.circle.extension.getScreenHeight
import com.dorritor.circle.extension.getScreenWidth
import app.extensions.navigateBackForced
import app.extensions.observeIoToMain
import app.extensions.singleIoToMain
import app.gallery.picker.GalleryPresenter
import com.fastretailing.renleria.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.gallery.Album
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.source.LocalRepository
import io.reactivex.disposables.Disposable

class ProfileGalleryFragment : NewBaseFragment() {
    private lateinit var viewModel: ProfileGalleryViewModel
    private lateinit var ui: ProfileGalleryFragmentUI
    /**
     * Full bitmap of the selected image, set by handleBitmapImage; eventMoveToEditProfileScreen
     * cuts the crop out of it, so a bitmap must have loaded before finishing.
     */
    private lateinit var bitmap: Bitmap
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private val albums: MutableList<Album> = mutableListOf()
    /**
     * Tracked by id so the same image can be found again after the images list is reloaded.
     */
    private var selectedImage: GalleryImage? = null
    /**
     * selectedAlbumIndex is the album shown in the grid; imageAlbumIndex is the album
     * selectedImage came from. They differ once the user opens another album without tapping an
     * image, and refreshListAndScroll branches on that.
     */
    private var selectedAlbumIndex = 0
    private var imageAlbumIndex = 0
    /**
     * Index of the selected image in viewModel.images; drives the extra bottom padding and the
     * scroll target.
     */
    private var selectedImagePosition = 0
    private var bottomPadding = 0
    /**
     * Lets the closing-drag branch of onSlide refresh and scroll once per drag; re-armed near
     * collapse, on expand and on collapse.
     */
    private var autoScrollEnabled = true
    /**
     * Set by reloadAfterLoad when the selected image has disappeared from its album; forces the
     * next successful load to select position 0.
     */
    private var firstLoad = false
    /**
     * Set by updateLoadMoreFlag and cleared when the sheet is nearly collapsed; only while true
     * does refreshListAndScroll scroll near the bottom of another album.
     */
    private var loadMoreEnabled = false
    /**
     * Previous slide offset; comparing it with the new offset tells whether the sheet is opening
     * or closing.
     */
    private var sheetOffset = 0f

    companion object {
        /**
         * The flag is read back by setTitleFromArguments to choose the screen title.
         */
        fun newInstance(isFromSignUp: Boolean): ProfileGalleryFragment {
            val fragment = ProfileGalleryFragment()
            val bundle = Bundle()
            bundle.putBoolean("KEY_OPEN_FROM_SIGN_UP", isFromSignUp)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scrolls by the top of the selected item's view so that row lands at the top of the grid; if
     * the item has no laid-out holder, y stays 0 and nothing moves. After a tap the sheet is
     * collapsed with autoScrollEnabled off, so the resulting closing slide does not scroll again.
     */
    private fun scrollListToSelection(isClickImageGallery: Boolean) {
        var y = 0
        if (ui.recyclerViewImage.findViewHolderForAdapterPosition(selectedImagePosition) != null) {
            y = ui.recyclerViewImage.findViewHolderForAdapterPosition(selectedImagePosition)!!.itemView.top
        }
        ui.recyclerViewImage.scrollBy(0, y)
        if (isClickImageGallery) {
            autoScrollEnabled = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onBindViewModel() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Default bottom padding equals the height reserved for the Next button.
        bottomPadding = DimenUtils.getDimenPixels(requireActivity(), R.dimen.editProfileBottomButtonNextHeight)
        viewModel = GalleryPresenter(
            galleryRepository = LocalRepository(requireContext()),
            albumAllLabel = requireContext().getString(R.string.photoLibrary_albumName_defaultAll)
        )
        // Adapters are built over viewModel.images and albums; after either changes, this fragment
        // calls notifyDataSetChanged.
        ui = ProfileGalleryFragmentUI(viewModel.images, albums)
        ui.imageAdapter.setOnImageClick { index -> eventOnItemImageClicked(index) }
        ui.albumAdapter.setOnItemClick { index -> evenAlbumItemSelected(index) }
        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // Reloads only when images are already present, so first display is left to onViewCreated;
        // reloadAfterLoad then re-checks the selection and reloads albums.
        if (viewModel.images.size != 0) {
            viewModel.loadImages(selectedAlbumIndex)
                .singleIoToMain()
                .doOnSubscribe { disposable -> stopImageListScroll(disposable) }
                .subscribe({
                    reloadAfterLoad()
                }, {
                    // ignore
                })
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        setTitleFromArguments()
        getAlbums()
        // Each emission from imagesSubject refreshes the whole grid on the main thread.
        viewModel.imagesSubject
            .observeIoToMain()
            .subscribe { success ->
                handleWhenLoadMoreSuccess(success)
            }

        analyticsHelper.logEvent(ScreenInteraction(getCurrentScreenFirebaseName()))
    }

    private fun handleWhenLoadMoreSuccess(success: Boolean) {
        // Dropping the recycled holders makes every row rebind against the current list.
        ui.recyclerViewImage.recycledViewPool.clear()
        ui.imageAdapter.notifyDataSetChanged()
    }

    private fun setupBottomSheet() {
        // BottomSheetBehavior.from throws unless the view's params carry a BottomSheetBehavior, so
        // one is installed when the parent is a CoordinatorLayout.
        val params = ui.rlBottomSheet.layoutParams
        if (params is CoordinatorLayout.LayoutParams) {
            params.behavior = BottomSheetBehavior<RelativeLayout>()
        }
        bottomSheetBehavior = BottomSheetBehavior.from(ui.rlBottomSheet)
        bottomSheetBehavior.isHideable = false

        // Leaves room above the sheet for a screen-wide square plus the big toolbar, e.g. 1920 −
        // 1080 − 168 = 672 px of peek.
        val heightPeek = getScreenHeight(requireContext()) - getScreenWidth(requireContext()) -
            DimenUtils.getDimenPixels(requireActivity(), R.dimen.editProfileFragmentBigToolBarHeight)
        bottomSheetBehavior.peekHeight = heightPeek

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Offsets 0–0.1 (0.1 included, checked first) mean nearly collapsed. In 0.1–0.3,
                // opening shows the down arrow and pads the grid for the Next button, while
                // closing shows the up arrow and once per drag scrolls to the selection. Above 0.3
                // only the bookkeeping below runs.
                if (slideOffset in 0f..0.1f) {
                    autoScrollEnabled = true
                    loadMoreEnabled = false
                } else if (slideOffset in 0.1f..0.3f) {
                    if (slideOffset > sheetOffset) {
                        ui.imgArrow.setImageResource(R.drawable.ic_arrow_down)
                        ui.recyclerViewImage.setPadding(
                            DimenUtils.getDimenPixels(requireActivity(), R.dimen.albumDialogItemDecoration),
                            0,
                            DimenUtils.getDimenPixels(requireActivity(), R.dimen.albumDialogItemDecoration),
                            DimenUtils.getDimenPixels(requireActivity(), R.dimen.editProfileBottomButtonNextHeight)
                        )
                    } else {
                        ui.imgArrow.setImageResource(R.drawable.ic_arrow_up)
                        if (autoScrollEnabled) {
                            autoScrollEnabled = false
                            refreshListAndScroll(false)
                        }
                    }
                }
                // Stored after the comparison so the next callback compares against this offset.
                sheetOffset = slideOffset
                if (sheetOffset != 0f) {
                    ui.viewTransparent.visibility = View.VISIBLE
                }
                // The album strip grows and fades in with the sheet on every slide.
                applySheetOffset(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Same arrow and padding as the opening branch of onSlide, so a fling straight
                    // to expanded ends in the same layout.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        ui.imgArrow.setImageResource(R.drawable.ic_arrow_down)
                        ui.recyclerViewImage.setPadding(
                            DimenUtils.getDimenPixels(requireActivity(), R.dimen.albumDialogItemDecoration),
                            0,
                            DimenUtils.getDimenPixels(requireActivity(), R.dimen.albumDialogItemDecoration),
                            DimenUtils.getDimenPixels(requireActivity(), R.dimen.editProfileBottomButtonNextHeight)
                        )
                        autoScrollEnabled = true
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        // The dim overlay is shown on any nonzero slide or by toggleBottomSheet,
                        // and hidden only here.
                        ui.viewTransparent.visibility = View.GONE
                        autoScrollEnabled = true
                    }
                }
            }
        })
    }

    private fun stopImageListScroll(disposable: Disposable) {
        ui.recyclerViewImage.stopScroll()
    }

    /**
     * Returns to the first album and its first image with no selection; it loads nothing itself,
     * callers follow it with an album or image load.
     */
    private fun resetAlbumState() {
        imageAlbumIndex = 0
        selectedAlbumIndex = 0
        selectedImagePosition = 0
        ui.albumAdapter.setSelectedPosition(0)
        ui.recyclerViewAlbum.scrollToPosition(0)
        selectedImage = null
    }

    /**
     * When the grid shows the selection's album, pads and scrolls to the selection; otherwise it
     * scrolls near the bottom only if loadMoreEnabled, and does nothing else.
     */
    private fun refreshListAndScroll(isClickImageGallery: Boolean) {
        val images = viewModel.images
        if (imageAlbumIndex == selectedAlbumIndex) {
            applyListPaddingAndScroll(images, isClickImageGallery)
        } else if (loadMoreEnabled) {
            scrollNearBottom(images)
        }
    }

    /**
     * Decodes the selected image off the main thread; with no selection nothing happens, and on
     * error the crop view keeps its previous image.
     */
    private fun setImageBitMap() {
        selectedImage?.let {
            viewModel.loadBitmap(it.imagePath)
                .singleIoToMain()
                .subscribe({ loadedBitmap ->
                    handleBitmapImage(loadedBitmap)
                }, {
                    // ignore
                })
        }
    }

    private fun handleBitmapImage(bitmap: Bitmap) {
        this.bitmap = bitmap
        ui.cropView.setImageBitmap(bitmap)
    }

    /**
     * Album strip height is offset × tab layout height, e.g. 0.5 × 120 px = 60 px; its alpha
     * follows the offset and the overlay reaches at most 0.3 alpha.
     */
    private fun applySheetOffset(slideOffset: Float?) {
        slideOffset?.let {
            val params = ui.recyclerViewAlbum.layoutParams as? RelativeLayout.LayoutParams
            if (params != null) {
                params.height =
                    (it * DimenUtils.getDimenPixels(requireActivity(), R.dimen.editProfileBottomTabLayoutHeight)).toInt()
            }
            ui.recyclerViewAlbum.setLayoutParams(params)
            ui.recyclerViewAlbum.alpha = it
            ui.viewTransparent.alpha = 0.3f * it
        }
    }

    /**
     * With no arguments the title is left as built by the UI.
     */
    private fun setTitleFromArguments() {
        arguments?.let {
            ui.tvTitle.text = if (it.getBoolean("KEY_OPEN_FROM_SIGN_UP", false)) {
                getString(R.string.editProfile_actionSheet_chooseFromLibrary)
            } else {
                getString(R.string.editProfile_screenTitle_gallery)
            }
        }
    }

    /**
     * The tap is logged even when the album is already selected, which then returns early.
     * Otherwise the image highlight is cleared and the new album's images are loaded.
     * selectedImage and imageAlbumIndex are kept, so the crop view still shows the earlier pick.
     */
    private fun evenAlbumItemSelected(albumIndex: Int) {
        analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "CtnAlbumList"))

        if (selectedAlbumIndex == albumIndex) return
        selectedAlbumIndex = albumIndex
        selectedImagePosition = 0
        ui.imageAdapter.setSelectedPosition(-1)
        ui.albumAdapter.setSelectedPosition(albumIndex)
        ui.albumAdapter.notifyDataSetChanged()
        ui.tvAlbumName.text = albums[albumIndex].getDisplayName(requireContext())
        ui.recyclerViewImage.removeAllViews()
        viewModel.reset()

        viewModel.loadImages(albumIndex)
            .singleIoToMain()
            .subscribe({
                handleGetPhotoFromAlbumSuccess(it)
            }, {
                handleGetPhotoFromAlbumError(it)
            })
    }

    /**
     * Load errors are dropped, leaving the current album list in place.
     */
    private fun getAlbums() {
        viewModel.loadAlbums()
            .singleIoToMain()
            .subscribe({
                handleGetAlbumsSuccess(it)
            }, {
                // ignore
            })
    }

    /**
     * A change in album count resets the selection to the first album and image. The list is
     * refilled in place because the UI holds this same albums object. Non-empty shows the crop
     * area and sheet and loads the selected album; empty shows the no-content message and hides
     * crop, sheet, Next and divider.
     */
    private fun handleGetAlbumsSuccess(listAlbum: MutableList<Album>) {
        if (albums.size != listAlbum.size) {
            resetAlbumState()
        }
        albums.clear()
        albums.addAll(listAlbum)
        ui.albumAdapter.notifyDataSetChanged()

        if (albums.size > 0) {
            ui.rlImageCrop.visibility = View.VISIBLE
            ui.noMsg.visibility = View.GONE
            ui.rlBottomSheet.visibility = View.VISIBLE
            ui.tvAlbumName.text = albums[selectedAlbumIndex].getDisplayName(requireContext())

            viewModel.loadImages(selectedAlbumIndex).singleIoToMain()
                .subscribe(
                    {
                        handleGetPhotoFromAlbumSuccess(it)
                    }, {
                        handleGetPhotoFromAlbumError(it)
                    }
                )
        } else {
            ui.noMsg.visibility = View.VISIBLE
            ui.rlImageCrop.visibility = View.GONE
            ui.rlBottomSheet.visibility = View.GONE
            ui.btnNext.visibility = View.GONE
            ui.vLine.visibility = View.GONE
        }
    }

    private fun handleGetPhotoFromAlbumError(error: Throwable) {
        // ignore
    }

    /**
     * With nothing selected the first image is chosen. The selection is then looked up by id; if
     * found, or if firstLoad forces position 0, it is highlighted, its bitmap reloaded and
     * imageAlbumIndex synced. Otherwise, for example after switching to an album that lacks the
     * picked image, Next and the divider are hidden until a tap.
     */
    private fun handleGetPhotoFromAlbumSuccess(success: Boolean) {
        if (selectedImage == null) {
            selectedImage = viewModel.images[0]
        }
        var position = -1
        for (i in viewModel.images.indices) {
            if (viewModel.images[i].id == selectedImage?.id) {
                position = i
                break
            }
        }
        if (firstLoad) {
            firstLoad = false
            position = 0
        }
        if (position != -1) {
            setImageBitMap()
            selectedImagePosition = position
            imageAlbumIndex = selectedAlbumIndex
            ui.btnNext.visibility = View.VISIBLE
            ui.vLine.visibility = View.VISIBLE
            ui.imageAdapter.setSelectedPosition(position)
            ui.imageAdapter.notifyDataSetChanged()
        } else {
            ui.btnNext.visibility = View.GONE
            ui.vLine.visibility = View.GONE
        }
    }

    @SuppressLint("CheckResult")
    private fun reloadAfterLoad() {
        // firstLoad becomes true only when the selection is missing from the album it belongs to;
        // state is then reset so the following load selects image 0. Either way, albums and their
        // images are reloaded.
        var selectedImageInCurrentAlbum: GalleryImage? = null
        for (image in viewModel.images) {
            if (image.id == selectedImage?.id) {
                selectedImageInCurrentAlbum = image
                break
            }
        }
        firstLoad = selectedImageInCurrentAlbum == null && imageAlbumIndex == selectedAlbumIndex
        if (firstLoad) {
            resetAlbumState()
        }
        getAlbums()
    }

    /**
     * Bottom padding is the Next button height plus one item height; the scroll target is the
     * third-from-last item, e.g. index 27 of 30, and only if that item's view is laid out.
     */
    private fun scrollNearBottom(images: MutableList<GalleryImage>) {
        bottomPadding = DimenUtils.getDimenPixels(requireActivity(), R.dimen.editProfileBottomButtonNextHeight)
        bottomPadding += ui.imageAdapter.getItemHeight(requireContext())
        ui.recyclerViewImage.setPadding(
            DimenUtils.getDimenPixels(requireActivity(), R.dimen.albumDialogItemDecoration),
            0,
            DimenUtils.getDimenPixels(requireActivity(), R.dimen.albumDialogItemDecoration),
            bottomPadding
        )

        var y = 0
        if (ui.recyclerViewImage.findViewHolderForAdapterPosition(images.size - 3) != null) {
            y = ui.recyclerViewImage.findViewHolderForAdapterPosition(images.size - 3)!!
                .itemView.top
        }

        ui.recyclerViewImage.scrollBy(0, y)
    }

    /**
     * For 30 images, positions 27–29 get button plus two item heights, 24–26 get button plus one,
     * everything else the button height only.
     */
    private fun applyListPaddingAndScroll(images: MutableList<GalleryImage>, isClickImageGallery: Boolean) {
        ui.imageAdapter.notifyDataSetChanged()
        // Images in the last rows get extra bottom padding so they can scroll above the bottom button
        bottomPadding = when {
            selectedImagePosition >= images.size - 3 && selectedImagePosition < images.size -> {
                DimenUtils.getDimenPixels(
                    requireActivity(),
                    R.dimen.editProfileBottomButtonNextHeight
                ) + ui.imageAdapter.getItemHeight(requireContext()) * 2
            }
            selectedImagePosition >= images.size - 6 && selectedImagePosition < images.size - 3 -> {
                DimenUtils.getDimenPixels(
                    requireActivity(),
                    R.dimen.editProfileBottomButtonNextHeight
                ) + ui.imageAdapter.getItemHeight(requireContext())
            }
            else -> {
                DimenUtils.getDimenPixels(requireActivity(), R.dimen.editProfileBottomButtonNextHeight)
            }
        }

        ui.recyclerViewImage.setPadding(
            DimenUtils.getDimenPixels(requireActivity(), R.dimen.albumDialogItemDecoration),
            0,
            DimenUtils.getDimenPixels(requireActivity(), R.dimen.albumDialogItemDecoration),
            bottomPadding
        )
        // The scroll runs 20 ms later through a Handler on the current thread's looper instead of
        // straight after setPadding.
        Handler().postDelayed({
            scrollListToSelection(isClickImageGallery)
        }, 20)
    }

    /**
     * With no albums the sheet is hidden, so it reports not expanded.
     */
    internal fun isBottomSheetExpanded(): Boolean {
        if (albums.size == 0) return false
        return bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED
    }

    internal fun collapseBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * True when position is between size − 6 and size − 3 inclusive, e.g. 24 to 27 for 30 images.
     */
    internal fun updateLoadMoreFlag(position: Int) {
        loadMoreEnabled = viewModel.images.size - 6 <= position &&
            position <= viewModel.images.size - 3
    }

    internal fun onReturnClicked() {
        analyticsHelper.logEvent(
            UserInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "BtnReturn"
            )
        )

        // Navigation runs only while the fragment is attached to an activity.
        activity?.let {
            it.navigateBackForced()
        }
    }

    /**
     * Proceeds only when the crop view's touch manager does not report idle. The crop rectangle
     * supplies left, top and one side length, so the cut is square. The saved path is passed to
     * handlePathImage; save errors are dropped and the screen stays open.
     */
    internal fun eventMoveToEditProfileScreen() {
        analyticsHelper.logEvent(
            UserInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "BtnFinish"
            )
        )
        if (!ui.cropView.touchManager!!.isIdle()) {
            ui.cropView.cropImage(requireContext(), 0f, 0f)?.let { croppedRect ->
                val croppedBitmap =
                    Bitmap.createBitmap(
                        bitmap,
                        croppedRect.left,
                        croppedRect.top,
                        croppedRect.value,
                        croppedRect.value
                    )
                viewModel.saveBitmap(croppedBitmap).singleIoToMain()
                    .subscribe({ imagePath ->
                        handlePathImage(imagePath)
                    }, {
                        // ignore
                    })
            }
        }
    }

    /**
     * Screen name shared by every analytics event logged here.
     */
    override fun getCurrentScreenFirebaseName(): String {
        return "ProfilePicture-CameraRoll"
    }

    /**
     * The path goes on the activity's own launch intent under "PATH_CROP_IMAGE" and is returned as
     * RESULT_OK before finishing with a slide-out-right animation.
     */
    private fun handlePathImage(imagePath: String) {
        val intent = requireActivity().intent
        intent.putExtra("PATH_CROP_IMAGE", imagePath)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        activity?.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    /**
     * From collapsed the dim overlay is shown before expanding; any other state, including
     * mid-drag, collapses.
     */
    internal fun toggleBottomSheet() {
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            ui.viewTransparent.visibility = View.VISIBLE
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    /**
     * Syncing imageAlbumIndex makes refreshListAndScroll take the scroll-to-selection path, and
     * passing true collapses the sheet afterwards.
     */
    private fun eventOnItemImageClicked(imageIndex: Int) {
        analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "CtnImageList"))

        ui.btnNext.visibility = View.VISIBLE
        ui.vLine.visibility = View.VISIBLE
        selectedImage = viewModel.images[imageIndex]
        imageAlbumIndex = selectedAlbumIndex
        setImageBitMap()
        selectedImagePosition = imageIndex
        refreshListAndScroll(true)
    }

    internal fun onListScrolled(visibleItemCount: Int, pastVisibleItems: Int, totalItemCount: Int) {
        // Scroll metrics are forwarded to the presenter together with the album currently shown.
        viewModel.onScrolled(selectedAlbumIndex, visibleItemCount, pastVisibleItems, totalItemCount)
    }

    /**
     * Collapses from any state, unlike collapseBottomSheet, which acts only when expanded.
     */
    internal fun collapseSheet() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }
}
