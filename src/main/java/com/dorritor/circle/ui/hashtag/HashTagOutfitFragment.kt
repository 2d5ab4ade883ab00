/*
 * Shows the outfits tagged with one hashtag, fed by HashTagOutfitViewModel, and logs screen, click
 * and impression events. The hashtag comes from the arguments in onViewCreated, which then loads
 * the first page and starts impression tracking. Tapping an outfit saves it in outfitDelete and
 * navigates with request code 1341. If the result carries the delete flag, the outfit is removed
 * locally with its index saved, and an undo button slides in, stays 2500 ms, then slides out.
 * deleteOutfit uses outfitDelete; on success the saved outfit goes back at its old index.
 */
package com.dorritor.circle.ui.hashtag

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent as ComeBackFromBackgroundEvent
import com.dorritor.circle.data.model.ImageInfo
import com.dorritor.circle.data.model.IndexedOutfit
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.Outfit
import com.dorritor.circle.data.model.OutfitTag
import com.dorritor.circle.data.model.ShowingItem
import com.dorritor.circle.data.source.ApiService
import com.dorritor.circle.data.source.remote.response.HashTagOutfitResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import app.dialog.DialogUtils
import com.dorritor.circle.extension.RxUtils
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.ObjectType as ContentType
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.explore.detail.ExploreGalroLioFragment
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.util.ImpressionTracker
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import java.text.NumberFormat
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

class HashTagOutfitFragment : BaseFragment() {

    private lateinit var viewModel: HashTagOutfitViewModel
    private lateinit var ui: HashTagOutfitUi
    private lateinit var adapter: HashTagOutfitAdapter
    /**
     * Null until setupItemTracking runs in onViewCreated, so the lifecycle calls reach it through
     * safe calls.
     */
    private var visibilityTracker: ImpressionTracker<Outfit>? = null

    /**
     * Set only by eventHashTagItemClicked. removeSelectedOutfit and deleteOutfit read it, so an
     * outfit must have been tapped before either runs, or the lateinit access throws.
     */
    private lateinit var outfitDelete: Outfit

    private var slideAnimator: ValueAnimator? = null
    private var undoAnimator: ValueAnimator? = null

    /**
     * Blocks a second navigation until onFragmentResult clears it.
     */
    private var isNavigating = false
    private var hashTag: String

    private val disposables = CompositeDisposable()
    private val undoHandler = Handler()
    /**
     * Observable.timer is cold, so each subscription in startUndoCountdown starts its own 2500 ms
     * wait.
     */
    private val delayObservable = RxUtils.applySchedulers(Observable.timer(2500, TimeUnit.MILLISECONDS))

    /**
     * Outfits removed after a detail-screen delete, each with its list index, so
     * handleWhenUndoSuccess can put them back where they were.
     */
    private val deletedOutfits = mutableListOf<IndexedOutfit>()

    private var selectedIndex = -1

    init {
        hashTag = ""
    }

    override fun onScreenChanged(screen: KClass<*>) {
        trackHashTagScreen()
    }

    override fun onComeBackFromBackground(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        trackHashTagScreen()
    }

    private fun trackHashTagScreen() {
        // Only a hashtag of exactly 99 characters is cut, to its first 92 characters; a 98- or
        // 100-character tag is used whole.
        val event = if (hashTag.length == 99) {
            ScreenViewEvent(screenViewName = getString(R.string.firebase_hashtag, hashTag.substring(0, 92)))
        } else {
            ScreenViewEvent(screenViewName = getString(R.string.firebase_hashtag, hashTag))
        }
        this.trackEvent(event)
    }

    override fun onFragmentShown() {
    }

    fun onBackClicked() {
        this.trackEvent(ButtonClickEvent(actionName = "BtnReturn"))
        // If the fragment has no activity, the click is still logged but nothing is dismissed.
        DialogUtils.dismissActivity(activity ?: return)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set up Adapter
        val service = ApiService()
        viewModel = HashTagOutfitViewModelFactory(service)
        // The adapter is built from viewModel.outfits. Later code changes that list and then calls
        // notifyDataSetChanged to redraw.
        adapter = HashTagOutfitAdapter(viewModel.outfits)
        adapter.setOnItemClickListener { eventHashTagItemClicked(it) }
        ui = HashTagOutfitUi(adapter)
        return ui.createView(AnkoContext.createReusable(requireContext(), this, false))
    }

    private fun eventHashTagItemClicked(position: Int) {
        // The adapter's position indexes viewModel.outfits directly. The outfit is kept for a
        // later delete result.
        val outfit = viewModel.outfits[position]
        outfitDelete = outfit

        this@HashTagOutfitFragment.trackEvent(
            event = ButtonClickEvent(
                actionName = "CtnOutfitsList",
                contentType = ContentType.OUTFIT.type,
                itemId = outfit.idOutFit.toString(),
                position = position
            )
        )

        // The first argument of openGalroLio is the outfit id, despite its parameter name.
        openGalroLio(outfit.idOutFit, outfit)
    }

    private fun openGalroLio(position: Int, outfit: Outfit? = null) {
        // Check for avoiding 2 or more times navigation.
        if(isNavigating) return

        // With an outfit, a GalroLio holds its image URL and size plus fixed filler values, and is
        // sent as JSON. With none, as from handleWhenUndoSuccess, null is sent.
        val detail: GalroLio? = outfit?.let {
            GalroLio(ImageInfo(it.sourceImageURL,
                                   it.width,
                                   it.height,
                                   ""),
                         false, 1L, 1L, 0L, false, 0L, "", null,
                         mutableListOf<OutfitTag>(),
                         1, 0, "", "", 0, 0, null)
        }

        (this@HashTagOutfitFragment.parentFragment as? MainNavigator)?.navigateTo(
            1341,
            position,
            false,
            "GalroLio-GalroLio",
            detail?.let { Gson().toJson(it) }
        )
        // Set after the navigation request. Only onFragmentResult resets it.
        isNavigating = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up titleView, load hash tag outfits
        arguments?.let {
            // Without the key the hashtag stays "", so the title, request and screen event all use
            // an empty tag.
            if (it.containsKey(KEY_HASH_TAG)) {
                hashTag = it.getString(KEY_HASH_TAG)
            }
        }
        ui.titleView.text = requireActivity().getString(R.string.hastTagFragmentTvTitle, hashTag)
        loadHashTagOutfits()
        trackHashTagScreen()
        setupItemTracking()
    }

    private fun setupItemTracking() {
        visibilityTracker = ImpressionTracker(
            ui.recyclerView,
            viewModel.outfits
        )
        // Impressions count as the same item when the outfit ids match, whatever the other fields
        // hold.
        visibilityTracker?.areItemsTheSame = { item1, item2 -> areItemTheSame(item1, item2) }
        visibilityTracker?.processItem = { processItem(it) }
    }

    private fun areItemTheSame(cl1: ShowingItem<Outfit>, cl2: ShowingItem<Outfit>): Boolean {
        return cl1.item.idOutFit == cl2.item.idOutFit
    }

    /**
     * Logs one impression event per item the tracker hands over, with how long it was shown and
     * its list position.
     */
    private fun processItem(it: ShowingItem<Outfit>) {
        this@HashTagOutfitFragment.trackEvent(
            event = ItemImpressionEvent(
                actionName = "CtnOutfitsList",
                showingTime = it.showingTime,
                contentType = ContentType.OUTFIT.type,
                itemId = it.item.idOutFit.toString(),
                position = it.positionOnList
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Tracking is paused and resumed only while the fragment is visible to the user, so a
        // hidden page doesn't stop or restart it.
        if(userVisibleHint)
            visibilityTracker?.pause()
    }

    override fun onResume() {
        super.onResume()
        if(userVisibleHint)
            visibilityTracker?.resume()
    }

    override fun onDestroyView() {
        // Drops the pending 400 ms slide-in, the running slide-in animation and any undo countdown
        // before the views they touch are destroyed.
        undoHandler.removeCallbacksAndMessages(null)
        undoAnimator?.cancel()
        disposables.clear()
        super.onDestroyView()
    }

    private fun loadHashTagOutfits(reloading : Boolean = false) {
        val single = RxUtils.applySchedulers(viewModel.fetchHashTagOutfits(hashTag))
        // The reloading flag passes through to the error handler and decides whether a failure
        // closes the screen.
        addDisposables(single.subscribe(Consumer { handleGetHashTagOutfitSuccess(it) }, Consumer { showLoadError(it, reloading)}))
    }

    /**
     * Used for both the first page and fetchMore pages. The count shown is the server's
     * totalCount.
     */
    private fun handleGetHashTagOutfitSuccess(response: HashTagOutfitResponse) {
        updateTotalCount(response.totalCount)
        ui.swipeRefresh.isRefreshing = false
        adapter.notifyDataSetChanged()
    }

    fun reloadHashTagOutfits() {
        // Restarts paging from page 1 before loading again.
        viewModel.page = 1
        loadHashTagOutfits(reloading = true)
    }

    private fun showLoadError(error: Throwable, isReloading : Boolean) {
        viewModel.page = 1
        ui.swipeRefresh.isRefreshing = false
        adapter.notifyDataSetChanged()
        activity?.let { activity ->
            DialogUtils.showError(activity, error) {
                // A failed first load closes the activity once the error dialog is dismissed. A
                // failed pull-to-refresh leaves the screen open.
                if (!isReloading) {
                    this@HashTagOutfitFragment.activity?.let { DialogUtils.dismissActivity(it) }
                }
            }
        }
    }

    private fun updateTotalCount(totalCount: Int) {
        // Only exactly 1 uses the singular string. 0 and every other value use the plural string,
        // formatted with the default locale's grouping, so 12345 shows as "12,345" in an English
        // locale.
        if (totalCount == 1) {
            ui.totalCountView.text = requireContext().getString(R.string.hastTagFragmentTvTotalCount, totalCount)
        } else {
            ui.totalCountView.text = requireContext().getString(R.string.hastTagFragmentTvTotalCounts,
                    NumberFormat.getInstance().format(totalCount))
        }
    }

    fun loadMoreOutfits(page: Int, fromPage: Int, toPage: Int) {
        // When fetchMore returns null, no request is made and nothing changes.
        viewModel.fetchMore(page, fromPage, toPage)?.let {
            val observable = RxUtils.applySchedulers(it)
            observable.subscribe(Consumer { handleGetHashTagOutfitSuccess(it) }, Consumer { handleLoadMoreOutfitsError(it) })
        }
    }

    private fun handleLoadMoreOutfitsError(throwable: Throwable) {
        context?.let { DialogUtils.showError(it, throwable) }
    }

    private fun handleWhenUndoError(throwable: Throwable) {
        context?.let {
            DialogUtils.showError(it, throwable) {
                // The view model's undo-error handling runs only after the user dismisses the
                // error dialog.
                viewModel.onUndoError()
            }
        }
    }

    override fun onFragmentResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onFragmentResult(fragment, requestCode, resultCode, data)
        // Only a successful result for the 1341 request is handled here. isNavigating is cleared
        // below for every result.
        if (requestCode == 1341 && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false) == true) {
                removeSelectedOutfit()
            }
            onFragmentAttached(ExploreGalroLioFragment())
        }

        isNavigating = false
    }

    private fun removeSelectedOutfit() {
        val outfits = viewModel.outfits
        // indexOf matches the saved outfit by equality, so it must still be in the list. Example:
        // removing index 3 of 10 outfits saves index 3 and shows a count of 9.
        selectedIndex = outfits.indexOf(outfitDelete)
        deletedOutfits.add(IndexedOutfit(selectedIndex, outfitDelete))
        outfits.removeAt(selectedIndex)
        adapter.notifyDataSetChanged()
        // After a local removal the count comes from the list size, not the server total.
        updateTotalCount(outfits.size)
        scheduleUndoAnimation()
    }

    private fun scheduleUndoAnimation() {
        // Hides the button first, so the 400 ms delayed slide-in always starts from the hidden
        // spot.
        resetUndoButtonLayout()
        // Waits 400 ms before sliding the button in. The pending callback is removed when the
        // view is destroyed.
        undoHandler.postDelayed( {animateUndoButtonIn()}, 400)
    }

    private fun resetUndoButtonLayout() {
        val params = ui.undoButton.layoutParams as? RelativeLayout.LayoutParams
        // A top margin of minus the button's height moves it above its normal place. The cleared
        // translation undoes any earlier slide-out.
        params?.topMargin = -requireActivity().dimen(R.dimen.feedFragmentHeightUndoButton)
        ui.undoButton.layoutParams = params
        ui.undoButton.translationX = 0f
    }

    private fun animateUndoButtonIn() {
        ui.undoButton.translationX = 0f
        val marginTop = requireActivity().dimen(R.dimen.feedFragmentTopMarginUndoButton)
        // Moves the button's top margin to marginTop over 600 ms with deceleration, updating
        // layoutParams on each frame.
        undoAnimator = ValueAnimator.ofInt(marginTop)
        undoAnimator?.let { animator ->
            animator.addUpdateListener {
                val margin = it.animatedValue as Int
                val params = ui.undoButton.layoutParams as? RelativeLayout.LayoutParams
                params?.topMargin = margin
                ui.undoButton.layoutParams = params
                // When the value reaches marginTop, the button becomes clickable and the 2500 ms
                // countdown starts.
                if (margin == marginTop) {
                    ui.undoButton.isEnabled = true
                    startUndoCountdown()
                }
            }
            animator.duration = 600
            animator.interpolator = DecelerateInterpolator()
            animator.start()
        }
    }

    private fun startUndoCountdown() {
        // The subscription goes into disposables, so deleteOutfit or onDestroyView clearing it
        // cancels the slide-out.
        disposables.add(delayObservable.subscribe {
            // Built on first use and reused for later slide-outs.
            if (slideAnimator == null) {
                createSlideAnimator()
            }
            slideAnimator?.start()
            ui.undoButton.isEnabled = false
        })
    }

    private fun createSlideAnimator() {
        // Moves the button right by the screen width over 600 ms with acceleration, through
        // translationX, until it is off screen.
        slideAnimator = ValueAnimator.ofInt(DialogUtils.screenWidth(requireContext()))
        slideAnimator?.duration = 600
        slideAnimator?.interpolator = AccelerateInterpolator()
        slideAnimator?.addUpdateListener {
            val x = it.animatedValue as Int
            ui.undoButton.translationX = x.toFloat()
        }
    }

    fun deleteOutfit() {
        this.trackEvent(ButtonClickEvent(actionName = "BtnDeletedMessage"))

        // Stop the pending hide of the undo button
        disposables.clear()

        // Undo the deletion and put the outfit back, if success
        val outfit = outfitDelete
        // The button is disabled while the request runs and enabled again on success or failure.
        val single = RxUtils.applySchedulers(viewModel.deleteOutfit(outfit.idOutFit))
                .doOnSubscribe { ui.undoButton.isEnabled = false }
                .doFinally { ui.undoButton.isEnabled = true }
        single.subscribe(Consumer { handleWhenUndoSuccess(it) }, Consumer { handleWhenUndoError(it) })
    }

    private fun handleWhenUndoSuccess(response: OutfitDeleteResponse) {
        // The response's outfit id drives both the navigation and the restore, not outfitDelete.
        val outfitId = response.outfitId
        // Show outfit detail
        openGalroLio(outfitId)

        resetUndoButtonLayout()
        // Restore data
        var foundOutfit: IndexedOutfit? = null
        // Takes the first saved entry with a matching id. If none matches, only the count is
        // refreshed.
        for (indexedOutfit in deletedOutfits) {
            if (indexedOutfit.outfit.idOutFit == outfitId) {
                foundOutfit = indexedOutfit
                break
            }
        }
        foundOutfit?.let {
            // Inserts at the saved index. An outfit removed from index 3 goes back to index 3, and
            // its entry is dropped from deletedOutfits.
            viewModel.outfits.add(it.index, it.outfit)
            adapter.notifyDataSetChanged()
            deletedOutfits.remove(it)
        }
        updateTotalCount(viewModel.outfits.size)
    }

    companion object {
        private const val KEY_HASH_TAG = "hashtag"

        /**
         * The tag is stored under KEY_HASH_TAG, which onViewCreated reads back.
         */
        fun newInstance(hashTag: String): HashTagOutfitFragment {
            return HashTagOutfitFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_HASH_TAG, hashTag)
                }
            }
        }
    }
}
