/*
 * Loads one outfit by id through EditOutfitViewModel, fills the caption, gender and height
 * spinners, tagged-item list and location from it, and sends the edited values back through
 * updateOutfit when the user finishes. User actions on the views built by CameraUi go into the
 * view model, and its streams (outfit load, tag item diffs, progress, hashtag search, update
 * result) come back on the main thread as view updates. Flags such as isSubmitting, customGender
 * and isKeyboardShowing, and the caret coordinates, are shared across these handlers. onCreateView
 * must run first because it creates viewModel, the adapters and ui. tagItemAdapter and the
 * impression tracker exist only after the outfit has loaded.
 */
package com.dorritor.circle.ui.explore.detail.edit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.support.v4.app.ActivityCompat
import android.support.v7.util.DiffUtil
import android.support.v7.util.ListUpdateCallback
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.bumptech.glide.request.RequestOptions
import com.fastretailing.renleria.R
import com.google.gson.GsonBuilder
import com.dorritor.circle.data.model.DetectItem
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.HashTagItem
import com.dorritor.circle.data.model.HeightOption
import com.dorritor.circle.data.model.ImageInfo
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.ShowingItem
import com.dorritor.circle.data.model.TaggedItem
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.ApiService
import com.dorritor.circle.data.source.LocalStorage
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.LocationResponse
import com.dorritor.circle.extension.OptionsView
import com.dorritor.circle.extension.findFragment
import com.dorritor.circle.extension.getNavigationBarHeight
import com.dorritor.circle.extension.getScreenHeight
import com.dorritor.circle.extension.getScreenWidth
import app.extensions.hideKeyboard
import com.dorritor.circle.extension.isTablet
import com.dorritor.circle.extension.loadImageV2
import com.dorritor.circle.extension.newDialog
import com.dorritor.circle.extension.observeKeyboard
import com.dorritor.circle.extension.observeOnMainThread
import com.dorritor.circle.extension.setupTouchListener
import com.dorritor.circle.extension.showError
import com.dorritor.circle.extension.showKeyboard
import com.dorritor.circle.extension.showResultError
import com.dorritor.circle.extension.toMainThread
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ItemImpressionEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.base.firebase.definition.ObjectType as ContentType
import com.dorritor.circle.ui.explore.detail.location.OutfitLocationSearchActivity
import com.dorritor.circle.ui.explore.detail.location.OutfitLocationSearchFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.upload.UploadActivity
import com.dorritor.circle.ui.upload.manualcrop.ManualCropFragment
import app.circle.picker.HashtagAdapter as HashTagAdapter
import app.circle.picker.LocationAdapter
import veldenix.GenderSpinnerAdapter
import ui.common.ClickThrottle
import com.dorritor.circle.util.ImpressionTracker
import io.reactivex.Notification
import io.reactivex.disposables.CompositeDisposable
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.intentFor
import kotlin.reflect.KClass

/**
 * Acts as the caption field's text-selection ActionMode.Callback, which hides and restores the
 * UploadActivity bottom view on pre-Lollipop devices, and receives the keyboard callbacks
 * registered through observeKeyboard(this).
 */
class EditOutfitFragment : BaseFragment(), OptionsView, ActionMode.Callback {
    companion object {
        /**
         * Puts the outfit id and previous screen name into the arguments bundle under the keys
         * onCreateView reads back, so the values survive the fragment being re-created by the
         * system.
         */
        fun newInstance(outFitId: Int, prevScreenName: String): EditOutfitFragment {
            val outFitFragment = EditOutfitFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_OUTFIT_ID", outFitId)
            bundle.putString("KEY_SOURCE_SCREEN", prevScreenName)
            outFitFragment.arguments = bundle
            return outFitFragment
        }
    }

    /**
     * title is compared with the first entry of ApiException.errorFields in
     * handleUpdateOutfitSuccess to pick the bad-request dialog.
     */
    enum class ErrorField(val title: String) {
        HASHTAG("hashtags"),
        ;
    }

    private lateinit var ui: CameraUi
    /**
     * Assigned only in handleGalroLioSuccess, so it must be set before any tag item diff is
     * dispatched to handleTagItemDiffSuccess.
     */
    private lateinit var tagItemAdapter: TagItemAdapter
    private lateinit var hashTagAdapter: HashTagAdapter
    private lateinit var locationAdapter: LocationAdapter

    private lateinit var viewModel: EditOutfitViewModel
    /**
     * Stays 0 if the fragment was created without arguments.
     */
    private var outfitId = 0


    /**
     * Holds the screen's subscriptions and is cleared in onDestroyView. onManualCropClicked also
     * clears it, which ends every subscription added so far, including the update-result stream.
     */
    private val disposable = CompositeDisposable()


    /**
     * showHashTagSuggestions skips the caret measurement and the search when the same tag is asked
     * for twice in a row.
     */
    private var lastHashTagQuery: String? = null

    /**
     * Only changed on pre-Lollipop devices, inside the action mode callbacks.
     */
    private var isActionModeActive: Boolean = false

    /**
     * Top-left of the caret inside the caption's text layout, measured in showHashTagSuggestions
     * and read by updateCaptionHashTagPosition.
     */
    private var caretX = 0f
    private var caretY = 0f
    /**
     * Position of captionEdit inside captionLayout, refreshed on every global layout pass.
     */
    private var editTextX = 0f
    private var editTextY = 0f


    /**
     * Set from the loaded outfit. onManualCropClicked opens the crop screen only when it is
     * non-null.
     */
    private var sourceImage: ImageInfo? = null


    /**
     * Becomes true in setupTagItemTracker. It guards every start and stop of the tracker so
     * nothing is tracked before items exist.
     */
    private var itemsInitialized = false
    private var tagItemTracker: ImpressionTracker<TaggedItem>? = null

    /**
     * True when the loaded styleGender is not one of the five preset values. Other screens can
     * change it through setCustomGender.
     */
    private var customGender = false

    /**
     * Blocks a second updateOutfit from onFinishClicked until handleUpdateOutfitSuccess resets it.
     */
    private var isSubmitting: Boolean = false
    private var isKeyboardShowing = false
    /**
     * Keyboard height in pixels, minus the navigation bar on tablets. Used only when the
     * suggestion list is placed above the caret.
     */
    private var keyboardHeight: Int = 0

    /**
     * handleSearchHashTagSuccess refills this list in place and then notifies hashTagAdapter,
     * which was built from it.
     */
    private var hashTags: MutableList<HashTagItem> = mutableListOf()

    private var sourceScreen = ""

    /**
     * onFinishClicked and showTruncateCaptionDialog index these by the spinners' selected
     * positions, so their order must match what the spinners show.
     */
    private var heightOptions: MutableList<HeightOption> = arrayListOf()
    private var genderOptions: MutableList<Gender> = arrayListOf()


    /**
     * Reads the arguments, builds the view model with its data sources, copies the option lists
     * and builds both adapters before CameraUi creates the view tree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val arg = this.arguments
        if (arg != null) {
            outfitId = arg.getInt("KEY_OUTFIT_ID")
            sourceScreen = arg.getString("KEY_SOURCE_SCREEN")
        }

        // A new view model is built on each call; nothing here restores it from earlier state.
        viewModel = EditOutfitViewModelImpl(ApiService(), ApiClient(requireContext()), LocalStorage(requireActivity()))

        // Runs before the option lists are read below.
        viewModel.initOptions()

        heightOptions = viewModel.getHeightOptions().toMutableList()
        genderOptions = viewModel.getGenderOptions().toMutableList()

        // The hashtag adapter starts empty; it fills only after a search succeeds.
        hashTagAdapter = HashTagAdapter(hashTags, requireContext())
        hashTagAdapter.setOnItemClickListener { position -> eventItemHashTagClicked(position) }

        // The location adapter is built on the view model's location list, which the nearby search
        // later fills.
        locationAdapter = LocationAdapter(viewModel.getLocations())
        locationAdapter.setOnItemClickListener { position -> eventItemLocationClicked(position) }

        // CameraUi receives the same adapters and option list, so notifying those adapters updates
        // the lists it shows.
        ui = CameraUi(hashTagAdapter, heightOptions, locationAdapter)
        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    /**
     * Wires listeners, logs the screen view with the source screen, then starts the outfit load
     * and the update-result subscription.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCaptionLayoutListener()
        logEvent(ScreenViewEvent(sourceScreen,
                contentType = ContentType.OUTFIT.type,
                outfitId = outfitId.toString()))

        activity?.setupTouchListener(ui.toolbar, ui.captionEdit)
        activity?.setupTouchListener(ui.contentLayout, ui.captionEdit)

        // Routes the caption's text-selection mode to the ActionMode.Callback methods at the end
        // of this class.
        ui.captionEdit.customSelectionActionModeCallback = this
        // Runs on every layout pass, so the caption offsets stay current after keyboard resizes or
        // scrolling.
        ui.captionLayout.viewTreeObserver.addOnGlobalLayoutListener {
            editTextX = ui.captionEdit.x
            editTextY = ui.captionEdit.y
        }

        ui.captionLayout.observeKeyboard(this)

        // Success fills the whole screen. An error shows a dialog whose dismissal goes back.
        addDisposables(viewModel.getGalroLio(outfitId).toMainThread()
                .subscribe(::handleGalroLioSuccess, ::handleGalroLioError))

        // Subscribed once here. onFinishClicked and the truncate dialog only start updateOutfit,
        // and this handler reacts to the outcome.
        addDisposables(viewModel.getUpdateOutfitResult().toMainThread()
                .subscribe(::handleUpdateOutfitSuccess))
    }

    /**
     * Disposing first keeps handlers that touch ui from running after the views are gone.
     */
    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }


    override fun onResume() {
        super.onResume()

        // Restarts impression tracking only once the tagged items have been set up.
        if (itemsInitialized) {
            tagItemTracker?.start()
        }
    }


    /**
     * Subscribes to the special-character, tag-item diff and progress streams, then restarts the
     * tracker if items are ready.
     */
    override fun onBindViewModel() {
        addDisposables(
                viewModel.checkEnterSpecialCharacters().toMainThread()
                        .subscribe(::handleEnterSpecialCharacters),

                //Tag item update flow
                viewModel.updateTagItems().toMainThread()
                        .subscribe(::handleTagItemDiffSuccess),

                // Progress Update flow
                viewModel.updateProgress().toMainThread()
                        .subscribe(::handleUpdateProgressDialogSuccess))

        if (itemsInitialized) {
            tagItemTracker?.start()
        }
    }

    /**
     * Hides the hashtag suggestions on every emission; the entered value is not read.
     */
    private fun handleEnterSpecialCharacters(entered: Boolean) {
        ui.hashTagLayout.visibility = View.GONE
    }

    /**
     * Applies a DiffUtil result to tagItemAdapter item by item, lets the tracker re-check visible
     * items, and hides the add-tag row once 30 items exist.
     */
    private fun handleTagItemDiffSuccess(result: DiffUtil.DiffResult) {
        result.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                tagItemAdapter.notifyItemRangeChanged(position, count, payload)
            }

            override fun onInserted(position: Int, count: Int) {
                tagItemAdapter.notifyItemRangeInserted(position, count)
                // Any insertion scrolls the list back to its first position.
                ui.tagList.scrollToPosition(0)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                tagItemAdapter.notifyItemMoved(fromPosition, toPosition)
            }

            override fun onRemoved(position: Int, count: Int) {
                tagItemAdapter.notifyItemRangeRemoved(position, count)
            }

        })
        tagItemTracker?.trackCurrentItems()

        // Example: 29 items keeps the add row visible, 30 or more hides it.
        ui.tagLayout.visibility =
                if (viewModel.getOutfit().taggedItems.size >= 30) View.GONE else View.VISIBLE
    }

    // Places the hashtag suggestion list next to the caret, above or below the caption line
    private fun updateCaptionHashTagPosition() {
        // Screen y just below the caret's line: caption offset, caret top, toolbar height, one
        // text line, top padding and spacing, minus the caption's scroll. Example: 0 + 40 + 56 +
        // 42 + 8 - 0 + 4 = 150 px.
        var marginY = editTextY + caretY + requireActivity().dimen(R.dimen.toolBarHeight) +
                ui.captionEdit.textSize + requireActivity().dimen(R.dimen.uploadReviewFragmentEdtCaptionTopPadding) - ui.captionEdit.scrollY + requireActivity().dimen(R.dimen.uploadReviewFragmentSpaceTextView)
        ui.hashTagLayout.y = marginY

        // By default the list hangs from the top, pushed down to marginY; the rules are swapped
        // below when the caret sits low.
        val layoutParam = (ui.hashTagList.layoutParams as? RelativeLayout.LayoutParams)?.apply {
            removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }

        // Caret x in screen terms plus spacing.
        val marginX = (caretX + editTextX).toInt() + requireActivity().dimen(R.dimen.uploadReviewFragmentSpaceTextView)

        // Left half: left padding starts the list at the caret. Right half: right padding ends it
        // there. On a 1080 px screen, marginX 300 pads left 300; marginX 800 pads right 280.
        if (marginX < requireContext().getScreenWidth() / 2) {
            ui.hashTagLayout.setPadding(marginX, 0, 0, marginY.toInt())
        } else {
            ui.hashTagLayout.setPadding(0, 0, requireContext().getScreenWidth() - marginX, marginY.toInt())
        }

        // When the caret sits lower than the list's height below the caption's visible top, the
        // list is anchored to the bottom and opens upward. Example: screen 1920, marginY 700, text
        // 42, spacing 4 gives 1266, minus keyboard 800 leaves bottom padding 466.
        if ((caretY - ui.captionEdit.scrollY) > requireActivity().dimen(R.dimen.uploadReviewFragmentInputCaptionHashTagHeight)) {
            layoutParam?.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParam?.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            ui.hashTagLayout.y = 0f
            marginY = requireContext().getScreenHeight() - marginY + ui.captionEdit.textSize + requireActivity().dimen(R.dimen.uploadReviewFragmentSpaceTextView)
            if (marginX < requireContext().getScreenWidth() / 2) {
                ui.hashTagLayout.setPadding(marginX, 0, 0, marginY.toInt() - keyboardHeight)
            } else {
                ui.hashTagLayout.setPadding(0, 0, requireContext().getScreenWidth() - marginX, marginY.toInt() - keyboardHeight)
            }
        }

    }

    /**
     * Fills every field from the loaded outfit. setOutfit must run before the getOutfit calls
     * further down, which build the tag adapter and tracker.
     */
    private fun handleGalroLioSuccess(detail: GalroLio) {

        // The spinner needs its adapter before the setSelection calls below.
        setupGenderAdapter()
        ui.captionDoneButton.isEnabled = true
        sourceImage = detail.sourceImage
        ui.captionEdit.setText(viewModel.formatCaption(detail.caption))

        viewModel.setOutfit(detail)

        val options = RequestOptions()
                .f()
                .diskCacheStrategy(com.bumptech.glide.load.b.i.d)
                .placeholder(R.drawable.bg_item_gallery_place_holder)


        loadImageV2(GlideApp.with(requireContext()), detail.sourceImage.url, true)
                .apply(options)
                .into(ui.outfitImage)

        ui.genderSpinner.setSelection(viewModel.getGenderIndex(detail.styleGender))

        // Only the five preset genders count as non-custom; any other string marks the outfit as
        // having a custom gender.
        if (detail.styleGender == Gender.MEN.value ||
                detail.styleGender == Gender.WOMEN.value ||
                detail.styleGender == Gender.BABY.value ||
                detail.styleGender == Gender.KIDS.value ||
                detail.styleGender == Gender.PREFER_NOT_TO_SAY.value) {
            customGender = false
            ui.genderSpinner.setSelection(viewModel.getGenderIndex(detail.styleGender))
        } else {
            customGender = true
        }

        // Heights outside 50..200 switch to custom-height mode with the spinner parked at 150.
        // Example: 45 is custom, spinner at 150; 170 selects 170.
        if (detail.height < 50 || detail.height > 200) {
            ui.setCustomHeight(true)
            ui.heightSpinner.setSelection(viewModel.getHeightIndex(150))
        } else {
            ui.heightSpinner.setSelection(viewModel.getHeightIndex(detail.height))
        }

        val outfitImage = viewModel.getOutfit().sourceImage
        val tagItems = viewModel.getOutfit().taggedItems
        // Built from the view model's outfit after setOutfit, not from detail directly. Taps go to
        // eventItemClicked.
        val adapter = TagItemAdapter(outfitImage, tagItems).apply {
            setListener { position, item -> eventItemClicked(position, item) }
        }
        tagItemAdapter = adapter
        ui.tagList.adapter = tagItemAdapter
        setupTagItemTracker()

        // At 30 or more items the row keeps whatever visibility the layout gave it.
        if (detail.taggedItems.size < 30) {
            ui.tagLayout.visibility = View.VISIBLE
        }

        // A blank place name shows the empty-location view instead of the location row.
        if (detail.placeMainText.isBlank()) {
            ui.noLocationView.visibility = View.VISIBLE
        } else {
            ui.locationLayout.visibility = View.VISIBLE
            ui.locationText.text = detail.placeMainText
        }

        // Records the loaded place as the current selection, even when both values are blank.
        viewModel.selectLocation(Location(detail.placeId, detail.placeMainText))

        // Nearby suggestions are fetched only after the outfit has loaded.
        fetchLocationSuggestions()
    }

    /**
     * The gender adapter is still set so the spinner is not empty behind the error dialog.
     * Dismissing the dialog goes back.
     */
    private fun handleGalroLioError(error: Throwable) {
        setupGenderAdapter()
        activity?.let { it.showError(error) { activity?.onBackPressed() } }
    }

    /**
     * Measures where the caret sits for a new tag, then searches it. getLineAscent is negative, so
     * baseline + ascent is the line top: baseline 60 and ascent -45 give caretY 15.
     */
    fun showHashTagSuggestions(tag: String, index: Int) {

        if (lastHashTagQuery != tag) {
            val layout = ui.captionEdit.layout
            val line = layout.getLineForOffset(index)
            val baseline = layout.getLineBaseline(line)
            val ascent = layout.getLineAscent(line)
            caretX = layout.getPrimaryHorizontal(index)
            caretY = (baseline + ascent).toFloat()

            // Added to disposable, so onDestroyView or onManualCropClicked drop a pending search.
            disposable.add(viewModel.searchHashTag(index, tag).toMainThread()
                    .subscribe(::handleSearchHashTagSuccess))

            lastHashTagQuery = tag
            ui.hashTagList.scrollToPosition(0)
        }
    }

    /**
     * Ignores results while ManualCropFragment is in the activity container, so a late answer
     * cannot show suggestions over the crop screen.
     */
    private fun handleSearchHashTagSuccess(list: List<HashTagItem>) {
        if (activity?.findFragment(R.id.editOutfitActivityContainer) is ManualCropFragment)
            return
        hashTags.clear()
        hashTags.addAll(list)
        hashTagAdapter.notifyDataSetChanged()

        // Results are hidden when the caption is blank. Otherwise the list is placed at the caret
        // and scrolled to the top, and the keyboard is reopened if it was closed.
        if (hashTags.size > 0) {
            if (ui.captionEdit.text.isBlank()) {
                ui.hashTagLayout.visibility = View.GONE
            } else {
                updateCaptionHashTagPosition()
                ui.hashTagLayout.visibility = View.VISIBLE
                ui.hashTagList.smoothScrollToPosition(0)

            }

            if (!isKeyboardShowing) {
                context?.showKeyboard(ui.captionEdit)
            }
        } else {
            ui.hashTagLayout.visibility = View.GONE
        }
    }

    /**
     * The size check drops taps on positions that no longer exist after the list was refilled.
     * insertHashTag returns the new text and caret position, and a null hashtag only hides the
     * list.
     */
    private fun eventItemHashTagClicked(position: Int) {
        if (hashTags.size > position) {
            hashTags[position].hashtag?.let { hashtag ->
                val data = viewModel.insertHashTag(
                        ui.captionEdit.text.toString(),
                        hashtag,
                        ui.captionEdit.selectionStart)

                ui.captionEdit.setText(data.text)
                ui.captionEdit.setSelection(data.position)
            }
            ui.hashTagLayout.visibility = View.GONE
        }
    }

    /**
     * Stores the keyboard height, less the navigation bar on tablets. Example: y 900 with a 96 px
     * bar gives 804.
     */
    override fun onKeyboardShown(y: Int) {
        isKeyboardShowing = true

        val inset = if (requireContext().isTablet()) {
            requireContext().getNavigationBarHeight()
        } else {
            0
        }

        keyboardHeight = y - inset
    }

    override fun onKeyboardHidden() {

        // The callback can arrive after the fragment is detached.
        if (activity == null) return

        // Only a shown-to-hidden change clears focus, so repeated hidden callbacks do nothing.
        if (isKeyboardShowing) {
            ui.captionEdit.clearFocus()
            isKeyboardShowing = false
        }

    }

    /**
     * Always hides the keyboard. The tracker is stopped only while this fragment is
     * EditOutfitActivity's current fragment.
     */
    override fun onPause() {
        super.onPause()

        ui.captionEdit.clearFocus()
        requireActivity().hideKeyboard(ui.captionEdit)


        // Tracker
        val activity = activity as? EditOutfitActivity
        if (activity?.getCurrentFragment() is EditOutfitFragment) {
            if (itemsInitialized) {
                tagItemTracker?.stop()
            }
        }
    }

    /**
     * Restarts the tracker without checking itemsInitialized. The screen view is logged only when
     * a class is given.
     */
    override fun onComeBackFromBackground(kClass: KClass<*>?) {
        tagItemTracker?.start()
        if (kClass != null) {
            logEvent(ScreenViewEvent(
                    contentType = ContentType.OUTFIT.type,
                    outfitId = outfitId.toString()))
        }
    }

    /**
     * Maps the progress stream onto EditOutfitActivity's overlay; other hosts ignore it.
     */
    private fun handleUpdateProgressDialogSuccess(visible: Boolean) {
        (activity as? EditOutfitActivity)?.setProgressVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Entering edit mode swaps a non-empty caption for the view model's default caption and opens
     * the keyboard. Leaving reformats the typed caption and hides suggestions.
     */
    fun setCaptionEditing(editing: Boolean) {
        logEvent(ButtonClickEvent(buttonName = "TxtCaption"))
        if (editing) {
            if (ui.captionEdit.text.toString().isNotEmpty()) {
                ui.captionEdit.setText(viewModel.getDefaultCaption())
            }

            ui.captionTitle.text = getString(R.string.addCaptionToolbarTitle)
            if (!isKeyboardShowing) {
                context?.showKeyboard(ui.captionEdit)
            }
        } else {
            ui.captionTitle.text = getString(R.string.editOutfitFragmentToolbarTitle)
            context?.hideKeyboard(ui.captionEdit)
            ui.hashTagLayout.visibility = View.GONE
            ui.captionEdit.setText(viewModel.formatCaption(ui.captionEdit.text.toString()))
        }
    }

    fun setCustomGender(value: Boolean) {
        customGender = value
    }

    /**
     * Keeps the suggestion list only when it is already visible and the position equals the view
     * model's hashtag start index; any other case hides it.
     */
    fun updateHashTagLayoutVisibility(position: Int) {
        if (position == viewModel.getHashTagStartIndex() && ui.hashTagLayout.visibility == View.VISIBLE) {
            ui.hashTagLayout.visibility = View.VISIBLE
            return
        }
        ui.hashTagLayout.visibility = View.GONE
    }

    /**
     * Wraps addTagItem between trackCurrentItems(true) and a trackCurrentItems(false) posted 1000
     * ms later on the calling thread's looper.
     */
    fun onDetectItemAdded(detectItem: DetectItem, box: List<Int>) {
        tagItemTracker?.trackCurrentItems(true)
        viewModel.addTagItem(detectItem, box)
        Handler().postDelayed({
            tagItemTracker?.trackCurrentItems(false)
        }, 1000L)
    }

    /**
     * 5000 is the request code that onAddLocationClicked uses to start the location search.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 5000) {
            logEvent(ScreenViewEvent(screenName = "EditOutfit-LocationSearch"))

            val activity = activity as EditOutfitActivity

            // The flag is set only for the duration of the back() call that follows.
            activity.setBackFromLocationSearch(true)
            back(OutfitLocationSearchFragment())
            activity.setBackFromLocationSearch(false)

            // A missing extra or a cancelled search leaves the current location unchanged.
            val location: Location? = data?.extras?.getParcelable("key_choose_location")

            location?.let {
                ui.locationList.visibility = View.GONE
                ui.locationLayout.visibility = View.VISIBLE
                ui.noLocationView.visibility = View.GONE
                ui.locationText.text = location.description
                viewModel.selectLocation(location)
            }
        }
        // Runs for every request code, after the branch above.
        back(OutfitLocationSearchFragment())
    }

    /**
     * Clearing disposable first stops every running stream before the crop screen opens with the
     * outfit's source image.
     */
    fun onManualCropClicked() {
        disposable.clear()
        logEvent(ButtonClickEvent(buttonName = "BtnManualCrop"))
        context?.hideKeyboard(ui.captionEdit)
        ui.captionEdit.clearFocus()
        ui.hashTagLayout.visibility = View.GONE

        sourceImage?.let {
            (activity as EditOutfitActivity).openManualCrop(it)
        }

        if (itemsInitialized) {
            tagItemTracker?.stop()
        }
    }

    fun isCustomGender(): Boolean {
        return customGender
    }

    fun updateLastClickTime() {
        ClickThrottle.setLastClickTime(SystemClock.elapsedRealtime())
    }

    /**
     * Shows the suggestion list again only when suggestions exist, and selects an empty Location.
     */
    fun onRemoveLocationClicked() {
        //Remove Location
        ui.locationLayout.visibility = View.GONE
        if (viewModel.getLocations().isNotEmpty()) {
            ui.locationList.visibility = View.VISIBLE
        }
        ui.noLocationView.visibility = View.VISIBLE
        viewModel.selectLocation(Location("", ""))
    }

    /**
     * Passes the current suggestions as pretty-printed JSON. The chosen place comes back in
     * onActivityResult under request code 5000.
     */
    fun onAddLocationClicked() {
        logEvent(ButtonClickEvent(buttonName = "BtnAddLocationInput"))
        val builder = GsonBuilder().setPrettyPrinting()
        val gson = builder.create()
        val pairs = arrayOf<Pair<String, Any?>>("KEY_LOCATION_SUGGESTIONS" to gson.toJson(viewModel.getLocations()))
        startActivityForResult(requireActivity().intentFor<OutfitLocationSearchActivity>(*pairs), 5000)
    }


    /**
     * Shows the server's message with a single dismiss button; nothing is resubmitted.
     */
    private fun showBadRequestDialog(message: String) {
        val fragmentActivity = this.context
        val alertDialog = fragmentActivity?.newDialog {
            title = getString(R.string.editOutfitFragmentTitleErrorBadRequest)
            isCancelable = false
            this.message = message
            positiveButton(R.string.alertConfirmCommentPositive) { dialog ->
                dialog.dismiss()
            }
        }
        alertDialog?.show()
    }

    /**
     * The 99-character cut only feeds the log event: a 120-character caption logs its first 99.
     * The submitted caption is the full trimmed text read again below.
     */
    fun onFinishClicked() {
        val caption = ui.captionEdit.text.trim().run {
            if (length >= 100) {
                subSequence(0, 99).toString()
            } else {
                this
            }
        }

        // A blank height field sends 0; otherwise the spinner's option supplies the height.
        val height = if (ui.heightText.text.toString().isBlank()) {
            0
        } else {
            heightOptions[ui.heightSpinner.selectedItemPosition].height
        }

        val genderValue = genderOptions[ui.genderSpinner.selectedItemPosition].value

        logEvent(ButtonClickEvent(buttonName = "BtnFinish",
                contentType = ContentType.OUTFIT.type,
                contentValue = caption.toString(),
                itemId = outfitId.toString()))

        context?.hideKeyboard(ui.captionEdit)

        val captionHashTag = ui.captionEdit.text.toString().trim()
        // Captions over 5000 characters go to the truncate dialog. Otherwise updateOutfit runs
        // only when no submission is pending.
        when {
            captionHashTag.length > 5000 -> showTruncateCaptionDialog(captionHashTag)
            !isSubmitting -> {
                isSubmitting = true
                viewModel.updateOutfit(captionHashTag.trim(), outfitId, genderValue, height)
            }
        }
    }

    /**
     * Clears isSubmitting on every result. When result.b() holds, the activity returns RESULT_OK
     * with the outfit id and finishes with a slide-out animation.
     */
    private fun handleUpdateOutfitSuccess(result: Notification<Boolean>) {
        isSubmitting = false
        if (result.b()) {
            val intent = activity?.intent
            intent?.putExtra("KEY_OUTFIT_ID", outfitId)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
            activity?.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
            return
        }

        // When result.a() holds, a 400 whose first error field is hashtags shows the server
        // message. Every other error goes to showResultError.
        if (result.a()) {
            val error = result.d()
            if (error is ApiException) {
                val errorCode = error.statusCode
                when {
                    errorCode == 400 && error.errorFields.isNotEmpty() && error.errorFields[0] == ErrorField.HASHTAG.title -> {
                        showBadRequestDialog(error.errorMessage)
                    }
                    else -> {
                        context?.showResultError(result)
                    }
                }
                return
            }
            context?.showResultError(result)
        }
    }

    /**
     * Height and gender are read when the dialog is built. OK submits the first 5000 characters
     * trimmed, so 5200 characters send 5000. Cancel reopens the keyboard with the cursor at the
     * end.
     */
    private fun showTruncateCaptionDialog(caption: String) {

        val height = if (ui.heightText.text.toString().isBlank()) {
            0
        } else {
            heightOptions[ui.heightSpinner.selectedItemPosition].height
        }

        val genderValue = genderOptions[ui.genderSpinner.selectedItemPosition].value

        context?.run {
            val alertDialog = newDialog {
                isCancelable = false
                title = getString(R.string.alertConfirmCaptionTitle)
                message = getString(R.string.alertConfirmCaptionMessage)
                negativeButton(R.string.alertDeleteConfirmCancel) {
                    context?.showKeyboard(ui.captionEdit)
                    ui.captionEdit.setSelection(ui.captionEdit.text.length)
                }
                positiveButton(getString(R.string.alertConfirmCaptionOk)) {
                    viewModel.updateOutfit(caption.substring(startIndex = 0, endIndex = 5000).trim(), outfitId, genderValue, height)
                }
            }
            alertDialog?.show()

        }
    }

    // Keeps the location text sized to its container
    private fun setupCaptionLayoutListener() {
        ui.locationText.viewTreeObserver.addOnGlobalLayoutListener {
            org.b.a.p.d(ui.locationText, ui.locationTextView.width)
        }
    }

    /**
     * Builds a fresh adapter from genderOptions on each call, after both load success and load
     * error.
     */
    private fun setupGenderAdapter() {
        val adapter = GenderSpinnerAdapter(genderOptions)
        ui.genderSpinner.adapter = adapter
    }


    /**
     * Asks for nearby places only when fine location is already granted; no permission is
     * requested here.
     */
    private fun fetchLocationSuggestions() {
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            viewModel.getNearbyLocations(100)
                    .observeOnMainThread()
                    .subscribe(::handleGetLocationSuggestionSuccess, ::handleGetLocationSuggestionError)
        }
    }

    /**
     * Watches tagList over the outfit's tagged items, matches items with areItemTheSame and
     * reports them to processItem. The tracker is ready only after this sets itemsInitialized.
     */
    private fun setupTagItemTracker() {
        tagItemTracker = ImpressionTracker(ui.tagList, viewModel.getOutfit().taggedItems).also {
            it.setComparator(::areItemTheSame)
            it.setListener(::processItem)
            itemsInitialized = true
        }
    }

    /**
     * Logs one impression per tagged item with its showing time and list position; other item
     * types are skipped.
     */
    private fun processItem(item: ShowingItem<out Any>) {
        if (itemsInitialized) {
            (item.item as? TaggedItem)?.let {
                logEvent(ItemImpressionEvent(
                        listName = "CtnTaggedItems",
                        showingTimeMillis = item.showingTime,
                        contentType = ContentType.ITEM.type,
                        itemId = it.imageName,
                        listIndex = item.positionOnList))
            }
        }
    }

    /**
     * Two entries match only when both wrap TaggedItem instances that are equal.
     */
    private fun areItemTheSame(item1: ShowingItem<out Any>, item2: ShowingItem<out Any>): Boolean {
        if (item2.item !is TaggedItem || item1.item !is TaggedItem)
            return false
        return item1.item == item2.item
    }

    /**
     * Shows suggestions only when no location is chosen and the response is non-empty. The adapter
     * is notified but reads the view model's list, not response.locationList.
     */
    private fun handleGetLocationSuggestionSuccess(response: LocationResponse) {
        if (ui.locationLayout.visibility == View.GONE) {
            if (response.locationList.isNotEmpty()) {
                ui.locationList.visibility = View.VISIBLE
                locationAdapter.notifyDataSetChanged()

            }
        }
    }

    /**
     * The error dialog has a no-op dismiss, so the screen stays open.
     */
    private fun handleGetLocationSuggestionError(error: Throwable) {
        context?.let {
            it.showError(error) {}
        }
    }


    /**
     * The range check keeps a stale position from reading past the current locations.
     */
    private fun eventItemLocationClicked(position: Int) {
        ui.locationList.visibility = View.GONE
        ui.locationLayout.visibility = View.VISIBLE
        ui.noLocationView.visibility = View.GONE
        if (position in 0 until viewModel.getLocations().size) {
            ui.locationText.text = viewModel.getLocations()[position].description
            viewModel.selectLocation(viewModel.getLocations()[position])
        }
    }

    /**
     * Logs the tap; while the keyboard is open the tap only closes it, otherwise it asks to
     * delete.
     */
    private fun eventItemClicked(position: Int, item: TaggedItem) {
        logEvent(ButtonClickEvent(buttonName = "BtnDeleteTaggedItem",
                contentType = ContentType.ITEM.type,
                contentValue = "${item.brandName} ${item.productName}",
                itemId = item.imageName,
                position = position))
        if (isKeyboardShowing) {
            context?.hideKeyboard(ui.captionEdit)
        } else {
            showDeleteConfirm(position)
        }
    }

    /**
     * Disables the caption while the dialog is open; both buttons re-enable it. Delete goes
     * through the view model, whose diff then updates the list.
     */
    private fun showDeleteConfirm(position: Int) {
        val dialog = context?.newDialog {
            titleResource = R.string.alertDeleteConfirmTitle
            isCancelable = false
            positiveButton(R.string.alertDeleteConfirmDelete) {
                viewModel.deleteTagItem(position)
                ui.captionEdit.isEnabled = true
            }
            negativeButton(R.string.alertDeleteConfirmCancel) {
                ui.captionEdit.isEnabled = true
            }
        }

        dialog?.show()
        ui.captionEdit.isEnabled = false
    }

    /**
     * setReturning(true) is set before onBackPressed so the activity sees it while handling back.
     */
    fun onReturnClicked() {
        requireContext().hideKeyboard(ui.captionEdit)
        logEvent(ButtonClickEvent(buttonName = "BtnReturn"))
        (activity as? EditOutfitActivity)?.run {
            setReturning(true)
            onBackPressed()
        }
        if (itemsInitialized) {
            tagItemTracker?.stop()
        }
    }

    /**
     * On pre-Lollipop devices hides UploadActivity's bottom view and clears caption padding.
     * Returning true lets selection mode start on every version.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            (activity as? UploadActivity)?.apply {
                hideBottomView()
            }
            ui.captionLayout.setPadding(0, 0, 0, 0)
            isActionModeActive = true
        }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = true

    /**
     * Returning false leaves every menu action to the default handling.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    /**
     * Restores UploadActivity's bottom view on pre-Lollipop devices.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            (activity as? UploadActivity)?.apply {
                showBottomView()
            }
            isActionModeActive = false
        }
    }

    /**
     * Hides MainActivity's bottom navigation when that is the host.
     */
    override fun onDestroy() {
        (activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
        super.onDestroy()
    }
}
