/*
 * Base of the single-photo pickers. onViewCreated gets the subclass's media and shared view
 * models, binds the media one, and builds the toolbar, the four-column photo grid and the album
 * list. It then observes the view model before loading the first images. Each event from the view
 * model changes one part of the screen: the grid and its empty view, the albums, the done item,
 * the title or which list shows. Done hands the selected photo's path to handlePathImage, and the
 * preview follows the selection.
 */
package com.dorritor.circle.architecture.ui.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.databinding.FragmentBaseGalleryWithPreviewBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieAdapter
import glide.generated.GlideRequestsHelper

/**
 * Base of the single-photo pickers: an album list, the photo grid and a preview of the selected
 * photo; done hands the selected photo's path to [handlePathImage].
 */
abstract class BaseGalleryWithPreviewFragment : BaseNavigationFragment() {

    lateinit var binding: FragmentBaseGalleryWithPreviewBinding

    lateinit var doneMenu: MenuItem

    /**
     * Set before initUI, whose grid adapter is built on it.
     */
    private lateinit var mediaViewModel: BaseGalleryWithPreviewViewModel

    /**
     * When null, handlePathImage only closes.
     */
    private var sharedViewModel: GalleryStateViewModel? = null

    private val albumAdapter = GroupieAdapter()

    abstract fun initMediaViewModel(): BaseGalleryWithPreviewViewModel

    /** The activity wide gallery state the picked photo is posted to; null when none is used. */
    abstract fun initSharedViewModel(): GalleryStateViewModel?

    abstract fun onToolBarBackClicked()

    /**
     * Reached from done only through handlePathImage.
     */
    abstract fun onToolBarDoneClicked()

    /** Posts the picked photo's path to the shared gallery state, then closes like done. */
    open fun handlePathImage(path: String) {
        sharedViewModel?.postText(path)
        onToolBarDoneClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseGalleryWithPreviewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * View models come first: binding, initUI and the observers all use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mediaViewModel = initMediaViewModel()
        sharedViewModel = initSharedViewModel()
        binding.setVm(mediaViewModel)
        initUI()
        observeViewModel()
        mediaViewModel.onTraceFirebaseScreenEvent()
        mediaViewModel.registerContentResolverObserve()
        // Runs after the observers are in place.
        mediaViewModel.loadInitialImages()
    }

    open fun initUI() {
        binding.toolbar.inflateMenu(R.menu.done)
        doneMenu = binding.toolbar.menu.findItem(R.id.menu_done)
        // Disabled until updateNextMenuStatus says otherwise.
        doneMenu.isEnabled = false
        binding.toolbar.setNavigationOnClickListener { onToolBarBackClicked() }
        binding.toolbar.setOnMenuItemClickListener {
            // The absolute path is preferred and the bitmap path taken otherwise; with no
            // selection or no path nothing happens.
            mediaViewModel.selectedGalleryImage?.let { image ->
                (image.absoluteFilePath ?: image.bitmapFilePath)?.let { handlePathImage(it) }
            }
            // The click counts as handled in every case.
            true
        }
        binding.gallery.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.gallery.adapter = GalleryAdapter(mediaViewModel)
        binding.albums.layoutManager = LinearLayoutManager(requireContext())
        binding.albums.adapter = albumAdapter
    }

    private fun observeViewModel() {
        // toList copies the image list before it is handed to the adapter.
        mediaViewModel.images.observe(viewLifecycleOwner) { (_, images) ->
            (binding.gallery.adapter as GalleryAdapter).submitList(images.toList())
            binding.empty.visibility = if (images.isEmpty()) View.VISIBLE else View.GONE
            // The preview is reloaded after each new image list.
            showPreview()
        }
        mediaViewModel.albums.observe(viewLifecycleOwner) { albums ->
            albumAdapter.update(albums.map { album ->
                AlbumItem(album) { selected, position ->
                    mediaViewModel.changeSelectedAlbum(selected, position)
                    mediaViewModel.onOpenGalleryImages()
                }
            })
        }
        // Each event is handled once; it also refreshes the preview, so selection changes show
        // there.
        mediaViewModel.updateNextMenuStatus.observe(viewLifecycleOwner, EventObserver {
            doneMenu.isEnabled = it
            showPreview()
        })
        mediaViewModel.changeToolbarTitle.observe(viewLifecycleOwner, EventObserver {
            binding.toolbar.setGalleryTitle(it.albumName)
        })
        // The album list shows over the grid when albums open and hides when images open.
        mediaViewModel.openAlbumsViewSingleEvent.observe(viewLifecycleOwner, EventObserver {
            binding.albums.visibility = View.VISIBLE
        })
        mediaViewModel.openImagesViewSingleEvent.observe(viewLifecycleOwner, EventObserver {
            binding.albums.visibility = View.GONE
        })
    }

    /** Shows the selected photo in the preview; the preview keeps its last photo when none is selected. */
    private fun showPreview() {
        val image = mediaViewModel.selectedGalleryImage ?: return
        // Same path order as done: absolute path first, then bitmap path.
        GlideRequestsHelper.getRequests(requireContext()).load(image.absoluteFilePath ?: image.bitmapFilePath).into(binding.imagePreview)
    }
}
