package com.dorritor.circle.ui.upload.review

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.app.ActivityCompat
import android.support.v7.util.DiffUtil
import android.text.SpannableString
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fastretailing.renleria.R
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.LocationSettingsResult
import com.google.gson.GsonBuilder
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ChooseSearchResult
import com.dorritor.circle.data.model.DetectObject
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.Height
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.data.model.ShowingItem
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.DataRepository
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.LocationDataSource
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.LocationResponse
import com.dorritor.circle.extension.KeyboardListener
import com.dorritor.circle.extension.RxUtils
import com.dorritor.circle.extension.getNavigationBarHeight
import com.dorritor.circle.extension.getScreenHeight
import com.dorritor.circle.extension.getScreenWidth
import com.dorritor.circle.extension.getStatusBarHeight
import app.extensions.hideKeyboard
import com.dorritor.circle.extension.isKeyboardOpen
import com.dorritor.circle.extension.setKeyboardListener
import com.dorritor.circle.extension.setupView
import com.dorritor.circle.extension.showAlert
import com.dorritor.circle.extension.showError
import app.deeplink.showErrorDialog
import com.dorritor.circle.extension.showKeyboard
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.analytics.AnalyticsTracker
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.base.firebase.definition.ObjectType as ContentType
import com.dorritor.circle.ui.explore.detail.location.OutfitLocationSearchActivity
import com.dorritor.circle.ui.explore.detail.location.OutfitLocationSearchFragment
import com.dorritor.circle.ui.splash.SplashActivity
import com.dorritor.circle.ui.upload.UploadActivity
import com.dorritor.circle.ui.user.profile.edit.SpinnerTextAdapter
import com.dorritor.circle.util.ImpressionTracker
import com.dorritor.circle.util.TimeTracker
import io.reactivex.Notification
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity
import kotlin.reflect.KClass

class UploadReviewFragment : BaseFragment() {

    /**
     * Set in onUploadClicked before calling viewModel.upload and cleared on every upload result,
     * so repeated taps while a short-caption upload is pending start no second upload.
     */
    private var uploadInProgress = false

    /**
     * Read from KEY_START_FROM_UPLOAD_SCREEN; when false, the caption layout gets a top padding
     * equal to the status bar height once the action mode ends or the keyboard hides.
     */
    private var startFromUploadScreen = false

    /**
     * Built at the end of onCreateView; any method that touches ui before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ui: UploadReviewUi

    /**
     * Taken from KEY_PATH_IMAGE, or empty when the key is absent; Glide loads it and
     * TaggedItemAdapter receives it.
     */
    private lateinit var imagePath: String

    private lateinit var taggedItemAdapter: TaggedItemAdapter

    private lateinit var hashTagAdapter: HashTagAdapter

    private lateinit var locationAdapter: LocationAdapter

    private lateinit var viewModel: UploadReviewViewModel

    /**
     * Assigned only when the host activity is an UploadActivity, so this fragment depends on that
     * host for its view model to be built.
     */
    private lateinit var tagItems: List<DetectObject>

    /**
     * Null until setupTaggedItemList runs; each use goes through ?. so lifecycle callbacks that
     * come earlier do nothing.
     */
    private var taggedItemPager: ImpressionTracker<DetectObject>? = null

    /**
     * Set true by the keyboard listener's onShown and cleared in onHidden; it decides whether the
     * keyboard is opened again and whether a tap on a tagged item only hides the keyboard or asks
     * to delete the item.
     */
    private var keyboardShown = false

    /**
     * Last caption text forwarded to the view model; a call with the same text again is ignored by
     * onCaptionChanged.
     */
    private var lastQuery: String? = null

    /**
     * Caret position inside the caption's text layout, in pixels, captured in onCaptionChanged.
     */
    private var caretX = 0.0f
    private var caretY = 0.0f
    /**
     * Position of edtCaption inside captionLayout, refreshed on every layout pass of
     * captionLayout.
     */
    private var layoutX = 0.0f
    private var layoutY = 0.0f
    /**
     * Keyboard height less the overlapping system bar, computed in onShown and used as extra
     * bottom padding for the hashtag popup.
     */
    private var keyboardTop = 0
    /**
     * Only ever changed below Lollipop, by the selection action mode callback.
     */
    private var actionModeActive = false
    private var taggedItemsLoaded = false

    /**
     * True when the arguments contain KEY_CAPTION; on upload success it selects between returning
     * RESULT_OK and marking the upload completed.
     */
    private var captionProvided = false

    /**
     * A copy of the view model's heights; onUploadClicked and confirmLongCaption index it with the
     * height spinner's selected position.
     */
    private var heightItems = mutableListOf<Height>()

    /**
     * A copy of the view model's genders, indexed by the gender spinner's selected position.
     */
    private var genderItems = mutableListOf<Gender>()

    /**
     * True after the user info request fails, false after it succeeds; callers can also set it
     * through setErrorOccurred.
     */
    private var errorOccurred = false

    private var userInfo: User? = null

    /**
     * Holds the view model subscriptions made in onViewCreated and subscribeViewModel; it is
     * cleared in onDetach.
     */
    private val disposables = CompositeDisposable()

    /**
     * Caption passed in through KEY_CAPTION; onViewCreated hands it to the view model only when it
     * is not empty.
     */
    private var initialCaption: String = ""

    /**
     * Request code 5000 is the one onAddLocationClicked uses for the location search screen. The
     * screen view event is sent for any result of that request, cancel included. The UI changes
     * only when the result carries a Location under key_choose_location: the suggestion list is
     * hidden, the panel shows the chosen description, and the view model records the choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5000) {
            sendEvent(ScreenViewEvent(screenName = "OutfitUpload-LocationSearch"))
            val locationSelected = data?.extras?.getParcelable<Location>("key_choose_location")
            if (locationSelected != null) {
                ui.locationList.visibility = View.GONE
                ui.locationPanel.visibility = View.VISIBLE

                ui.locationSpinnerText.visibility = View.GONE
                ui.locationText.text = locationSelected.description
                viewModel.selectLocation(locationSelected)
            }
        }
    }

    fun isStartFromUploadScreen(): Boolean {
        return startFromUploadScreen
    }

    /**
     * Stamps each tagged item with its starting index before the tracker is built, so
     * areItemTheSame can tell two items apart after removals. For example, items A, B, C get 0, 1,
     * 2, and after B is removed C still carries 2. The tracker runs in passive mode, with this
     * fragment's equality check and impression callback.
     */
    private fun setupTaggedItemList() {
        viewModel.getTaggedItems().forEachIndexed { index, data ->
            data.indexAtStarted = index
        }
        taggedItemPager = ImpressionTracker(ui.taggedItemList, viewModel.getTaggedItems())
        taggedItemPager?.setPassive(true)
        taggedItemPager?.setCanShow(this::areItemTheSame)
        taggedItemPager?.setOnShow(this::processItem)
        taggedItemsLoaded = true
    }

    /**
     * Logs an impression only when the item has a selected result; find takes the first result
     * with isSelected, so an item with none sends nothing.
     */
    private fun processItem(showingItem: ShowingItem<DetectObject>) {
        // get selected tag
        val detectItem = showingItem.item.results.find { it.isSelected }
        detectItem?.apply {
            sendEvent(
                ItemImpressionEvent(
                    trackingType = ContentType.ITEM.type,
                    imageName = this.imageName,
                    brand = this.brandName,
                    positionOnList = showingItem.positionOnList,
                    showingTime = showingItem.showingTime,
                    contentName = "CtnTaggedItems"
                )
            )
        }
    }

    private fun setupGenderSpinner() {
        val genderAdapter = SpinnerTextAdapter(genderItems)
        ui.genderSpinner.adapter = genderAdapter
    }

    /**
     * SUCCESS moves on to the permission check. RESOLUTION_REQUIRED opens the system settings
     * dialog under request code 1001, and a failure to send that intent is swallowed. Any other
     * status code ends the location chain quietly.
     */
    private fun handleGetLocationSettingSuccess(result: LocationSettingsResult) {
        when (result.status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                checkLocationPermission()
            }
            CommonStatusCodes.RESOLUTION_REQUIRED -> {
                try {
                    result.status.startResolutionForResult(activity, 1001)
                } catch (e: IntentSender.SendIntentException) {
                }
            }
        }
    }

    private fun setupCaptionLayoutListener() {
        // Runs after every layout pass of locationText and hands the text view and the panel
        // layout's width to org.b.a.p.d.
        ui.locationText.viewTreeObserver.addOnGlobalLayoutListener {
            org.b.a.p.d(ui.locationText, ui.locationPanelLayout.width)
        }
    }

    /**
     * Does work only when the text differs from lastQuery. The caret's x comes from
     * getPrimaryHorizontal. Its y is baseline plus ascent, and because ascent is negative this is
     * the top of the caret's line: baseline 60 with ascent -45 gives caretY 15. The view model is
     * then told of the change and the suggestion list scrolls back to its first entry.
     */
    fun onCaptionChanged(value: String, pos: Int) {
        if (lastQuery != value) {
            val layout = ui.edtCaption.layout
            val line = layout.getLineForOffset(pos)
            val baseline = layout.getLineBaseline(line)
            val ascent = layout.getLineAscent(line)
            caretX = layout.getPrimaryHorizontal(pos)
            caretY = (baseline + ascent).toFloat()

            viewModel.onCaptionChanged(pos, value)
            lastQuery = value
            ui.hashTagRecycler.scrollToPosition(0)
        }
    }

    /**
     * Two shown entries count as the same only when their selected results are equal (both null
     * also counts as equal) and their starting indices, stamped in setupTaggedItemList, match.
     */
    private fun areItemTheSame(cl1: ShowingItem<DetectObject>, cl2: ShowingItem<DetectObject>): Boolean {
        val d1 = cl1.item.results.find { it.isSelected }
        val d2 = cl2.item.results.find { it.isSelected }
        return d1 == d2 && (cl1.item.indexAtStarted == cl2.item.indexAtStarted)
    }

    private fun handleAddCaptionDone(converted: SpannableString) {
        ui.edtCaption.setText(converted)
    }

    /**
     * Replaces the caption and puts the cursor at result.position, which must lie within the new
     * text or setSelection throws.
     */
    private fun handleChooseHashTag(result: ChooseSearchResult) {
        ui.edtCaption.setText(result.text)
        ui.edtCaption.setSelection(result.position)
    }

    /**
     * INVISIBLE rather than GONE keeps the header's space in the layout when the list is empty.
     * The tracker is refreshed before the diff is dispatched to the adapter.
     */
    private fun handleUpdateTaggedItem(diffResult: DiffUtil.DiffResult) {
        if (viewModel.getTaggedItems().isEmpty()) {
            ui.taggedItemsHeader.visibility = View.INVISIBLE
        } else {
            ui.taggedItemsHeader.visibility = View.VISIBLE
        }
        taggedItemPager?.refresh()
        diffResult.dispatchUpdatesTo(taggedItemAdapter)
    }

    /**
     * Enabling logs the tap, asks the view model to clear its caption state when the field has
     * text, switches the toolbar title and opens the keyboard unless it is already up. Disabling
     * hides the keyboard and the suggestions, commits the current text to the view model and
     * restores the review title.
     */
    fun setCaptionMode(enable: Boolean) {
        if (enable) {
            sendEvent(ButtonClickEvent(elementLabel = "TxtCaption"))
            if (ui.edtCaption.text.toString().isNotEmpty()) viewModel.clearCaption()
            ui.toolbarTitle.text = getString(R.string.addCaptionToolbarTitle)
            if (!keyboardShown) requireContext().showKeyboard(ui.edtCaption)
        } else {
            requireContext().hideKeyboard(ui.edtCaption)
            ui.hashTagPanel.visibility = View.GONE
            viewModel.setCaption(ui.edtCaption.text.toString())
            ui.toolbarTitle.text = getString(R.string.uploadReviewFragmentToolbarTitle)
        }
    }

    /**
     * uploadInProgress is cleared for either outcome. On success with a caption passed in, the
     * activity finishes with RESULT_OK; without one, it first marks the upload completed and then
     * finishes. On error the upload button is enabled again and an error is shown, and in the
     * block passed to showError an ApiException with code 403 restarts at SplashActivity while
     * finishAffinity closes this task's activities.
     */
    private fun handleUploadDetailSuccess(result: Notification<Boolean>) {
        uploadInProgress = false
        if (result.isOnNext) {
            if (captionProvided) {
                (activity as? UploadActivity)?.apply {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            } else {

                (activity as? UploadActivity)?.setUploadCompleted(true)
                (activity as? UploadActivity)?.apply {
                    finish()
                }
            }
        } else if (result.isOnError) {
            ui.btnUpload.isEnabled = true
            requireContext().showError(result, R.string.alertCannotUploadTitle) {
                val apiException = result.error as? ApiException
                if (apiException != null) {
                    val code = apiException.code
                    if (code != null && code == 403) {
                        activity?.startActivity<SplashActivity>()
                        activity?.finishAffinity()
                    }
                }
            }
        }
    }

    /**
     * The popup is shown only when suggestions exist and the caption is not blank, and it is moved
     * to the caret before it becomes visible. Whenever suggestions exist, the keyboard is reopened
     * if it was hidden.
     */
    private fun handleSearchHashTagDiffSuccess(diffResult: DiffUtil.DiffResult) {
        hashTagAdapter.notifyDataSetChanged()
        if (viewModel.getHashTags().isNotEmpty()) {
            if (ui.edtCaption.text.isBlank()) {
                ui.hashTagPanel.visibility = View.GONE
            } else {
                updateCaptionPopupPosition()
                ui.hashTagPanel.visibility = View.VISIBLE
                ui.hashTagRecycler.smoothScrollToPosition(0)
            }
            if (!keyboardShown) {
                requireContext().showKeyboard(ui.edtCaption)
            }
        } else {
            ui.hashTagPanel.visibility = View.GONE
        }
    }

    /**
     * Places the hashtag popup under the caret line, or anchors it to the bottom
     * when the caret is too far down in the caption.
     */
    private fun updateCaptionPopupPosition() {
        // Builds the screen y just below the caret line: caret top plus the field's offset, status
        // bar, toolbar, one text line, top padding and spacing, less the field's scroll. For
        // example, 15 + 0 + 24 + 56 + 42 + 16 − 0 + 8 gives 161.
        var y: Float
        y = caretY + layoutY
        y += requireContext().getStatusBarHeight()
        y += requireActivity().dimen(R.dimen.toolBarHeight)
        y += ui.edtCaption.textSize
        y += requireActivity().dimen(R.dimen.uploadReviewFragmentEdtCaptionTopPadding)
        y -= ui.edtCaption.scrollY
        y += requireActivity().dimen(R.dimen.uploadReviewFragmentSpaceTextView)

        ui.hashTagPanel.y = y

        // The default placement is to hang the list from the top; the branch below switches it to
        // the bottom when the caret sits low.
        val relativeLayoutParam = ui.hashTagRecycler.layoutParams as? RelativeLayout.LayoutParams
        relativeLayoutParam?.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        relativeLayoutParam?.addRule(RelativeLayout.ALIGN_PARENT_TOP)

        // In the left half of the screen the popup is padded from the left to start at the caret;
        // otherwise it is padded from the right so it ends there. With width 1080 and padLeft 700,
        // the right padding is 380.
        val padLeft = (caretX + layoutX).toInt() + requireActivity().dimen(R.dimen.uploadReviewFragmentSpaceTextView)
        if (padLeft < requireContext().getScreenWidth() / 2) {
            ui.hashTagPanel.setPadding(padLeft, 0, 0, (keyboardTop + y).toInt())
        } else {
            ui.hashTagPanel.setPadding(
                0, 0,
                requireContext().getScreenWidth() - padLeft, (keyboardTop + y).toInt()
            )
        }

        // When the caret's visible offset is beyond the configured popup height, the list is
        // anchored to the bottom and the panel starts just below the status bar. Its bottom
        // padding then keeps the list above the caret line: screen height − y + top padding + two
        // text lines + spacing.
        if (caretY - ui.edtCaption.scrollY > requireActivity().dimen(R.dimen.uploadReviewFragmentInputCaptionHashTagHeight)) {
            relativeLayoutParam?.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            relativeLayoutParam?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

            ui.hashTagPanel.y = requireContext().getStatusBarHeight().toFloat()
            val padBottom = (
                requireContext().getScreenHeight() - y
                    + requireActivity().dimen(R.dimen.uploadReviewFragmentEdtCaptionTopPadding)
                    + 2 * ui.edtCaption.textSize
                    + requireActivity().dimen(R.dimen.uploadReviewFragmentSpaceTextView)
                ).toInt()

            if (padLeft < requireContext().getScreenWidth() / 2) {
                ui.hashTagPanel.setPadding(padLeft, 0, 0, padBottom)
            } else {
                ui.hashTagPanel.setPadding(
                    0, 0,
                    requireContext().getScreenWidth() - padLeft,
                    padBottom
                )
            }
        }
    }

    /**
     * Restores the cursor offset across setText; the saved offset must still fit in the converted
     * caption or setSelection throws.
     */
    private fun handleChangeCaption(caption: String) {
        val pos = ui.edtCaption.selectionStart
        ui.edtCaption.setText(caption)
        ui.edtCaption.setSelection(pos)
    }

    /**
     * Subscribes the six caption, hashtag and progress streams through RxUtils.applyIo and then
     * starts the tracker, which does nothing if setupTaggedItemList has not run yet.
     */
    override fun subscribeViewModel() {
        addDisposables(
            RxUtils.applyIo(viewModel.searchHashTagDiff()).subscribe(this::handleSearchHashTagDiffSuccess),
            RxUtils.applyIo(viewModel.convertCaption()).subscribe(this::handleAddCaptionDone),
            RxUtils.applyIo(viewModel.convertCaptionChange()).subscribe(this::handleChangeCaption),
            RxUtils.applyIo(viewModel.convertChooseHashTag()).subscribe(this::handleChooseHashTag),
            RxUtils.applyIo(viewModel.checkEnterSpecialCharacters()).subscribe(this::handleEnterSpecialCharacters),
            RxUtils.applyIo(viewModel.updateProgressDialog()).subscribe(this::handleProgressDialog)
        )
        taggedItemPager?.start()
    }

    /**
     * Impression timing restarts whenever a fragment becomes visible and stops on back press or
     * onStop.
     */
    override fun onFragmentVisible(fragmentClass: KClass<*>) {
        super.onFragmentVisible(fragmentClass)
        taggedItemPager?.start()
    }

    override fun onBackPressEvent(backPressEvent: BackPressEvent) {
        super.onBackPressEvent(backPressEvent)
        taggedItemPager?.stop()
    }

    /**
     * Hides the suggestion popup on every emission, whatever the flag's value.
     */
    private fun handleEnterSpecialCharacters(isEntered: Boolean) {
        ui.hashTagPanel.visibility = View.GONE
    }

    /**
     * Shows the activity's navigation while the stream reports true and hides it otherwise; with
     * any other host activity nothing happens.
     */
    private fun handleProgressDialog(isVisible: Boolean) {
        val uploadActivity = activity as? UploadActivity ?: return
        uploadActivity.setNavigationVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * This relies on arguments built by newInstance: when they are null, viewModel is never
     * assigned and loadData throws. loadData runs before the height, gender and list getters are
     * read, and the adapters must exist before UploadReviewUi takes them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.apply {
            imagePath = if (containsKey("KEY_PATH_IMAGE")) getString("KEY_PATH_IMAGE") else ""
            val sourceImageFileName =
                if (containsKey("KEY_SOURCE_IMAGE_FILE_NAME")) {
                    getString(
                        "KEY_SOURCE_IMAGE_FILE_NAME"
                    )
                } else ""
            // captionProvided depends on the key being present, not on its value, so an empty
            // caption passed to newInstance still counts as provided.
            initialCaption = if (containsKey("KEY_CAPTION")) {
                captionProvided = true
                getString("KEY_CAPTION")
            } else {
                ""
            }
            startFromUploadScreen = getBoolean("KEY_START_FROM_UPLOAD_SCREEN")
            (activity as? UploadActivity)?.let { uploadActivity ->
                tagItems = uploadActivity.getTagItems()
            }
            viewModel = UploadReviewViewModel(
                sourceImageFileName,
                DataRepository(),
                tagItems,
                LocalDataSource(requireContext()),
                LocationDataSource(requireContext())
            )
        }
        viewModel.loadData()
        heightItems = viewModel.getHeights().toMutableList()
        genderItems = viewModel.getGenders().toMutableList()

        taggedItemAdapter = TaggedItemAdapter(imagePath, viewModel.getTaggedItems())
        hashTagAdapter = HashTagAdapter(viewModel.getHashTags(), requireContext())
        locationAdapter = LocationAdapter(viewModel.getLocations())
        locationAdapter.setOnItemClick(this::eventItemLocationClicked)
        taggedItemAdapter.setOnItemClick(this::eventItemClicked)
        hashTagAdapter.setOnItemClick(this::eventItemHashTagClicked)
        ui = UploadReviewUi(
            hashTagAdapter,
            taggedItemAdapter,
            locationAdapter,
            heightItems
        )

        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    /**
     * Dropping focus and hiding the keyboard when the fragment pauses keeps the keyboard from
     * staying open over the next screen.
     */
    override fun onPause() {
        super.onPause()
        ui.edtCaption.clearFocus()
        requireActivity().hideKeyboard(ui.edtCaption)
    }

    /**
     * Acts only for request 1324 from checkLocationPermission and only when fine location was
     * granted; a denial leaves the suggestions unrequested without any message.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1324 &&
            permissions.isNotEmpty() && grantResults.isNotEmpty() &&
            permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationSuggestions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCaptionLayoutListener()
        // DATA disk caching keeps the source bytes, and the placeholder shows while the image
        // decodes.
        val requestOptions = RequestOptions()
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .placeholder(R.drawable.bg_item_gallery_place_holder)
        GlideApp.with(requireContext()).load(imagePath).apply(requestOptions).into(ui.imageView)

        activity?.apply {
            setupView(this, ui.toolbar, ui.edtCaption)
        }
        activity?.apply {
            setupView(this, ui.bottomBar, ui.edtCaption)
        }

        // Create and prepare return true so the selection toolbar appears, and onActionItemClicked
        // returns false, which leaves item handling to the default. Below Lollipop the activity is
        // told the mode started or finished, and the caption layout's top padding is removed and
        // later restored.
        ui.edtCaption.customSelectionActionModeCallback = object : ActionMode.Callback {
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return false
            }

            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    (activity as? UploadActivity)?.onActionModeStarted()
                    ui.captionLayout.setPadding(0, 0, 0, 0)
                    actionModeActive = true
                }
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode?) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    (activity as? UploadActivity)?.onActionModeFinished()
                    actionModeActive = false
                    ui.captionLayout.setPadding(0, if (!isStartFromUploadScreen()) requireContext().getStatusBarHeight() else 0, 0, 0)
                }
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                return true
            }
        }

        ui.captionLayout.viewTreeObserver.addOnGlobalLayoutListener {
            layoutX = ui.edtCaption.x
            layoutY = ui.edtCaption.y
        }

        // The listener feeds keyboardShown and keyboardTop to the hashtag popup code.
        ui.captionLayout.setKeyboardListener(object : KeyboardListener {
            override fun onShown(height: Int) {
                keyboardShown = true
                var keyboardHeight = height
                // Keyboard height is reported including system bars; subtract the bar that overlaps it
                val barHeight = if (requireContext().isKeyboardOpen()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        keyboardHeight += requireContext().getStatusBarHeight()
                    } else {
                        keyboardHeight -= requireContext().getStatusBarHeight()
                    }
                    requireContext().getNavigationBarHeight()
                } else {
                    requireContext().getStatusBarHeight()
                }

                keyboardTop = keyboardHeight - barHeight
            }

            override fun onHidden() {
                // The callback can fire after the fragment has left its activity; requireContext
                // below would throw then.
                activity ?: return
                // The check is strictly greater than, so on Lollipop itself the padding, focus and
                // flag are left as they are.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    ui.captionLayout.setPadding(0, if (!isStartFromUploadScreen()) requireContext().getStatusBarHeight() else 0, 0, 0)
                    if (keyboardShown) {
                        ui.edtCaption.clearFocus()
                        keyboardShown = false
                    }
                }
            }
        })

        // Tagged item diffs are delivered on the main thread because handleUpdateTaggedItem
        // dispatches them to the adapter.
        disposables.add(
            viewModel.getUpdateTaggedItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUpdateTaggedItem)
        )

        if (initialCaption.isNotEmpty()) {
            viewModel.setCaption(initialCaption)
        }

        disposables.add(
            RxUtils.applyIo(viewModel.getUserInformation())
                .subscribe(this::handleUserInformationSuccess, this::handleUserInformationError)
        )

        // The tag items must reach the view model before setupTaggedItemList reads getTaggedItems
        // to stamp indices and build the tracker.
        viewModel.setTagItems(tagItems)
        sendEvent(ScreenViewEvent())
        setupTaggedItemList()
        disposables.add(RxUtils.applyIo(viewModel.getUploadDetail()).subscribe(this::handleUploadDetailSuccess))
    }

    /**
     * clear disposes the current subscriptions but keeps the composite usable, so adding to it
     * again still subscribes.
     */
    override fun onDetach() {
        super.onDetach()
        disposables.clear()
    }

    override fun onStop() {
        super.onStop()
        taggedItemPager?.stop()
    }

    fun setErrorOccurred(result: Boolean) {
        errorOccurred = result
    }

    /**
     * An empty response hides the suggestion list; otherwise the list is shown with the updated
     * data.
     */
    private fun handleGetLocationSuggestionSuccess(locationResponse: LocationResponse) {
        locationAdapter.notifyDataSetChanged()
        if (locationResponse.locationList.isEmpty()) {
            ui.locationList.visibility = View.GONE
        } else {
            locationAdapter.notifyDataSetChanged()
            ui.locationList.visibility = View.VISIBLE
        }
    }

    /**
     * The gender spinner is given its adapter before any selection is made. A height within
     * 50..200 inclusive selects its matching entry; a missing or out-of-range height marks the
     * field unset and selects the entry for 150. A gender that is neither MEN nor WOMEN falls back
     * to WOMEN. Either way errorOccurred ends up false, and the location chain starts with
     * failures ignored.
     */
    private fun handleUserInformationSuccess(user: User) {
        setupGenderSpinner()
        userInfo = user
        val height = user.height
        if (height != null && height in 50..200) {
            ui.heightSpinner.setSelection(viewModel.getHeightPosition(height))
        } else {
            ui.setHeightUnset(true)
            ui.heightSpinner.setSelection(viewModel.getHeightPosition(150))
        }

        val gender = user.gender
        if (gender == Gender.MEN.value || gender == Gender.WOMEN.value) {
            errorOccurred = false
            ui.genderSpinner.setSelection(viewModel.getGenderPosition(gender!!))
        } else {
            ui.genderSpinner.setSelection(viewModel.getGenderPosition(Gender.WOMEN.value))
            errorOccurred = false
        }
        // get location settings
        RxUtils.applyIo(viewModel.getLocationSettings()).subscribe(
            this::handleGetLocationSettingSuccess,
            {
                // do nothing
            }
        )
    }

    fun onReturnClicked() {
        sendEvent(ButtonClickEvent(elementLabel = "BtnReturn"))
        activity?.hideKeyboard(ui.edtCaption)
        (activity as? UploadActivity)?.returnToPreviousScreen()
    }

    /**
     * The panel is switched even when the position is out of range; only the text and selection
     * are guarded by the bounds check.
     */
    private fun eventItemLocationClicked(position: Int) {
        ui.locationList.visibility = View.GONE
        ui.locationPanel.visibility = View.VISIBLE

        ui.locationSpinnerText.visibility = View.GONE

        val length = viewModel.getLocations().size

        if (position >= 0 && length > position) {
            ui.locationText.text = viewModel.getLocations()[position].description
            viewModel.selectLocation(viewModel.getLocations()[position])
        }
    }

    /**
     * While the keyboard is up, a tap only dismisses it. Otherwise a non-cancelable delete
     * confirmation opens, the caption is disabled while it is shown, and either button enables it
     * again; Delete logs the selected result's image and asks the view model to remove the item at
     * that position.
     */
    private fun eventItemClicked(position: Int, detectObject: DetectObject) {
        if (keyboardShown) {
            requireContext().hideKeyboard(ui.edtCaption)
        } else {
            requireContext().showAlert {
                titleResource = R.string.alertDeleteConfirmTitle
                isCancelable = false
                positiveButton(R.string.alertDeleteConfirmDelete) {
                    val selectedItem = detectObject.results.find { it.isSelected }
                    sendEvent(
                        ButtonClickEvent(
                            elementLabel = "BtnDeleteTaggedItem",
                            trackingType = ContentType.ITEM.type,
                            imageName = selectedItem?.imageName,
                            positionOnList = position
                        )
                    )
                    viewModel.removeTaggedItem(position)
                    ui.edtCaption.isEnabled = true
                }
                negativeButton(R.string.alertDeleteConfirmCancel) {
                    ui.edtCaption.isEnabled = true
                }
            }.show()
            ui.edtCaption.isEnabled = false
        }
    }

    /**
     * Only the upper bound is checked, and a suggestion whose hashtag is null throws at the !!.
     * The hashtag is inserted at the current cursor offset and the popup is closed.
     */
    private fun eventItemHashTagClicked(position: Int) {
        if (viewModel.getHashTags().size > position) {
            val oldCaption = ui.edtCaption.text.toString()
            val newHashTag = viewModel.getHashTags()[position].hashtag!!
            viewModel.insertHashTag(oldCaption, newHashTag, ui.edtCaption.selectionStart)
            ui.hashTagPanel.visibility = View.GONE
        }
    }

    /**
     * When the position matches the view model's selected position, the panel keeps its current
     * visibility; any other position hides it.
     */
    fun updateHashTagPanelVisibility(position: Int) {
        if (position == viewModel.getSelectedPosition()) {
            if (ui.hashTagPanel.visibility == View.VISIBLE) {
                ui.hashTagPanel.visibility = View.VISIBLE
            } else {
                ui.hashTagPanel.visibility = View.GONE
            }
        } else {
            ui.hashTagPanel.visibility = View.GONE
        }
    }

    /**
     * choose location
     */
    fun onAddLocationClicked() {
        // Current suggestions go to the search screen as pretty-printed JSON under
        // KEY_LOCATION_SUGGESTIONS, and its choice comes back to onActivityResult under request
        // 5000.
        sendEvent(ButtonClickEvent(elementLabel = "BtnAddLocationInput"))
        val gson = GsonBuilder().setPrettyPrinting().create()
        startActivityForResult(
            requireActivity().intentFor<OutfitLocationSearchActivity>(
                "KEY_LOCATION_SUGGESTIONS" to gson.toJson(viewModel.getLocations())
            ),
            5000
        )
    }

    /**
     * With fine location already granted, suggestions are requested right away; otherwise the
     * request is made with code 1324 and continues in onRequestPermissionsResult.
     */
    fun checkLocationPermission() {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                1324
            )
        } else {
            requestLocationSuggestions()
        }
    }

    private fun requestLocationSuggestions() {
        RxUtils.applyIo(viewModel.getLocationSuggestions()).subscribe(
            this::handleGetLocationSuggestionSuccess,
            this::handleGetLocationSuggestionError
        )
    }

    private fun handleGetLocationSuggestionError(error: Throwable) {
        requireContext().showErrorDialog(error) { }
    }

    /**
     * Height is 0 when the height text is blank, else the entry at the spinner's position. Cancel
     * moves the cursor to the end and reopens the keyboard. OK keeps the first 5000 characters, so
     * a 5200-character caption loses its last 200, then trims and uploads.
     */
    private fun confirmLongCaption(caption: String) {
        val height =
            if (ui.heightText.text.toString().isBlank()) 0 else heightItems[ui.heightSpinner.selectedItemPosition].height
        val gender = genderItems[ui.genderSpinner.selectedItemPosition].value
        requireContext().showAlert {
            isCancelable = false
            title = getString(R.string.alertConfirmCaptionTitle)
            message = getString(R.string.alertConfirmCaptionMessage)
            negativeButton(R.string.alertDeleteConfirmCancel) {
                // back edit caption
                ui.edtCaption.setSelection(ui.edtCaption.text.length)
                requireContext().showKeyboard(ui.edtCaption)
            }
            positiveButton(getString(R.string.alertConfirmCaptionOk)) {
                val fullscreenUploadActivity = activity as? UploadActivity
                fullscreenUploadActivity?.let {
                    // Trim with length
                    val caption5000: String = caption.substring(0, 5000)
                    viewModel.upload(caption5000.trim(), height, gender, it.getUploadSource())
                }
            }
        }.show()
    }

    /**
     * Shows the suggestion list again only when suggestions exist, and hands the view model a
     * Location built from two empty strings.
     */
    fun clearLocation() {
        ui.locationPanel.visibility = View.GONE
        if (viewModel.getLocations().isNotEmpty()) {
            ui.locationList.visibility = View.VISIBLE
        }
        ui.locationSpinnerText.visibility = View.VISIBLE
        viewModel.selectLocation(Location("", ""))
    }

    /**
     * Captions longer than 5000 characters after trimming go to confirmLongCaption instead of
     * uploading at once; shorter ones upload only when no upload is pending and the host is an
     * UploadActivity.
     */
    fun onUploadClicked() {
        val height =
            if (ui.heightText.text.toString().isBlank()) 0 else heightItems[ui.heightSpinner.selectedItemPosition].height
        val gender = genderItems[ui.genderSpinner.selectedItemPosition].value
        sendEvent(ButtonClickEvent(elementLabel = "BtnUpload"))
        AnalyticsTracker.sendScreenView(requireContext(), "Post")

        requireContext().hideKeyboard(ui.edtCaption)

        val caption = ui.edtCaption.text.toString().trim()
        if (caption.length > 5000) {
            ui.btnUpload.isEnabled = true
            confirmLongCaption(caption)
        } else {
            if (!uploadInProgress) {
                uploadInProgress = true
                val fullscreenUploadActivity = activity as? UploadActivity
                fullscreenUploadActivity?.let {
                    viewModel.upload(caption.trim(), height, gender, it.getUploadSource())
                }
            }
        }
    }

    /**
     * elapsedRealtime is a monotonic clock, so the recorded start is unaffected by changes to the
     * wall clock.
     */
    fun recordStartTime() {
        TimeTracker.setStartTime(SystemClock.elapsedRealtime())
    }

    fun isErrorOccurred(): Boolean = errorOccurred

    /**
     * The gender spinner is still given its adapter so the later selectedItemPosition lookups have
     * items; closing the error dialog hides the keyboard.
     */
    private fun handleUserInformationError(e: Throwable) {
        setupGenderSpinner()
        errorOccurred = true
        context?.showErrorDialog(e) {
            activity?.apply {
                this.hideKeyboard()
            }
        }
    }

    companion object Factory {
        /**
         * The caption is stored only when it is not null, which is what sets captionProvided in
         * onCreateView.
         */
        fun newInstance(
            source: String,
            path: String,
            sourceImageFileName: String,
            caption: String?,
            startFromUploadScreen: Boolean
        ): UploadReviewFragment {
            val fragment = UploadReviewFragment()
            val bundle = Bundle()
            bundle.putString("KEY_PATH_IMAGE", path)
            bundle.putString("KEY_SOURCE_IMAGE_FILE_NAME", sourceImageFileName)
            bundle.putString("KEY_SOURCE_NAME", source)
            caption?.let { bundle.putString("KEY_CAPTION", it) }
            bundle.putBoolean("KEY_START_FROM_UPLOAD_SCREEN", startFromUploadScreen)
            fragment.arguments = bundle
            return fragment
        }
    }
}
