/*
 * Shows the detail screen for one outfit as a single list: the first row is the outfit itself,
 * followed by its tagged items, detected-item sections and similar outfits. All of these rows live
 * in the view model's items list, which the adapter and the impression tracker read as well.
 * onCreate reads the arguments, builds the view model and adapter, and wires every adapter
 * callback. onViewCreated sets padding, starts impression tracking, loads data and listens on the
 * event bus for comment, star and user updates. User actions log analytics events, then call the
 * view model or navigate through a MainNavigator parent, falling back to activity-level navigation
 * when there is none. Delete, report and undo flows hand results back through resultIntent and
 * animate an undo button that slides in, waits on a timer and slides out.
 */
package com.dorritor.circle.ui.explore.detail

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent as ComeBackFromBackgroundEvent
import com.dorritor.circle.data.model.ImageInfo
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.GalroLioItem
import com.dorritor.circle.data.model.OutfitUser
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.data.model.ShowingItem
import com.dorritor.circle.data.model.StarInfoEvent
import com.dorritor.circle.data.model.StarNotification
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.data.model.TaggedItem
import com.dorritor.circle.data.model.UpdateCommentEvent
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.UserApp
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.ApiService
import com.dorritor.circle.data.source.DependencyContainer
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus as EventBus
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.data.source.remote.response.SimilarOutfitResponse
import com.dorritor.circle.extension.addFragment
import com.dorritor.circle.extension.createAlertDialog
import com.dorritor.circle.extension.getScreenWidth
import com.dorritor.circle.extension.observeOnUiThread
import com.dorritor.circle.extension.showError
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent
import com.dorritor.circle.ui.base.firebase.event.OutfitEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.base.firebase.definition.ObjectType as ContentType
import com.dorritor.circle.ui.base.firebase.definition.SourceType as FirebaseEventType
import com.dorritor.circle.ui.base.gallery.BaseGalleryActivity
import com.dorritor.circle.ui.base.tracking.Analytics
import com.dorritor.circle.ui.explore.detail.edit.EditOutfitActivity
import com.dorritor.circle.ui.explore.detail.edit.EditOutfitFragment
import com.dorritor.circle.architecture.widget.foryou.OptionDialogFragment
import com.dorritor.circle.architecture.widget.foryou.OptionType
import com.dorritor.circle.ui.hashtag.HashTagOutfitFragment
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.ui.report.ReportActivity
import com.dorritor.circle.ui.user.profile.UserProfileFragment
import com.dorritor.circle.util.ImpressionTracker
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.internals.AnkoInternals
import java.util.concurrent.TimeUnit

/**
 * Build it with newInstance so that onCreate finds the outfit id, the undo flag and the optional
 * placeholder JSON in its arguments.
 */
class ExploreGalroLioFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so any access before the view exists throws; viewModel and adapter
     * are assigned earlier, in onCreate.
     */
    private lateinit var ui: ExploreGalroLioUi
    private lateinit var viewModel: ExploreGalroLioViewModel
    private lateinit var adapter: ExploreGalroLioAdapter

    /**
     * Only startUndoTimer hands a subscription to this container, and only undoDelete calls on it.
     * Every other subscription goes through addDisposables instead.
     */
    private val disposables = CompositeDisposable()
    private val pendingItems = mutableListOf<Any>()

    /**
     * Set to true after a successful edit. While it is true, the StarInfoEvent published after a
     * load carries the number of tagged items instead of -1.
     */
    private var showTagOverlay = false
    /**
     * Screen name attached to every analytics event sent from here. Other classes can read it;
     * nothing in this class reassigns it.
     */
    var sourceScreen: String = "GalroLio"
        private set
    /**
     * Read from the KEY_OPEN_FROM_UNDO argument and echoed back in the result built by
     * onBackClicked.
     */
    private var openFromUndo = false
    /**
     * Becomes true only at the end of setupExposureTracker. Every tracker call and all impression
     * processing check it, so lifecycle callbacks that arrive before onViewCreated skip tracking.
     */
    private var isListenerReady: Boolean = false
    /**
     * Read from the KEY_OUTFIT_ID argument; Bundle.getInt yields 0 when the key is absent.
     */
    private var outfitId = 0
    /**
     * Row index of the last star action: 0 means the main outfit, any other value a similar
     * outfit. handleGetNotificationStarCompleted uses it to pick which row to update.
     */
    private var selectedPosition = -1
    /**
     * Mirrors the view model's requestingStatus stream. Star actions return early while it is
     * true, and a star notification sets it back to false.
     */
    private var isRequesting = false
    /**
     * In undoDelete it serves as an in-flight guard: it is cleared when the undo request starts
     * and set back to true by the Action passed alongside that request.
     */
    private var isFirstPage = true
    /**
     * Set to true when the main outfit load is subscribed, and back to false on success
     * (refreshAfterUndo) or on error. refreshAdapterDelayed skips its redraw while it is true.
     */
    private var isRefreshing = false
    /**
     * Stays true until the first load callback runs. Because of this, the loading view is hidden
     * only by loads after the first one.
     */
    private var isFirstLoad = true

    /**
     * Row the deleted similar outfit was removed from, or -1 when the deleted outfit was not in
     * this list. Undo uses it to put the row back.
     */
    private var deletedIndex = -1
    /**
     * Id of the outfit reported deleted by a nested detail screen (request 1341); undoDelete sends
     * it to undoDeleteOutfit.
     */
    private var deletedOutfitId = -1

    /**
     * Result waiting to be handed to the parent. restoreResultIntent passes it to
     * setFragmentResult when the fragment is hidden and then clears it.
     */
    private var resultIntent: Intent? = null
    /**
     * Slide-in animation of the undo button, which moves its top margin.
     */
    private var undoAnimator: ValueAnimator? = null
    /**
     * Slide-out animation that shifts the undo button sideways. It is built by animateUndoSlideOut
     * and started from startUndoTimer.
     */
    private var scrollAnimator: ValueAnimator? = null

    /**
     * Assigned only when deletedIndex is not -1, and handleWhenUndoSuccess reads it only under
     * that same condition, so the lateinit is never read unset.
     */
    private lateinit var galroLioItemDelete: GalroLioItem

    /**
     * Created in setupExposureTracker. It stays null until then, which is why every call on it
     * uses ?.
     */
    private var exposureTracker: ImpressionTracker<GalroLioItem>? = null

    private var isStandalone = false

    /**
     * Built once per fragment with a 2500 ms argument and observed on the UI thread.
     * startUndoTimer subscribes to it again each time an undo button finishes sliding in.
     */
    private val undoTimer = Observable
        .a(2500L, TimeUnit.MILLISECONDS)
        .observeOnUiThread()

    /**
     * Besides the base callback, onActivityResult calls this directly after the edit and profile
     * screens return. That reuses its screen-view logging and the tracker restart.
     */
    override fun onFragmentAttached(fragment: Fragment?) {
        logFirebaseEvent(ScreenViewEvent(screen = sourceScreen,
            contentType = ContentType.OUTFIT.type,
            contentId = outfitId.toString()), true)
        // The screen view is logged before the base class handles the attach.
        super.onFragmentAttached(fragment)

        // Restarting the tracker and clearing the recorded impressions, then redrawing every row,
        // lets the visible rows be counted again after the screen was covered.
        if (isListenerReady) {
            exposureTracker?.startTracking()
            adapter.resetImpressions()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Results from nested screens restart tracking the same way an attach does, then are handled
     * by request code.
     */
    override fun onFragmentResult(fragment: Fragment?, requestCode: Int, resultCode: Int, data: Intent?) {
        if (isListenerReady) {
            exposureTracker?.startTracking()
            adapter.resetImpressions()
            adapter.notifyDataSetChanged()
        }

        when (requestCode) {
            // 1341 is the request code this screen uses when it opens another outfit detail
            // (similar outfit tap or undo), so this result comes from that nested detail.
            1341 -> {
                logFirebaseEvent(ScreenViewEvent(screen = sourceScreen,
                    contentType = ContentType.OUTFIT.type,
                    contentId = outfitId.toString()), true)

                // Example: items are [main, tag, similar id 7, similar id 9] and id 9 is reported
                // deleted. The search gives index 3, row 3 is kept for undo, removed and notified,
                // and the undo button slides in.
                if (data != null
                    && data.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false)
                ) {
                    deletedOutfitId = data.getIntExtra("KEY_DELETE_ID_OUTFIT", -1)
                    val findDeletedIndex = viewModel.items
                        .indexOfFirst { it.outfit?.idOutFit == deletedOutfitId }
                    deletedIndex = findDeletedIndex
                    if (deletedIndex != -1) {
                        galroLioItemDelete = viewModel.items[deletedIndex]

                        viewModel.items.removeAt(deletedIndex)
                        adapter.notifyItemRemoved(deletedIndex)
                    }
                    // The undo button is shown even when the deleted outfit was not in this list
                    // (index -1). Undo then restores it on the server and reopens it without
                    // reinserting a row.
                    showUndoButton(0)
                }
            }

            // For request 5000, an OK result that reports a delete is passed upward with the same
            // keys, and this screen leaves too.
            5000 -> {
                val isNeedUpdate = data?.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false) ?: false
                if (resultCode == Activity.RESULT_OK && isNeedUpdate) {
                    val intent = Intent()
                    // data cannot be null here, because isNeedUpdate is false whenever data is
                    // null.
                    intent.putExtra("KEY_DELETE_ID_OUTFIT", data!!.getIntExtra(
                        "KEY_DELETE_ID_OUTFIT", -1))
                    intent.putExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", true)
                    resultIntent = intent

                    navigateBack()
                }
            }
        }

        // The base class receives the result only after this fragment has updated its own state.
        super.onFragmentResult(fragment, requestCode, resultCode, data)
    }

    /**
     * Only logs the device back press; the navigation itself happens elsewhere.
     */
    override fun onBackPressEvent(backPressEvent: BackPressEvent) {
        logFirebaseEvent(ButtonClickEvent(screenName = sourceScreen, tagName = "BtnDeviceBack"))
    }

    /**
     * Logs a return-from-background screen view that includes the main outfit's caption, read from
     * row 0.
     */
    override fun onComeBackFromBackground(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        val galroLio = viewModel.items[0].galroLio
        logFirebaseEvent(ScreenViewEvent(screen = sourceScreen,
            contentType = ContentType.OUTFIT.type,
            contentName = galroLio?.caption,
            contentId = outfitId.toString(),
            type = FirebaseEventType.BACKGROUND.type))
    }

    /**
     * Impressions are not counted while paused. onFragmentShown and onFragmentAttached start
     * tracking again.
     */
    override fun onFragmentPaused() {
        super.onFragmentPaused()

        if (isListenerReady) {
            exposureTracker?.stopTracking()
        }
    }

    /**
     * Hiding is the point where any pending result intent reaches the parent navigator.
     */
    override fun onFragmentHidden() {
        super.onFragmentHidden()
        restoreResultIntent()
    }

    /**
     * Each time the fragment is shown, it subscribes again to star notifications, and their
     * results update rows through handleGetNotificationStarCompleted.
     */
    override fun onFragmentShown() {
        addDisposables(viewModel.getStarNotifications()
            .observeOnUiThread()
            .a(this::handleGetNotificationStarCompleted,
                this::handleGetNotificationStarError))

        // restart impression tracker
        if (isListenerReady) {
            // Unlike onFragmentAttached, this clears the recorded impressions without redrawing
            // the whole list.
            exposureTracker?.startTracking()
            adapter.resetImpressions()
        }
    }

    override fun shouldTrackScreen(): Boolean = true

    /**
     * The button is disabled at once so a second tap does nothing, and the timer container is
     * called on before the request. On success the outfit is reopened; on error the button is
     * enabled again.
     */
    fun undoDelete() {
        ui.undoButton.isEnabled = false
        disposables.c()
        if (isFirstPage) {
            isFirstPage = false
            viewModel
                .undoDeleteOutfit(deletedOutfitId)
                .observeOnUiThread()
                .a(Action { isFirstPage = true })
                .subscribe(this::handleWhenUndoSuccess, this::handleWhenUndoError)
        }
    }

    /**
     * Returns the main outfit from row 0, or null while the list is still empty.
     */
    fun getGalroLio(): GalroLio? {
        return if (viewModel.items.isNotEmpty())
            viewModel.items[0].galroLio
        else null
    }

    /**
     * Owners get the dialog built with 0 and everyone else with 4. The chosen option comes back
     * through handleOptionSelected.
     */
    fun showOptionMenu() {
        logFirebaseEvent(ButtonClickEvent(screenName = sourceScreen,
            tagName = "BtnOption",
            contentType = ContentType.OUTFIT.type,
            contentId = outfitId.toString()))
        var dialog = OptionDialogFragment.newInstance(0)
        if (!isOwnOutfit()) {
            dialog = OptionDialogFragment.newInstance(4)
        }
        dialog.setOnOptionSelectedListener { handleOptionSelected(it) }
        dialog.show(childFragmentManager, "javaClass")
    }

    /**
     * Delete asks for confirmation first. Edit opens EditOutfitActivity with request 1131, and
     * report opens ReportActivity with 3636; onActivityResult handles both when they return. Any
     * other option does nothing.
     */
    private fun handleOptionSelected(option: OptionType) {
        when (option) {
            OptionType.OPTION_DELETE -> {
                showDeleteConfirm {
                    // The top view stays disabled until the delete call returns, and both the
                    // success and failure handlers enable it again.
                    ui.topView.isEnabled = false
                    viewModel
                        .deleteOutfit(outfitId)
                        .observeOnUiThread()
                        .subscribe(this::handleDeleteSuccess, this::handleDeleteFailure)

                    logFirebaseEvent(ButtonClickEvent(
                        screenName = sourceScreen,
                        tagName = "BtnOutfitDelete",
                        contentType = ContentType.OUTFIT.type,
                        contentId = outfitId.toString()))
                }
            }

            OptionType.OPTION_EDIT -> {
                startActivityForResult(AnkoInternals.createIntent(requireActivity(), EditOutfitActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "KEY_OUTFIT_ID" to outfitId,
                        "KEY_SOURCE_SCREEN" to sourceScreen
                    )), 1131)

                logFirebaseEvent(ButtonClickEvent(
                    screenName = sourceScreen,
                    tagName = "BtnOutfitEdit",
                    contentType = ContentType.OUTFIT.type,
                    contentId = outfitId.toString()))
            }

            OptionType.OPTION_REPORT_OUTFIT -> {
                logFirebaseEvent(ButtonClickEvent(tagName = "BtnReport"))
                startActivityForResult(AnkoInternals.createIntent(requireActivity(), ReportActivity::class.java,
                    arrayOf<Pair<String, Any?>>(
                        "report_type_value" to ReportType.OUTFIT.value,
                        "report_outfit_id" to outfitId
                    )), 3636)
            }

            else -> {
            }
        }
    }

    /**
     * Inside a MainNavigator, the result carries the undo flag, a back-press marker and the main
     * outfit as JSON. It reaches the parent when the fragment is hidden. In a gallery activity the
     * fragment is popped; otherwise only the click is logged.
     */
    fun onBackClicked() {
        logFirebaseEvent(ButtonClickEvent(screenName = sourceScreen,
            tagName = "BtnReturn"))
        if (parentFragment is MainNavigator) {
            val intent = Intent()
            intent.putExtra("KEY_OPEN_FROM_UNDO", openFromUndo)
            intent.putExtra("KEY_BY_BACK_PRESS", true)
            getGalroLio()?.let { intent.putExtra("KEY_OUTFIT_DETAIL", Gson().toJson(getGalroLio())) }
            resultIntent = intent
            navigateBack()
        } else if (activity is BaseGalleryActivity) {
            (activity as? BaseGalleryActivity)?.popFragment()
        }
    }

    /**
     * Only a MainNavigator parent receives the result. resultIntent may be null here, and it is
     * always cleared afterwards.
     */
    private fun restoreResultIntent() {
        if (parentFragment is MainNavigator) {
            setFragmentResult(Activity.RESULT_OK, resultIntent)
            resultIntent = null
        }
    }

    /**
     * @return true if the current user is the owner of this outfit
     */
    private fun isOwnOutfit(): Boolean {
        // Expects at least one row. It returns false when the main row has no galroLio.
        val galroLio = viewModel.items[0].galroLio
        return galroLio?.isOwnOutfit ?: false
    }

    /**
     * When the timer fires, the slide-out animator is built for the given button and then started,
     * and the button is disabled so it cannot be tapped while leaving.
     */
    private fun startUndoTimer(position: Int) {
        // Position 1 selects the report undo button; any other value selects the delete undo
        // button. The same choice is made in every undo helper.
        val undoButton = if (position == 1) ui.reportUndoButton else ui.undoButton
        disposables.a(undoTimer
            .d {
                animateUndoSlideOut(position)
                scrollAnimator?.start()
                undoButton.isEnabled = false
            })
    }

    /**
     * Sequence: park the button out of sight, wait 400 ms, slide it in over 600 ms, enable it and
     * start the timer, then slide it out when the timer fires.
     */
    private fun showUndoButton(position: Int) {
        positionUndoButton(position)
        // Handler() attaches to the calling thread's looper, which is the main thread for these
        // callers.
        Handler().postDelayed({ animateUndoButton(position) }, 400L)
    }

    private fun animateUndoButton(position: Int) {
        val undoButton = if (position == 1) ui.reportUndoButton else ui.undoButton
        // Clears the sideways offset left by an earlier slide-out, so the button comes back in its
        // normal column.
        undoButton.translationX = 0f
        val marginDefault = requireActivity().dimen(R.dimen.feedFragmentTopMarginUndoButton)

        // Animates the top margin up to marginDefault over 600 ms, decelerating, and rewrites the
        // layout params on every frame.
        undoAnimator = ValueAnimator.ofInt(marginDefault).apply {
            duration = 600L
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Int
                val undoLayoutParam = undoButton.layoutParams as? RelativeLayout.LayoutParams
                undoLayoutParam?.topMargin = value
                undoButton.layoutParams = undoLayoutParam
                // Only the frame that lands exactly on marginDefault enables the button and starts
                // the dismissal timer.
                if (value == marginDefault) {
                    undoButton.isEnabled = true
                    startUndoTimer(position)
                }
            }
        }
        undoAnimator?.start()
    }

    /**
     * Only builds the animator; it runs from 0 to the screen width, pushing the button past the
     * right edge.
     */
    private fun animateUndoSlideOut(position: Int) {
        val undoButton = if (position == 1) ui.reportUndoButton else ui.undoButton

        scrollAnimator = ValueAnimator.ofInt(requireContext().getScreenWidth()).apply {
            duration = 600L
            interpolator = AccelerateInterpolator()
            addUpdateListener { undoButton.translationX = (it.animatedValue as Int).toFloat() }
        }
    }

    /**
     * A negative top margin equal to the button's height places it just above its container's top
     * edge. This is the start point for sliding in and is also used to hide it after a successful
     * undo.
     */
    private fun positionUndoButton(position: Int) {
        val undoButton = if (position == 1) ui.reportUndoButton else ui.undoButton
        val lp = undoButton.layoutParams as? RelativeLayout.LayoutParams
        lp?.topMargin = -requireActivity().dimen(R.dimen.feedFragmentHeightUndoButton)
        undoButton.layoutParams = lp
        undoButton.translationX = 0f
    }

    /**
     * Guests get the login dialog. Double taps are ignored while a star request is in flight. The
     * outfit event is logged only when the outfit is not yet starred, though starGalroLio is
     * called either way.
     */
    private fun eventOutfitPhotoDoubleClick(position: Int) {
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null && baseActivity.isGuestUser()) {
            showLoginRequiredDialog()
            return
        }

        if (isRequesting)
            return

        val outfit = viewModel.items[0].galroLio
        if (null != outfit) {
            val event = ButtonClickEvent(tagName = "BtnOutfitStar",
                contentType = ContentType.OUTFIT.type,
                contentId = outfitId.toString(),
                screenName = sourceScreen,
                contentName = outfit.caption)
            logFirebaseEvent(event)

            if (!outfit.starFlag) {
                logFirebaseEvent(OutfitEvent(screenName = sourceScreen,
                    contentType = ContentType.OUTFIT.type,
                    contentName = outfit.caption,
                    contentId = outfitId.toString()))
            }
        }
        // Recorded even when row 0 has no galroLio, so the notification handler treats the result
        // as the main outfit's.
        selectedPosition = position

        viewModel.starGalroLio()
        // The false payload lets the adapter refresh part of row 0 instead of rebinding it fully.
        adapter.notifyItemChanged(0, false)
    }

    private fun eventOnMoreClicked() {
        val event = ButtonClickEvent(tagName = "BtnOutfitViewMore",
            screenName = sourceScreen,
            contentType = ContentType.OUTFIT.type,
            contentId = outfitId.toString(),
            contentName = viewModel.items[0].galroLio?.caption)
        logFirebaseEvent(event)
    }

    /**
     * The tag name reflects the state before the toggle: an outfit that currently shows tags logs
     * BtnUnTag.
     */
    private fun eventHangerClicked() {
        val galroLio = viewModel.items[0].galroLio
        if (galroLio != null) {
            logFirebaseEvent(ButtonClickEvent(screenName = sourceScreen,
                tagName = if (galroLio.isShowTag) "BtnUnTag" else "BtnTag",
                contentType = ContentType.OUTFIT.type,
                contentName = galroLio.caption,
                contentId = outfitId.toString()))
        }
        // The tag toggle lives in the view model; row 0 is then redrawn to show or hide the tags.
        viewModel.toggleShowTag()
        adapter.notifyItemChanged(0, false)
    }

    /**
     * Logs the click and a content-view event whose id is built from the item's category and
     * gender. Item detail opens only when the image name is not empty and the parent is a
     * MainNavigator.
     */
    private fun eventOnSimilarItemClicked(tag: TaggedItem, position: Int) {
        val event = ButtonClickEvent(tagName = "CtnSimilarItemList",
            screenName = sourceScreen,
            contentType = ContentType.ITEM.type,
            contentName = "${tag.brandName} ${tag.productName}",
            contentId = tag.imageName,
            position = position)
        logFirebaseEvent(event)

        val eventsMap = HashMap<String, String?>()
        eventsMap["af_content_id"] = Analytics.getContentId(tag.category2Id,
            tag.gender)
        eventsMap["af_content_type"] = tag.brandName
        Analytics.logEvent(requireContext(),
            "af_content_view",
            eventsMap)

        if (tag.imageName.isNotEmpty()) {
            (parentFragment as? MainNavigator)?.openItemDetail(tag.idPfItem, "GalroLio_SI", "GalroLio-ItemDetail")
        }
    }

    /**
     * Same flow as a similar-item click, but the logged position is the adapter position minus 2
     * (position 3 is logged as 1), matching the tagged-item impressions in processItem.
     */
    private fun eventOnTagItemClicked(tag: TaggedItem, position: Int) {
        val event = ButtonClickEvent(tagName = "CtnTaggedItemList",
            screenName = sourceScreen,
            contentType = ContentType.ITEM.type,
            contentName = "${tag.brandName} ${tag.productName}",
            contentId = tag.imageName,
            position = position - 2)
        logFirebaseEvent(event)

        val eventsMap = HashMap<String, String?>()
        eventsMap["af_content_id"] = Analytics.getContentId(tag.category2Id,
            tag.gender)
        eventsMap["af_content_type"] = tag.brandName
        Analytics.logEvent(requireContext(),
            "af_content_view",
            eventsMap)

        if (tag.imageName.isNotEmpty()) {
            (parentFragment as? MainNavigator)?.openItemDetail(tag.idPfItem, "GalroLio_TI", "GalroLio-ItemDetail")
        }
    }

    /**
     * Guests get the login dialog. Comments open only through a MainNavigator, and the keyboard
     * flag is passed along unchanged.
     */
    private fun eventCommentClicked(isFromKeyboard: Boolean) {
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null && baseActivity.isGuestUser()) {
            showLoginRequiredDialog()
            return
        }

        val event = ButtonClickEvent(tagName = "BtnComment",
            contentType = ContentType.OUTFIT.type,
            contentId = outfitId.toString())
        logFirebaseEvent(event)

        (parentFragment as? MainNavigator)?.openComments(outfitId,
            screenParam = "GalroLio-CommentOutfit",
            isFromKeyboard = isFromKeyboard)
    }

    /**
     * Example: 3 tagged items, 2 detect items and adapter position 12. This gives taggedItemCount
     * 3, plusHeaderCount 1 and detectHeaderCount 2 + 2 = 4, so the result is 12 - 3 - 1 - 4 - 2 =
     * 2. With no detect items the detect term is 0.
     */
    private fun calcPositionOffset(currentPosition: Int): Int {
        // remove number item that should be TopView, all tagged items...

        val taggedItemCount = viewModel.items
            .filter { it.tagItem != null }
            .size

        // A single extra row is counted for the tagged-item block only when at least one tagged
        // item exists.
        val plusHeaderCount = if (taggedItemCount > 0) 1 else 0

        val detectItemCount = viewModel.items
            .filter { it.detectInformation != null }
            .size

        // When detect items exist, two extra rows are added on top of their count.
        val detectHeaderCount = if (detectItemCount > 0) detectItemCount + 2 else detectItemCount
        return currentPosition - taggedItemCount - plusHeaderCount - detectHeaderCount - 2
    }

    /**
     * Called once from onCreate after the adapter exists, and routes every adapter callback to a
     * handler in this class.
     */
    private fun setListeners() {
        adapter.setOnStarClickListener(this::eventOnStarItemClicked)
        adapter.setOnTagItemClickListener(this::eventOnTagItemClicked)
        adapter.setOnMoreClickListener(this::eventOnMoreClicked)
        adapter.setOnUserNameClickListener(this::eventUserNameClicked)
        adapter.setOnCommentClickListener(this::eventCommentClicked)
        adapter.setOnHashTagClickListener(this::eventOnHashTagClicked)
        adapter.setOnHangerClickListener(this::eventHangerClicked)
        adapter.setOnPhotoDoubleClickListener(this::eventOutfitPhotoDoubleClick)
        adapter.setOnSimilarItemClickListener(this::eventOnSimilarItemClicked)
        adapter.setOnSimilarOutfitSingleTapListener(this::handleSimilarOutfitItemSingleTap)
        adapter.setOnSimilarOutfitDoubleTapListener(this::handleSimilarOutfitItemDoubleTap)
        isStandalone = parentFragment !is MainNavigator
        adapter.setOnTagBoxClickListener(this::eventOnTagBoxClicked)
        adapter.setOnCaptionCompletedListener(this::handleCompletedCaption)
    }

    /**
     * Tracking stops and recorded impressions are cleared before leaving for the hashtag screen.
     */
    private fun eventOnHashTagClicked(hashTag: String) {
        if (isListenerReady) {
            adapter.clearImpressions()
            exposureTracker?.stopTracking()
        }
        // A hashtag of exactly 99 characters is cut to its first 92 characters for the event; any
        // other length is sent in full.
        logFirebaseEvent(
            if (hashTag.length == 99) ButtonClickEvent(tagName = "CtnHashtag",
                contentType = ContentType.OUTFIT.type,
                contentId = outfitId.toString(),
                hashTag = getString(R.string.firebase_hashtag, hashTag.substring(0,
                    92))) else ButtonClickEvent(tagName = "CtnHashtag",
                contentType = ContentType.OUTFIT.type,
                contentId = outfitId.toString(),
                hashTag = getString(R.string.firebase_hashtag, hashTag)))

        // Inside a navigator the hashtag screen opens through it. Otherwise HashTagOutfitFragment
        // is added to the activity's galroLioContainerActivity container.
        if (parentFragment is MainNavigator) {
            (parentFragment as? MainNavigator)?.openHashTag(hashTag)
        } else {
            activity?.addFragment(R.id.galroLioContainerActivity,
                HashTagOutfitFragment.newInstance(hashTag),
                {},
                HashTagOutfitFragment::class.java.name)
        }
    }

    /**
     * Runs when the adapter reports that the caption is ready, and asks the adapter to refresh it.
     */
    private fun handleCompletedCaption() {
        adapter.refreshCaption()
    }

    /**
     * Enables the top view again and shows the error, leaving the list untouched.
     */
    private fun handleDeleteFailure(e: Throwable) {
        ui.topView.isEnabled = true
        context?.showError(e)
    }

    /**
     * The result carries the deleted id, a false back-press marker and the delete flag. The 1341
     * and 5000 branches of onFragmentResult read these same keys.
     */
    private fun handleDeleteSuccess(response: OutfitDeleteResponse) {
        ui.topView.isEnabled = true
        if (pendingItems.isNotEmpty()) {
            pendingItems.clear()
            exposureTracker?.stopTracking()
        }

        val resultIntent = Intent().apply {
            putExtra("KEY_DELETE_ID_OUTFIT", response.outfitId)
            putExtra("KEY_BY_BACK_PRESS", false)
            putExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", true)
        }
        this.resultIntent = resultIntent

        // Inside a navigator the result waits in the field until the fragment is hidden; otherwise
        // the activity result is set and the activity finishes at once.
        if (parentFragment is MainNavigator) {
            navigateBack()
        } else {
            activity?.setResult(Activity.RESULT_OK, this.resultIntent)
            activity?.finish()
        }
    }

    /**
     * Opens the profile with request 3000. When that returns, onActivityResult runs the
     * onFragmentAttached logic.
     */
    private fun eventUserNameClicked(user: String) {
        logFirebaseEvent(ButtonClickEvent(tagName = "BtnProfile"))
        (parentFragment as? MainNavigator)?.openUserProfile(3000, user, false, "GalroLio-UserProfile")
    }

    /**
     * onConfirm runs only from the handler attached to the exploreFragmentConfirmDialogDeleteOK
     * button; the cancel handler only dismisses. No dialog is shown when the context is null.
     */
    private fun showDeleteConfirm(onConfirm: () -> Unit) {
        context?.let { it ->
            it.createAlertDialog {
                a(getString(R.string.exploreFragmentConfirmDialogDelete) as CharSequence)
                a(false)
                b(R.string.exploreFragmentConfirmDialogDeleteCancel) { dialog ->
                    dialog.dismiss()
                }
                a(R.string.exploreFragmentConfirmDialogDeleteOK) { _ ->
                    onConfirm()
                }
            }?.b()
        }
    }

    /**
     * Enables the undo button again so the user can retry.
     */
    private fun handleWhenUndoError(e: Throwable) {
        ui.undoButton.isEnabled = true
        context?.showError(e)
    }

    /**
     * Puts the removed similar outfit back at its old row, if one was removed, then opens the
     * restored outfit with request 1341 and the flag true. Finally it hides the undo button again.
     */
    private fun handleWhenUndoSuccess(response: OutfitDeleteResponse) {
        var exploreGalroLio: GalroLio? = null
        val deletedItem = if (deletedIndex != -1) galroLioItemDelete else null
        if (deletedItem != null) {
            viewModel.items.add(deletedIndex, deletedItem)
            adapter.notifyItemInserted(deletedIndex)
        }
        // The placeholder GalroLio keeps only the image URL and size. onCreate accepts it only
        // when both width and height are non-zero.
        deletedItem?.outfit?.let {
            val imageInfo = ImageInfo(it.sourceImageURL, it.width, it.height, "")
            val list = ArrayList<TaggedItem>()
            exploreGalroLio = GalroLio(imageInfo, false, 1L, 1L, 0L, false, 0L, "", null, list,
                1, 0, "", "", 0, 0, null)
        }
        (parentFragment as? MainNavigator)?.openGalroLio(1341,
            response.outfitId,
            true,
            "GalroLio-GalroLio",
            if (exploreGalroLio != null) Gson().toJson(exploreGalroLio) else null)
        positionUndoButton(0)
    }

    /**
     * Comparator for the impression tracker. Two entries match only when they are the same kind,
     * have the same key and sit at the same position, so one outfit id at positions 5 and 6 counts
     * as two impressions.
     */
    private fun areItemTheSame(cl1: ShowingItem<GalroLioItem>,
                               cl2: ShowingItem<GalroLioItem>): Boolean {
        return when {
            cl2.item.tagItem != null && cl1.item.tagItem != null -> {
                cl1.item.tagItem?.imageName == cl2.item.tagItem?.imageName
                    && cl1.positionOnList == cl2.positionOnList
            }

            cl2.item.outfit != null && cl1.item.outfit != null -> {
                cl1.item.outfit?.idOutFit == cl2.item.outfit?.idOutFit
                    && cl1.positionOnList == cl2.positionOnList
            }

            cl2.item.detectInformation != null && cl1.item.detectInformation != null -> {
                cl1.item.detectInformation?.similarItems == cl2.item.detectInformation?.similarItems
                    && cl1.positionOnList == cl2.positionOnList
            }

            else -> false
        }
    }

    /**
     * Called by the tracker for each shown entry. Every non-null part of the item is handled:
     * tagged items and similar outfits each log an impression with the time shown, and detect
     * sections are marked shown in the adapter.
     */
    private fun processItem(cl1: ShowingItem<GalroLioItem>) {
        if (isListenerReady) {
            val tagItemDetail = cl1.item.tagItem
            if (tagItemDetail != null) {
                val event = ItemImpressionEvent(screenName = sourceScreen,
                    tagName = "CtnTaggedItemList",
                    impressionTime = cl1.showingTime,
                    contentType = ContentType.ITEM.type,
                    contentName = "${tagItemDetail.brandName}${tagItemDetail.productName}",
                    contentId = tagItemDetail.imageName,
                    position = cl1.positionOnList - 2)
                logFirebaseEvent(event)
            }

            val outfit = cl1.item.outfit
            if (outfit != null) {
                val event = ItemImpressionEvent(screenName = sourceScreen,
                    tagName = "CtnSimilarOutfitList",
                    impressionTime = cl1.showingTime,
                    contentType = ContentType.OUTFIT.type,
                    contentId = outfit.idOutFit.toString(),
                    position = calcPositionOffset(cl1.positionOnList))
                logFirebaseEvent(event)
            }

            if (cl1.item.detectInformation != null) {
                adapter.markDetectItemShown(cl1.positionOnList)
            }
        }
    }

    private fun handleGetNotificationStarCompleted(m1: Notification<StarNotification>) {
        // Any star result ends the in-flight state, so star taps are accepted again.
        isRequesting = false
        when {
            m1.b() -> {
                val starResponse = m1.c()
                if (null != starResponse) {
                    // The result is broadcast to StarInfoEvent listeners before this screen
                    // updates its own rows.
                    EventBus.publish(
                        StarInfoEvent(starResponse.id, starResponse.starCount, starResponse.starFlag)
                    )
                    // A star result for any position other than 0 belongs to a similar outfit; it
                    // is matched by id and takes the returned count and flag, and the main outfit is
                    // left alone.
                    if (selectedPosition != 0) {
                        val positionSimilar = viewModel.items.indexOfFirst { it.outfit?.idOutFit == m1.c()?.id }
                        if (positionSimilar != -1) {
                            viewModel.items[positionSimilar].outfit?.starCount = starResponse.starCount
                            viewModel.items[positionSimilar].outfit?.starFlag = starResponse.starFlag
                            adapter.notifyItemChanged(positionSimilar, false)
                        }
                        return
                    }
                    // Position 0 means the star came from the main outfit, so row 0 takes the
                    // returned count and flag.
                    viewModel.items[0].galroLio?.starCount = starResponse.starCount
                    viewModel.items[0].galroLio?.starFlag = starResponse.starFlag
                    adapter.notifyItemChanged(0, false)
                }
            }

            m1.a() -> context?.also {
                it.showError(m1)
            }
        }
    }

    /**
     * A stream error is only shown to the user; no row changes.
     */
    private fun handleGetNotificationStarError(e1: Throwable) {
        context?.also {
            it.showError(e1)
        }
    }

    /**
     * Guests get the login dialog. An outfit that is already starred, or a request in flight, ends
     * the call, so a double tap can only star and never unstar.
     */
    private fun handleSimilarOutfitItemDoubleTap(position: Int, isStar: Boolean) {
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null && baseActivity.isGuestUser()) {
            showLoginRequiredDialog()
            return
        }

        if (isStar || isRequesting)
            return

        // Stored so the notification handler updates this similar outfit's row instead of row 0.
        selectedPosition = position

        val detailItem = viewModel.items[position].outfit
        val event = ButtonClickEvent(tagName = "BtnOutfitStar",
            contentType = ContentType.OUTFIT.type,
            contentId = detailItem?.idOutFit.toString(),
            screenName = sourceScreen,
            contentName = detailItem?.caption,
            position = calcPositionOffset(position))
        logFirebaseEvent(event)

        detailItem?.also {
            viewModel.starOutfit(it.idOutFit)

            logFirebaseEvent(OutfitEvent(screenName = sourceScreen,
                contentType = ContentType.OUTFIT.type,
                contentName = it.caption,
                contentId = it.idOutFit.toString()))
        }
    }

    /**
     * Positions outside the list are ignored. A row without an outfit opens the detail with id -1
     * and no placeholder. The open flag is false here, while undo passes true.
     */
    private fun handleSimilarOutfitItemSingleTap(position: Int) {
        if (position >= 0 && viewModel.items.size > position) {
            val outfit = viewModel.items[position].outfit
            var exploreGalroLio: GalroLio? = null
            outfit?.also {
                val imageInfo = ImageInfo(it.sourceImageURL, it.width, it.height, "")
                val list = ArrayList<TaggedItem>()
                exploreGalroLio = GalroLio(imageInfo, false, 1L, 1L, 0L, false, 0L, "", null, list,
                    1, 0, "", "", 0, 0, null)
            }
            (parentFragment as? MainNavigator)?.openGalroLio(1341,
                outfit?.idOutFit ?: -1,
                false,
                "GalroLio-GalroLio",
                if (exploreGalroLio != null) Gson().toJson(exploreGalroLio) else null)
            val event = ButtonClickEvent(tagName = "CtnSimilarOutfitList",
                contentType = ContentType.OUTFIT.type,
                contentId = outfit?.idOutFit.toString(),
                screenName = sourceScreen,
                contentName = outfit?.caption,
                position = calcPositionOffset(position))
            logFirebaseEvent(event)
        }
    }

    /**
     * Always acts on row 0 and toggles: a starred outfit is unstarred, otherwise it is starred and
     * the outfit event is logged. The tag name reflects the state before the toggle.
     */
    private fun eventOnStarItemClicked() {
        val baseActivity = activity as? BaseActivity
        if (baseActivity != null && baseActivity.isGuestUser()) {
            showLoginRequiredDialog()
            return
        }

        val index = 0
        selectedPosition = index
        val outfit = viewModel.items[index].galroLio
        if (outfit != null && !isRequesting) {
            logFirebaseEvent(ButtonClickEvent(
                tagName = if (outfit.starFlag) "BtnOutfitUnstar" else "BtnOutfitStar",
                contentType = ContentType.OUTFIT.type,
                contentId = outfitId.toString(),
                screenName = sourceScreen,
                contentName = outfit.caption))

            if (outfit.starFlag) {
                viewModel.unstarOutfit(outfitId)
            } else {
                viewModel.starOutfit(outfitId)
                logFirebaseEvent(OutfitEvent(screenName = sourceScreen,
                    contentType = ContentType.OUTFIT.type,
                    contentName = outfit.caption,
                    contentId = outfitId.toString()))
            }
        }
    }

    /**
     * Handles User events from the bus. Only the first row whose main outfit belongs to that user
     * gets a new OutfitUser, followed by a full redraw. Every similar outfit by that user gets a
     * new UserApp that includes userType, and each of those rows is notified.
     */
    private fun handleUpdateUserProfile(dh1: User) {
        // update for outfit detail item
        viewModel.items
            .indexOfFirst { it.galroLio?.user?.id == dh1.id }
            .let { index ->
                if (index != -1) {
                    viewModel.items[index].galroLio?.user = OutfitUser(dh1.id,
                        dh1.userName, dh1.nickname, dh1.userProfileImageUrl)
                    adapter.notifyDataSetChanged()
                }
            }

        // update for similar items
        viewModel.items
            .filter {
                it.outfit?.userApp?.idAppUser == dh1.id
            }.forEach { galroLioItem ->

                viewModel.items
                    .indexOf(galroLioItem)
                    .let { index ->
                        if (index != -1) {
                            viewModel.items[index].outfit?.userApp = UserApp(
                                dh1.id,
                                dh1.userName,
                                dh1.nickname,
                                dh1.userProfileImageUrl,
                                dh1.userType
                            )
                            adapter.notifyItemChanged(index)
                        }
                    }
            }
    }

    /**
     * A comment change on this screen's outfit updates row 0. Otherwise the matching similar
     * outfit is searched for, and an id not in the list gives -1, which updateCommentCount
     * ignores.
     */
    private fun handleUpdateComment(de1: UpdateCommentEvent) {
        if (this.outfitId == de1.idOutfit) {
            updateCommentCount(0, de1.isAddNewComment, de1.itemCount)
            return
        }

        val index = viewModel.items
            .indexOfFirst { it.outfit?.idOutFit == de1.idOutfit }

        updateCommentCount(index, de1.isAddNewComment, de1.itemCount)
    }

    /**
     * A similar outfit and the main outfit are checked separately, so an event whose id appears in
     * both places updates both rows.
     */
    private fun handleUpdateStarInfoSuccess(event: StarInfoEvent) {
        val index = viewModel.items
            .indexOfFirst { it.outfit?.idOutFit == event.id }
        if (index != -1) {
            viewModel.items[index].outfit?.apply {
                starFlag = event.starFlag
                starCount = event.starCount
                adapter.notifyItemChanged(index, false)
            }
        }
        if (event.id == outfitId) {
            viewModel.items[0].galroLio?.apply {
                starCount = event.starCount
                starFlag = event.starFlag
                adapter.notifyItemChanged(0, false)
            }
        }
    }

    /**
     * Example: a count of 5 with an add of 1 becomes 6, and a removal of 2 makes it 3; no lower
     * bound is applied. Row 0 changes the galroLio count, other rows the similar outfit's count.
     */
    private fun updateCommentCount(position: Int, isAddNew: Boolean, number: Int) {
        if (position != -1) {
            if (position == 0) {
                if (isAddNew) {
                    // The !! requires row 0 to hold a galroLio when the event matches this outfit.
                    viewModel.items[0].galroLio?.commentCount =
                        viewModel.items[0].galroLio?.commentCount!! + number
                } else {
                    viewModel.items[0].galroLio?.commentCount =
                        viewModel.items[0].galroLio?.commentCount!! - number
                }
            } else {
                viewModel.items[position].outfit?.apply {
                    commentCount = if (isAddNew) commentCount.plus(number) else commentCount.minus(number)
                }
            }
            adapter.notifyItemChanged(position, false)
        }
    }

    /**
     * Runs on every successful getGalroLio load (see loadGalroLio). It ends the refreshing state,
     * resets the tracker, shows the list and, for signed-in users only, the top view.
     */
    private fun refreshAfterUndo() {
        isRefreshing = false
        exposureTracker?.reset()
        ui.recyclerView.visibility = View.VISIBLE

        val baseActivity = activity as? BaseActivity
        if (baseActivity != null && !baseActivity.isGuestUser()) {
            ui.topView.visibility = View.VISIBLE
        }

        val galroLioItems = viewModel.items
        // Example: when showTagOverlay is true and 3 rows carry a tagItem, the event carries 3;
        // otherwise it carries -1.
        val numberOfItems =
            if (showTagOverlay) galroLioItems.filter { it.tagItem != null }.size else -1
        EventBus.publish(
            StarInfoEvent(outfitId,
                galroLioItems[0].galroLio?.starCount!!,
                galroLioItems[0].galroLio?.starFlag!!,
                numberOfItems)
        )

        adapter.onDataLoaded()
        // Clears the bottom padding that onViewCreated set before loading.
        ui.recyclerView.setPadding(0, 0, 0, 0)
    }

    /**
     * True behaves like a finished main load but also scrolls back to the top; false only passes
     * the view model's current time to the adapter. Both paths end with onDataLoaded.
     */
    private fun handleNotifyGalroLio(isNotify: Boolean) {
        if (isNotify) {
            exposureTracker?.reset()
            ui.recyclerView.visibility = View.VISIBLE

            val baseActivity = activity as? BaseActivity
            if (baseActivity != null && !baseActivity.isGuestUser()) {
                ui.topView.visibility = View.VISIBLE
            }
            ui.recyclerView.scrollToPosition(0)

            val galroLioItems = viewModel.items
            val numberOfItems =
                if (showTagOverlay) galroLioItems.filter { it.tagItem != null }.size else -1
            EventBus.publish(
                StarInfoEvent(outfitId,
                    galroLioItems[0].galroLio?.starCount!!,
                    galroLioItems[0].galroLio?.starFlag!!,
                    numberOfItems)
            )
        } else {
            adapter.setCurrentTime(viewModel.getCurrentTime())
        }
        adapter.onDataLoaded()
    }

    /**
     * After similar outfits load, the time is passed on at once but the redraw waits 200 ms. It is
     * skipped if the main outfit load is still running at that moment.
     */
    private fun refreshAdapterDelayed() {
        adapter.setCurrentTime(viewModel.getCurrentTime())
        Handler().postDelayed({
            if (!isRefreshing) {
                adapter.notifyDataSetChanged()
                ui.recyclerView.setPadding(0, 0, 0, 0)
            }
        }, 200L)
    }

    /**
     * The tracker reads the same items list the adapter shows, so row removals and insertions made
     * here are seen by both. The ready flag is set last.
     */
    private fun setupExposureTracker() {
        exposureTracker = ImpressionTracker(ui.recyclerView, viewModel.items)
        exposureTracker?.setItemComparator(this::areItemTheSame)
        exposureTracker?.setItemProcessor(this::processItem)

        isListenerReady = true
    }

    /**
     * Starts three subscriptions: the main outfit, similar outfits and the notify stream. Errors
     * from the last two are dropped; only a main load error reaches handleGetGalroLioError.
     */
    private fun loadGalroLio(isRefresh: Boolean = false) {
        addDisposables(viewModel
            .getGalroLio(outfitId, isRefresh)
            .observeOnUiThread()
            .doOnSubscribe { isRefreshing = true }
            .a(Action {
                if (!isFirstLoad) {
                    ui.loadingView.visibility = View.GONE
                }
                isFirstLoad = false
            })
            .subscribe({ refreshAfterUndo() }, this::handleGetGalroLioError))

        // The first argument is always true in this call, and isRefresh is forwarded as given.
        addDisposables(viewModel
            .getSimilarOutfits(true, isRefresh)
            .observeOnUiThread()
            .a(Action {
                if (!isFirstLoad) {
                    ui.loadingView.visibility = View.GONE
                }
                isFirstLoad = false
            })
            .subscribe({ refreshAdapterDelayed() }, {}))

        addDisposables(viewModel
            .notifyGalroLio()
            .observeOnUiThread()
            .a(this::handleNotifyGalroLio, {}))
    }

    /**
     * Called from outside to page in more similar outfits. When the view model returns null,
     * nothing is requested.
     */
    fun loadMoreSimilarOutfits(position: Int, offset: Int, limit: Int) {
        viewModel
            .loadMoreSimilarOutfits(position, offset, limit)
            ?.observeOnUiThread()
            ?.subscribe(this::handleLoadMoreSimilarOutfitSuccess, this::handleLoadMoreSimilarOutfitError)
    }

    /**
     * The logic runs in the callback given to showError. Errors other than 404 clear the list and
     * press back when standalone, or navigate back inside a navigator.
     */
    private fun handleGetGalroLioError(e: Throwable) {
        context?.showError(e) {
            isRefreshing = false
            if ((e as? ApiException)?.errorCode != 404) {
                if (parentFragment !is MainNavigator) {
                    viewModel.items.clear()
                    activity?.onBackPressed()
                    return@showError
                }
            } else {
                // For a 404 on a standalone screen, the activity returns the not-found flag and
                // finishes with a slide-out-right transition.
                if (parentFragment !is MainNavigator) {
                    activity?.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("KEY_NOTIFICATION_NOT_FOUND", true)
                    })
                    activity?.finish()
                    activity?.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
                    return@showError
                }
                if (parentFragment as? MainNavigator == null) {
                    return@showError
                }
                // Inside a navigator, the not-found flag travels in the result intent that is
                // handed over when the fragment is hidden.
                resultIntent = Intent().apply {
                    putExtra("KEY_NOTIFICATION_NOT_FOUND", true)
                }
            }
            navigateBack()
        }
    }

    /**
     * A loaded page updates the adapter's reference time and redraws every row.
     */
    private fun handleLoadMoreSimilarOutfitSuccess(at1: SimilarOutfitResponse) {
        adapter.setCurrentTime(at1.currentTime)
        adapter.notifyDataSetChanged()
    }

    /**
     * Only ApiException errors are handled. Code 700 first shows the error and calls
     * onLoadMoreFailed from its callback; other codes call it directly. Any other throwable is
     * ignored.
     */
    private fun handleLoadMoreSimilarOutfitError(e1: Throwable) {
        if (e1 is ApiException) {
            if (e1.errorCode != 700) {
                viewModel.onLoadMoreFailed()
            } else {
                context?.also {
                    it.showError(e1) {
                        viewModel.onLoadMoreFailed()
                    }
                }
            }
        }
    }

    private fun eventOnTagBoxClicked(tagOutfitBox: TagOutfitBox) {}

    /**
     * Order matters: the arguments and view model come first, then the optional placeholder, the
     * requesting-status subscription, the adapter, and setListeners last because it needs the
     * adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            outfitId = getInt("KEY_OUTFIT_ID")
            openFromUndo = getBoolean("KEY_OPEN_FROM_UNDO", false)
        }

        val apiService = ApiService()
        val dependencyContainer = DependencyContainer()
        val client = ApiClient(requireContext())
        val repository = ApiRepository()
        // Each fragment builds its own view model from new instances of these dependencies.
        viewModel = ExploreGalroLioViewModelImpl(apiService, dependencyContainer, client, repository)

        arguments?.run {
            // The placeholder from newInstance is used only when its image has a non-zero width
            // and height.
            getString("KEY_INIT_OUTFIT_DETAIL")?.also {
                val exploreGalroLio = Gson().fromJson(it, GalroLio::class.java)

                exploreGalroLio?.also { rs ->
                    if (rs.sourceImage.width != 0
                        && rs.sourceImage.height != 0) {
                        viewModel.setInitialGalroLio(exploreGalroLio)
                    }
                }
            }
        }

        // Keeps isRequesting in step with the view model, so star taps can be blocked while a
        // request runs.
        viewModel.requestingStatus()
            .observeOnUiThread()
            .d(this::handleUpdateRequestingStatusOfOutfit)

        // The adapter gets the view model's own list instance, so row changes made here appear
        // after the matching notify call.
        val items = viewModel.items
        adapter = ExploreGalroLioAdapter(items, (activity as? BaseActivity)?.isGuestUser() ?: false,
            viewModel.getCurrentUserName(), parentFragment is MainNavigator)
        setListeners()
    }

    private fun handleUpdateRequestingStatusOfOutfit(isRequesting: Boolean) {
        this.isRequesting = isRequesting
    }

    /**
     * 1131 comes from the edit screen, 3000 from the user profile and 3636 from the report screen;
     * each was started from this fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1131 -> if (resultCode == Activity.RESULT_OK) {
                // Reuses the attach logic to log a screen view and restart tracking after editing.
                onFragmentAttached(EditOutfitFragment())
                ui.recyclerView.scrollToPosition(0)
                ui.loadingView.visibility = View.VISIBLE
                ui.topView.visibility = View.GONE
                // From now on, the StarInfoEvent sent after loading carries the tagged-item count.
                showTagOverlay = true
                // Both lists are cleared and the placeholder is added again before the reload, so
                // row 0 can show the image while loadGalroLio(true) runs.
                adapter.items.clear()
                viewModel.items.clear()
                arguments?.run {
                    getString("KEY_INIT_OUTFIT_DETAIL")?.also {
                        val exploreGalroLio = Gson().fromJson(it, GalroLio::class.java)
                        if (exploreGalroLio != null
                            && exploreGalroLio.sourceImage.width != 0
                            && exploreGalroLio.sourceImage.height != 0) {
                            viewModel.setInitialGalroLio(exploreGalroLio)
                            adapter.notifyItemChanged(0, false)
                        }
                    }
                }
                loadGalroLio(true)
            } else {
                // A cancelled edit only logs a new screen view; the content stays as it was.
                logFirebaseEvent(ScreenViewEvent(screen = sourceScreen,
                    contentType = ContentType.OUTFIT.type,
                    contentId = outfitId.toString()))
            }

            3000 -> onFragmentAttached(UserProfileFragment())

            // A successful report shows the report undo button (position 1); the screen is
            // refreshed whether or not the report succeeded.
            3636 -> {
                val isReported = data?.getBooleanExtra("report_success_state", false) ?: false
                if (resultCode == Activity.RESULT_OK && isReported) {
                    showUndoButton(1)
                }
                refreshScreen()
            }
        }
    }

    /**
     * The UI is built around the adapter from onCreate and is told whether the screen runs outside
     * a MainNavigator.
     */
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val isStandaloneScreen = parentFragment !is MainNavigator
        ui = ExploreGalroLioUi(adapter, isStandaloneScreen)

        return ui.createView(AnkoContext.a(requireContext(), this))
    }

    /**
     * Impressions collected so far are handed over with the activity's impression data, here and
     * again in onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isListenerReady) {
            exposureTracker?.release(this, (activity as? BaseActivity)?.impressionData())
        }
    }

    override fun onStop() {
        super.onStop()
        if (isListenerReady) {
            exposureTracker?.release(this, (activity as? BaseActivity)?.impressionData())
        }
    }

    /**
     * Inside a navigator the bottom padding also covers the tab bar. Later loads reset the padding
     * to 0 in refreshAfterUndo and refreshAdapterDelayed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomPadding = if (parentFragment is MainNavigator) {
            requireActivity().dimen(R.dimen.exploreGalroLioRecyclerviewBottomPadding) +
                    requireActivity().dimen(R.dimen.tabLayoutHeight)
        } else {
            requireActivity().dimen(R.dimen.exploreGalroLioRecyclerviewBottomPadding)
        }
        ui.recyclerView.setPadding(0, 0, 0, bottomPadding)

        logFirebaseEvent(ScreenViewEvent(screen = sourceScreen,
            contentType = ContentType.OUTFIT.type,
            contentId = outfitId.toString()), true)

        // The tracker is set up before the first load so that the first rows shown are counted.
        setupExposureTracker()
        centerTopView()
        loadGalroLio()

        // Updates published elsewhere for comments, stars and user profiles change the matching
        // rows here.
        addDisposables(EventBus.listen(UpdateCommentEvent::class.java).d(this::handleUpdateComment))
        addDisposables(EventBus.listen(StarInfoEvent::class.java).d(this::handleUpdateStarInfoSuccess))
        addDisposables(EventBus.listen(User::class.java).d(this::handleUpdateUserProfile))

        // When the app bar offset reaches 0 while the list is still settling after a fling, the
        // fling is stopped.
        ui.appBarLayout.a(object : AppBarLayout.b {
            override fun a(layout: AppBarLayout, verticalOffset: Int) {
                if (ui.recyclerView.scrollState == RecyclerView.SCROLL_STATE_SETTLING && verticalOffset == 0) {
                    ui.recyclerView.stopScroll()
                }
            }
        })
    }

    /**
     * Adds a vertical-centre rule to the top view's existing RelativeLayout params; nothing is set
     * when the params are of another type.
     */
    private fun centerTopView() {
        val lp = (ui.topView.layoutParams as? RelativeLayout.LayoutParams)
        lp?.addRule(RelativeLayout.CENTER_VERTICAL)
        ui.topView.layoutParams = lp
    }

    /**
     * data is the JSON of a GalroLio used as placeholder content for row 0 and may be null;
     * onCreate and the edit reload read it back.
     */
    companion object {
        fun newInstance(outfitId: Int,
                        openFromUndo: Boolean,
                        data: String?) = ExploreGalroLioFragment().apply {
            arguments = Bundle().apply {
                putInt("KEY_OUTFIT_ID", outfitId)
                putBoolean("KEY_OPEN_FROM_UNDO", openFromUndo)
                putString("KEY_INIT_OUTFIT_DETAIL", data)
            }
        }
    }
}
