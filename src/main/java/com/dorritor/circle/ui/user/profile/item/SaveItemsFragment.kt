/*
 * Shows the user's saved items in a RecyclerView inside a profile tab and reports item impressions
 * and clicks to analytics. onCreateView builds the view model, adapter and layout around one
 * shared list, viewModel.items, which the adapter and the ImpressionTracker also read.
 * onViewCreated subscribes to the view model's streams and only then creates the tracker. Load
 * results arrive as DiffUtil results that are applied to the adapter. Star changes from the event
 * bus collect ids in starredItemIds until a return from background removes them from the list with
 * a fresh diff, while tab, pause, resume and activity-result callbacks start, pause or reset the
 * tracker.
 */
package com.dorritor.circle.ui.user.profile.item

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.recyclerview.widget.DiffUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent as ComeBackFromBackgroundEvent
import com.dorritor.circle.data.model.ItemsApiException
import com.dorritor.circle.data.model.ShowingItem
import com.dorritor.circle.data.model.SimilarItem
import com.dorritor.circle.data.model.StarInfoEvent
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.remote.network.RxBus as EventBus
import app.extensions.screenHeight
import app.deeplink.showErrorDialog
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.ItemDiffBuilder
import com.dorritor.circle.ui.base.firebase.definition.ObjectType as ContentType
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.ui.user.profile.ProfileCallback
import com.dorritor.circle.ui.user.profile.UserProfileFragment
import com.dorritor.circle.util.ImpressionTracker

import io.reactivex.Notification
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen

class SaveItemsFragment : BaseFragment(), ProfileCallback {

    /**
     * Pixel sizes read once in onCreate; isLastItemVisible compares the last row's bottom plus
     * tabLayoutHeight with screenHeight.
     */
    private var screenHeight = 0
    private var tabLayoutHeight = 0
    private var firstItemSpace = 0
    // Ids of items whose star was removed elsewhere; they are dropped from the list on refresh
    private val starredItemIds = mutableSetOf<Int>()
    /**
     * Lives from onCreate to onDestroy, longer than the view, so it is disposed there rather than
     * with the view's disposables.
     */
    private var starInfoDisposable: Disposable? = null
    lateinit var viewModel: SaveItemsViewModel
    /**
     * Null until setupItemSelector runs in onViewCreated, so lifecycle callbacks that may come
     * earlier use safe calls.
     */
    var itemTracker: ImpressionTracker<SimilarItem>? = null
        private set
    /**
     * Set through updateScreenName and sent as the source or screen name of every analytics event
     * here.
     */
    var screenName: String = ""
    private var contentName: String = "CtnSavedItemList"
    lateinit var ui: SaveItemsLayout
    lateinit var adapter: SavedItemsAdapter

    companion object Factory {
        fun newInstance(): SaveItemsFragment {
            return SaveItemsFragment()
        }
    }

    /**
     * Identity rule for the impression tracker: two entries match when their idPfItem values are
     * equal, whatever their other fields.
     */
    private fun areItemTheSame(
        showingItem1: ShowingItem<SimilarItem>,
        showingItem2: ShowingItem<SimilarItem>
    ) =
        showingItem1.item.idPfItem == showingItem2.item.idPfItem

    /**
     * Sends one ContentInteraction per impression the tracker reports, with how long the item was
     * shown and its list position.
     */
    private fun processItem(showingItem: ShowingItem<SimilarItem>) {
        sendEvent(
            ContentInteraction(
                source = screenName, actionOn = contentName, duration = showingItem.showingTime,
                objectType = ContentType.ITEM.type, objectId = showingItem.item.idPfItem.toString(),
                actionPosition = showingItem.positionOnList
            )
        )
    }

    /**
     * Logs the click, then opens the detail through the parent; the cast requires the parent to be
     * a UserProfileFragment, and any other parent throws ClassCastException.
     */
    private fun eventItemClicked(item: SimilarItem, position: Int) {
        sendEvent(
            ButtonClickEvent(
                screenName = screenName, contentName = "CtnSavedItemList",
                contentType = ContentType.ITEM.type, contentId = item.idPfItem.toString(),
                position = position
            )
        )
        (parentFragment as UserProfileFragment).openItemDetail(item)
    }

    /**
     * Star events toggle pending removals: unstarring id 7 then starring it again leaves 7 out of
     * the set, so item 7 stays; a set keeps repeated unstars to one entry.
     */
    private fun handleStarInfoEvent(event: StarInfoEvent) {
        if (event.starFlag) {
            starredItemIds.remove(event.id)
        } else {
            starredItemIds.add(event.id)
        }
    }

    /**
     * Takes a materialized result: onNext applies the diff, onError picks the empty view or an
     * error dialog, and onComplete does nothing.
     */
    private fun handleGetSavedItemsComplete(result: Notification<DiffUtil.DiffResult>) {
        when {
            result.isOnNext -> {
                ui.emptyView.visibility = View.GONE
                ui.recyclerView.visibility = View.VISIBLE
                // A null diff dispatches nothing, but the list is still made visible.
                result.value?.dispatchUpdatesTo(adapter)
                // Resetting item impression tracker once the RecyclerView has been laid out, so impressions are sent only after it has been properly updated
                ui.recyclerView.viewTreeObserver
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            itemTracker?.reset()
                            contentName = "CtnSavedItemList"
                            // Removing the listener keeps the reset to one per load; otherwise
                            // every later layout pass would reset the tracker again.
                            ui.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    })
            }
            // Errors that are not ItemsApiException open a dialog through the parent; if the
            // parent is not a UserProfileFragment nothing is shown.
            result.isOnError -> {
                result.error?.let { error ->
                    (error as? ItemsApiException)?.let {
                        // Only this error type switches to the empty view; other ItemsApiException
                        // types change nothing on screen.
                        if (it.errorType == ItemsApiException.ErrorType.TYPE_NO_SAVED_ITEMS_YET) {
                            itemTracker?.pause()
                            ui.emptyView.visibility = View.VISIBLE
                            ui.recyclerView.visibility = View.GONE
                        }
                    } ?: run {
                        (parentFragment as? UserProfileFragment)?.let { fragment ->
                            fragment.requireContext().showErrorDialog(
                                error,
                                // The two callbacks hide or show the progress of this fragment.
                                { viewModel.setProgressVisible(false) },
                                { viewModel.setProgressVisible(true) }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Drives the bottom navigation from the progress stream: true shows it, false hides it, and
     * outside MainActivity the call has no effect.
     */
    private fun handleProgressDialog(isVisible: Boolean) {
        val activity = activity as? MainActivity ?: return
        activity.setBottomNavVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * Runs 100 ms later on the calling thread's Looper. The old list is copied first because
     * viewModel.items is the list the adapter holds, so without a snapshot the diff would see no
     * change. Example: items [1,2,3] with {2} pending give old [1,2,3], new [1,3] and one removal
     * at position 1.
     */
    private fun refreshItemsWithDiff() {
        Handler().postDelayed({
            val oldItems = mutableListOf<SimilarItem>().apply {
                for (item in viewModel.items) {
                    add(item)
                }
            }
            starredItemIds.forEach { itemId -> viewModel.removeItem(itemId) }
            val newItems = viewModel.items

            val diff = ItemDiffBuilder(oldItems, newItems)
                .areItemsTheSame { oldItem, newItem -> oldItem.idPfItem == newItem.idPfItem }
                .build()
            // Cleared after the diff is built, so each pending id is applied once.
            starredItemIds.clear()
            diff.dispatchUpdatesTo(adapter)

        }, 100)
    }


    /**
     * The tracker reads the same list as the adapter, so list positions and impressions stay
     * aligned.
     */
    private fun setupItemSelector() {
        // Launching an item impression tracker to send item impression analytics data.
        itemTracker = ImpressionTracker(ui.recyclerView, viewModel.items).apply {
            setAreItemTheSame(this@SaveItemsFragment::areItemTheSame)
            setProcessItem(this@SaveItemsFragment::processItem)
        }
    }

    fun setSelectedPosition(position: Int) {
        viewModel.selectedPosition = position
    }


    override fun trackUsrOnDeviceBackPressEvent(backPressEvent: BackPressEvent) {

    }


    /**
     * On return from background, impressions resume and pending unstarred items are removed.
     */
    override fun trackEventScreenOpenFromBackGround(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        itemTracker?.start()
        refreshItemsWithDiff()
    }

    override fun onTabDeselected() {
        super.onTabDeselected()
        // Only the tab the user sees pauses the tracker.
        if (userVisibleHint) {
            itemTracker?.pause()
        }
    }

    override fun onTabSelected() {
        itemTracker?.start()
    }

    override fun onBindViewModel() {
        addDisposables(viewModel.updateProgress.subscribe {
            handleProgressDialog(it)
        })
    }

    /**
     * Reloads from the first page and restarts impression counting.
     */
    override fun refreshData() {
        resetList()
        itemTracker?.reset()
    }

    /**
     * Any activity result counts as a return to this screen: a screen view is logged and tracking
     * restarts, whatever requestCode or resultCode say.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        sendEvent(
            ScreenViewEvent(
                screenName = screenName
            )
        )
        itemTracker?.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenHeight = requireContext().screenHeight
        tabLayoutHeight = requireActivity().dimen(R.dimen.tabLayoutHeight)

        firstItemSpace = requireActivity().dimen(R.dimen.exploreFragmentFirstItemSpace)

        // Observed on the main thread, so starredItemIds is only touched there, like the delayed
        // refresh that reads it.
        starInfoDisposable = EventBus.listen(StarInfoEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleStarInfoEvent)
    }

    override fun onDestroy() {
        starInfoDisposable?.dispose()
        starInfoDisposable = null
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = SaveItemsViewModelFactory(ApiRepository())
        // The adapter wraps viewModel.items directly, so in-place changes to that list need a
        // notify or diff dispatch.
        adapter = SavedItemsAdapter(viewModel.items)
        adapter.setItemClickListener(this::eventItemClicked)
        ui = SaveItemsLayout(adapter)
        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            itemTracker?.pause()
        }
    }


    /**
     * Tracking starts only when this screen is really shown: under a MainNavigator, that
     * navigator's last visible child must be a UserProfileFragment; otherwise userVisibleHint
     * decides.
     */
    override fun onResume() {
        super.onResume()
        if (parentFragment?.parentFragment is MainNavigator) {
            val fragment = parentFragment?.parentFragment as? BaseFragment
            if (fragment == null || fragment.childFragmentManager.fragments.lastOrNull { it.isVisible } !is UserProfileFragment
            ) return
        } else {
            if (!userVisibleHint) return
        }
        itemTracker?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed on the main thread because both handlers change views.
        addDisposables(viewModel.updateProgress.observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleProgressDialog))
        addDisposables(viewModel.savedItemsResult.observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleGetSavedItemsComplete))
        // Runs after the view exists, since the tracker needs the RecyclerView.
        setupItemSelector()
    }

    /**
     * The list is cleared and the adapter notified before paging resets and loading starts, so the
     * new first page is not appended after the old rows.
     */
    fun resetList() {
        if (ui.emptyView.visibility == View.VISIBLE) ui.emptyView.visibility = View.GONE
        ui.recyclerView.scrollToPosition(0)
        viewModel.items.clear()
        adapter.notifyDataSetChanged()
        viewModel.resetPaging()
        viewModel.loadItems()
    }

    fun updateScreenName(name: String) {
        screenName = name
    }

    private fun sendEvent(event: BaseInteraction) = MainApplication.getInstance().analyticsHelper.track(event)

    /**
     * True only when the last row is laid out and its window top plus its height plus
     * tabLayoutHeight equals screenHeight exactly, e.g. top 1700, height 200, tab 120, screen
     * 2020; any other sum, or no laid-out row, gives false.
     */
    fun isLastItemVisible(): Boolean {
        val manager = ui.layoutManager
        val lastItem = manager.findViewByPosition(manager.itemCount - 1)
        if (lastItem != null) {
            val location = IntArray(2)
            lastItem.getLocationInWindow(location)
            if (location[1] + lastItem.height + tabLayoutHeight == screenHeight) return true
        }
        return false
    }
}
