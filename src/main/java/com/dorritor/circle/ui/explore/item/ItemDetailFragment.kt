/*
 * Shows the detail screen for one item: row 0 is the item header, followed by similar-item and
 * similar-outfit rows, all kept in the view model's items list that the adapter is built from. The
 * fragment reads the item id and utm source from its arguments, fetches the item detail and then
 * the first page of similar outfits, and redraws the list when the view model signals changes or
 * when event bus messages about stars, comments or user profiles arrive. Star taps go to the view
 * model, and their results come back through the star notification stream subscribed in
 * onFragmentStart. When a similar outfit is deleted on the outfit screen, its row is removed here
 * and an undo button slides in, waits 2.5 seconds and slides out; tapping it calls the view
 * model's deleteOutfit with the stored id and puts the rows back. Outfit impressions go through an
 * ImpressionTracker that is started on show and start, paused on pause and flushed on stop and
 * destroy.
 */
package com.dorritor.circle.ui.explore.item

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import com.dorritor.circle.data.model.DetailItem
import com.dorritor.circle.data.model.ImageInfo
import com.dorritor.circle.data.model.ItemDetail
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.OutfitTag
import com.dorritor.circle.data.model.ShowingItem
import com.dorritor.circle.data.model.SimilarItem
import com.dorritor.circle.data.model.StarInfoEvent
import com.dorritor.circle.data.model.StarNotification
import com.dorritor.circle.data.model.UpdateCommentEvent
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.UserApp
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.ApiService
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus as EventBus
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.data.source.remote.response.SimilarOutfitResponse
import app.dialog.DialogUtils
import com.dorritor.circle.extension.RxUtils
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent
import com.dorritor.circle.ui.base.firebase.event.OutfitEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.base.firebase.definition.ObjectType as ContentType
import com.dorritor.circle.ui.base.firebase.definition.SourceType as FirebaseEventType
import com.dorritor.circle.ui.base.tracking.Analytics
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.util.ImpressionTracker
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen

/**
 * The fragment edits viewModel.items in place and then calls the matching adapter notify method,
 * so any change to the list must be followed by a notify call.
 */
class ItemDetailFragment : BaseFragment() {

    companion object {
        private const val KEY_ID_PF_ITEM = "KEY_ID_PF_ITEM"
        private const val KEY_SOURCE_UTM = "KEY_SOURCE_UTM"
        /**
         * Request code for the outfit screen opened from this fragment; both result callbacks act
         * only on results carrying it.
         */
        private const val OUTFIT_SIMILAR_ITEM_DETAIL = 6822

        /**
         * The id and source are stored in the arguments, and onCreateView reads them back, so they
         * are set before any view exists.
         */
        fun newInstance(idPFItem: Int, utmSource: String): ItemDetailFragment {
            return ItemDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ID_PF_ITEM, idPFItem)
                    putString(KEY_SOURCE_UTM, utmSource)
                }
            }
        }
    }

    /**
     * Observable.timer is cold, so each subscription in scheduleUndoHide starts its own 2500 ms
     * countdown.
     */
    private val debounceTimer = RxUtils.applySchedulers(Observable.timer(2500, TimeUnit.MILLISECONDS))
    /**
     * The row removed by the latest delete result; because it is lateinit, handleWhenUndoSuccess
     * checks isInitialized before reading it.
     */
    private lateinit var similarOutfitDelete: DetailItem
    private lateinit var viewModel: ItemDetailViewModel
    private lateinit var adapter: ItemDetailAdapter
    private lateinit var ui: ItemDetailUi
    private var similarOutfitList: ImpressionTracker<DetailItem>? = null
    /**
     * Set only by initSimilarOutfitList; the lifecycle callbacks check it before touching the
     * tracker or the adapter animations.
     */
    private var listInitialized = false
    /**
     * Stays -1 only when there are no arguments, because Bundle.getInt returns 0 for a missing
     * key; onViewCreated skips the fetch on -1.
     */
    private var itemId = -1
    private var utmSource = ""
    /**
     * False while an undo request is running, so a second tap sends no second request; doFinally
     * sets it back on success or error.
     */
    private var canUndo = true
    /**
     * Index in viewModel.items of the removed outfit row, shifted to match any title row removed
     * or restored with it.
     */
    private var deletedPosition = -1
    private var deletedOutfitId = -1
    /**
     * Blocks a second star request on the header until handleGetNotificationStarCompleted clears
     * it.
     */
    private var starRequestInFlight = false
    /**
     * 0 means the last star action was on the header row, and any other value means an outfit row;
     * the star completion handler branches on this.
     */
    private var clickedPosition = -1
    /**
     * Holds only the undo-hide timer subscriptions, so clearing it in onUndoClicked cancels a
     * pending slide-out without touching the other subscriptions.
     */
    private val disposables = CompositeDisposable()
    private var undoAnimator: ValueAnimator? = null
    private var undoHideAnimator: ValueAnimator? = null
    /**
     * The similar-outfit title row, removed together with the last outfit row and put back at
     * pendingRestorePosition on undo.
     */
    private var pendingRestoreItem: DetailItem? = null
    private var pendingRestorePosition: Int = -1
    /**
     * Handed to handleResult on every onFragmentResume; the error path replaces it with one
     * carrying KEY_NOTIFICATION_NOT_FOUND before closing.
     */
    private var resultIntent: Intent = Intent()

    /**
     * Builds the view model and an adapter over viewModel.items, with the adapter callbacks wired
     * to this fragment's handlers, then inflates the layout through Anko.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        arguments?.let {
            itemId = it.getInt(KEY_ID_PF_ITEM)
            utmSource = it.getString(KEY_SOURCE_UTM)
        }

        val serviceClient = ApiService()
        val apiClient = ApiClient(requireActivity())

        viewModel = ItemDetailViewModelFactory(serviceClient, apiClient)
        val items = viewModel.items
        // Counts as not a guest when the host activity is not a BaseActivity.
        val guest = (activity as? BaseActivity)?.isGuest ?: false
        val headerTitle = viewModel.getHeaderTitle()
        adapter = ItemDetailAdapter(items, guest, headerTitle).apply {
            onStarItemClicked = this@ItemDetailFragment::eventOnStarItemClicked
            onShopForNowClicked = this@ItemDetailFragment::eventOnShopForNowClicked
            onPhotoDoubleClick = this@ItemDetailFragment::eventOutfitPhotoDoubleClick
            onSimilarItemClicked = this@ItemDetailFragment::eventOnSimilarItemClicked
            onSimilarItemSingleTap = this@ItemDetailFragment::handleSimilarOutfitItemSingleTap
            onSimilarItemDoubleTap = this@ItemDetailFragment::handleSimilarOutfitItemDoubleTap
        }

        ui = ItemDetailUi(adapter)

        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen view and the fetch happen only when an id was read from the arguments.
        if (itemId != -1) {
            sendAnalyticsEvent(ScreenViewEvent(
                contentType = ContentType.ITEM.type,
                contentId = itemId.toString()
            ), resumed = true)

            RxUtils.applySchedulers(viewModel.fetchItemDetail(itemId))
                    .subscribe(this::handleGetItemDetailSuccess, this::handleGetItemDetailError)
        }

        // Runs after onCreateView, so ui.recyclerView exists for the tracker.
        initSimilarOutfitList()
        // Each change signal from the view model redraws the whole list.
        addDisposables(RxUtils.applySchedulers(viewModel.adapterChanges)
                .subscribe {
                    adapter.notifyDataSetChanged()
                })

        // Star, comment and profile changes made on other screens arrive here and are applied to
        // the matching rows.
        addDisposables(EventBus.observe(StarInfoEvent::class.java)
                .subscribe(this::handleUpdateStarInfoSuccess))

        addDisposables(EventBus.observe(UpdateCommentEvent::class.java)
                .subscribe(this::handleUpdateComment))

        addDisposables(EventBus.observe(User::class.java)
                .subscribe(this::handleUpdateUserProfile))
    }

    /**
     * Sends the screen view again whenever the fragment comes back into view.
     */
    override fun onFragmentShown(fragment: Fragment?) {
        super.onFragmentShown(fragment)
        sendAnalyticsEvent(ScreenViewEvent(
            contentType = ContentType.ITEM.type,
            contentId = itemId.toString()
        ), resumed = true)
        if (listInitialized) {
            similarOutfitList?.start()
            adapter.resumeAnimations()
        }
    }

    override fun onFragmentActivityResult(fragment: Fragment?, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onFragmentActivityResult(fragment, requestCode, resultCode, data)
        // Result of an outfit screen opened from a single tap or after an undo.
        if (requestCode == OUTFIT_SIMILAR_ITEM_DETAIL) {
            sendAnalyticsEvent(ScreenViewEvent(
                contentType = ContentType.ITEM.type,
                contentId = itemId.toString()
            ), resumed = true)
            // The delete flag means the outfit with KEY_DELETE_ID_OUTFIT was deleted there, so its
            // row is removed here and undo is offered.
            if (data != null && data.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false)) {
                val idOutfit = data.getIntExtra("KEY_DELETE_ID_OUTFIT", -1)
                deletedPosition = viewModel.items.indexOfFirst { it.outfit != null && it.outfit!!.idOutFit == idOutfit }
                deletedOutfitId = idOutfit
                if (deletedPosition != -1) {
                    // When this is the last outfit, its title row goes too. Example: items
                    // [header, similar items, title, outfit 7]: deletedPosition 3, the title at 2
                    // moves to pendingRestoreItem, deletedPosition becomes 2, and outfit 7 is then
                    // removed from index 2.
                    val outfitCount = viewModel.items.filter { it.outfit != null }.size
                    if (outfitCount == 1) {
                        pendingRestorePosition = viewModel.items.indexOfFirst { it.titleResource == R.string.galroLioSimilarOutfitType }
                        if (pendingRestorePosition != -1) {
                            pendingRestoreItem = viewModel.items[pendingRestorePosition]
                            viewModel.items.removeAt(pendingRestorePosition)
                            deletedPosition--
                        }
                    }
                    similarOutfitDelete = viewModel.items[deletedPosition]
                    viewModel.items.removeAt(deletedPosition)
                    // Two rows left the list in that case, so the whole list is redrawn; otherwise
                    // only the single removal is animated.
                    if (outfitCount == 1) {
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.notifyItemRemoved(deletedPosition)
                    }
                }
                // Runs even when no row matched the id, so the undo button still appears.
                scheduleUndoIn()
            }
        }
    }

    /**
     * Same removal and undo steps as onFragmentActivityResult for results that arrive through the
     * standard Fragment callback, without the screen view event.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == OUTFIT_SIMILAR_ITEM_DETAIL && data != null && data.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false)) {
            val idOutfit = data.getIntExtra("KEY_DELETE_ID_OUTFIT", -1)
            deletedPosition = viewModel.items.indexOfFirst { it.outfit != null && it.outfit!!.idOutFit == idOutfit }
            deletedOutfitId = idOutfit
            if (deletedPosition != -1) {
                val outfitCount = viewModel.items.filter { it.outfit != null }.size
                if (outfitCount == 1) {
                    pendingRestorePosition = viewModel.items.indexOfFirst { it.titleResource == R.string.galroLioSimilarOutfitType }
                    if (pendingRestorePosition != -1) {
                        pendingRestoreItem = viewModel.items[pendingRestorePosition]
                        viewModel.items.removeAt(pendingRestorePosition)
                        deletedPosition--
                    }
                }
                similarOutfitDelete = viewModel.items[deletedPosition]
                viewModel.items.removeAt(deletedPosition)
                if (outfitCount == 1) {
                    adapter.notifyDataSetChanged()
                } else {
                    adapter.notifyItemRemoved(deletedPosition)
                }
            }
            scheduleUndoIn()
        }
    }

    override fun isNavigationVisible() = true

    // region data fetching
    private fun handleGetItemDetailSuccess(item: ItemDetail) {
        // Clears earlier impressions, shows the list from the top and resets the adapter, then
        // loads the first page of similar outfits; errors from that load are ignored.
        similarOutfitList?.reset()
        ui.recyclerView.visibility = View.VISIBLE
        ui.recyclerView.scrollToPosition(0)
        adapter.resetState()
        RxUtils.applySchedulers(viewModel.fetchSimilarOutfits(true, itemId))
                        .subscribe({ refreshItems() }, { })
    }

    private fun handleGetItemDetailError(error: Throwable) {
        val apiException = error as? ApiException
        // A 404 shows the server message, and OK goes back; any other error shows an error dialog
        // whose callback closes the screen.
        if (apiException?.code == 404) {
            context?.let {
                DialogUtils.showAlert(it) {
                    message = apiException.message.orEmpty()
                    positiveButton(android.R.string.ok) { activity?.onBackPressed() }
                }?.show()
            }
        } else {
            context?.let {
                DialogUtils.showError(it, error, callback = {
                    if (parentFragment is MainNavigator) {
                        resultIntent = Intent().apply { putExtra("KEY_NOTIFICATION_NOT_FOUND", true) }
                        closeToParent()
                    } else {
                        activity?.setResult(Activity.RESULT_OK, Intent().apply { putExtra("KEY_NOTIFICATION_NOT_FOUND", true) })
                        activity?.finish()
                        activity?.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
                    }
                })
            }
        }
    }

    fun onReturnClicked() {
        // Logs the click, then finishes the screen only when the host is a BaseActivity.
        sendAnalyticsEvent(ButtonClickEvent(tag = "BtnReturn"))
        (activity as? BaseActivity)?.finishScreen()
    }

    fun loadMoreSimilarOutfits(startIndex: Int, categoryId: Int, gender: Int) {
        // fetchMoreSimilarOutfits may return null, in which case no request is subscribed.
        viewModel.fetchMoreSimilarOutfits(startIndex, categoryId, gender)
                ?.let { RxUtils.applySchedulers(it) }
                ?.subscribe(this::handleLoadMoreSimilarOutfitSuccess, this::handleLoadMoreSimilarOutfitError)
    }

    private fun handleLoadMoreSimilarOutfitSuccess(t: SimilarOutfitResponse) {
        // The server time from the response goes to the adapter before the full redraw.
        adapter.setCurrentTime(t.currentTime)
        adapter.notifyDataSetChanged()
    }

    private fun handleLoadMoreSimilarOutfitError(error: Throwable) {
        // Code 700 shows an error dialog and retries from its callback, other API codes retry at
        // once, and errors that are not ApiException are dropped.
        if (error is ApiException) {
            if (error.code != 700) {
                viewModel.retry()
            } else {
                context?.let {
                    DialogUtils.showError(it, error, callback = {
                        viewModel.retry()
                    })
                }
            }
        }
    }
    // endregion

    // region star items
    private fun eventOnStarItemClicked() {
        // Guests get the guest dialog instead of a star request.
        if ((activity as? BaseActivity)?.isGuest == true) {
            showGuestDialog()
            return
        }

        // Marks the header as the star target; this reads items[0], so the header must be the
        // first row.
        clickedPosition = 0
        val item = viewModel.items[0].itemDetail
        // starFlag picks the request: a starred item is unstarred, otherwise it is starred and an
        // OutfitEvent with brand and product name is logged.
        if (item != null && !starRequestInFlight) {
            starRequestInFlight = true
            if (item.starFlag) {
                sendAnalyticsEvent(ButtonClickEvent(tag = "BtnItemUnstar"))
                viewModel.unstarItem(itemId)
            } else {
                sendAnalyticsEvent(ButtonClickEvent(tag = "BtnItemStar"))
                sendAnalyticsEvent(
                    OutfitEvent(
                        value = "${item.brandName}+${item.productName}",
                        contentType = ContentType.ITEM.type,
                        contentId = "$itemId"
                    )
                )
                viewModel.starItem(itemId)
            }
        }
    }

    private fun handleGetNotificationStarCompleted(response: Notification<StarNotification>) {
        // Cleared for every notification, whether it is a value or an error.
        starRequestInFlight = false
        if (response.isOnNext) {
            response.value?.let { starNotificationData ->
                if (clickedPosition != 0) {
                    EventBus.post(StarInfoEvent(
                            starNotificationData.id,
                            starNotificationData.starCount,
                            starNotificationData.starFlag
                    ))
                    val index = viewModel.items.indexOfFirst {
                        it.outfit?.idOutFit == (response.value?.id)
                    }
                    if (index != -1) {
                        viewModel.items[index].outfit?.starCount = starNotificationData.starCount
                        viewModel.items[index].outfit?.starFlag = starNotificationData.starFlag
                        // The false payload lets the adapter rebind the row partially instead of
                        // fully.
                        adapter.notifyItemChanged(index, false)
                    }
                } else {
                    // Header path: row 0 is updated, and the event carries isItem so listeners can
                    // tell an item from an outfit.
                    viewModel.items[0].itemDetail?.starCount = starNotificationData.starCount
                    viewModel.items[0].itemDetail?.starFlag = starNotificationData.starFlag
                    EventBus.post(StarInfoEvent(
                            starNotificationData.id,
                            starNotificationData.starCount,
                            starNotificationData.starFlag,
                            isItem = starNotificationData.isItem
                    ))
                    adapter.notifyItemChanged(0, false)
                }
            }
        } else if (response.isOnError) {
            context?.let {
                // The error notification itself is passed to the dialog.
                DialogUtils.showError(it, response)
            }
        }
    }

    /**
     * Error of the notification stream itself, as opposed to an error notification inside it.
     */
    private fun handleGetNotificationStarError(error: Throwable) {
        context?.let {
            DialogUtils.showError(it, error)
        }
    }

    private fun handleUpdateStarInfoSuccess(item: StarInfoEvent) {
        val index: Int
        if (item.isItem) {
            // The predicate compares itemId with the event id and ignores the row, so it gives 0
            // when they match and the list is not empty, else -1. Example: itemId 42 and event id
            // 42 give index 0.
            index = viewModel.items.indexOfFirst { itemId == item.id }
            if (index == -1) return
            // A row without an itemDetail returns before the redraw.
            with(viewModel.items[index].itemDetail ?: return) {
                starFlag = item.starFlag
                starCount = item.starCount
            }
        } else {
            index = viewModel.items.indexOfFirst {
                it.outfit?.idOutFit == item.id
            }
            if (index == -1) return
            with(viewModel.items[index].outfit ?: return) {
                starFlag = item.starFlag
                starCount = item.starCount
            }
        }
        adapter.notifyItemChanged(index, false)
    }
    // endregion

    // region comments
    private fun handleUpdateComment(item: UpdateCommentEvent) {
        // An unknown outfit id gives -1, which updateOutfitCommentCount ignores.
        updateOutfitCommentCount(
                viewModel.items.indexOfFirst { it.outfit != null && it.outfit!!.idOutFit == item.idOutfit },
                item.isAddNewComment,
                item.itemCount
        )
    }
    // endregion

    // region user info
    private fun handleUpdateUserProfile(user: User) {
        // Finds every outfit row by this user, gives each a UserApp rebuilt from the new profile,
        // and redraws those rows.
        val items = viewModel.items.filter { it.outfit != null && it.outfit!!.userApp != null && it.outfit!!.userApp!!.idAppUser == user.id }
        items.forEach { item ->

            val index: Int = viewModel.items.indexOf(item)
            if (index != -1) {

                val updatedUserApp = UserApp(
                    user.id,
                    user.userName,
                    user.nickname,
                    user.userProfileImageUrl,
                    user.userType
                )
                viewModel.items[index].outfit?.userApp = updatedUserApp

                adapter.notifyItemChanged(index)
            }
        }
    }
    // endregion

    // region outfit actions
    private fun eventOutfitPhotoDoubleClick(position: Int) {
        // The click is logged before the guest check, so guests are counted too.
        sendAnalyticsEvent(
            ButtonClickEvent(
                tag = "BtnItemStar",
                contentType = ContentType.ITEM.type,
                contentId = itemId.toString()
            ))

        if ((activity as? BaseActivity)?.isGuest == true) {
            showGuestDialog()
            return
        }

        if (viewModel.items.size > 0) {
            val item = viewModel.items[0].itemDetail
            // The OutfitEvent is logged only when the item is not starred yet.
            if (item != null && !item.starFlag) {
                sendAnalyticsEvent(OutfitEvent(
                    contentId = itemId.toString(),
                    contentType = ContentType.ITEM.type,
                    value = "${item.brandName}+${item.productName}"
                ))
            }
        }
        // Records the tapped position, clears the view model's selection and redraws the header.
        clickedPosition = position
        viewModel.resetSelection()
        adapter.notifyItemChanged(0, false)
    }
    // endregion

    // region similar outfit actions
    private fun handleSimilarOutfitItemSingleTap(position: Int) {
        val size = viewModel.items.size

        // Out-of-range positions are ignored.
        if (position >= 0 && size > position) {
            val outfit = viewModel.items[position].outfit
            // The logged index is the position among similar outfits, not the adapter position.
            sendAnalyticsEvent(ButtonClickEvent(tag = "CtnSimilarOutfitList",
                    indexClicked = countSimilarOutfitsBefore(position),
                    contentType = ContentType.OUTFIT.type,
                    value = outfit?.caption,
                    contentId = outfit?.idOutFit.toString()
            ))

            (parentFragment as? MainNavigator)?.let { navigator ->
                var galroLio: GalroLio? = null
                if (outfit != null) {
                    // Only image URL and size are known from the list, so the rest of GalroLio
                    // is placeholders. This lets the next screen draw the photo before its own
                    // fetch completes.
                    val imageInfo = ImageInfo(outfit.sourceImageURL, outfit.width, outfit.height, "")
                    galroLio = GalroLio(imageInfo, false, 1L, 1L, 0L, false, 0L, "", null,
                            ArrayList<OutfitTag>(), 1, 0, "", "", 0, 0, null)
                }
                // Opens the outfit screen with the request code, so a delete made there comes back
                // through the result callbacks; the id is -1 when the row has no outfit.
                navigator.openGalroLio(
                        requestCode = OUTFIT_SIMILAR_ITEM_DETAIL,
                        idOutfit = outfit?.idOutFit ?: -1,
                        openComment = false,
                        from = "ItemDetail-GalroLio",
                        outfitData = galroLio?.let { Gson().toJson(it) }
                )
            }
        }
    }

    private fun handleSimilarOutfitItemDoubleTap(position: Int, forStarCount: Boolean) {
        // Guests get the guest dialog instead of a star toggle.
        if ((activity as? BaseActivity)?.isGuest == true) {
            showGuestDialog()
            return
        }

        // Taps with forStarCount set do nothing here beyond the guest check.
        if (!forStarCount) {
            // A non-zero position makes the star completion handler take the outfit path.
            clickedPosition = position

            val outfit = viewModel.items[position].outfit
            sendAnalyticsEvent(ButtonClickEvent(tag = "BtnOutfitStar",
                    indexClicked = countSimilarOutfitsBefore(position),
                    contentType = ContentType.OUTFIT.type,
                    value = outfit?.caption,
                    contentId = outfit?.idOutFit.toString()
            ))

            if (outfit != null) {
                // The outfit's star toggle goes to the view model, and its result comes back
                // through the star notification stream.
                viewModel.toggleOutfitStar(outfit.idOutFit)
                sendAnalyticsEvent(
                        OutfitEvent(
                                contentType = ContentType.OUTFIT.type,
                                value = outfit.caption,
                                contentId = outfit.idOutFit.toString()
                        ))
            }
        }
    }

    private fun updateOutfitCommentCount(position: Int, isAddNewComment: Boolean, itemCount: Int) {
        // -1 means no matching row.
        if (position == -1) return

        // With ?. the right side runs only when the outfit is non-null, so the !! cannot meet
        // null. Example: count 5 and itemCount 2 give 7 on add and 3 on remove.
        viewModel.items[position].outfit?.commentCount = if (isAddNewComment) {
            viewModel.items[position].outfit!!.commentCount + itemCount
        } else {
            viewModel.items[position].outfit!!.commentCount - itemCount
        }
        adapter.notifyItemChanged(position, false)
    }
    // endregion

    private fun areItemTheSame(oldItem: ShowingItem<DetailItem>, newItem: ShowingItem<DetailItem>): Boolean {
        // The tracker's comparator: two outfit rows match on outfit id and list position, two
        // similar-item rows match on equal lists and position, and any other pair never matches.
        if (newItem.item.outfit != null && oldItem.item.outfit != null) {
            return oldItem.item.outfit?.idOutFit == newItem.item.outfit?.idOutFit && oldItem.positionOnList == newItem.positionOnList
        } else if (newItem.item.similarItems != null && oldItem.item.similarItems != null) {
            return oldItem.item.similarItems == newItem.item.similarItems && oldItem.positionOnList == newItem.positionOnList
        }

        return false
    }

    private fun processItem(item: ShowingItem<DetailItem>) {
        // The tracker calls this for each shown row; outfit rows log an impression with their
        // showing time and index among similar outfits.
        with (item.item.outfit) {
            if (this != null) {
                sendAnalyticsEvent(ItemImpressionEvent(
                    pageViewScreen = "ItemDetail",
                    listName = "CtnSimilarOutfitList",
                    showingTime = item.showingTime,
                    contentType = ContentType.OUTFIT.type,
                    contentId = idOutFit.toString(),
                    indexClicked = countSimilarOutfitsBefore(item.positionOnList)
                ))
            }
        }

        // When the similar-items row is shown, the adapter clears its similar items and takes the
        // row's position.
        if (item.item.similarItems != null) {
            adapter.clearSimilarItems()
            adapter.updateSimilarOutfitPosition(item.positionOnList)
        }
    }

    // Converts an adapter position into the index among the similar outfits,
    // skipping the header rows and the similar item rows above them.
    private fun countSimilarOutfitsBefore(position: Int): Int {
        // Rows with similarItems count, plus 2 when there are any; the result is the position
        // minus that count minus 2. Example: one such row and position 6 give 6 - 3 - 2 = 1.
        val similarOutfits = viewModel.items.filter { it.similarItems != null }
        val count = if (similarOutfits.isNotEmpty()) { similarOutfits.size + 2 } else { similarOutfits.size }
        return position - count - 2
    }

    // region undo
    fun onUndoClicked() {
        // Disables the button and clears disposables, cancelling a pending slide-out before the
        // request.
        ui.undoButton.isEnabled = false
        disposables.clear()
        if (canUndo) {
            canUndo = false
            // The request uses deletedOutfitId from the last delete result; canUndo is restored on
            // success or error.
            RxUtils.applySchedulers(viewModel.deleteOutfit(deletedOutfitId))
                .doFinally { canUndo = true }
                .subscribe(this::handleWhenUndoSuccess, this::handleWhenUndoError)
        }
    }

    private fun handleWhenUndoSuccess(response: OutfitDeleteResponse) {
        // The title row goes back first, moving deletedPosition up by one, then the outfit row.
        // Continuing the example: the title returns to 2, deletedPosition moves from 2 to 3, and
        // outfit 7 returns to 3.
        val deletedItem: DetailItem? = if (::similarOutfitDelete.isInitialized) similarOutfitDelete else null
        pendingRestoreItem?.let {
            if (pendingRestorePosition != -1) {
                viewModel.items.add(pendingRestorePosition, it)
                deletedPosition += 1
            }
            pendingRestoreItem = null
        }
        if (deletedPosition != -1 && deletedItem != null) {
            viewModel.items.add(deletedPosition, deletedItem)
        }
        adapter.notifyDataSetChanged()
        // The outfit screen opens with comments shown, given placeholder data built from the
        // restored row.
        var galroLio: GalroLio? = null
        val metaData = deletedItem?.outfit
        if (metaData != null) {
            val imageInfo = ImageInfo(metaData.sourceImageURL, metaData.width, metaData.height, "")
            galroLio = GalroLio(imageInfo, false, 1L, 1L, 0L, false, 0L, "", null,
                    ArrayList<OutfitTag>(), 1, 0, "", "", 0, 0, null)
        }
        (parentFragment as? MainNavigator)?.openGalroLio(
                requestCode = OUTFIT_SIMILAR_ITEM_DETAIL,
                idOutfit = response.outfitId,
                openComment = true,
                from = "ItemDetail-GalroLio",
                outfitData = galroLio?.let { Gson().toJson(it) }
        )
        // Moves the button back above the view once the rows are back.
        resetUndoButtonPosition()
    }

    private fun handleWhenUndoError(error: Throwable) {
        // Enables the button again so the user can retry.
        ui.undoButton.isEnabled = true
        context?.let { DialogUtils.showError(it, error) }
    }

    private fun scheduleUndoIn() {
        // Places the button above the view first, then starts the slide-in after 400 ms on the
        // Handler of the calling thread's Looper.
        resetUndoButtonPosition()
        Handler().postDelayed({
            animateUndoButtonIn()
        }, 400)
    }

    private fun resetUndoButtonPosition() {
        val undoButton = ui.undoButton

        val layoutParams = undoButton.layoutParams as? RelativeLayout.LayoutParams

        if (layoutParams != null) {
            // A negative top margin of the button height keeps it above the visible area; this
            // only happens when the parent is a RelativeLayout.
            layoutParams.topMargin = -requireActivity().dimen(R.dimen.feedFragmentHeightUndoButton)
        }
        undoButton.layoutParams = layoutParams

        // Undoes any slide-out left from the last cycle.
        undoButton.translationX = 0f
    }

    private fun animateUndoButtonIn() {
        val undoButton = ui.undoButton
        undoButton.translationX = 0f
        val animateTo = requireActivity().dimen(R.dimen.feedFragmentTopMarginUndoButton)

        // Animates the top margin toward feedFragmentTopMarginUndoButton over 600 ms, slowing down
        // at the end.
        undoAnimator = ValueAnimator.ofInt(animateTo)
        undoAnimator?.duration = 600
        undoAnimator?.interpolator = DecelerateInterpolator()
        undoAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            val layoutParams = undoButton.layoutParams as? RelativeLayout.LayoutParams

            if (layoutParams != null) {
                layoutParams.topMargin = value
            }
            undoButton.layoutParams = layoutParams
            // On the frame that reaches the target, the button is enabled and the hide countdown
            // starts.
            if (value == animateTo) {
                undoButton.isEnabled = true
                scheduleUndoHide()
            }
        }
        undoAnimator?.start()
    }

    private fun scheduleUndoHide() {
        val undoButton = ui.undoButton
        // After 2500 ms the slide-out starts and the button is disabled; the animator is created
        // once and reused.
        disposables.add(debounceTimer.subscribe { _ ->
            if (undoHideAnimator == null) {
                createSlideOutAnimator()
            }
            undoHideAnimator?.start()
            undoButton.isEnabled = false
        })
    }

    private fun createSlideOutAnimator() {
        val undoButton = ui.undoButton
        // Animates translationX toward the screen width over 600 ms, speeding up, which moves the
        // button past the right edge.
        undoHideAnimator = ValueAnimator.ofInt(DialogUtils.getScreenWidth(requireContext()))
        undoHideAnimator?.duration = 600
        undoHideAnimator?.interpolator = AccelerateInterpolator()
        undoHideAnimator?.addUpdateListener { animation ->
            undoButton.translationX = (animation.animatedValue as Int).toFloat()
        }
    }
    // endregion

    override fun onFragmentStart() {
        // Each start subscribes to the star notification stream that reports the results of star
        // requests.
        addDisposables(RxUtils.applySchedulers(viewModel.getNotificationStar())
                        .subscribe(this::handleGetNotificationStarCompleted, this::handleGetNotificationStarError))
        if (listInitialized) {
            similarOutfitList?.start()
            adapter.resumeAnimations()
        }
    }

    private fun initSimilarOutfitList() {
        // The tracker watches the recycler view over viewModel.items, matching rows with
        // areItemTheSame and handing each shown row to processItem.
        similarOutfitList = ImpressionTracker(ui.recyclerView, viewModel.items)
        similarOutfitList?.setComparator(this::areItemTheSame)
        similarOutfitList?.setItemProcessor(this::processItem)
        listInitialized = true
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Until the error path replaces it, resultIntent is an empty Intent.
        handleResult(Activity.RESULT_OK, resultIntent)
    }

    override fun onPropertyChanged(property: c.i.b_2<*>?) {
    }

    override fun onFragmentPause() {
        super.onFragmentPause()
        if (listInitialized) {
            // Pauses impression timing while the fragment is hidden.
            similarOutfitList?.pause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (listInitialized) {
            // Impressions collected so far are sent with the host screen name on stop, and again
            // on destroy.
            similarOutfitList?.trackImpressions(this, (activity as? BaseActivity)?.screenName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (listInitialized) {
            similarOutfitList?.trackImpressions(this, (activity as? BaseActivity)?.screenName)
        }
    }

    private fun refreshItems() {
        // Hands viewModel.refreshedItems to the adapter before the full redraw.
        adapter.setCurrentTime(viewModel.refreshedItems)
        adapter.notifyDataSetChanged()
    }

    override fun onComeBackFromBackground(event: ComeBackFromBackgroundEvent) {
        // Logs the screen view as a return from the background.
        sendAnalyticsEvent(ScreenViewEvent(
            eventType = FirebaseEventType.BACKGROUND.type,
            contentType = ContentType.ITEM.type,
            contentId = itemId.toString()
        ))
    }

    private fun eventOnShopForNowClicked(url: String) {
        sendAnalyticsEvent(ButtonClickEvent(tag = "BtnShopNow"))
        val item = viewModel.items[0].itemDetail
        item?.let {
            // The parameters are added after a '?', so url should not have its own query. Example:
            // category2Id 12 and gender 1 give utm_campaign=12_1.
            val shopForNowLink = "$url?utm_medium=${requireContext().getString(R.string.fa_utm_app_name)}&utm_source=$utmSource&utm_campaign=${item.category2Id}_${item.gender}&utm_term=${viewModel.utmTerm}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(shopForNowLink))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) { }
        }
    }

    private fun eventOnSimilarItemClicked(item: SimilarItem, index: Int) {
        // The index comes from the adapter callback.
        sendAnalyticsEvent(ButtonClickEvent(indexClicked = index,
            tag = "CtnSimilarItemList",
            contentType = ContentType.ITEM.type,
            contentId = item.idPfItem.toString(),
            value = item.imName
        ))

        val map = HashMap<String, Any?>()
        // The content id is built from the similar item's category and gender, and its brand name
        // is sent as the content type.
        map["af_content_id"] = Analytics.getContentId(item.category2Id, item.gender)
        map["af_content_type"] = item.brandName
        Analytics.logEvent(requireContext(), "af_content_view", map)

        val navigation = (parentFragment as? MainNavigator)
        // Opens the similar item's own detail screen through the parent navigator; nothing opens
        // when the parent is not a MainNavigator.
        navigation?.openItemDetail(item.idPfItem, "ItemDetail_SB", "ItemDetail-ItemDetail")
    }
}
