/*
 * Runs a visual search for one gallery image and turns the search's outcome streams into the
 * states of the processing screen. onViewCreated reads the image from the arguments, loads its
 * preview and starts a search unless one has already run. startSearch drops old subscriptions,
 * resets the views to progress, builds a new controller, forwards its response into the
 * activity-scoped view model and subscribes to items, errors, empty outcomes and progress. Found
 * items are saved to that view model before the gallery grid opens, so the next screen reads them
 * from there.
 */
package com.dorritor.circle.architecture.ui.veldenix.process

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.extensions.findScreenHost as navigator
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.ItemSearch
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.remote.response.OutfitVeldeNixResponse
import com.dorritor.circle.databinding.FragmentVeldenixProcessImageBinding
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.base.BaseActivity
import com.fastretailing.renleria.R
import image.search.VeldeNixController
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.SingleSubject
import javax.inject.Inject

/**
 * Used both as the analytics source of the retry tap and as the screen name that
 * getCurrentScreenFirebaseName reports.
 */
const val SCR_NAME_VISUAL_SEARCH_PROCESSING = "VeldeNix-Processing"

const val UBT_TRY_AGAIN = "TryAgain"

/**
 * Uploads the chosen image for visual search and shows the upload progress. The detected items and
 * the outfit answer go to the activity-scoped view model the result screens read, then the result
 * screen opens; a failed, empty or unmatched search shows the error views with a retry button.
 */
class VeldeNixProcessImageFragment : NewBaseFragment() {

    companion object {
        private const val KEY_GALLERY_IMAGE = "galleryImage"
        private const val KEY_GENDER = "gender"

        /**
         * The image is stored as a Parcelable and the gender as a Serializable, and onViewCreated
         * and startSearch read them back under the same keys with the matching getters.
         */
        fun newInstance(galleryImage: GalleryImage, gender: Gender) =
            VeldeNixProcessImageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_GALLERY_IMAGE, galleryImage)
                    putSerializable(KEY_GENDER, gender)
                }
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentVeldenixProcessImageBinding
    private lateinit var viewModel: VeldeNixProcessImageViewModel
    private lateinit var galleryImage: GalleryImage
    private val disposables = CompositeDisposable()

    /**
     * Set once a search has started, so a view rebuilt after returning from the results does not
     * search again.
     */
    private var searchStarted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The activity store is shared with the result screens, which read the items from it.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(VeldeNixProcessImageViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_process_image, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an image argument a default GalleryImage is used, so the lateinit field is set
        // before the preview load and startSearch read it.
        galleryImage = arguments?.getParcelable(KEY_GALLERY_IMAGE) ?: GalleryImage(-1, "")
        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_left)
        // Back navigation goes through the activity's device-back handling, and the tap does
        // nothing if the host is not a BaseActivity.
        binding.toolBar.setNavigationOnClickListener { (activity as? BaseActivity)?.triggerDeviceBack() }
        // showError makes this button visible only in an error state, and each tap is tracked
        // before a whole new search starts.
        binding.actionButton.setOnClickListener {
            analyticsHelper.track(UserInteraction(source = SCR_NAME_VISUAL_SEARCH_PROCESSING, actionOn = UBT_TRY_AGAIN))
            startSearch()
        }
        GlideApp.with(this).load(galleryImage.absoluteFilePath).into(binding.processImage)
        if (!searchStarted) startSearch()
    }

    /**
     * clear rather than dispose keeps the container usable, so a rebuilt view can add the next
     * search's subscriptions, and clearing here stops callbacks from writing to this view's
     * binding after it is gone.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun startSearch() {
        searchStarted = true
        // Drops the previous controller's subscriptions so a retry gets no callbacks from the
        // failed search.
        disposables.clear()
        showError(null, null)
        // A missing or non-Gender argument falls back to Gender.ALL.
        val gender = arguments?.getSerializable(KEY_GENDER) as? Gender ?: Gender.ALL
        val search = VeldeNixController(LocalRepository(requireContext()), galleryImage.absoluteFilePath.orEmpty(), gender)
        // A SingleSubject answers once, so every search gets a new one.
        viewModel.outfitVeldeNixObserver = SingleSubject.create()
        // The view model's subject is itself the subscriber, so the response reaches the other
        // screens through it directly.
        search.responseSubject.cast(OutfitVeldeNixResponse::class.java).subscribe(viewModel.outfitVeldeNixObserver)
        // Each outcome subject maps to one state: items move on to the grid, errorSubject shows
        // the upload failure, emptyListSubject the unable-to-match text and emptyResultsSubject
        // the no-matches text. Progress is observed on the main thread because it writes to the
        // progress bar, and its empty error handler consumes any progress error.
        disposables.addAll(
            search.resultsSubject.subscribe { onItemsFound(search, it) },
            search.errorSubject.subscribe {
                showError(R.string.veldeNixProcess_unableUpload_title, R.string.veldeNixProcess_unableUpload_text)
            },
            search.emptyListSubject.subscribe {
                showError(R.string.veldeNixProcess_unableMatch_title, R.string.veldeNixProcess_unableMatch_text)
            },
            search.emptyResultsSubject.subscribe {
                showError(R.string.veldeNixProcess_noMatches_title, R.string.veldeNixProcess_noMatches_text)
            },
            search.observeProgress().observeOn(AndroidSchedulers.mainThread())
                .subscribe({ binding.progressBar.progress = it }, { })
        )
    }

    /**
     * Items are stored before navigating so the grid finds them in the shared view model; if no
     * screen host is found, the items are still saved but no screen opens.
     */
    private fun onItemsFound(search: VeldeNixController, items: List<ItemSearch>) {
        viewModel.saveItemSearchLiveData(items)
        navigator()?.openGalleryGrid(search.imageWidth, search.imageHeight, galleryImage)
    }

    /**
     * A null title hides the error views and shows the progress again.
     */
    private fun showError(title: Int?, description: Int?) {
        // For example, showError(R.string.veldeNixProcess_noMatches_title,
        // R.string.veldeNixProcess_noMatches_text) hides the progress bar and label and shows the
        // icon, title, description and retry button, and a null title gives the reverse.
        val errorVisibility = if (title == null) View.GONE else View.VISIBLE
        binding.progressBar.visibility = if (title == null) View.VISIBLE else View.GONE
        binding.processLabel.visibility = binding.progressBar.visibility
        binding.errorIcon.visibility = errorVisibility
        binding.title.visibility = errorVisibility
        binding.description.visibility = errorVisibility
        binding.actionButton.visibility = errorVisibility
        // A null id leaves that view's current text unchanged.
        title?.let { binding.title.setText(it) }
        description?.let { binding.description.setText(it) }
    }

    override fun getCurrentScreenFirebaseName(): String = SCR_NAME_VISUAL_SEARCH_PROCESSING

    override fun onBindViewModel() {
    }
}
