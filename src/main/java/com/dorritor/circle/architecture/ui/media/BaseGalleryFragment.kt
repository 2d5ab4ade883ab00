/*
 * Runs the camera-roll screen: onCreateView inflates the binding, then onViewCreated builds the
 * view model, wires the toolbar, grid and album list, lets the subclass add its own views, and
 * finally subscribes to the view model's LiveData. The grid pages itself by watching the scroll
 * position and asking the view model for the next page, and requestedPage keeps repeated scroll
 * callbacks from asking twice. Permission handling runs through updatePermissionState and
 * checkPermissionAndLoad, which disable the album title until the photo permission is held and
 * only then start loading. View-model events switch between albums and grid, toggle Next and show
 * or hide the long-press zoom.
 */
package com.dorritor.circle.architecture.ui.media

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
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.databinding.FragmentPostGalleryBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieAdapter
import glide.generated.GlideRequestsHelper

/**
 * Screen names handed to the view model's onTraceUserInteraction; GalleryImageBindableItem sends
 * UBT_PHOTO_DETAIL on both tap and long press.
 */
const val UBT_ALBUM_LIST = "AlbumList"
const val UBT_ALBUM_DETAIL = "AlbumDetail"
const val UBT_PHOTO_DETAIL = "PhotoDetail"
const val UBT_PERMIT_CAMERA_ROLL = "PermitCameraRoll"

/**
 * Matched in onRequestPermissionsResult so that only this screen's own request can trigger a
 * reload.
 */
private const val MEDIA_PERMISSION_REQUEST_CODE = 11
/**
 * Column count of the photo grid; the paging check also uses it as the size of one row, so the
 * next page is asked for once the last row shows.
 */
private const val GRID_COLUMNS = 4

/**
 * Base of the camera-roll screens of posting and visual search: the album list, the photo grid with
 * selection, paging and long-press zoom, and the photo permission notice. Subclasses give the view
 * model and what happens on back.
 */
abstract class BaseGalleryFragment : BaseNavigationFragment() {

    /**
     * Set in onCreateView; subclasses reach their views through it in initViews, and any read
     * before onCreateView throws.
     */
    lateinit var binding: FragmentPostGalleryBinding

    /**
     * Assigned first in onViewCreated; initGallery and observeViewModel both read it, so it must
     * be set before either runs.
     */
    private lateinit var mediaViewModel: MediaViewModel

    /**
     * One adapter is kept for the fragment's life, and each albums emission replaces its items
     * through update.
     */
    private val albumAdapter = GroupieAdapter()

    /**
     * Only reset when a new fragment instance is created, so a refused request is not shown again
     * while this instance lives.
     */
    private var permissionAsked = false

    /** The last page asked for, so scrolling asks for each page once. */
    private var requestedPage = 1

    /** The permission still to ask for; empty once the photos may be read. */
    var requiredPermission: String = ""
        private set

    /**
     * Reads the binding, so it is only valid between onCreateView and the view's destruction.
     */
    val isToolbarExpanded: Boolean
        get() = binding.toolbar.isExpanded()

    /**
     * Called once per view creation, before any setup that uses the view model.
     */
    abstract fun createViewModel(): MediaViewModel

    /**
     * Runs after the shared gallery wiring and before the LiveData observers are attached.
     */
    abstract fun initViews()

    abstract fun onToolBarBackClicked()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPostGalleryBinding.inflate(inflater, container, false)
        // Ties data-binding expressions to the view lifecycle, so bound LiveData stops updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before super.onViewCreated, so the view model already exists when the base
        // class's own setup runs.
        mediaViewModel = createViewModel()
        super.onViewCreated(view, savedInstanceState)
        binding.setVm(mediaViewModel)
        initGallery()
        initViews()
        observeViewModel()
    }

    private fun initGallery() {
        binding.toolbar.inflateMenu(R.menu.next)
        // Next starts disabled and is only enabled by an updateNextMenuStatus event.
        binding.toolbar.menu.findItem(R.id.menu_next).isEnabled = false
        // Returning true marks the menu click as consumed.
        binding.toolbar.setOnMenuItemClickListener { mediaViewModel.onNextClicked(); true }
        binding.toolbar.setNavigationOnClickListener { onToolBarBackClicked() }
        // Expanding the title opens the album list; collapsing it goes back to the photo grid.
        binding.toolbar.setOnTitleExpandedListener { mediaViewModel.onOpenAlbums() }
        binding.toolbar.setOnTitleCollapsedListener { mediaViewModel.onOpenGalleryImages() }
        val gridLayoutManager = GridLayoutManager(requireContext(), GRID_COLUMNS)
        binding.gallery.layoutManager = gridLayoutManager
        binding.gallery.adapter = GalleryAdapter(mediaViewModel)
        binding.gallery.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val count = gridLayoutManager.itemCount
                // Integer division turns the loaded count into the page to fetch: with exactly two
                // full pages loaded, nextPage is 3; with one and a half pages it is still 2.
                val nextPage = count / MediaViewModel.PAGE_SIZE + 1
                // All three conditions must hold: more pages exist, this page has not been asked
                // for yet, and the last visible item is within the final row of GRID_COLUMNS
                // items.
                if (mediaViewModel.hasNextPage.value == true && nextPage > requestedPage &&
                    gridLayoutManager.findLastVisibleItemPosition() >= count - GRID_COLUMNS) {
                    // Set before the load call so scroll events that arrive while the load runs do
                    // not ask again.
                    requestedPage = nextPage
                    mediaViewModel.loadMoreImages(nextPage)
                }
            }
        })
        binding.albums.layoutManager = LinearLayoutManager(requireContext())
        binding.albums.adapter = albumAdapter
        binding.permission.title.setText(R.string.editProfile_dialogPhotoLibraryPermission_title)
        binding.permission.body.setText(R.string.gallery_photoPermission_message)
        binding.permission.actionButton.setText(R.string.editProfile_dialogCameraPermission_buttonSettings)
        binding.permission.actionButton.setOnClickListener { openAppSettings() }
        // Sets the notice once during setup, so it already shows before checkPermissionAndLoad is
        // first called.
        updatePermissionState()
    }

    private fun observeViewModel() {
        // A replacing emission of at most one page means the list was reloaded from the start, so
        // paging counts from page 1 again.
        mediaViewModel.images.observe(viewLifecycleOwner) { (replaced, images) ->
            if (replaced && images.size <= MediaViewModel.PAGE_SIZE) requestedPage = 1
            (binding.gallery.adapter as GalleryAdapter).submitList(images.toList())
        }
        // Each album becomes an AlbumItem whose click selects it in the view model and collapses
        // the toolbar.
        mediaViewModel.albums.observe(viewLifecycleOwner) { albums ->
            albumAdapter.update(albums.map { album ->
                AlbumItem(album) { selected, position ->
                    mediaViewModel.changeSelectedAlbum(selected, position)
                    binding.toolbar.collapse()
                }
            })
        }
        mediaViewModel.updateNextMenuStatus.observe(viewLifecycleOwner, EventObserver {
            // Safe call because the item only exists once initGallery has inflated the menu.
            binding.toolbar.menu.findItem(R.id.menu_next)?.isEnabled = it
        })
        mediaViewModel.changeToolbarTitle.observe(viewLifecycleOwner, EventObserver {
            binding.toolbar.setGalleryTitle(it.albumName)
        })
        mediaViewModel.openAlbumsViewSingleEvent.observe(viewLifecycleOwner, EventObserver { showAlbumList() })
        mediaViewModel.openImagesViewSingleEvent.observe(viewLifecycleOwner, EventObserver { showImagesGrid() })
        mediaViewModel.startZoomInAnimation.observe(viewLifecycleOwner, EventObserver { image ->
            GlideRequestsHelper.getRequests(requireContext()).load(image.absoluteFilePath).into(binding.zoomImage)
            binding.zoomBackground.visibility = View.VISIBLE
            binding.zoomImage.visibility = View.VISIBLE
        })
        mediaViewModel.startZoomOutAnimation.observe(viewLifecycleOwner, EventObserver {
            binding.zoomBackground.visibility = View.GONE
            binding.zoomImage.visibility = View.GONE
        })
    }

    /**
     * On API 33 and later the photos need READ_MEDIA_IMAGES; earlier versions use
     * READ_EXTERNAL_STORAGE.
     */
    private fun mediaPermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    fun hasMediaPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), mediaPermission()) == PackageManager.PERMISSION_GRANTED

    /** Shows the permission notice over the grid while the photos may not be read. */
    fun updatePermissionState() {
        // An empty string marks the permission as held, so callers test isEmpty rather than
        // calling hasMediaPermission again.
        requiredPermission = if (hasMediaPermission()) "" else mediaPermission()
        binding.permission.root.visibility = if (requiredPermission.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Asks for the photo permission once per screen; later refusals leave the notice, whose button
     * opens the system settings. With the permission held, albums and images are (re)loaded.
     */
    fun checkPermissionAndLoad() {
        updatePermissionState()
        if (requiredPermission.isNotEmpty()) {
            // Without the permission the album title is disabled and loading is skipped; the
            // notice stays visible.
            setToolbarState(false)
            if (!permissionAsked) {
                permissionAsked = true
                requestPermissions(arrayOf(requiredPermission), MEDIA_PERMISSION_REQUEST_CODE)
            }
            return
        }
        setToolbarState(true)
        showImagesGrid()
        // Loads albums and images and starts watching for media changes only once the permission
        // is held.
        mediaViewModel.refreshDataAfterPermissionChange()
        mediaViewModel.registerContentResolverObserve()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A refusal or any other request code leaves the screen as it is, with the notice still
        // showing.
        if (requestCode == MEDIA_PERMISSION_REQUEST_CODE && hasMediaPermission()) checkPermissionAndLoad()
    }

    private fun openAppSettings() {
        mediaViewModel.btnPhotoPermissionSetting()
        // Opens this app's system details page by passing its package name as a package: URI.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
    }

    /** The album title opens the album list only while enabled. */
    fun setToolbarState(enabled: Boolean) {
        binding.toolbar.setActionEnabled(enabled)
        binding.toolbar.setArrowVisible(enabled)
    }

    fun showAlbumList() {
        binding.albums.visibility = View.VISIBLE
        binding.gallery.visibility = View.GONE
    }

    fun showImagesGrid() {
        // Also hides the guide on the veldeNixPermissionGuide view and shows the app bar, besides
        // swapping the album list for the grid.
        binding.veldeNixPermissionGuide.root.visibility = View.GONE
        binding.appBar.visibility = View.VISIBLE
        binding.albums.visibility = View.GONE
        binding.gallery.visibility = View.VISIBLE
    }
}
