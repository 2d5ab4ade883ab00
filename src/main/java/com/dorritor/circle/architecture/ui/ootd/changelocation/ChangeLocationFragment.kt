/*
 * Lets the user pick a place, either by typing a search query or by using the device's current
 * position. The chosen place id is handed to the OotdViewModel owned by a sibling fragment tagged
 * "OotdHomeFragment". Typed text goes through a debounced watcher into
 * ChangeLocationViewModel.searchLocation. The GPS path runs consent check, then permission
 * request, then requestCurrentLocation, then autoLocation with the coordinates. Both result
 * streams are rendered into one Groupie Section, which is cleared whenever loading, errors or
 * focus changes make it stale. isLoading, locationList and returnedFromSettings carry state
 * between the callbacks and lifecycle methods.
 */
package com.dorritor.circle.architecture.ui.ootd.changelocation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.ChangeLocationFragmentBinding
import app.deeplink.DebouncedTextWatcher
import app.deeplink.SnackbarHelper
import app.deeplink.isConsentGranted
import app.deeplink.viewLifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.extensions.focusAndShowKeyboard
import app.extensions.hideSoftInputFromView
import com.dorritor.circle.architecture.ui.ootd.PlaceIdData as PlaceIdSelection
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.support.KeyboardUtils
import app.support.ResultHandler
import com.fastretailing.renleria.R
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.ui.ootd.OotdViewModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import androidx.core.content.ContextCompat as PermissionCompat
import javax.inject.Inject

class ChangeLocationFragment : NewBaseFragment() {

    private lateinit var binding: ChangeLocationFragmentBinding

    @Inject
    lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    /**
     * Set only when the user leaves for app settings from the denial dialog; onResume consumes it
     * once to retry the location fetch, then resets it so later resumes do not refetch.
     */
    private var returnedFromSettings = false

    @Inject
    lateinit var vpm: ViewModelProvider.Factory

    private lateinit var mViewModel: ChangeLocationViewModel
    private lateinit var ootdDetailViewModel: OotdViewModel
    private lateinit var changeLocationSection: Section
    private lateinit var groupieAdapter: GroupieAdapter
    /**
     * Null until the first result arrives. handleSearchFocus reads the first element's
     * isAutoLocation flag to decide whether the shown list came from GPS.
     */
    private var locationList: List<ChangeLocationItem>? = null
    /**
     * True between showLoading and hideLoading (showError also resets it). While true, the GPS
     * menu item is ignored, so a second GPS request cannot start during a load.
     */
    private var isLoading = false

    override fun getCurrentScreenFirebaseName(): String {
        return "ChangeLocation"
    }

    override fun shouldHookBaseHideKeyboard(): Boolean {
        return true
    }

    override fun shouldHookMainHideKeyboard(): Boolean {
        return false
    }

    override fun onBindViewModel() {
    }

    override fun hideKeyBoard() {
    }

    companion object Factory {

        /**
         * Matched in onRequestPermissionsResult to recognise the answer to
         * requestLocationPermission.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 2222
        private const val EDIT_TEXT_CLEAR_BUTTON_DELAY_TIME = 200L

        fun newInstance(): ChangeLocationFragment {
            return ChangeLocationFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = ChangeLocationFragmentBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        // Taken from the sibling fragment's store so selections reach the same OotdViewModel
        // instance that fragment observes. It is assigned only when the parent's child manager
        // holds a fragment with this tag, and item clicks rely on it being set.
        parentFragment?.childFragmentManager?.findFragmentByTag("OotdHomeFragment")?.let { fragment ->
            ootdDetailViewModel = ViewModelProvider(fragment.viewModelStore, vpm).get(OotdViewModel::class.java)
        }
        // Scoped to this fragment's own store, so search keyword and results live as long as this
        // fragment.
        mViewModel = ViewModelProvider(viewModelStore, vpm).get(ChangeLocationViewModel::class.java)
        // initView creates changeLocationSection, which every observer callback writes to, so it
        // must run before observeViewModel.
        initView()
        observeViewModel()
        return binding.root
    }

    private fun observeViewModel() {
        // Search results and GPS results share the loading and error handling. The only difference
        // is the isAutoLocation flag passed to showLocations, which later picks the click
        // analytics label and drives focus-based clearing.
        mViewModel.locationResponse.observe(viewLifecycleOwner) { response ->
            ResultHandler.handle(response, onLoading = { showLoading() }, onSuccess = { locationResponse ->
                hideLoading()
                showLocations(locationResponse.locationList)
            }, onError = {
                showError(it)
            })
        }
        mViewModel.autoLocationResponse.observe(viewLifecycleOwner) { response ->
            ResultHandler.handle(response, onLoading = { showLoading() }, onSuccess = { locationResponse ->
                hideLoading()
                showLocations(locationResponse.locationList, true)
            }, onError = {
                showError(it)
            })
        }
        binding.toolbar.setNavigationOnClickListener { finishWithDelay() }
        binding.toolbar.setOnMenuItemClickListener {
            // Ignored while a load is in progress. The query and keyboard are cleared before
            // permission is asked.
            if (it.itemId == R.id.menu_get_location && !isLoading) {
                clearSearchText()
                analyticsHelper.trackEvent(UserInteraction(source = currentScreenFirebaseName, actionOn = "BtnGPSLocation"))
                requestLocationPermission()
            }
            // Every menu click is reported as consumed.
            true
        }
        // Posts the place id to the shared OotdViewModel and logs whether it came from GPS or
        // search. It clears focus and hides the keyboard, then posts the back press 200 ms later.
        mViewModel.itemClick.observe(viewLifecycleOwner, EventObserver { model ->
            ootdDetailViewModel.postOotdRequest(PlaceIdSelection(model.data.placeId.toString()))
            analyticsHelper.trackEvent(UserInteraction(source = currentScreenFirebaseName,
                    actionOn = if (model.isAutoLocation) "BtnCurrentLocation" else "BtnSuggestLocation",
                    condition = "place_id=${model.data.placeId}"))
            clearFocusAndHideKeyboard()
            Handler().postDelayed({ activity?.onBackPressed() }, 200)
        })
        // A successful fix with non-null data triggers a lookup by coordinates, and null data
        // returns quietly. An error re-enters requestLocationPermission, which re-checks consent
        // and permission. Loading is ignored.
        mViewModel.currentLocation.observe(viewLifecycleOwner, EventObserver { result ->
            when (result) {
                is Success -> updateCurrentLocation(result.data ?: return@EventObserver)
                is Error -> {
                    requestLocationPermission()
                }

                Loading -> {
                }
            }
        })
        mViewModel.closeKeyBoardAction.observe(viewLifecycleOwner, EventObserver {
            context?.let { it.hideSoftInputFromView(binding.etEditLocationSearch) }
        })
    }

    private fun updateCurrentLocation(currentLocation: android.location.Location) {
        // Coordinates are sent as decimal strings, e.g. latitude 35.68 becomes "35.68".
        mViewModel.autoLocation(currentLocation.latitude.toString(), currentLocation.longitude.toString())
    }

    private fun showError(throwable: Throwable) {
        // Stale results are removed so only the snackbar reflects the failed request.
        changeLocationSection.clear()
        hideLoading()
        SnackbarHelper.showErrorSnackbar(requireContext(), throwable, binding.root)
    }

    private fun showLoading() {
        changeLocationSection.clear()
        isLoading = true
        // emptyLayout doubles as the loading indicator; hideLoading hides it again.
        binding.emptyLayout.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        isLoading = false
        binding.emptyLayout.visibility = View.GONE
    }

    private fun showLocations(locations: List<Location>, isAutoLocation: Boolean = false) {
        // New results always start at the top, even if the previous list was scrolled.
        binding.locationList.scrollToPosition(0)
        locationList = locations.map { location -> ChangeLocationItem(ChangeLocationModel(isAutoLocation, location), mViewModel) }
        // An empty result shows a single EmptyLocationItem rather than a blank list.
        if (locationList!!.isEmpty()) {
            changeLocationSection.update(listOf(EmptyLocationItem(mViewModel)))
        } else {
            changeLocationSection.update(locationList!!)
        }
    }

    private fun initView() {
        changeLocationSection = Section()
        binding.toolbar.inflateMenu(R.menu.change_location_position)
        binding.locationList.let { recycleView ->
            groupieAdapter = com.xwray.groupie.GroupieAdapter()
            recycleView.adapter = groupieAdapter
            recycleView.layoutManager = LinearLayoutManager(recycleView.context)
            // Any non-idle scroll state (dragging or settling) hides the keyboard, so it does not
            // cover the results.
            recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rcView: RecyclerView, newState: Int) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        recycleView.context?.let { context ->
                            context?.hideSoftInputFromView(binding.etEditLocationSearch)
                        }
                    }
                }
            })

        }
        groupieAdapter.add(changeLocationSection)
        val delayTime = 200L
        binding.etEditLocationSearch.let { weakEditText ->
            weakEditText.postDelayed({
                weakEditText.requestFocus()
                weakEditText.context?.let { context ->
                    context?.focusAndShowKeyboard(weakEditText)
                }
            }, delayTime)


            weakEditText.addTextChangedListener(object : DebouncedTextWatcher(scope = viewLifecycleScope) {
                override fun onAfterTextChanged(s: CharSequence?) {
                    // Reads the field's current text instead of s, so the value handled is what is
                    // shown when the debounce fires.
                    handleSearchInput(weakEditText.text)
                }
            })

            // Focus changes update the binding's loading flag and the clear button, and drop GPS
            // results.
            weakEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                handleSearchFocus(weakEditText, hasFocus)

            }


            // Done hides the keyboard only for non-blank text. Both branches consume the action,
            // while other IME actions pass through.
            weakEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (weakEditText.text.toString().trim().isEmpty()) {
                        true
                    } else {
                        weakEditText.context.hideSoftInputFromView(binding.etEditLocationSearch)
                    }
                    true
                } else false
            }
            // Resets the field and list, then calls updateSearchKeyWord with its default argument,
            // so the next typed query is not skipped as a duplicate of the old keyword.
            binding.clearButton.setOnClickListener {
                clearSearch()
                mViewModel.updateSearchKeyWord()
            }
            // Touches on the toolbar and content hide the keyboard but return false, so the touch
            // still reaches normal handling.
            binding.toolbar.setOnTouchListener { _, _ ->
                context?.let { it.hideSoftInputFromView(binding.etEditLocationSearch) }
                return@setOnTouchListener false
            }

            binding.contentLayout.setOnTouchListener { _, _ ->
                context?.let { it.hideSoftInputFromView(binding.etEditLocationSearch) }
                return@setOnTouchListener false
            }
        }
    }

    /**
     * Empty text while focused clears the list and hides the clear button without searching.
     * Otherwise the trimmed text is stored and searched. For example, "  Paris " becomes "Paris",
     * and it is skipped only if that equals the stored keyword while results are still showing.
     */
    private fun handleSearchInput(text: android.text.Editable?) {
        if (binding.etEditLocationSearch.hasFocus()) {
            // Shown first on any focused input, then hidden again below if the text turns out
            // empty.
            binding.clearButton.visibility = View.VISIBLE
        }
        if (text.toString().isEmpty() && binding.etEditLocationSearch.hasFocus()) {
            changeLocationSection.clear()
            binding.clearButton.visibility = View.GONE
        } else {

            if (text.toString().trim() == mViewModel.searchKeyWord && changeLocationSection.itemCount != 0) {
                return
            }
            mViewModel.updateSearchKeyWord(text.toString().trim())
            mViewModel.searchLocation(text.toString().trim())
        }
    }

    private fun handleSearchFocus(editText: EditText, hasFocus: Boolean) {
        updateSearchFocusState(editText.text.toString(), hasFocus)
        if (editText.text.toString().isNotEmpty()) {
            binding.clearButton.visibility = View.VISIBLE
        }
        locationList?.let {
            // GPS results are dropped on any focus change, so they never sit under a typed search.
            if (it.isNotEmpty() && it[0].locationModel.isAutoLocation) {
                changeLocationSection.clear()
            }
        }
        if (hasFocus) {
            analyticsHelper.trackEvent(UserInteraction(source = currentScreenFirebaseName, actionOn = "Search_Text_Box"))
        }
    }

    /**
     * The binding's loading variable is true whenever there is text, else it follows focus. For
     * example, "" unfocused gives false, "" focused gives true, and "ab" unfocused gives true.
     */
    private fun updateSearchFocusState(text: String, focus: Boolean) {
        if (text.isNotEmpty()) {
            binding.setLoading(true)
        } else {
            binding.setLoading(focus)
        }

    }

    private fun clearFocusAndHideKeyboard() {
        binding.etEditLocationSearch.clearFocus()
        context?.let { it.hideSoftInputFromView(binding.etEditLocationSearch) }
    }

    /**
     * Focus and keyboard are cleared at once; the back analytics and back press follow 200 ms
     * later.
     */
    private fun finishWithDelay() {
        clearFocusAndHideKeyboard()
        binding.etEditLocationSearch.postDelayed({
            analyticsHelper.trackEvent(UserInteraction(source = currentScreenFirebaseName, actionOn = "BtnBack"))
            activity?.onBackPressed()
        }, 200)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Nothing happens for an empty result array, which Android delivers when the request is
        // interrupted.
        if (grantResults.isNotEmpty()) {
            for (permission in permissions) {
                // Re-checks the live permission state instead of grantResults. Since only
                // ACCESS_FINE_LOCATION is requested, the loop runs once.
                if ((PermissionCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
                                && requestCode == LOCATION_PERMISSION_REQUEST_CODE)) {
                    sendGetCurrentLocationRequest()
                    trackLocationPermission(true)
                } else {
                    trackLocationPermission(false)
                    // When the system will no longer show its prompt, a dialog offering app
                    // settings is shown instead.
                    if (!requireActivity().shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        showRequestGalleryAlert()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Retries the fetch after the settings trip, where the user may have granted permission.
        if (returnedFromSettings) {
            sendGetCurrentLocationRequest()
            returnedFromSettings = false
        }
        // onPause hides the keyboard, so it is shown again if the search field kept focus.
        if (binding.etEditLocationSearch.hasFocus()) {
            KeyboardUtils.showKeyboard(binding.etEditLocationSearch)
        }
    }

    private fun requestLocationPermission() {
        // Without the consent SDK reporting consent for this category and purpose, nothing
        // happens: no prompt, no fetch and no analytics.
        if (!otPublishersHeadlessSDK.isConsentGranted("C0003", "GeoLocation")) {
            return
        }
        // if locationPermission was denied "Do not ask again", it will return false here
        if (!isLocationPermissionGranted()) {
            // The list is cleared before the system prompt; the answer arrives in
            // onRequestPermissionsResult.
            changeLocationSection.clear()
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST_CODE)
        } else {
            sendGetCurrentLocationRequest()
        }
        // Logged immediately with the current state, so a pending prompt records "0" here and the
        // result is logged again when the answer arrives.
        trackLocationPermission(isLocationPermissionGranted())
    }

    private fun isLocationPermissionGranted(): Boolean {
        // A detached fragment counts as not granted, so requireActivity below is only reached with
        // a context.
        if (context == null) {
            return false
        }
        return PermissionCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    private fun sendGetCurrentLocationRequest() {
        // Checked again here because this is also reached from onResume and the permission
        // callback, which skip requestLocationPermission.
        if (!otPublishersHeadlessSDK.isConsentGranted("C0003", "GeoLocation")) {
            return
        }
        mViewModel.requestCurrentLocation()
    }

    private fun showRequestGalleryAlert() {
        // Not cancelable, so the user must pick a button. The positive button is labelled cancel
        // and only dismisses, while the negative one opens settings.
        MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.shared_dialogLocationPermissionAccess_message))
                .setTitle(getString(R.string.shared_dialogLocationPermissionAccess_title))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.shared_dialog_buttonCancel)) { dialog, _ ->
                    dialog.dismiss()
                    analyticsHelper.trackEvent(UserInteraction(source = currentScreenFirebaseName, actionOn = "BtnLocationAccessCancel"))

                }.setNegativeButton(getString(R.string.shared_dialog_buttonChangeSettings)) { dialog, _ ->
                    dialog.dismiss()
                    // Set before leaving so onResume knows to retry the location fetch on return.
                    returnedFromSettings = true
                    analyticsHelper.trackEvent(UserInteraction(source = currentScreenFirebaseName, actionOn = "BtnLocationAccessSetting"))
                    // The "package:" URI opens this app's own details page in system settings.
                    startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + requireActivity().packageName)))
                }.show()
    }

    private fun trackLocationPermission(hasPermission: Boolean) {
        // Recorded as a user property with value "1" or "0".
        analyticsHelper.trackUserPropertyLocationPermission(if (hasPermission) "1" else "0")
    }

    /**
     * Unlike clearSearch, this leaves the field unfocused, sends no analytics and does not touch
     * the list.
     */
    private fun clearSearchText() {
        binding.etEditLocationSearch.text.clear()
        binding.clearButton.visibility = View.GONE
        binding.etEditLocationSearch.clearFocus()
        context?.let { it.hideSoftInputFromView(binding.etEditLocationSearch) }
    }

    /**
     * Empties the field, clears results, and refocuses with the keyboard after
     * EDIT_TEXT_CLEAR_BUTTON_DELAY_TIME so typing can resume at once.
     */
    private fun clearSearch() {
        analyticsHelper.trackEvent(UserInteraction(source = currentScreenFirebaseName, actionOn = "Search_Text_Clear_Button"))
        binding.etEditLocationSearch.let { weakEditText ->
            weakEditText.setText("")
            weakEditText.postDelayed({
                weakEditText.requestFocus()
                weakEditText.context?.let { context ->
                    context?.focusAndShowKeyboard(weakEditText)
                }
            }, EDIT_TEXT_CLEAR_BUTTON_DELAY_TIME)
            changeLocationSection.clear()
            binding.clearButton.visibility = View.GONE
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen view is tracked each time the view is created.
        analyticsHelper.trackEvent(ScreenInteraction(currentScreenFirebaseName))
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden whenever the fragment leaves the foreground.
        context?.let { it.hideSoftInputFromView(binding.etEditLocationSearch) }
    }
}
