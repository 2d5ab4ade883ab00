/*
 * Shows a processing screen for a picked gallery image while ImageDetectPresenter runs detection,
 * then passes the detection result on to the next navigation step. onViewCreated reads the
 * navigation arguments, builds the presenter, starts progress observation and loads a preview.
 * onResume subscribes to the presenter's result and error streams, and onPause clears those
 * subscriptions, so results are handled only while the screen is resumed. A result is stored in
 * the activity-scoped TagItemViewModel before navigating on; an error switches the screen to a
 * try-again state whose button restarts progress observation.
 */
package com.dorritor.circle.architecture.ui.post.process

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.ProcessImageBinding
import app.deeplink.SnackbarHelper
import app.detect.ImageDetectPresenter
import app.extensions.customAlert
import app.extensions.observeIoToMain
import app.extensions.setStatusBarDark
import app.extensions.setStatusBarLight
import navigation.ActivityNavigator
import logging.Logger
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.ui.tag.TagItemUiModel
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import com.dorritor.circle.ui.splash.SplashActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.dorritor.circle.ui.GlideApp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.net.HttpURLConnection
import javax.inject.Inject

class ProcessImageFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var processViewModel: ProcessImageViewModel
    /**
     * Created in onViewCreated only when arguments exist, so every lifecycle callback that uses it
     * first checks isInitialized.
     */
    private lateinit var uploadImageViewModel: ImageDetectPresenter
    private lateinit var tagItemViewModel: TagItemViewModel
    private lateinit var binding: ProcessImageBinding
    private lateinit var galleryImage: GalleryImage
    private var isFromInstagram: Boolean = false
    /**
     * Reset to false in onViewCreated and set to true by the first result; both streams in
     * onResume are filtered on it.
     */
    private var resultReceived = false
    private lateinit var localRepository: LocalRepository
    /**
     * Holds the result and error subscriptions; clear() disposes them but keeps the container
     * usable, so onResume can add fresh ones after each onPause.
     */
    private val disposables = CompositeDisposable()
    /**
     * Kept outside disposables so progress updates keep arriving across pause and resume; it is
     * disposed only with the view or when replaced.
     */
    private var progressDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The process view model is scoped to this fragment, while the tag view model uses the
        // activity's store, so the value set in handleUploadImageHasResult outlives this fragment
        // after navigation.
        processViewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(ProcessImageViewModel::class.java)
        tagItemViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(TagItemViewModel::class.java)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_process_image,
            container, false
        )

        // Binds LiveData observation to the view lifecycle rather than the fragment's, which can
        // outlive the view.
        binding.lifecycleOwner = this.viewLifecycleOwner

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // With no arguments there is no presenter, so there is no detection to cancel.
        if (::uploadImageViewModel.isInitialized) {
            uploadImageViewModel.cancelDetect()
            disposables.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressDisposable?.dispose()
        progressDisposable = null
    }

    override fun onPause() {
        super.onPause()
        disposables.clear()
        // On Android 14 and above the status bar is hidden again when leaving, which reverses the
        // show in onViewCreated; older versions switch back to a light status bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity?.window?.let { window ->
                WindowCompat.getInsetsController(window, window.decorView).apply {
                    hide(WindowInsetsCompat.Type.statusBars())
                    systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        } else activity?.setStatusBarLight()
    }

    override fun onResume() {
        super.onResume()
        // Without arguments no presenter was built, so nothing can be observed.
        if (!::uploadImageViewModel.isInitialized) return
        // A result is handled only once; an error clears the flag so a retry can deliver again.
        disposables.add(
            uploadImageViewModel.resultSubject
                .observeIoToMain
                .filter { !resultReceived }
                .doOnNext { resultReceived = true }
                .subscribe { handleUploadImageHasResult(it) }
        )
        // An error is handled only while no result has been handled yet.
        disposables.add( uploadImageViewModel.errorSubject
            .observeIoToMain
            .filter { !resultReceived }
            .doOnNext { resultReceived = false }
            .subscribe { handleUploadImageError(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar setup is the reverse of onPause: a dark bar below Android 14, and a shown
        // but swipe-transient bar from Android 14 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            activity?.setStatusBarDark()
        else {
            activity?.window?.let { window ->
                WindowCompat.getInsetsController(window, window.decorView).apply {
                    show(WindowInsetsCompat.Type.statusBars())
                    systemBarsBehavior =
                        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }
        }
        bindUi()
        // Cleared here so that a recreated view accepts a new result even if an earlier view
        // already handled one.
        resultReceived = false
        showProcessing()
        // The preview, the screen-view tracking and the toolbar setup are all skipped when the
        // fragment has no arguments.
        arguments?.let {
            val safeArgs = ProcessImageFragmentArgs.fromBundle(it)
            galleryImage = safeArgs.galleryImage
            isFromInstagram = safeArgs.isFromInstagram
            Logger.log("imagePath: ${galleryImage.absoluteFilePath}")
            localRepository = LocalRepository(requireContext())
            uploadImageViewModel = ImageDetectPresenter(
                galleryImage.getImagePath() ?: "",
                localRepository,
                isFromInstagram,
                galleryImage
            )
            requestImageProcessing()
            // Disk caching is off and the signature is the image id, so the cache key depends on
            // the id as well as the path.
            val options: RequestOptions =
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.bg_item_gallery_place_holder)
            GlideApp.with(this)
                .asBitmap()
                .apply(options)
                .load(galleryImage.getImagePath())
                .signature(ObjectKey(galleryImage.id))
                .into(binding.iconView)
           analyticsHelper.track(
                ScreenInteraction(
                    screenName = "OutfitUpload-Processing"
                )
            )
            binding.toolbar.apply {
                setNavigationIcon(R.drawable.ic_arrow_left_white)
                setNavigationOnClickListener { findNavController().navigateUp() }
            }
        }
    }

    /**
     * Any error first shows the try-again state. Status codes 400, 403, 415 and 500 also show a
     * snackbar, 401 shows a session-expired dialog, and every other error gets no further message.
     */
    private fun handleUploadImageError(error: Throwable) {
        showTryAgain()
        activity?.setStatusBarLight()
        when (error) {
            is ApiException -> {
                when (error.statusCode) {
                    HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_FORBIDDEN,
                    HttpURLConnection.HTTP_UNSUPPORTED_TYPE, HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                        SnackbarHelper.showError(
                            requireContext(),
                            error, binding.root
                        )
                    }
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        // The dialog cannot be cancelled, so the OK button is the only way out of
                        // it.
                        customAlert(requireContext()) {
                            setTitle(getString(R.string.shared_dialog_titleError))
                            setCancelable(false)
                            setMessage(getString(R.string.shared_apiError_sessionExpired))
                            setNegativeButton(R.string.shared_dialog_buttonOK) {
                                // Starts SplashActivity, then finishAffinity closes this activity
                                // along with those below it in the task that share its affinity.
                                activity?.let { activity ->
                                    ActivityNavigator.startActivity(activity, SplashActivity::class.java, emptyArray())
                                }
                                activity?.finishAffinity()
                            }
                        }.show()
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }

    }

    /**
     * The response and the source image are stored together in the shared tag view model before
     * navigation, so the next step reads them from there.
     */
    private fun handleUploadImageHasResult(detectItemResponse: DetectItemResponse) {
        tagItemViewModel.tagItemUiModel =
            TagItemUiModel(galleryImage = galleryImage, detectItemResponse = detectItemResponse)
        navigateToNextStep()
    }

    private fun navigateToNextStep() {
        activity?.setStatusBarLight()
        findNavController().navigate(ProcessFactory.createProcess())
    }

    private fun requestImageProcessing() {
        // Progress values come from the presenter. Each call, including every retry, replaces the
        // previous subscription.
        progressDisposable?.dispose()
        progressDisposable =
            uploadImageViewModel.observeProgress().subscribe(this::handleUpdateProgressBar)
    }

    /**
     * Passing true shows the action, title, menu and message views that make up the try-again
     * state; passing false hides them while processing.
     */
    private fun setLoadingVisible(visibility: Boolean) {
        if(visibility) {
            binding.actionButton.visibility = View.VISIBLE
            binding.titleView.visibility = View.VISIBLE
            binding.menuButton.visibility = View.VISIBLE
            binding.messageView.visibility = View.VISIBLE
        } else {
            binding.actionButton.visibility = View.GONE
            binding.titleView.visibility = View.GONE
            binding.menuButton.visibility = View.GONE
            binding.messageView.visibility = View.GONE
        }
    }
    /**
     * Puts the screen into the processing state by showing the subtitle and progress bar and
     * hiding the try-again controls.
     */
    private fun showProcessing() {
        binding.subtitleView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        setLoadingVisible(false)
    }

    /**
     * This is the reverse of showProcessing. It also tracks a content interaction each time the
     * try-again state is shown.
     */
    private fun showTryAgain() {
        binding.subtitleView.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        setLoadingVisible(true)
        analyticsHelper.track(
            ContentInteraction(
                "OutfitUpload-Processing",
                "TryAgain"
            )
        )
    }

    private fun bindUi() {
        // A retry only resubscribes to progress and returns the screen to the processing state, as
        // implemented here.
        binding.actionButton.setOnClickListener {
            requestImageProcessing()
            showProcessing()
            analyticsHelper.track(
                UserInteraction(
                    source = "OutfitUpload-Processing",
                    actionOn = "TryAgain"
                )
            )
        }
    }

    private fun handleUpdateProgressBar(progress: Int) {
        // Only a progress value of exactly 100 changes the subtitle, switching it to the searching
        // text; all other values are ignored.
        if (progress == 100) {
            binding.subtitleView.setText(R.string.processing_searching_text)
        }
    }
}
