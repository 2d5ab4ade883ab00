/*
 * Shows the user's Instagram posts as a two-column selectable grid and hands the chosen post on to
 * image analysis. On view creation it asks the view model for account info; a connected account
 * starts a first page load, while an unconnected one shows a connect prompt that launches a
 * separate activity for a result. Outfit replies flow through view model LiveData into
 * handleOutfitSuccess, which replaces or appends to the shared outfits list according to
 * loadState. The fields nextPage, hasNextPage and loading form the paging state that loadGallery
 * sets and the scroll and layout callbacks read. Four show*State methods each leave exactly one of
 * the permission, gallery, empty and error views visible.
 */
package com.dorritor.circle.architecture.ui.media.instagram

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.data.entities.response.InstagramInfoResponse
import com.dorritor.circle.architecture.ui.post.PostActivity
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.InstagramOutfitResult
import com.dorritor.circle.data.source.remote.response.InstagramOutfitResponse
import com.dorritor.circle.ui.upload.instagram.InstagramOutfitActivity
import com.dorritor.circle.databinding.FragmentInstagramGalleryBinding
import app.gallery.GalleryDirections
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import app.extensions.findMatchingChildPosition
import app.extensions.runOnGlobalLayout
import app.instagram.InstagramOutfitAdapter
import com.dorritor.circle.ui.upload.instagram.ItemDecorationInstagramOutfit
import javax.inject.Inject
import app.deeplink.showApiErrorMessage
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.dialog2.DimenUtils.getDimenPixels
import util.setPaddingHorizontal

class InstagramGalleryFragment : BaseNavigationFragment() {
    companion object {
        fun newInstance() = InstagramGalleryFragment()
    }

    /**
     * Injected before onCreateView, which needs it to build the view model.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: InstagramGalleryViewModel
    @Inject lateinit var analyticsHelper: AnalyticsHelper
    private lateinit var binding: FragmentInstagramGalleryBinding
    private lateinit var instagramOutfitAdapter: InstagramOutfitAdapter
    /**
     * Passed to the adapter at setup and then changed only in place, each change followed by
     * notifyDataSetChanged.
     */
    private val outfits = mutableListOf<InstagramOutfitResult>()
    /**
     * Set by a grid tap and read by moveToNext; the Next action stays disabled while it is null.
     */
    private var selectedOutfit: InstagramOutfitResult? = null
    /**
     * Assigned in setupToolbar, so handleItemAdapterClicked must not run before the toolbar is set
     * up.
     */
    private lateinit var nextMenuItem: MenuItem
    /**
     * Paging cursor sent as maxId, taken from nextMaxId of the last non-empty page and reset to
     * empty by refreshOutfitList.
     */
    private var nextPage = ""
    // 1 replaces the loaded outfits, 2 appends the next page to them
    private var loadState = 1
    private var connected = false
    /**
     * Copied from nextPageFlag of the last non-empty page; while false, scrolling never requests
     * another page.
     */
    private var hasNextPage = false
    /**
     * True from loadGallery until a success or error reply, so a scroll during a request cannot
     * start a duplicate page load.
     */
    private var loading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment's own ViewModelStore, not the activity's.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(InstagramGalleryViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instagram_gallery, container, false)
        // Lets bound LiveData expressions stop updating when the view lifecycle ends.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the connect activity logs the screen again.
        analyticsHelper.trackEvent(
            ScreenInteraction(
                "OutfitUpload-ImportIGSelect"
            )
        )
    }

    /**
     * Views are configured and hidden before the info request, so no state is shown until a reply
     * picks one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupProgressBar()
        binding.swipeRefreshLayout.setOnRefreshListener { refreshOutfits() }
        setupGallery()
        setupPermissionView()
        showNoPostsMessage()
        viewModel.requestInstagramInfo()
        initViewModelObservers()
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_cancel)
            setNavigationOnClickListener { onBackClicked(it) }
            nextMenuItem = menu.findItem(R.id.menu_next)
            setOnMenuItemClickListener { onMenuItemClicked(it) }
            // Uses any selection still held in the field when the view is recreated.
            nextMenuItem.isEnabled = (selectedOutfit != null)
            this.title = getString(R.string.instagramLibrary_screen_title)
        }
    }

    private fun setupProgressBar() {
        with(binding.progressBar) {
            isIndeterminate = true
            indeterminateTintList = resources.getColorStateList(R.color.colorUndoButton)
        }
    }

    private fun setupGallery() {
        instagramOutfitAdapter = InstagramOutfitAdapter(outfits).apply {
            onItemClicked = this@InstagramGalleryFragment::handleItemAdapterClicked
        }

        with(binding.gallery) {
            setPaddingHorizontal(
                getDimenPixels(context, R.dimen.importFragmentLeftRightPadding)
            )
            addItemDecoration(
                ItemDecorationInstagramOutfit(
                    getDimenPixels(context, R.dimen.importFragmentRecycleViewItemPadding),
                    2
                )
            )
            // The span count of 2 matches the column count given to the item decoration above.
            layoutManager = GridLayoutManager(requireContext(), 2)
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Only downward scrolls check for another page; upward or horizontal
                        // movement never loads more.
                        if (dy > 0) {
                            onScrollPosition(this@with.findMatchingChildPosition(0))
                        }
                    }
                }
            )
            adapter = instagramOutfitAdapter
            // Stays hidden until showGalleryState runs after a non-empty page or a successful
            // connection.
            visibility = View.GONE
        }
    }

    private fun setupPermissionView() {
        with(binding.permission) {
            title.text = getString(R.string.instagramLibrary_permission_title)
            body.text = getString(R.string.instagramLibrary_permission_message)
            actionButton.apply {
                text = getString(R.string.instagramLibrary_permission_button)
                setOnClickListener { onConnectClicked(it) }
            }
            // Shown later only by showConnectPrompt.
            root.visibility = View.GONE
        }
    }

    private fun showNoPostsMessage() {
        binding.empty.text = getString(R.string.instagramLibrary_noPosts_text)
    }

    private fun initViewModelObservers() {
        viewModel.instagramInfo.observe(viewLifecycleOwner) { handleInfoEvent(it) }
        viewModel.showLoadingProgressAction.observe(viewLifecycleOwner) { handleLoadingChanged(it) }
        viewModel.instagramOutfit.observe(viewLifecycleOwner) { handleInfoState(it) }
        viewModel.showApiErrorToast.observe(viewLifecycleOwner) { handleErrorEvent(it) }
    }

    /**
     * Despite its name this handles the outfit page reply; both outcomes hide the progress bar
     * before their handler runs, and Loading is ignored.
     */
    private fun handleInfoState(resource: Resource<InstagramOutfitResponse>) {
        when (resource) {
            is Loading -> Unit
            is Error -> {
                viewModel.showLoadingProgressBar(false)
                handleLoadError(resource.throwable)
            }
            is Success<InstagramOutfitResponse> -> {
                viewModel.showLoadingProgressBar(false)
                handleOutfitSuccess(resource)
            }
        }
    }

    private fun handleLoadingChanged(isLoading: Boolean) {
        binding.apply {
            setLoadingVisible(isLoading)
        }
    }

    private fun handleInfoEvent(resource: Resource<InstagramInfoResponse>) {
        when (resource) {
            is Loading -> Unit
            is Error -> {
                handleInfoError(resource.throwable)
            }
            is Success<InstagramInfoResponse> -> {
                handleInfoSuccess(resource)
            }
        }
    }

    /**
     * Receives code 0 from the info and load errors and code 1 when a page reply says the account
     * is not connected.
     */
    private fun handleErrorEvent(errorType: ErrorType) {
        // 1 is posted when the Instagram account is not connected
        if (errorType.errorType == 1) {
            showConnectPrompt()
        } else {
            showErrorState(getString(R.string.shared_connectionError_message))
            // Code 1 is posted with a null throwable, so only code 0 errors reach the API message,
            // which runs in a coroutine tied to the fragment lifecycle.
            errorType.throwable?.let {
                lifecycleScope.launch {
                    requireContext().showApiErrorMessage(it, binding.root, binding.tabLineView)
                }
            }
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        binding.rlProgressBarContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun handleInfoError(error: Throwable) {
        viewModel.showLoadingProgressBar(false)
        viewModel.showApiErrorToast(ErrorType(0, error))
    }

    /**
     * When data is null nothing in the block runs, so the progress bar and view state stay as they
     * were.
     */
    private fun handleInfoSuccess(resource: Success<InstagramInfoResponse>) {
        resource.data?.apply {
            viewModel.showLoadingProgressBar(false)
            connected = this.isConnected
            if (this.isConnected) {
                // The first outfit load of a view starts again from the first page and replaces
                // the list.
                refreshOutfitList()
                loadGallery(nextPage, 1)
            } else {
                showConnectPrompt()
            }
        }
    }

    /**
     * Refresh and loading flags are cleared first so a later scroll or layout check can request
     * the next page.
     */
    private fun handleOutfitSuccess(it: Success<InstagramOutfitResponse>) {
        binding.swipeRefreshLayout.isRefreshing = false
        loading = false
        it.data?.apply {
            this@InstagramGalleryFragment.connected = this.isConnected
            if (this.isConnected) {
                if (this.results.isNotEmpty()) {
                    // The cursor and flag advance only when a page has results. An empty response
                    // leaves them as they were and shows the empty state unless it was an
                    // appended page.
                    this@InstagramGalleryFragment.nextPage = this.nextMaxId
                    this@InstagramGalleryFragment.hasNextPage = this.nextPageFlag
                    showGalleryState()
                    // With loadState 1 a 20-item reply leaves exactly 20 outfits; with loadState 2
                    // it grows 40 outfits to 60.
                    if (loadState == 1) {
                        outfits.clear()
                        outfits.addAll(this.results)
                    } else {
                        outfits.addAll(this.results)
                    }

                    // After layout, if the last item already matches, for instance because one
                    // page does not fill the screen, the next page is requested at once without
                    // waiting for a scroll.
                    binding.gallery.runOnGlobalLayout {
                        loadMoreIfNeeded(
                            binding.gallery.findMatchingChildPosition(
                                getDimenPixels(
                                    requireActivity(),
                                    R.dimen.importFragmentButtonDoneHeight
                                )
                            )
                        )
                    }
                } else if (loadState == 1) {
                    showEmptyState()
                }
                instagramOutfitAdapter.notifyDataSetChanged()
            } else {
                // The error observer turns code 1 into the connect prompt.
                viewModel.showApiErrorToast(ErrorType(1, null))
            }
        }
    }

    private fun handleLoadError(throwable: Throwable) {
        binding.swipeRefreshLayout.isRefreshing = false
        loading = false
        viewModel.showApiErrorToast(ErrorType(0, throwable))
    }

    fun loadMoreIfNeeded(lastCompletePosition: Int) {
        if (shouldLoadMore(lastCompletePosition)) {
            loadGallery(nextPage, 2)
        }
    }

    /**
     * Example: with 40 outfits, loading false and hasNextPage true, position 39 gives true and
     * position 38 gives false.
     */
    private fun shouldLoadMore(lastCompletePosition: Int): Boolean {
        return (!loading && hasNextPage && (lastCompletePosition == outfits.size - 1))
    }

    /**
     * loadState must be set before the request because handleOutfitSuccess reads it to choose
     * between replacing and appending.
     */
    private fun loadGallery(maxId: String, state: Int) {
        loadState = state
        loading = true
        viewModel.requestInstagramOutfit(maxId)
    }

    /**
     * Clearing hasNextPage blocks scroll-driven loads until the next non-empty reply sets it
     * again.
     */
    private fun refreshOutfitList() {
        nextPage = ""
        loadState = 1
        hasNextPage = false
    }

    private fun onScrollPosition(position: Int) {
        loadMoreIfNeeded(position)
    }

    /**
     * Clears every flag first so only one outfit is marked; position must be a valid index in
     * outfits.
     */
    private fun handleItemAdapterClicked(position: Int) {
        viewModel.onTraceUserInteraction("IGPhotoDetail")
        for (i in outfits.indices) {
            outfits[i].isSelectedPhoto = false
        }
        selectedOutfit = outfits[position].also { it.isSelectedPhoto = true }
        instagramOutfitAdapter.notifyDataSetChanged()
        nextMenuItem.isEnabled = true
    }

    private fun onBackClicked(view: View) {
        // Ends the host activity instead of popping this fragment from the navigation stack.
        activity?.finish()
    }

    private fun onMenuItemClicked(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_next -> {
                moveToNext()
                true
            }
            else -> false
        }
    }

    private fun moveToNext() {
        // Does nothing when no outfit is selected; the standard-resolution URL serves as both file
        // path and access path, with id -1.
        selectedOutfit?.apply {
            val galleryImage = GalleryImage(
                id = -1,
                absoluteFilePath = this.images.standardResolution.url,
                caption = this.caption.text,
                accessPath = this.images.standardResolution.url
            )
            (activity as? PostActivity)?.fromInstagramImport = true
            findNavController().navigate(
                GalleryDirections.toAnalyseImage(
                    galleryImage,
                    isFromInstagram = true
                )
            )
        }
    }

    private fun onConnectClicked(it: View) {
        viewModel.onTraceUserInteraction("ConnectToIG")
        launchConnectInstagram()
    }

    /**
     * Each of the four show*State methods makes exactly one of these four views visible and hides
     * the other three.
     */
    private fun showErrorState(errorText: String) {
        with(binding) {
            permission.root.visibility = View.GONE
            gallery.visibility = View.GONE
            empty.visibility = View.GONE
            instagramError.visibility = View.VISIBLE
            insErrorContent.text = errorText
        }
    }

    /**
     * Logs the prompt as content shown each time it appears, whether from the info reply or an
     * error code 1.
     */
    private fun showConnectPrompt() {
        viewModel.onTraceContentInteraction("ConnectToIG")
        with(binding) {
            permission.root.visibility = View.VISIBLE
            gallery.visibility = View.GONE
            empty.visibility = View.GONE
            instagramError.visibility = View.GONE
        }
    }

    private fun showEmptyState() {
        with(binding) {
            empty.visibility = View.VISIBLE
            permission.root.visibility = View.GONE
            gallery.visibility = View.GONE
            instagramError.visibility = View.GONE
        }
    }

    private fun showGalleryState() {
        with(binding) {
            permission.root.visibility = View.GONE
            gallery.visibility = View.VISIBLE
            empty.visibility = View.GONE
            instagramError.visibility = View.GONE
        }
    }

    /**
     * Bypasses loadGallery, so loading stays unchanged; loadState is 1 after the reset, so the
     * reply replaces the list.
     */
    private fun refreshOutfits() {
        refreshOutfitList()
        viewModel.requestInstagramOutfit(nextPage, true)
    }

    private fun launchConnectInstagram() {
        val intent = Intent(context, InstagramOutfitActivity::class.java).apply {
            val bundle = Bundle().apply {
                putBoolean("KEY_FROM_POST", true)
            }
            putExtras(bundle)
        }
        // The request code 1000 must match the branch in onActivityResult.
        startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.apply {
                        // Reloads only when the result is RESULT_OK and the IS_CONNECTED extra is
                        // true; loadState is left unchanged, so the reply is merged by whatever
                        // state the last load or refresh set.
                        if (getBooleanExtra("IS_CONNECTED", false)) {
                            viewModel.requestInstagramOutfit(nextPage)
                            // The gallery is shown before the reply arrives; an empty or failed
                            // reply then switches to the empty or error state.
                            showGalleryState()
                        }
                    }
                }
            }
        }
    }
}
