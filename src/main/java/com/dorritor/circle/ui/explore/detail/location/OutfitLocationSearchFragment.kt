/*
 * Lets the user pick a location by typing into a search field, shows either the full location list
 * or search results, and hands the chosen location back to the host activity as a result. The
 * adapter displays the view model's locations list, so every change to that list here is followed
 * by notifyDataSetChanged. Two view model streams drive the list: search results fill it while the
 * field holds text, and searching-state changes empty it or restore the full list. The other
 * public methods handle text, focus, clear, confirm and close actions, and keep chosenLocation in
 * step with the field.
 */
package com.dorritor.circle.ui.explore.detail.location

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent as ComeBackFromBackgroundEvent
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.data.source.DependencyContainer
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.LocationSearchResponse
import app.dialog.DialogUtils
import com.dorritor.circle.util.applySchedulers
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.SourceType as FirebaseEventType
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import io.reactivex.Notification
import org.jetbrains.anko.AnkoContext

class OutfitLocationSearchFragment : BaseFragment() {

    companion object {
        fun newInstance(suggestionJson: String) = OutfitLocationSearchFragment().apply {
            val bundle = Bundle()
            // An empty suggestion leaves the key out, so onCreateView then passes null to the view
            // model instead of an empty string.
            if (suggestionJson.isNotEmpty()) {
                bundle.putString("key_suggestion", suggestionJson)
            }
            arguments = bundle
        }
    }

    private lateinit var ui: OutfitLocationSearchUi
    private lateinit var viewModel: OutfitLocationSearchViewModel
    private lateinit var locationAdapter: LocationAdapter

    private var chosenLocation: Location? = null
    private var needsSearch: Boolean = false
    private var isErrorDismissed: Boolean = false

    private var suggestion: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stays empty only when there are no arguments; with arguments but no key it becomes null.
        var suggestionJson: String? = ""
        arguments?.let {
            suggestionJson = if (it.containsKey("key_suggestion")) {
                it.getString("key_suggestion")
            } else {
                null
            }
        }

        viewModel = OutfitLocationSearchViewModelImpl(DependencyContainer())
        viewModel.setSuggestion(suggestionJson)

        // The adapter reads viewModel.locations, the same list that the item click clears in
        // place, which is why each change here is paired with notifyDataSetChanged.
        locationAdapter = LocationAdapter(viewModel.locations)
        locationAdapter.setOnItemClickListener(this::locationAdapterItemClicked)

        ui = OutfitLocationSearchUi(locationAdapter)
        return ui.createView(AnkoContext.create(requireActivity(), this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The full list is shown before any search stream can emit.
        showAllLocations()

        viewModel.searchResults()
                .applySchedulers()
                .subscribe(this::handleGetSearchLocationComplete)

        viewModel.searchingChanges()
                .applySchedulers()
                .subscribe(this::handleWhenCallSearchApi)

        // The screen name comes from the host activity, read shortly after the view is set up
        Handler().postDelayed({
            val activity = activity as? OutfitLocationSearchActivity
            // If the host is not an OutfitLocationSearchActivity, the screen name stays empty for
            // this and every later tracked event.
            suggestion = activity?.screenName.orEmpty()
            trackEvent(ScreenViewEvent(screenName = suggestion))
        }, 200)
    }

    private fun locationAdapterItemClicked(location: Location) {
        ui.edtSearch.clearFocus()
        context?.let { DialogUtils.hideKeyboard(it, requireActivity()) }

        // Set before setText so that, if text-change handling runs, the chosen description equals
        // the new text and onSearchTextChanged skips a new search.
        chosenLocation = location

        ui.edtSearch.setText(location.description)
        ui.edtSearch.setSelection(ui.edtSearch.length())

        viewModel.locations.clear()
        locationAdapter.notifyDataSetChanged()

        // Marks that the next focus on the field should rerun the search once, through
        // triggerPendingSearch.
        needsSearch = true
    }

    private fun showAllLocations() {
        viewModel.setLocations(viewModel.allLocations)
        locationAdapter.notifyDataSetChanged()
    }

    private fun closeScreen() {
        activity?.finish()
        activity?.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    private fun handleGetSearchLocationComplete(res: Notification<LocationSearchResponse>) {
        when {
            res.isOnNext -> {
                res.value?.let { locationSearchResponse ->
                    if (ui.edtSearch.text.isNotBlank()) {
                        viewModel.setLocations(locationSearchResponse.locationList.toMutableList())
                        ui.rvLocations.visibility = View.VISIBLE
                        locationAdapter.notifyDataSetChanged()
                    }
                }
            }
            res.isOnError -> res.error?.let {
                if (it is ApiException) {
                    // A 403 can open a dialog here that closes the screen, and other errors go to
                    // the check below; dismissing either one stops further
                    // dialogs.
                    if (it.code == 403) {
                        if (!isErrorDismissed) {
                            context?.let { ctx ->
                                DialogUtils.showErrorDialog(ctx, it,
                                        {
                                            // The closing action keeps dialogs enabled and
                                            // finishes the screen.
                                            isErrorDismissed = false
                                            closeScreen()
                                        },
                                        {
                                            isErrorDismissed = true
                                        })
                            }
                        }
                    }

                    else if (!isErrorDismissed) {
                        context?.let { ctx ->
                            DialogUtils.showErrorDialog(ctx, it,
                                    {
                                        isErrorDismissed = false
                                    },
                                    {
                                        isErrorDismissed = true
                                    })
                        }
                    }
                }
            }
        }
    }

    private fun handleWhenCallSearchApi(isSearching: Boolean) {
        // While a request runs, the list is emptied; when it ends with an empty field the full
        // list comes back, otherwise results are left to the result handler.
        if (isSearching) {
            viewModel.setLocations(arrayListOf())
            locationAdapter.notifyDataSetChanged()
        }
        else {
            if (ui.edtSearch.text.toString().isEmpty()) {
                showAllLocations()
            }
        }
    }

    fun clearSearch() {
        ui.layoutSuggestions.visibility = View.GONE
        ui.edtSearch.setText("")
        ui.edtSearch.clearFocus()
        // Cleared so a later confirm returns no location.
        chosenLocation = null
        activity?.let { DialogUtils.hideKeyboard(it, ui.edtSearch) }
        showAllLocations()
    }

    fun onSearchTextChanged(editable: Editable?) {
        if (editable?.toString()?.isEmpty() == true) {
            ui.layoutSuggestions.visibility = View.GONE
        }
        else {
            ui.layoutSuggestions.visibility = View.VISIBLE
        }

        val searchText = editable.toString()
        // A search is skipped when the text matches the picked item, for example after an item
        // click writes its description into the field.
        if (chosenLocation?.description != searchText.trim()) {
            viewModel.search(searchText)
        }

        // While the field has focus, typing replaces the pick with a free-text location: typing "
        // Park " stores Location("", "Park"), so confirm returns the typed text even when no item
        // was chosen.
        if (ui.edtSearch.hasFocus()) {
            chosenLocation = Location("", searchText.trim())
        }

        if (ui.edtSearch.text.isBlank()) {
            // INVISIBLE keeps the button's space in the layout while hiding it for blank text.
            ui.btnClear.visibility = View.INVISIBLE
        }
        else {
            ui.btnClear.visibility = View.VISIBLE
        }
    }

    fun onConfirmClicked() {
        activity?.let {
            val returnIntent = it.intent
            returnIntent?.let { intent ->
                val bundle = Bundle()
                // chosenLocation may be null here, after clearSearch or when nothing was picked or
                // typed.
                bundle.putParcelable("key_choose_location", chosenLocation)
                intent.putExtras(bundle)
            }
            // The result reuses the activity's own launch intent with the location added to its
            // extras.
            it.setResult(Activity.RESULT_OK, returnIntent)
        }

        closeScreen()
        // The category embeds the description, giving "location=null" when nothing was chosen.
        trackEvent(ButtonClickEvent(screenName = suggestion, eventLabel = "BtnConfirm", eventCategory = "location=${chosenLocation?.description}"))
    }

    fun trackCloseClick() {
        activity?.let { DialogUtils.hideKeyboard(it) }
        trackEvent(ButtonClickEvent(screenName = suggestion, eventLabel = "BtnClose"))
    }

    fun triggerPendingSearch(hasFocus : Boolean) {
        // Runs only after an item click and only when the field regains focus with text;
        // needsSearch is reset first so the forced search happens once per pick.
        if (hasFocus && needsSearch) {
            if (ui.edtSearch.text.isNotEmpty()) {
                needsSearch = false

                viewModel.search(ui.edtSearch.text.toString(), isForceSearch = true)
            }
        }

    }

    override fun handleBackPressEvent(backPressEvent: BackPressEvent) {
        // Only tracked here; the back action itself is handled elsewhere.
        trackEvent(ButtonClickEvent(screenName = suggestion, eventLabel = "BtnDeviceBack"))
    }

    override fun onStopped() {
        // No thing
    }

    override fun onComeBackFromBackground(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        // A return from background is logged as a screen view tagged with the background action
        // type.
        trackEvent(ScreenViewEvent(eventAction = FirebaseEventType.BACKGROUND.type, screenName = suggestion))
    }

}
