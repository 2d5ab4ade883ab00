/*
 * Runs the screen where the user edits their profile: nickname, gender, location, height, bio,
 * link and avatar. The view model loads the user, and its LiveData streams drive the form: a
 * loaded user is bound into the fields and spinners, location and avatar values refill their
 * views, and upload and submit results decide when to leave. Text fields stay read-only until a
 * real tap restores their saved key listener, while height, gender and location consume taps and
 * open a spinner or another screen instead. Saving and the back button both compare the form with
 * the loaded user: saving sends only changed values, and going back asks before discarding
 * changes. Choosing a photo first goes through runtime permission checks, then hands off to
 * gallery or camera navigation.
 */
package com.dorritor.circle.architecture.ui.user.profile.edit

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.KeyListener
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.os.SystemClock
import com.fastretailing.renleria.R
import com.google.android.material.textfield.TextInputLayout
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.media.camera.CameraRatioType
import com.dorritor.circle.architecture.ui.user.profile.photo.BottomAvatarChooseDialog
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.UserGender
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.dorritor.circle.ui.base.widget.CustomEditText
import com.dorritor.circle.architecture.common.ErrorResource
import com.dorritor.circle.architecture.common.LoadingResource
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource
import com.dorritor.circle.architecture.common.ResourceObserver
import androidx.core.content.ContextCompat as PermissionCompat
import com.dorritor.circle.databinding.FragmentEditProfileBinding
import app.feed.model.ProfileSubmitResult
import com.dorritor.circle.architecture.data.entities.UpdateUserProfileRequest
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.customAlert
import app.extensions.navigateBackForced
import com.dorritor.circle.extension.hideSoftKeyboard
import com.dorritor.circle.extension.requestFocusAndShowKeyboard
import com.dorritor.circle.extension.setupTouchHideKeyboard
import com.dorritor.circle.extension.showAlertError
import com.dorritor.circle.extension.showSettingPermissionAlert
import app.util.DimensionUtils
import app.extensions.NavigationHelper
import app.extensions.addTextWatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorritor.circle.ui.base.widget.customspinner.PopupSpinnerAdapter
import com.dorritor.circle.ui.base.widget.customspinner.setData
import app.deeplink.showApiErrorMessage
import android.Manifest
import app.dialog2.DialogBuilder

/**
 * onCreateView must run before onViewCreated's setup steps, since every one of them reads binding
 * and viewModel, which are assigned there.
 */
class EditProfileFragment : NewBaseFragment() {

    /**
     * The view model factory must be assigned before onCreateView reads it, or the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var vpm: ViewModelProvider.Factory

    private lateinit var binding: FragmentEditProfileBinding
    private lateinit var viewModel: EditProfileViewModel
    /**
     * This screen name is also used as the source of every analytics event logged in this class.
     */
    override fun getCurrentScreenFirebaseName() = "Profile-EditProfile"
    /**
     * Opts in to the base class keyboard hook; this class also overrides hideKeyBoard further
     * down.
     */
    override fun shouldHookBaseHideKeyboard() = true

    /**
     * Original key listeners are captured in setupListeners. A field is made read-only by setting
     * its keyListener to null and made editable again by putting the saved listener back.
     */
    private lateinit var nicknameKeyListener: KeyListener
    private lateinit var bioKeyListener: KeyListener
    private lateinit var linkKeyListener: KeyListener
    /**
     * Set by the scroll-changed listener and reset on each ACTION_DOWN, so an ACTION_UP with this
     * still false counts as a tap rather than the end of a scroll.
     */
    private var scrolled = false
    /**
     * Guards handleSaveState: once an error has been shown, later submit results are ignored until
     * saveProfile resets this before the next upload.
     */
    private var errorShown = false
    /**
     * When true, handleBack leaves without the discard check and asks the view model to refresh
     * the user info; handleBack then resets it.
     */
    private var discardPending = false
    /**
     * Becomes true when saveProfile starts and is read through isFinishing; nothing in this class
     * sets it back to false.
     */
    private var finishing = false
    /**
     * Set when the height or gender field is tapped while the root is shorter than its recorded
     * full height; the root layout listener opens the spinner once the root grows again.
     */
    private var pendingHeightOpen = false
    private var pendingGenderOpen = false
    /**
     * Avatar URL from the view model's stream. A non-blank value counts as a change in both
     * saveProfile and isProfileUnchanged, and it is passed to the upload.
     */
    private var avatarUrl: String = ""
    /**
     * True after the height spinner's first entry was chosen for a user with no positive height; a
     * later tap on the height field then clears the text again.
     */
    private var heightReset = false
    /**
     * elapsedRealtime of the last accepted location tap, used to drop taps that come within 500 ms
     * of it.
     */
    private var lastLocationTap = 0L

    companion object {
        fun newInstance() = EditProfileFragment()
    }

    /**
     * Listeners are attached first; initData then starts loading the profile and observing
     * results, so the form handlers exist before any data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.logEvent(ScreenInteraction(screenName = getCurrentScreenFirebaseName()))

        setupListeners()
        initData()
        observeFormData()
        hideKeyboardTouchView()
    }

    // ─── ViewModel ────────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated here rather than in onViewCreated because initView, called
        // below, already needs both the binding and the view model.
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        val vpmInstance = vpm
        // The provider is keyed to this fragment's viewModelStore, so the view model lives as long
        // as the fragment's store does.
        viewModel = ViewModelProvider(
            viewModelStore,
            vpmInstance
        ).get(EditProfileViewModel::class.java)

        initView()
        return binding.root
    }

    override fun onBindViewModel() {
    }

    /**
     * Any activity result that returns to this fragment closes both spinner popups, so neither
     * stays open over the form.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.cpsProfileEditHeight.dismissPopup()
        binding.cpsProfileEditGender.dismissPopup()
    }

    // ─── Init ─────────────────────────────────────────────────────────

    private fun initView() = binding.run {
        // The Done item starts enabled; validateField later toggles its visibility, not its
        // enabled state.
        svProfileEdit.isVerticalScrollBarEnabled = false
        // The height spinner is rebuilt each time the height options change; nothing is observed
        // when the view model returns no LiveData.
        viewModel.getHeightOptionsLiveData()?.observe(viewLifecycleOwner) { setupHeightSpinner() }
        tbProfileEdiToolbar.inflateMenu(R.menu.done)
        tbProfileEdiToolbar.menu.findItem(R.id.menu_done).isEnabled = true
    }

    /** Subscribe to the reactive form-data LiveData streams. */
    fun observeFormData() {
        // The location text is refreshed from the view model each time the location value changes.
        viewModel.getLocationLiveData().observe(viewLifecycleOwner) { name -> binding.tvProfileEditLocationContent.setText(name) }
        // This stream carries the avatar URL. A null value becomes an empty string, so the avatar
        // does not count as changed.
        viewModel.getNameInputLiveData().observe(viewLifecycleOwner) { url ->
            avatarUrl = url ?: ""
            // The image request is sized to the avatar view's layout params, uses the automatic
            // disk cache, shows the default avatar as placeholder and center-crops the result.
            val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .override(binding.ivProfileEditAvatar.layoutParams.width, binding.ivProfileEditAvatar.layoutParams.height)
                .placeholder(R.drawable.ic_default_avatar).centerCrop()
            Glide.with(requireContext()).load(avatarUrl).apply(requestOptions)
                .into(binding.ivProfileEditAvatar)
        }
    }

    fun initData() {
        // Loading starts before the observers attach; handleUserResource then either binds the
        // user or reports the error.
        viewModel.loadUserProfile()

        viewModel.getUserResource().observe(viewLifecycleOwner) { resource ->
            handleUserResource(resource)
        }

        viewModel.getSubmitResult().observe(viewLifecycleOwner) { state ->
            handleSaveState(state)
        }

        // Upload success marks the exit as pending, so handleBack leaves without the discard
        // dialog. Upload failure sets errorShown, so a following submit result does not raise a
        // second alert.
        viewModel.getUploadResult().observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                errorShown = true
                handleProgressDialog(false)
                context?.showApiErrorMessage(throwable, binding.root)
                clearAllFocus()
            }

            override fun onSuccess(data: Boolean) {
                setDiscardPendingValue(true)
                handleProgressDialog(false)
                handleBack()
            }
        })
    }

    // ─── State observers ──────────────────────────────────────────────

    private fun handleUserResource(resource: Resource<User>) {
        // Loading shows the activity's progress indicator; success hides it and binds the user
        // only when the data is non-null.
        when (resource) {
            is LoadingResource -> handleProgressDialog(true)
            is SuccessResource -> {
                handleProgressDialog(false)
                resource.data?.let { bindUser(it) }
            }
            is ErrorResource -> {
                handleProgressDialog(false)
                // An ApiException with no status code is handled as a network failure: a blocking
                // dialog replaces the usual message, and the gender spinner still gets its data
                // even though no user was bound.
                if (resource.throwable is ApiException && (resource.throwable as ApiException).statusCode == null) {
                    context?.customAlert { showNetworkErrorDialog(this) }?.show()
                    setupGenderSpinner()
                    return
                }
                // All other failures go through the shared API error message.
                context?.showApiErrorMessage(resource.throwable, binding.root)
            }
        }
    }

    private fun bindUser(user: User) {
        // Setting binding.user also makes the user visible to onHeightSelected, which reads it
        // back from the binding.
        binding.user = user

        // disable editing until the field is tapped
        disableEditing(listOf(binding.tvProfileEditNicknameContent, binding.tvProfileEditBioContent, binding.tvProfileEditLinkContent))

        // The gender spinner's data must be set before the selection below indexes into it.
        setupGenderSpinner()

        // An empty image URL leaves the avatar view as it is.
        if (user.userProfileImageUrl.isNotEmpty()) {
            val requestBuilder = Glide.with(requireContext()).load(user.userProfileImageUrl)
                .placeholder(R.drawable.ic_default_avatar)
                .centerCrop()
            requestBuilder.into(binding.ivProfileEditAvatar)
        }

        // Only the three known gender values select a spinner entry; any other value leaves the
        // spinner and its text untouched.
        if (user.gender == UserGender.MAN.value || user.gender == UserGender.WOMAN.value || user.gender == UserGender.NON_GENDER.value) {
            val genderIndex = viewModel.indexOfGender(user.gender)
            binding.cpsProfileEditGender.setSelection(genderIndex)
            showGender(genderIndex)
        }

        // The height range includes both ends. For example, with a range of 100..250, a stored 170
        // selects its option and fills the text, while null or 90 falls through to the default
        // branch.
        val heightRange = (viewModel.getMinHeight()..viewModel.getMaxHeight())
        if (user.height != null && user.height in heightRange) {
            user.height?.let {
                val heightIndex = viewModel.indexOfHeight(it)
                binding.cpsProfileEditHeight.setSelection(heightIndex)
                onHeightSelected(heightIndex, viewModel.getHeightOptions())
                binding.tvProfileEditHeightContent.setText(
                    DimensionUtils.formatHeight(it, viewModel.getSelectedHeight(), getString(MeasurementType.METRIC.unitNameRes))
                )
            }
            // This return skips the default-height branch below.
            return
        }

        // Without a usable height, the spinner points at the default height but the text is
        // cleared, so saveProfile reads the height as 0.
        val heightIndex = viewModel.indexOfHeight(viewModel.getDefaultHeight())
        binding.cpsProfileEditHeight.setSelection(heightIndex)
        binding.tvProfileEditHeightContent.setText("")
        heightReset = false
    }

    /**
     * Submit results are ignored once an error has been shown. Success sets discardPending so
     * handleBack leaves at once; failure shows an alert, using a plain Throwable when no error is
     * given.
     */
    private fun handleSaveState(state: ProfileSubmitResult) {
        if (!errorShown) {
            if (state.isSuccess) {
                discardPending = true
                handleBack()
            } else {
                errorShown = true
                activity?.showAlertError(state.error ?: Throwable())
                clearAllFocus()
            }
        }
    }

    /**
     * There are three outcomes: a pending discard leaves at once and refreshes the user, an
     * unchanged form leaves at once, and a changed form asks first through the discard dialog.
     */
    private fun handleBack() {
        if (discardPending) {
            activity?.navigateBackForced()
            // The user refresh is requested after leaving, and the flag is cleared so a later back
            // press is checked again.
            viewModel.updateUserInfo(true)
            discardPending = false
            return
        }

        if (isProfileUnchanged()) {
            activity?.navigateBackForced()
        } else {
            activity?.customAlert { showDiscardDialog(this) }?.show()
        }
    }

    // ─── Listeners ────────────────────────────────────────────────────

    private fun setupListeners() = binding.run {
        viewModel.getNameInputLiveData().observe(viewLifecycleOwner) { }

        // a tap on the form that did not scroll it clears the focus
        svProfileEdit.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Each new gesture starts out as a tap until the scroll listener below sees
                // movement.
                scrolled = false
            }
            if (event.action == MotionEvent.ACTION_UP && !scrolled) {
                if (tvProfileEditNicknameContent.hasFocus()) {
                    clearAllFocus()
                } else if (tvProfileEditNicknameContent.hasFocus()) {
                    clearAllFocus()
                } else {
                    clearAllFocus()
                }
            }
            // Returning false leaves the event to the scroll view, so scrolling still works.
            false
        }

        // Any scroll during a gesture marks it, so the ACTION_UP branch above does not clear
        // focus.
        svProfileEdit.viewTreeObserver.addOnScrollChangedListener { scrolled = true }

        // change photo
        tvProfileEditChangPhoto.onThrottledClick(500) { eventNewChangePhotoClicked() }

        // a touch on any field layout clears the focus
        val formLayouts = listOf(
            tilProfileEditNickname,
            tilProfileEditGender,
            tilProfileEditLocation,
            tilProfileEditHeight,
            tilProfileEditBio,
            tilProfileEditLink
        )
        formLayouts.setupTouchListeners()

        // nickname
        val nicknameEditText = tvProfileEditNicknameContent
        // The listener is saved before any field is locked, so a later tap can restore it.
        nicknameKeyListener = nicknameEditText.keyListener
        // Losing focus locks the field again and shows the inactive background. Gaining focus only
        // switches the background, since unlocking is done by the touch listener.
        nicknameEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                nicknameEditText.keyListener = null
                nicknameEditText.ellipsize = TextUtils.TruncateAt.END
                nicknameEditText.setBackgroundResource(R.drawable.bg_edittext_sign_up)
            } else {
                nicknameEditText.setBackgroundResource(R.drawable.bg_edittext_sign_up_active)
            }
        }
        // Tap detection: eventOnSize turns true on ACTION_DOWN and false on cancel or when the
        // finger leaves the view's bounds. Only a release inside the view unlocks editing and
        // shows the keyboard.
        nicknameEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) nicknameEditText.eventOnSize = true
            if (event.action == MotionEvent.ACTION_CANCEL) nicknameEditText.eventOnSize = false
            if (event.action == MotionEvent.ACTION_MOVE && nicknameEditText.eventOnSize &&
                (event.x < 0 || event.x > nicknameEditText.width || event.y < 0 || event.y > nicknameEditText.height)
            ) nicknameEditText.eventOnSize = false
            if (event.action == MotionEvent.ACTION_UP && nicknameEditText.eventOnSize) {
                activity?.requestFocusAndShowKeyboard(nicknameEditText)
                nicknameEditText.keyListener = nicknameKeyListener
                nicknameEditText.ellipsize = null
                nicknameEditText.requestFocus()
            }
            // Returning false lets the EditText's own touch handling run as well.
            false
        }
        // Send clears focus on every field and hides the keyboard, while Done clears only this
        // field. Returning false keeps the default IME handling.
        nicknameEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> clearAllFocus()
                EditorInfo.IME_ACTION_DONE -> {
                    nicknameEditText.clearFocus()
                    activity?.hideSoftKeyboard(nicknameEditText)
                }
                else -> {}
            }
            false
        }
        // Every text change revalidates the nickname and updates the Done item.
        nicknameEditText.addTextWatcher(afterTextChanged = { validateField(nicknameEditText) })

        // height
        val heightEditText = tvProfileEditHeightContent
        // The height field consumes its touches by returning true, so it never takes focus or
        // shows a keyboard; a tap opens the spinner instead.
        heightEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) heightEditText.eventOnSize = true
            if (event.action == MotionEvent.ACTION_CANCEL) heightEditText.eventOnSize = false
            if (event.action == MotionEvent.ACTION_MOVE && heightEditText.eventOnSize &&
                (event.x < 0 || event.x > heightEditText.width || event.y < 0 || event.y > heightEditText.height)
            ) heightEditText.eventOnSize = false
            if (event.action == MotionEvent.ACTION_UP && heightEditText.eventOnSize) {
                clearAllFocus()
                // The spinner opens now only when the root matches the height recorded at first
                // layout; otherwise pendingHeightOpen hands the open to the layout listener.
                val rootHeight = root.measuredHeight
                if (rootHeight == cpsProfileEditHeight.parentHeight) {
                    openHeightSpinner()
                } else {
                    pendingHeightOpen = true
                }
                // After a reset the text is cleared again, so the field stays empty.
                if (heightReset) {
                    tvProfileEditHeightContent.text?.clear()
                    tvProfileEditHeightContent.clearFocus()
                }
            }
            true
        }

        // gender
        val genderClickableText = tvProfileEditGenderContent
        // The gender field is never editable: its key listener is removed once here and never
        // restored.
        genderClickableText.keyListener = null
        genderClickableText.ellipsize = TextUtils.TruncateAt.END
        genderClickableText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) genderClickableText.eventOnSize = true
            if (event.action == MotionEvent.ACTION_CANCEL) genderClickableText.eventOnSize = false
            if (event.action == MotionEvent.ACTION_MOVE && genderClickableText.eventOnSize &&
                (event.x < 0 || event.x > genderClickableText.width || event.y < 0 || event.y > genderClickableText.height)
            ) genderClickableText.eventOnSize = false
            if (event.action == MotionEvent.ACTION_UP && genderClickableText.eventOnSize) {
                clearAllFocus()
                // Uses the same deferral as the height field, through pendingGenderOpen.
                val rootHeight = root.measuredHeight
                if (rootHeight == cpsProfileEditGender.parentHeight) {
                    openGenderSpinner()
                } else {
                    pendingGenderOpen = true
                }
            }
            true
        }

        // location
        val locationEditText = tvProfileEditLocationContent
        // The touch is consumed and taps within 500 ms of the last one are dropped, so a quick double tap does
        // not open the place search twice.
        locationEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) locationEditText.eventOnSize = true
            if (event.action == MotionEvent.ACTION_CANCEL) locationEditText.eventOnSize = false
            if (event.action == MotionEvent.ACTION_MOVE && locationEditText.eventOnSize &&
                (event.x < 0 || event.x > locationEditText.width || event.y < 0 || event.y > locationEditText.height)
            ) locationEditText.eventOnSize = false
            if (event.action == MotionEvent.ACTION_UP && locationEditText.eventOnSize) {
                // Example: taps at 1000 ms and 1300 ms open one search, because the second is only
                // 300 ms later. A tap at 1600 ms opens another, since 1600 − 1000 = 600 > 500.
                if (SystemClock.elapsedRealtime() - lastLocationTap > 500) {
                    lastLocationTap = SystemClock.elapsedRealtime()
                    openLocationSearch()
                }
            }
            true
        }
        // Each time the watcher fires its third callback, the field is locked and ellipsized
        // again, so text set from the view model stays read-only.
        locationEditText.addTextWatcher({ }, { }, {
            locationEditText.keyListener = null
            locationEditText.ellipsize = TextUtils.TruncateAt.END
        })

        // bio
        val bioEditText = tvProfileEditBioContent
        // Saved the same way as the nickname's listener, so a tap can unlock the bio.
        bioKeyListener = bioEditText.keyListener
        bioEditText.setScrollContainer(true)
        bioEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                bioEditText.keyListener = null
                bioEditText.ellipsize = TextUtils.TruncateAt.END
                bioEditText.setBackgroundResource(R.drawable.bg_edittext_sign_up)
            } else {
                bioEditText.setBackgroundResource(R.drawable.bg_edittext_sign_up_active)
            }
        }
        // On ACTION_DOWN the start point is stored and the parent is told not to intercept, so
        // drags inside the bio reach it instead of scrolling the form.
        bioEditText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                bioEditText.firstX = event.x
                bioEditText.firstY = event.y
                v.parent.requestDisallowInterceptTouchEvent(true)
                bioEditText.eventOnSize = true
            }
            if (event.action == MotionEvent.ACTION_CANCEL) bioEditText.eventOnSize = false
            // a drag of more than 80px is a scroll, not a tap
            if (event.action == MotionEvent.ACTION_MOVE &&
                (Math.abs(event.x - bioEditText.firstX) > 80f || Math.abs(event.y - bioEditText.firstY) > 80f)
            ) bioEditText.eventOnSize = false
            // Interception is always handed back on ACTION_UP, tap or not. Unlocking happens only
            // when the move stayed within 80px on both axes; for example, 50px right and 30px down
            // still counts as a tap.
            if (event.action == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
                if (bioEditText.eventOnSize) {
                    activity?.requestFocusAndShowKeyboard(tvProfileEditBioContent)
                    bioEditText.keyListener = bioKeyListener
                    bioEditText.ellipsize = null
                    bioEditText.requestFocus()
                }
            }
            false
        }
        // Same IME handling as the nickname field.
        bioEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> clearAllFocus()
                EditorInfo.IME_ACTION_DONE -> {
                    bioEditText.clearFocus()
                    activity?.hideSoftKeyboard(bioEditText)
                }
                else -> {}
            }
            false
        }

        // link
        val linkEditText = tvProfileEditLinkContent
        linkKeyListener = linkEditText.keyListener
        // Unlike nickname and bio, the link field has no Send branch; Done clears its focus and
        // hides the keyboard.
        linkEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                linkEditText.clearFocus()
                activity?.hideSoftKeyboard(linkEditText)
            }
            false
        }
        linkEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                linkEditText.keyListener = null
                linkEditText.ellipsize = TextUtils.TruncateAt.END
                linkEditText.setBackgroundResource(R.drawable.bg_edittext_sign_up)
            } else {
                linkEditText.setBackgroundResource(R.drawable.bg_edittext_sign_up_active)
            }
        }
        // Same tap detection and unlocking as the nickname field.
        linkEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) linkEditText.eventOnSize = true
            if (event.action == MotionEvent.ACTION_CANCEL) linkEditText.eventOnSize = false
            if (event.action == MotionEvent.ACTION_MOVE && linkEditText.eventOnSize &&
                (event.x < 0 || event.x > linkEditText.width || event.y < 0 || event.y > linkEditText.height)
            ) linkEditText.eventOnSize = false
            if (event.action == MotionEvent.ACTION_UP && linkEditText.eventOnSize) {
                activity?.requestFocusAndShowKeyboard(tvProfileEditLinkContent)
                linkEditText.keyListener = linkKeyListener
                linkEditText.ellipsize = null
                linkEditText.requestFocus()
            }
            false
        }
        // Every change re-runs the URL check, which also updates the Done item.
        linkEditText.addTextWatcher({ }, { }, { validateField(linkEditText) })

        // toolbar
        tbProfileEdiToolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Done starts saveProfile; returning false leaves the menu event unconsumed.
                R.id.menu_done -> saveProfile()
            }
            false
        }
        // The back arrow goes through handleBack, so unsaved changes still bring up the discard
        // dialog.
        tbProfileEdiToolbar.setNavigationOnClickListener { _ ->
            analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnReturn"))
            handleBack()
        }

        // spinner measuredHeight setup
        cpsProfileEditHeight.parentView = root
        // a spinner tapped while the keyboard was open is opened once the layout has grown back
        root.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
            if (oldBottom == 0) {
                // On the first layout (oldBottom 0), the root's full height is recorded as each
                // spinner's reference height.
                cpsProfileEditHeight.parentHeight = root.measuredHeight
                cpsProfileEditGender.parentHeight = root.measuredHeight
            }
            // A deferred open runs only when the bottom edge moves down, for example from 1200 to
            // 1800, and clears its flag so it fires only once.
            if (oldBottom != 0 && bottom > oldBottom && pendingHeightOpen) {
                pendingHeightOpen = false
                openHeightSpinner()
            }
            if (oldBottom != 0 && bottom > oldBottom && pendingGenderOpen) {
                pendingGenderOpen = false
                openGenderSpinner()
            }
        }

        // progress
        viewModel.getIsLoading().observe(viewLifecycleOwner) { handleProgressDialog(it!!) }
    }

    /**
     * Returns false, so each layout's own touch handling continues after focus is cleared.
     */
    private fun List<TextInputLayout>.setupTouchListeners() = forEach { layout ->
        layout.setOnTouchListener { _, _ ->
            clearAllFocus()
            false
        }
    }

    // ─── Form helpers ─────────────────────────────────────────────────

    private fun disableEditing(editTexts: List<EditText>) {
        // Removing the key listener keeps the text but blocks typing; the end ellipsis shortens
        // long values while the field is locked.
        for (text in editTexts) {
            text.keyListener = null
            text.ellipsize = TextUtils.TruncateAt.END
        }
    }

    /**
     * Item clicks only update the gender text; the chosen index is read back from currentSelection
     * at save time. The open and close callbacks swap the field's background.
     */
    private fun setupGenderSpinner() = binding.run {
        cpsProfileEditGender.setData(
            viewModel.getGenders(),
            PopupSpinnerAdapter.FROM_GENDER,
            viewModel.getSelectedHeight()
        )
        cpsProfileEditGender.setOnItemClickListener { pos -> showGender(pos) }
        cpsProfileEditGender.setOepnCloseListener({
            tvProfileEditGenderContent.setBackgroundResource(R.drawable.bg_spinner_edit_profile_opened)
        }, {
            tvProfileEditGenderContent.setBackgroundResource(R.drawable.bg_spinner_edit_profile_closed)
        })
    }

    private fun showGender(pos: Int) {
        // Each gender entry's toString() is parsed as an Int and used as a string resource id, so
        // any entry whose text is not a decimal number throws NumberFormatException.
        binding.tvProfileEditGenderContent.setText(context?.getString(Integer.parseInt(viewModel.getGenders()[pos].toString())))
    }

    /**
     * Item clicks index into the option list captured here, so a new options list needs this setup
     * to run again, which the observer in initView does.
     */
    private fun setupHeightSpinner() = binding.run {
        val heightList = viewModel.getHeightOptions()
        cpsProfileEditHeight.setData(heightList, PopupSpinnerAdapter.FROM_HEIGHT, viewModel.getSelectedHeight())
        cpsProfileEditHeight.setOnItemClickListener { pos -> onHeightSelected(pos, heightList) }
        cpsProfileEditHeight.setOepnCloseListener({
            tvProfileEditHeightContent.setBackgroundResource(R.drawable.bg_spinner_edit_profile_opened)
        }, {
            tvProfileEditHeightContent.setBackgroundResource(R.drawable.bg_spinner_edit_profile_closed)
        })
    }

    /**
     * Falls back to the current root height when no full height was recorded yet, then opens the
     * popup by simulating a click.
     */
    private fun openGenderSpinner() = binding.run {
        val rootHeight = root.measuredHeight
        if (cpsProfileEditGender.parentHeight == 0) cpsProfileEditGender.parentHeight = rootHeight
        cpsProfileEditGender.performClick()
    }

    /**
     * Same fallback and simulated click as the gender spinner, applied to the height spinner.
     */
    private fun openHeightSpinner() = binding.run {
        val location = intArrayOf(0, 1)
        tbProfileEdiToolbar.getLocationOnScreen(location)
        val rootHeight = root.measuredHeight
        if (cpsProfileEditHeight.parentHeight == 0) cpsProfileEditHeight.parentHeight = rootHeight
        cpsProfileEditHeight.performClick()
    }

    /**
     * Position 0 clears the text, and heightReset stays true only when the bound user has no
     * positive height. Example: with a null user height, pos 0 gives heightReset true and empty
     * text, while pos 3 formats heightList[3] into the text and sets heightReset false.
     */
    fun onHeightSelected(pos: Int, heightList: List<Int>) {
        binding.run {
            if (pos == 0) {
                heightReset = true
                user?.let {
                    val height = it.height
                    if (height != null && height > 0) {
                        heightReset = false
                    }
                }
                tvProfileEditHeightContent.text?.clear()
                tvProfileEditHeightContent.clearFocus()
            } else {
                val height = heightList[pos]
                val unitName = getString(MeasurementType.METRIC.unitNameRes)
                val formattedHeight = DimensionUtils.formatHeight(height, viewModel.getSelectedHeight(), unitName)
                requireContext().resources.getString(R.string.profile_info_height, heightList[pos])
                tvProfileEditHeightContent.setText(formattedHeight)
                heightReset = false
            }
        }
    }

    // ─── Validation ───────────────────────────────────────────────────

    private fun validateField(editText: CustomEditText) {
        // Only the nickname field is compared here; any other field passed in is checked as the
        // link.
        binding.run {
            if (editText == tvProfileEditNicknameContent) {
                if (editText.text!!.isBlank()) {
                    tvProfileEditNicknameError.visibility = View.VISIBLE
                } else {
                    tvProfileEditNicknameError.visibility = View.GONE
                }
            } else {
                // The link is accepted when it is empty after trimming or when the whole string
                // matches isValidUrl; for example, "abc" shows the error.
                if (isValidUrl(editText.text.toString().trim()) || editText.text.toString().trim().isEmpty()) {
                    tvProfileEditLinkError.visibility = View.GONE
                } else {
                    tvProfileEditLinkError.visibility = View.VISIBLE
                }
            }

            // The first menu item, the Done item inflated in initView, is shown only when both
            // error labels are hidden.
            val isSave = tvProfileEditLinkError.visibility == View.GONE && tvProfileEditNicknameError.visibility == View.GONE
            tbProfileEdiToolbar.menu.getItem(0).isVisible = isSave
        }
    }

    private fun isValidUrl(url: String): Boolean {
        val urlRegex = Regex("https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9][a-zA-Z0-9-]+[a-zA-Z0-9]\\.[^\\s]{2,}|https?:\\/\\/(?:www\\.|(?!www))[a-zA-Z0-9]\\.[^\\s]{2,}|www\\.[a-zA-Z0-9]\\.[^\\s]{2,}")
        return urlRegex.matches(url)
    }

    // ─── Save ─────────────────────────────────────────────────────────

    fun saveProfile() {
        // Builds an update holding only changed values, with null meaning unchanged, and starts
        // the upload; when nothing changed it only calls handleBack.
        finishing = true
        analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnFinish"))
        clearAllFocus()

        val genderList = viewModel.getGenders()
        // Without a loaded user there is nothing to compare against, so the screen goes through
        // handleBack instead.
        val user = viewModel.getLoadedUser() ?: run {
            handleBack()
            return
        }

        val gender = user.gender
        // currentSelection must be a valid index into the gender list.
        val genderValue = genderList[binding.cpsProfileEditGender.currentSelection].value
        val genderChanged = if (gender == null || gender != genderValue) {
            genderList[binding.cpsProfileEditGender.currentSelection].value
        } else {
            null
        }

        // Blank height text means no height and is sent as 0. Example: a stored 170 with the text
        // cleared gives heightChanged 0, while a stored 170 with 170 still selected gives null.
        val selectedHeight = if (binding.tvProfileEditHeightContent.text.toString().isBlank()) {
            0
        } else {
            viewModel.getHeightOptions()[binding.cpsProfileEditHeight.currentSelection]
        }
        val height = user.height
        val heightChanged = if (height == null || height != selectedHeight) selectedHeight else null

        // Bio and link compare the trimmed text with the stored value. A null stored value never
        // equals the text, so it counts as changed even when the field is empty.
        val biography = if (user.biography == binding.tvProfileEditBioContent.text.toString().trim()) null else binding.tvProfileEditBioContent.text.toString().trim()
        val profileSiteLink = if (user.profileSiteLink == binding.tvProfileEditLinkContent.text.toString().trim()) null else binding.tvProfileEditLinkContent.text.toString().trim()
        // An unchanged nickname becomes an empty string, and ifBlank in the request below turns
        // any blank nickname into null.
        val nickname = if (user.nickname == binding.tvProfileEditNicknameContent.text.toString().trim()) "" else binding.tvProfileEditNicknameContent.text.toString().trim()
        // Location values are compared with the view model's getters as paired here; null means
        // unchanged.
        val placeId = if (user.placeId == viewModel.getLocationName()) null else viewModel.getLocationName()
        val placeMainText = if (user.placeMainText == viewModel.getLocationId()) null else viewModel.getLocationId()

        // A non-blank avatar URL on its own is enough to count as a change.
        if (genderChanged == null &&
            heightChanged == null &&
            biography == null &&
            profileSiteLink == null &&
            nickname.isBlank() &&
            avatarUrl.isBlank() &&
            placeId == null &&
            placeMainText == null
        ) {
            handleBack()
            return
        }

        val dataToSave = UpdateUserProfileRequest(
            nickName = nickname.ifBlank { null },
            gender = genderChanged,
            height = heightChanged,
            placeId = placeId,
            placeMainText = placeMainText,
            biography = biography,
            profileSiteLink = profileSiteLink
        )

        // errorShown is cleared before the upload, so the next error or submit result is shown.
        errorShown = false
        (activity as? MainActivity)?.setProgressVisibility(View.VISIBLE)
        // The result arrives through the upload observer in initData.
        viewModel.uploadProfileImage(avatarUrl, dataToSave, null)
    }

    // ─── Gallery / Camera ─────────────────────────────────────────────

    private fun eventNewChangePhotoClicked() {
        // The bottom sheet reports the chosen source through onChooseClick; focus is cleared after
        // the sheet is shown.
        analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnChangePhoto"))
        val dialog = BottomAvatarChooseDialog()
        dialog.onChooseClick = { type -> onPhotoSourceChosen(type) }
        dialog.show(requireActivity().supportFragmentManager, "BottomAvatarChooseDialog")
        clearAllFocus()
    }

    private fun onPhotoSourceChosen(type: Int) {
        clearAllFocus()
        // 1 is the gallery choice, anything else the camera
        if (type == 1) {
            checkPermissionGallery()
            return
        }
        checkPermissionCamera()
    }

    private fun checkPermissionGallery() {
        // Each check opens the source directly when permission is already held, otherwise asks for
        // it; the answer arrives in onRequestPermissionsResult.
        if (haveGalleryPermission()) openGallery() else requestGalleryPermission()
    }

    private fun checkPermissionCamera() {
        if (hasCameraPermission()) openCamera() else requestCameraPermission()
    }

    /**
     * Above S_V2, either full image access or user-selected access counts as granted; older levels
     * need READ_EXTERNAL_STORAGE.
     */
    internal fun haveGalleryPermission() =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            PermissionCompat.checkSelfPermission(requireContext(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED ||
                PermissionCompat.checkSelfPermission(requireContext(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED
        } else {
            PermissionCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
        }

    fun hasCameraPermission() =
        PermissionCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED

    private fun requestGalleryPermission() {
        if (!haveGalleryPermission()) {
            val sdk = Build.VERSION.SDK_INT
            // Example: API 34 asks for both media permissions, API 33 only READ_MEDIA_IMAGES, and
            // API 32 or lower READ_EXTERNAL_STORAGE. The request code must match the gallery
            // branch of onRequestPermissionsResult.
            requestPermissions(
                when {
                    sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                        "android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"
                    )
                    sdk > Build.VERSION_CODES.S_V2 -> arrayOf("android.permission.READ_MEDIA_IMAGES")
                    else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                },
                4165
            )
        }
    }

    private fun requestCameraPermission() {
        if (!hasCameraPermission()) {
            // The request code must match the camera branch of onRequestPermissionsResult.
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                4166
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            4165 -> {
                // Gallery access is checked again instead of reading grantResults, so a
                // user-selected grant on newer levels still opens the gallery.
                if (haveGalleryPermission()) {
                    openGallery()
                } else {
                    val shouldShowRequestPermissionRationale = when {
                        Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 -> ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            "android.permission.READ_MEDIA_IMAGES"
                        )

                        else -> ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            "android.permission.READ_EXTERNAL_STORAGE"
                        )
                    }
                    // When the system reports no rationale to show after a denial, the user is
                    // sent toward app settings instead.
                    if (shouldShowRequestPermissionRationale.not()) {
                        showRequestGalleryAlert()
                    }
                }
            }
            4166 -> {
                // The camera branch reads the first grant result; an empty result array counts as
                // denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.CAMERA")
                            .not()
                    ) {
                        showRequestCameraAlert()
                    }
                }
            }
        }
    }

    /**
     * Cancel only logs an event; the settings button logs one and opens this app's details page in
     * system settings.
     */
    private fun showRequestGalleryAlert() {
        activity?.let { act ->
            act.showSettingPermissionAlert(
                getString(R.string.editProfile_dialogPhotoLibraryPermission_title),
                getString(R.string.editProfile_dialogPhotoLibraryPermission_message),
                {
                    analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnCancelPhotoPermission"))
                },
                {
                    analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnPhotoPermissionSetting"))
                    Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${requireActivity().packageName}")
                    ).also { startActivity(it) }
                })
        }
    }

    /**
     * Same path to settings as the gallery alert, but without analytics events.
     */
    private fun showRequestCameraAlert() {
        activity?.let { act ->
            act.showSettingPermissionAlert(
                getString(R.string.editProfile_dialogCameraPermission_title),
                getString(R.string.editProfile_dialogCameraPermission_message),
                { },
                {
                    Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:${requireActivity().packageName}")
                    ).also { startActivity(it) }
                })
        }
    }

    fun openGallery() {
        // The gallery choice is handed to the navigator's openMyPage; nothing happens when no
        // navigator is found.
        NavigationHelper.getNavigator(this)?.openMyPage()
    }

    fun openCamera() {
        // The camera opens with a 1:1 ratio and this fragment's class name among its arguments.
        NavigationHelper.getNavigator(this)?.openNavigationCamera(
            CameraRatioType.RATIO_1_1,
            null,
            EditProfileFragment::class.java.name,
            true
        )
    }

    // ─── Misc ──────────────────────────────────────────────────────────

    private fun openLocationSearch() {
        // Focus is cleared before leaving; the current location text, or an empty string when
        // there is none, is handed to the navigator.
        activity?.currentFocus?.clearFocus()

        analyticsHelper.logEvent(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnChangeLocation"))

        val locationText = binding.tvProfileEditLocationContent.text
        NavigationHelper.getNavigator(this)?.openUserProfile(locationText?.toString() ?: "")
    }

    /**
     * Both branches need the host to be MainActivity; under any other activity this does nothing.
     */
    private fun handleProgressDialog(show: Boolean) {
        if (show) {
            (activity as? MainActivity)?.setProgressVisibility(View.VISIBLE)
        } else {
            (activity as? MainActivity)?.setProgressVisibility(View.GONE)
        }
    }

    private fun hideKeyboardTouchView() {
        // Touches on the toolbar and the avatar hide the keyboard and clear whichever view holds
        // focus.
        activity?.let { localActivity ->
            localActivity.setupTouchHideKeyboard(binding.tbProfileEdiToolbar) {
                activity?.currentFocus?.clearFocus()
            }
        }

        activity?.let { localActivity ->
            localActivity.setupTouchHideKeyboard(binding.ivProfileEditAvatar) {
                activity?.currentFocus?.clearFocus()
            }
        }
    }

    override fun hideKeyBoard() {
        // The keyboard is hidden using the token of the window's decor view.
        val manager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = requireActivity().window.peekDecorView()
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun clearAllFocus() {
        // Clearing focus fires each field's focus listener, which locks the field and restores the
        // inactive background.
        hideKeyBoard()
        binding.tvProfileEditNicknameContent.clearFocus()
        binding.tvProfileEditBioContent.clearFocus()
        binding.tvProfileEditLinkContent.clearFocus()
    }

    private fun showDiscardDialog(dialog: DialogBuilder) {
        // The dialog cannot be dismissed by cancelling; Discard leaves without saving, and Cancel
        // keeps the user on the form.
        dialog.setCancelable(false)
        dialog.setMessage(getString(R.string.editProfile_dialogDiscard_message))
        dialog.setPositiveButton(getString(R.string.editProfile_dialogDiscard_discard)) { _ ->
            activity?.navigateBackForced()
        }
        dialog.setNegativeButton(R.string.shared_dialog_buttonCancel) { _ -> }
    }

    private fun showNetworkErrorDialog(dialog: DialogBuilder) {
        // OK hides the Done item and marks the exit as pending, so handleBack leaves at once and
        // asks for a user refresh.
        dialog.setCancelable(false)
        dialog.setMessage(getString(R.string.shared_apiError_network))
        dialog.setPositiveButton(getString(R.string.shared_dialog_buttonOK)) { _ ->
            binding.tbProfileEdiToolbar.menu.getItem(0).isVisible = false
            discardPending = true
            handleBack()
        }
    }

    fun isFinishing(): Boolean {
        return finishing
    }

    /**
     * Lets the upload observer mark the next handleBack as a direct exit.
     */
    fun setDiscardPendingValue(discardPending: Boolean) { this.discardPending = discardPending }

    /** True when nothing in the form differs from the loaded user, or no user is loaded. */
    fun isProfileUnchanged(): Boolean {
        // Because these early returns give true, handleBack leaves without the discard dialog
        // while loading is unfinished or has failed.
        if (viewModel.getUserResource().value !is SuccessResource<*>) return true
        val user = (viewModel.getUserResource().value as SuccessResource<User>).data ?: return true

        // Both casts need the gender and height LiveData to hold lists; a null value throws here.
        val genderList = viewModel.getGendersLiveData()?.value as MutableList<UserGender>
        val heightList = viewModel.getHeightOptionsLiveData()?.value as List<Int>

        // Same comparison as saveProfile, except that the nickname is compared directly instead of
        // through an empty-string marker.
        val gender = user.gender
        val genderValue = genderList[binding.cpsProfileEditGender.currentSelection].value
        val genderChanged = if (gender == null || gender != genderValue) {
            genderList[binding.cpsProfileEditGender.currentSelection].value
        } else {
            null
        }

        val selectedHeight = if (binding.tvProfileEditHeightContent.text.toString().isBlank()) {
            0
        } else {
            heightList[binding.cpsProfileEditHeight.currentSelection]
        }
        val height = user.height
        val heightChanged = if (height == null || height != selectedHeight) selectedHeight else null

        val bioChanged = if (user.biography == binding.tvProfileEditBioContent.text.toString().trim()) null else binding.tvProfileEditBioContent.text.toString().trim()
        val linkChanged = if (user.profileSiteLink == binding.tvProfileEditLinkContent.text.toString().trim()) null else binding.tvProfileEditLinkContent.text.toString().trim()
        val nicknameNotChanged = user.nickname == binding.tvProfileEditNicknameContent.text.toString().trim()
        val placeIdChanged = if (user.placeId == viewModel.getLocationName()) null else viewModel.getLocationName()
        val placeTextChanged = if (user.placeMainText == viewModel.getLocationId()) null else viewModel.getLocationId()

        return genderChanged == null &&
            heightChanged == null &&
            bioChanged == null &&
            linkChanged == null &&
            nicknameNotChanged &&
            avatarUrl.isBlank() &&
            placeIdChanged == null &&
            placeTextChanged == null
    }
}
