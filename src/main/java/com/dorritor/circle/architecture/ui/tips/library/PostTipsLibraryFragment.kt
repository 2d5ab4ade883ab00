/*
 * Lets the user pick photos for a tip, and shows a notice instead of photos when the media
 * permission is missing. onViewCreated gets this screen's view model and the activity's
 * UploadViewModel from one injected factory, then wires the views and observers. Every onResume
 * checks the permission again; once it is granted, albums and photos are reloaded and a content
 * observer is registered. Photo lists from the view model feed the grid's diff adapter and rebuild
 * the strip of checked photos, while a scroll listener asks for further pages. Preview results
 * return through the back stack's saved state, and Next copies the checked photos into the
 * activity view model before navigating.
 */
package com.dorritor.circle.architecture.ui.tips.library

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.upload.UploadViewModel
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.ui.media.AlbumItem
import com.dorritor.circle.architecture.ui.media.UBT_ALBUM_DETAIL
import com.dorritor.circle.architecture.ui.media.UBT_ALBUM_LIST
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.databinding.FragmentPostTipsGalleryBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieAdapter
import logging.Logger
import javax.inject.Inject

const val UBT_POST_TIPS_GALLERY_SCREEN_NAME = "TipsUpload-CameraRoll"
const val UBT_PHOTO_DETAIL = "PhotoDetail"

/**
 * This code is matched again in onRequestPermissionsResult.
 */
private const val MEDIA_PERMISSION_REQUEST_CODE = 12
/**
 * Sets the grid's span and also the "near the end" margin for paging, which is one row.
 */
private const val GRID_COLUMNS = 4
/**
 * Assumed to match the view model's page size; the next page number is worked out from the item
 * count divided by this value.
 */
private const val PAGE_SIZE = 60

/**
 * The camera roll of the tip posting: albums, a photo grid where up to 10 photos are checked in
 * order, the strip of checked photos, and a photo preview. Next hands the checked photos to the
 * activity's upload view model and goes on to adding tags.
 */
class PostTipsLibraryFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var binding: FragmentPostTipsGalleryBinding
    private lateinit var viewModel: PostTipsLibraryViewModel
    private lateinit var activityViewModel: UploadViewModel

    private val albumAdapter = GroupieAdapter()
    private val selectedAdapter = GroupieAdapter()

    /**
     * Never reset, so the system dialog appears at most once per fragment instance; later resumes
     * only show the notice.
     */
    private var permissionAsked = false

    /** The last page asked for, so scrolling asks for each page once. */
    private var requestedPage = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPostTipsGalleryBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This view model is scoped to the fragment, so its album and selection state go away with
        // this screen.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[PostTipsLibraryViewModel::class.java]
        // This view model is scoped to the activity, so the photos handed over in
        // navigateToAddTags are still there on the next screen.
        activityViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[UploadViewModel::class.java]

        // System back and the toolbar arrow both end in onToolBarBackClicked.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onToolBarBackClicked() }
        initViews()
        observeViewModel()
        observePreviewResult()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onTraceFirebaseScreenEvent()
        // The user may change the permission in the system settings while away.
        checkPermissionAndLoad()
    }

    private fun initViews() {
        binding.toolbar.inflateMenu(R.menu.next)
        // Sets the starting state; later changes come through updateNextMenuStatus.
        binding.toolbar.menu.findItem(R.id.menu_next).isEnabled = viewModel.selectedImages.isNotEmpty()
        binding.toolbar.setOnMenuItemClickListener { viewModel.onNextClicked(); true }
        binding.toolbar.setNavigationOnClickListener { onToolBarBackClicked() }
        // Expanding the title shows the album list, and collapsing it returns to the grid.
        binding.toolbar.setOnTitleExpandedListener {
            viewModel.onTraceUserInteraction(UBT_ALBUM_LIST)
            viewModel.onOpenAlbums()
        }
        binding.toolbar.setOnTitleCollapsedListener { viewModel.onOpenGalleryImages() }

        val gridLayoutManager = GridLayoutManager(requireContext(), GRID_COLUMNS)
        binding.gallery.layoutManager = gridLayoutManager
        binding.gallery.adapter = LibraryDiffAdapter(viewModel)
        binding.gallery.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val count = gridLayoutManager.itemCount
                // Example: 60 loaded gives page 2, requested once the last visible position
                // reaches 56. 100 loaded also gives 2, which is not above requestedPage 2, so
                // nothing more is asked.
                val nextPage = count / PAGE_SIZE + 1
                if (viewModel.hasNextPage.value == true && nextPage > requestedPage &&
                    gridLayoutManager.findLastVisibleItemPosition() >= count - GRID_COLUMNS) {
                    // The page is recorded before loading, so further scroll callbacks made before
                    // the data arrives do not request it again.
                    requestedPage = nextPage
                    viewModel.loadMoreImages(nextPage)
                }
            }
        })
        binding.galleryScale.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.galleryScale.adapter = selectedAdapter
        binding.albums.layoutManager = LinearLayoutManager(requireContext())
        binding.albums.adapter = albumAdapter

        binding.permission.title.setText(R.string.editProfile_dialogPhotoLibraryPermission_title)
        binding.permission.body.setText(R.string.gallery_photoPermission_message)
        binding.permission.actionButton.setText(R.string.editProfile_dialogCameraPermission_buttonSettings)
        binding.permission.actionButton.setOnClickListener { openAppSettings() }
    }

    private fun observeViewModel() {
        viewModel.images.observe(viewLifecycleOwner) { images ->
            if (images.size <= PAGE_SIZE) requestedPage = 1
            (binding.gallery.adapter as LibraryDiffAdapter).submitList(images.toList())
            // The strip is rebuilt from viewModel.selectedImages on each emission, so the grid and
            // the strip stay in step.
            updateSelectedImages()
        }
        viewModel.albums.observe(viewLifecycleOwner) { albums ->
            albumAdapter.update(albums.map { album ->
                AlbumItem(album) { selected, position ->
                    viewModel.onTraceUserInteraction(UBT_ALBUM_DETAIL)
                    // Switches the album and collapses the title, taking the user back to the
                    // grid.
                    viewModel.changeSelectedAlbum(selected, position)
                    binding.toolbar.collapse()
                }
            })
        }
        viewModel.updateNextMenuStatus.observe(viewLifecycleOwner, EventObserver {
            binding.toolbar.menu.findItem(R.id.menu_next)?.isEnabled = it
        })
        viewModel.changeToolbarTitle.observe(viewLifecycleOwner, EventObserver {
            binding.toolbar.setGalleryTitle(it.albumName)
        })
        viewModel.openAlbumsViewSingleEvent.observe(viewLifecycleOwner, EventObserver { showAlbumList() })
        viewModel.openImagesViewSingleEvent.observe(viewLifecycleOwner, EventObserver { showImagesGrid() })
        // Empties the grid and the strip before reloaded data arrives.
        viewModel.refreshAllImages.observe(viewLifecycleOwner, EventObserver {
            (binding.gallery.adapter as LibraryDiffAdapter).submitList(emptyList())
            selectedAdapter.clear()
        })
        viewModel.previewEvent.observe(viewLifecycleOwner, EventObserver { navigateToPreview(it) })
        viewModel.nextEvent.observe(viewLifecycleOwner, EventObserver { navigateToAddTags() })
    }

    /** The preview hands back the photo it showed, checked or not, under this key. */
    private fun observePreviewResult() {
        // The key is removed before the selection is toggled, because the saved-state LiveData
        // keeps its value and would deliver it again when the view is recreated, toggling the
        // photo twice.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<GalleryImage>("PREVIEW_UPDATE_SELECT_STATUS")
            ?.observe(viewLifecycleOwner) { image ->
                findNavController().currentBackStackEntry?.savedStateHandle
                    ?.remove<GalleryImage>("PREVIEW_UPDATE_SELECT_STATUS")
                viewModel.toggleImageSelection(image)
            }
    }

    private fun updateSelectedImages() {
        selectedAdapter.update(viewModel.selectedImages.map {
            PostTipsLibraryImageSelectImageScaleBindableItem(it, viewModel)
        })
        // The divider follows the strip's visibility.
        binding.galleryScale.visibility = if (viewModel.selectedImages.isEmpty()) View.GONE else View.VISIBLE
        binding.divider.visibility = binding.galleryScale.visibility
    }

    private fun navigateToPreview(galleryImage: GalleryImage) {
        try {
            // The current checked count goes along so the preview knows how many photos are
            // already checked.
            findNavController().navigate(
                PostTipsLibraryFragmentDirections.toPostTipsPreview(galleryImage, viewModel.selectedImages.size)
            )
        } catch (ex: IllegalArgumentException) {
            // NavController throws IllegalArgumentException when the action is unknown from the
            // current destination, for example after a quick double tap. Such errors are only
            // logged.
            Logger.instance.log("Navi to tips preview direction error: + $ex")
        }
    }

    private fun navigateToAddTags() {
        // This is set before navigating so the add tags screen can read the photos from the shared
        // view model.
        activityViewModel.setGalleryImages(viewModel.selectedImages)
        try {
            findNavController().navigate(PostTipsLibraryFragmentDirections.toPostTipsAddTags())
        } catch (ex: IllegalArgumentException) {
            Logger.instance.log("Navi to tips add tags direction error: + $ex")
        }
    }

    private fun onToolBarBackClicked() {
        viewModel.onTraceUserInteraction("BtnReturn")
        // Back finishes the whole upload activity rather than popping this screen.
        activity?.finish()
    }

    /**
     * On Android 13 (API 33) and later, reading photos needs READ_MEDIA_IMAGES in place of the
     * storage permission.
     */
    private fun mediaPermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    private fun hasMediaPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), mediaPermission()) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for the photo permission once per screen; while it is refused the notice stays, whose
     * button opens the system settings. With the permission held, albums and photos are (re)loaded.
     */
    private fun checkPermissionAndLoad() {
        val granted = hasMediaPermission()
        // The notice, the title toggle and its arrow all follow the permission, so albums can't be
        // opened without it.
        binding.permission.root.visibility = if (granted) View.GONE else View.VISIBLE
        binding.toolbar.setActionEnabled(granted)
        binding.toolbar.setArrowVisible(granted)
        if (!granted) {
            if (!permissionAsked) {
                permissionAsked = true
                requestPermissions(arrayOf(mediaPermission()), MEDIA_PERMISSION_REQUEST_CODE)
            }
            return
        }
        // The grid is shown before loading, so returning from the album list or the notice shows
        // photos.
        showImagesGrid()
        viewModel.refreshDataAfterPermissionChange()
        viewModel.registerContentResolverObserve()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MEDIA_PERMISSION_REQUEST_CODE) {
            // On a grant, the check runs again and loads; on a refusal, only the refusal is
            // reported and the notice stays.
            if (hasMediaPermission()) checkPermissionAndLoad() else viewModel.btnCancelPhotoPermission()
        }
    }

    private fun openAppSettings() {
        viewModel.btnPhotoPermissionSetting()
        // Opens this app's own settings page; coming back triggers onResume, which checks the
        // permission again.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
    }

    private fun showAlbumList() {
        binding.albums.visibility = View.VISIBLE
        binding.gallery.visibility = View.GONE
    }

    private fun showImagesGrid() {
        binding.albums.visibility = View.GONE
        binding.gallery.visibility = View.VISIBLE
    }

    companion object
}
