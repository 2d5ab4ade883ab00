/*
 * Shows a video collection page in a WebView, with outfit and item tabs backed by
 * VideoDetailViewModel. The page URL and a fallback collection key arrive as arguments from
 * newInstance and are read in onCreateView, which also builds the view model and binding.
 * onViewCreated takes the collection key from the URL's last path segment, configures the WebView,
 * and then observes collection state. Each Success binds the data, stores it as the selected
 * collection and loads the URL the view model derives from it. Links tapped in the page switch the
 * collection, open deep links, or load in the same WebView.
 */
package com.dorritor.circle.architecture.ui.explore.video

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.hybrid.BaseWebFragment
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.databinding.FragmentVideoDetailBinding
import com.dorritor.circle.databinding.LayoutCommonEmptyErrorBinding
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import javax.inject.Inject
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success

class VideoDetailFragment: BaseWebFragment() {
    override fun getCurrentScreenFirebaseName(): String = SCREEN_NAME

    /**
     * Needs to be injected before onCreateView, which uses it to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: VideoDetailViewModel

    /**
     * Assigned only when arguments exist, so the fragment has to be built with newInstance before
     * its view is created.
     */
    private lateinit var videoUrl: String
    private lateinit var videoCollectionKey: String

    private lateinit var binding: FragmentVideoDetailBinding

    override fun createWebViewClient(): WebViewClient = VideoWebViewClient()

    companion object {
        fun newInstance(webUrl: String, videoCollectionKey: String) = VideoDetailFragment().apply {
            val bundle = Bundle()
            bundle.putString(KEY_VIDEO_URL, webUrl)
            bundle.putString(KEY_VIDEO_COLLECTION_KEY, videoCollectionKey)
            this.arguments = bundle
        }

        private const val KEY_VIDEO_URL = "KEY_VIDEO_URL"
        private const val KEY_VIDEO_COLLECTION_KEY = "KEY_VIDEO_COLLECTION_KEY"
        // These markers are matched as substrings anywhere in a tapped URL and are checked in the
        // order video, shop, stage.
        private const val VALID_VIDEO_URL_MATCHER = "mil.movie"
        private const val WEB_URL_MATCHER = "www.shop.example"
        private const val STAGE_WEB_URL_MATCH = "stage-www.shop.example"
        private const val SCREEN_NAME = "Video Detail"
        private const val CLICKED_BTN_RETURN = "BtnReturn"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.run {
            // A missing key yields an empty string rather than leaving the field unset.
            videoUrl = getString(KEY_VIDEO_URL) ?: ""
            videoCollectionKey = getString(KEY_VIDEO_COLLECTION_KEY) ?: ""
        }

        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(VideoDetailViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_detail, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        trackScreenView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key is the URL's last path segment, so a URL ending in /videos/abc123 gives abc123.
        // A URL without a path gives null, which toString turns into the text null.
        viewModel.setCollectionKey(Uri.parse(videoUrl).lastPathSegment.toString())
        bindClickListeners()
        initWebView()
        showBottomNavigation()
        // Observation starts after the WebView is configured, so the loadUrl issued on Success
        // uses the client and settings set above.
        observeState()
    }

    private fun bindClickListeners() {
        binding.backIcon.onDebouncedClick {
            onBackClicked()
        }

        binding.outfits.onDebouncedClick {
            showOutfitTab()
        }

        binding.items.onDebouncedClick {
            showItemTab()
        }
    }

    private fun onBackClicked() {
        goBack()
    }

    private fun showOutfitTab() {
        // Both tab buttons open the same container dialog, differing only in the starting tab
        // index, hosted in the child fragment manager.
        VideoDetailTabContainerFragment.newInstance(VideoFloatingTab.TabItemType.OUTFIT.index)
                .show(childFragmentManager, tag)
    }

    private fun showItemTab() {
        VideoDetailTabContainerFragment.newInstance(VideoFloatingTab.TabItemType.ITEM.index)
                .show(childFragmentManager, tag)
    }

    private fun loadVideoUrl() {
        // The view model derives the URL, and this runs only from Success after selectedCollection
        // is updated.
        binding.webView.loadUrl(viewModel.getSelectedCollectionKey())
    }

    private fun observeState() {
        viewModel.collectionOutfitsLiveData.observe(viewLifecycleOwner, Observer {
            handleState(it)
        })
    }

    /**
     * The error view shows only on error and hide while loading or after success.
     */
    private fun handleState(result: Resource<CollectionOutfitsDataModel>) {
        when (result) {
            is Error -> {
                // Retry re-sends the key from the original videoUrl, not any key chosen later from
                // a link in the page.
                DataBindingUtil.bind<LayoutCommonEmptyErrorBinding>(binding.includeVideoDetailError)?.callback = EmptyErrorCallback(onTryAgainClick = { viewModel.setCollectionKey(Uri.parse(videoUrl).lastPathSegment.toString()) })
                binding.includeVideoDetailError.visibility = View.VISIBLE
            }
            is Loading -> {
                binding.includeVideoDetailError.visibility = View.GONE
            }
            is Success -> {
                binding.includeVideoDetailError.visibility = View.GONE
                binding.setCollectionData(result.data)
                // Must come before loadVideoUrl, which reads the selection back from the view
                // model.
                viewModel.selectedCollection = result.data
                loadVideoUrl()
            }
        }
    }

    fun goBack() {
        trackBackClick()
        // If the activity is not a BaseActivity, only the click is tracked and nothing closes.
        closeHost()
    }

    private fun trackBackClick() {
        analyticsHelper.trackEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = CLICKED_BTN_RETURN))
    }

    private fun closeHost() {
        (activity as? BaseActivity)?.triggerDeviceBack()
    }

    inner class VideoWebViewClient: BaseWebFragment.HybridWebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The flag belongs to the base class and is set after every finished page load.
            externallyOpened = true
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.run {
                // Video links switch the selected collection instead of navigating
                if (contains(VALID_VIDEO_URL_MATCHER)) {
                    // A video link with no path segment falls back to the key passed to
                    // newInstance. Returning true keeps the WebView on the current page until a
                    // Success loads the new URL.
                    val collectionKey = Uri.parse(this).lastPathSegment ?: videoCollectionKey
                    viewModel.setCollectionKey(collectionKey)
                    return true
                } else if (contains(WEB_URL_MATCHER) || contains(STAGE_WEB_URL_MATCH)) {
                    // Shop links on the live or stage site go to the base class deep-link handling
                    // instead of loading here.
                    handleAppDeepLink(this, view)
                    return true
                }
                // Other URLs are loaded explicitly and true is returned, so the WebView does not
                // load the same URL again.
                view?.loadUrl(this)
                return true
            } ?: return super.shouldOverrideUrlLoading(view, url)
        }
    }

    private fun initWebView() {
        binding.webView.run {
            webViewClient = createWebViewClient()
            with(settings) {
                // Text zoom is pinned at 100 percent, and wide viewport with overview mode fits
                // the page to the screen width.
                javaScriptEnabled = true
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                textZoom = 100
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportZoom(true)
                builtInZoomControls = true
            }
            // The cache, including disk files, and the back history are wiped each time the view
            // is created.
            clearCache(true)
            clearHistory()
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            setInitialScale(1)
        }
    }

    fun trackScreenView() {
        analyticsHelper.trackEvent(ScreenInteraction(getCurrentScreenFirebaseName()))
    }
}
