/*
 * Shows the user's Instagram media in a list so that one can be picked and passed on to
 * UploadActivity. onCreateView reads the notification flag, builds the view model and subscribes
 * to outfitObservable, then builds the adapter over a local items list and the Anko UI.
 * onViewCreated starts impression tracking and calls loadOutfits, whose Notification results fill
 * the list, close the screen as disconnected, or show an error. A click marks one item as selected
 * and reveals the done button. onUploadClicked sends that item to UploadActivity, and
 * onActivityResult forwards the outcome by finishing the host activity.
 */
package com.dorritor.circle.ui.upload.instagram

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent as ComeBackFromBackgroundEvent
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.InstagramMedia
import com.dorritor.circle.data.model.ShowingItem
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.ApiService
import com.dorritor.circle.extension.applySchedulers
import com.dorritor.circle.extension.calculateItemOffset
import com.dorritor.circle.extension.doOnLayout
import com.dorritor.circle.extension.hideProgressDialog
import com.dorritor.circle.extension.showDialog
import app.deeplink.showErrorDialog
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.upload.UploadActivity
import com.dorritor.circle.util.ImpressionTracker
import io.reactivex.Notification
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen

class InstagramOutfitFragment : BaseFragment() {

    companion object {
        /**
         * The flag is stored in the arguments under KEY_FROM_NOTIFICATION. onCreateView reads it
         * back, and onUploadClicked forwards it unchanged to UploadActivity.
         */
        fun newInstance(isFromNotification: Boolean): InstagramOutfitFragment {
            val instagramOutfitFragment = InstagramOutfitFragment()
            val bundle = Bundle().apply {
                putBoolean("KEY_FROM_NOTIFICATION", isFromNotification)
            }
            instagramOutfitFragment.arguments = bundle
            return instagramOutfitFragment
        }
    }

    private var impressionTracker: ImpressionTracker<InstagramMedia>? = null
    /**
     * Holds the last clicked media. It stays null until a click, and while it is null
     * onUploadClicked does nothing.
     */
    private var selectedItem: InstagramMedia? = null
    private var isFromNotification: Boolean = false

    /**
     * The adapter's backing list, filled by copying viewModel.items rather than sharing it, so
     * every change must be followed by an adapter notify. It also decides whether an error leaves
     * the screen blank.
     */
    private val items = mutableListOf<InstagramMedia>()
    private lateinit var viewModel: InstagramOutfitViewModel
    private lateinit var ui: InstagramOutfitFragmentUI
    private lateinit var instagramOutfitAdapter: InstagramOutfitAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            isFromNotification = it.getBoolean("KEY_FROM_NOTIFICATION", false)
        }
        // The subscription is made here, before onViewCreated triggers loadOutfits.
        viewModel = InstagramOutfitViewModelImpl(ApiRepository(), ApiService())
        addDisposables(viewModel.outfitObservable.applySchedulers().subscribe {
            handleGetInstagramOutfitObservableSuccess(it)
        })

        instagramOutfitAdapter = InstagramOutfitAdapter(items)
        instagramOutfitAdapter.setItemClickListener {
            handleItemAdapterClicked(it)
        }

        logEvent(ScreenViewEvent())

        ui = InstagramOutfitFragmentUI(instagramOutfitAdapter)
        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    /**
     * Errors reach this handler as Notification values, not as stream termination, so the
     * subscription outlives a failed load.
     */
    private fun handleGetInstagramOutfitObservableSuccess(result: Notification<Boolean>) {
        if (result.isOnNext) {
            result.value?.apply {
                // True means the load succeeded. False is treated as a lost Instagram link: a
                // dialog is shown, and its callback finishes the host with
                // IS_INSTAGRAM_DISCONNECTED.
                if (this) {
                    // With no media, the content and done button are hidden and the empty view is
                    // shown instead.
                    if (viewModel.items.isEmpty()) {
                        ui.contentContainer.visibility = View.GONE
                        ui.emptyView.visibility = View.VISIBLE
                        ui.doneButton.visibility = View.GONE
                    } else {
                        ui.contentContainer.visibility = View.VISIBLE
                        ui.emptyView.visibility = View.GONE
                        items.clear()
                        items.addAll(viewModel.items)

                        // This waits until the RecyclerView has been laid out, so
                        // calculateItemOffset can measure it, and passes the done-button height
                        // dimension.
                        ui.recyclerView.doOnLayout {
                            viewModel.selectedIndex = ui.recyclerView.calculateItemOffset(requireActivity().dimen(R.dimen.importFragmentButtonDoneHeight))
                        }
                    }
                    // This runs in both the empty and non-empty branches.
                    instagramOutfitAdapter.notifyDataSetChanged()

                } else {
                    // The progress bar stays visible while the dialog is open and is cleared in
                    // its callback.
                    viewModel.setProgressVisible(true)
                    context?.showDialog {
                        viewModel.setProgressVisible(false)
                        val intent = Intent().apply {
                            putExtra("IS_INSTAGRAM_DISCONNECTED", true)
                        }
                        activity?.setResult(Activity.RESULT_OK, intent)
                        activity?.finish()
                    }
                }
            }
        } else if (result.isOnError) {
            viewModel.setProgressVisible(true)
            // The dialog callback hides the progress bar, and also hides the activity's progress
            // dialog if nothing was ever loaded.
            context?.showErrorDialog(e = result) {
                viewModel.setProgressVisible(false)
                if (items.isEmpty()) {
                    activity?.let {
                        hideProgressDialog(it)
                    }
                }
            }

            // An error before any load hides all three views and leaves only the dialog. An error
            // after a successful load keeps the existing list on screen.
            if (items.isEmpty()) {

                ui.contentContainer.visibility = View.GONE
                ui.emptyView.visibility = View.GONE
                ui.doneButton.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initImpressionTracker()
        viewModel.loadOutfits()
    }

    /**
     * Each progress status is mapped to the host activity's bar. The disposable is registered with
     * the fragment's others.
     */
    override fun subscribeViewModel() {
        val disposable = viewModel.progressBarStatus
            .applySchedulers()
            .subscribe {
                handleShowProgressDialog(it)
            }

        addDisposables(disposable)
    }

    /**
     * The safe cast makes this a no-op unless the fragment is hosted by InstagramOutfitActivity.
     */
    private fun handleShowProgressDialog(isVisible: Boolean) {
        (activity as? InstagramOutfitActivity)?.setActivityBarVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * The impression tracker matches items by media id, not by object identity.
     */
    private fun areItemTheSame(first: ShowingItem<InstagramMedia>, second: ShowingItem<InstagramMedia>): Boolean {
        return first.item.id == second.item.id
    }

    /**
     * The selected flag is cleared on every item before the clicked one is set, so at most one
     * item is ever selected. The position must be a valid index into items.
     */
    private fun handleItemAdapterClicked(position: Int) {
        logEvent(ButtonClickEvent(elementName = "CtnPhotoList", itemNumber = position))
        val itemCount = items.size
        (0 until itemCount).forEach {
            items[it].selectedPhoto = false
        }
        selectedItem = items[position]
        selectedItem?.selectedPhoto = true
        instagramOutfitAdapter.notifyDataSetChanged()
        ui.doneButton.visibility = View.VISIBLE

        ui.tvTitle.text = resources.getString(R.string.importFragmentTitleSelected)
    }

    /**
     * The tracker watches viewModel.items, not the fragment's copy, and needs ui.recyclerView, so
     * it must run after onCreateView.
     */
    private fun initImpressionTracker() {
        val list = viewModel.items
        impressionTracker = ImpressionTracker(ui.recyclerView, list)
        impressionTracker?.setItemComparator { first, second ->
            areItemTheSame(first, second)
        }
        impressionTracker?.setOnItemShown {
            processItem(it)
        }
    }

    /**
     * Logs each shown item with its time since it was last shown and its position in the list.
     */
    private fun processItem(it: ShowingItem<InstagramMedia>) {
        logEvent(
            ItemImpressionEvent(element_name = "CtnPhotoList",
                show_time_from_last = it.showingTime,
                item_number = it.positionOnList
            )
        )
    }

    /**
     * Pauses tracking, returns IS_INSTAGRAM_CONNECTED to the caller, and leaves finishing to the
     * host's finishAfterConnect.
     */
    fun onInstagramConnected() {
        impressionTracker?.pause()
        val intent = Intent().apply {
            putExtra("IS_INSTAGRAM_CONNECTED", true)
        }
        activity?.setResult(Activity.RESULT_OK, intent)
        (activity as InstagramOutfitActivity).finishAfterConnect()
        logEvent(ButtonClickEvent(elementName = "BtnReturn"))
    }

    /**
     * Lets a caller overwrite the selectedIndex that the layout pass computes.
     */
    fun setSelectedIndex(index: Int) {
        viewModel.selectedIndex = index
    }

    override fun onBackPressEvent(backPressEvent: BackPressEvent) {
        super.onBackPressEvent(backPressEvent)
        impressionTracker?.pause()
    }

    override fun onComeBackFromBackground(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        super.onComeBackFromBackground(comeBackFromBackGroundEvent)
        impressionTracker?.resume()
    }

    /**
     * Does nothing unless an item is selected. The chosen media's standard-resolution URL and
     * caption are serialized with Gson under gallery_image, and request code 2202 is the one
     * onActivityResult checks.
     */
    fun onUploadClicked() {
        impressionTracker?.pause()
        logEvent(ButtonClickEvent(elementName = "BtnDone"))
        selectedItem?.apply {
            val galleryImage = GalleryImage(-1, images.standardResolution.url, "", caption.text)
            val intent = Intent(context, UploadActivity::class.java)
            val bundle = Bundle()
            bundle.putString("gallery_image", Gson().toJson(galleryImage))
            bundle.putBoolean("KEY_FROM_NOTIFICATION", isFromNotification)
            intent.putExtras(bundle)
            startActivityForResult(intent, 2202)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Tracking resumes for every result, before the result code is checked.
        impressionTracker?.resume()
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2202) {
                (activity as? InstagramOutfitActivity)?.apply {
                    // The success flag is added to the host's own launching intent unless data is
                    // null or back_to_camera is true. In every RESULT_OK case for 2202 the host
                    // finishes, with or without that flag.
                    if (data != null && !data.getBooleanExtra("back_to_camera", false)) {
                        val resultIntent = activity?.intent?.apply {
                            putExtra("KEY_UPLOAD_IMAGE_SUCCESS", true)
                        }
                        setResult(Activity.RESULT_OK, resultIntent)
                    }
                    finish()
                }
            }
        } else {
            // Any result other than RESULT_OK, whatever the request code, calls goBack(null).
            goBack(null)
        }
    }

    /**
     * Tracking stops whenever the fragment pauses. Only the come-back-from-background event or an
     * activity result resumes it.
     */
    override fun onPause() {
        super.onPause()
        impressionTracker?.pause()
    }
}
