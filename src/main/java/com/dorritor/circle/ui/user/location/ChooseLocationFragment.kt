/*
 * Lets the user pick a location by typing a query, browsing the matching results in a list and
 * turning one result into a single selected tag, or skipping the step. Typed text goes to the view
 * model's search, and results come back through the stream subscribed in onViewCreated, filling
 * the list that is shared with the adapter. The chosen location is held in selectedLocation and
 * copied to the hosting UserActivity through setPendingLocation on every change, so it is replayed
 * the next time onViewCreated runs. Most methods switch the same group of views between the
 * search, results, empty and selected-tag states.
 */
package com.dorritor.circle.ui.user.location

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.data.source.DependencyContainer
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.LocationSearchResponse
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.util.applySchedulers
import com.dorritor.circle.util.goBack
import app.extensions.hideKeyboard
import com.dorritor.circle.util.hideKeyboardFrom
import com.dorritor.circle.util.showDetailedErrorAlert
import com.dorritor.circle.util.showKeyboard

import io.reactivex.Notification

import org.jetbrains.anko.AnkoContext

class ChooseLocationFragment : BaseFragment() {

    /**
     * Backing list handed to the adapter below; handlers change it in place and then notify, so it
     * must not be reassigned.
     */
    private val locations = mutableListOf<Location>()
    private val adapter = LocationAdapter(locations)
    private lateinit var ui: ChooseLocationUi
    private lateinit var viewModel: LocationViewModel
    /**
     * Stops error alerts from stacking: it is set when an alert is shown and cleared in that
     * alert's dismiss callback.
     */
    private var errorShown: Boolean = false
    /**
     * Mirrored into the activity with setPendingLocation whenever it changes.
     */
    private var selectedLocation: Location? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        viewModel = ViewModelFactory(DependencyContainer())
        ui = ChooseLocationUi(adapter)
        // Set before createView so a click on any result reaches locationAdapterItemClicked.
        adapter.setOnItemClickListener(this::locationAdapterItemClicked)
        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    private fun locationAdapterItemClicked(location: Location) {
        // Clears the view model's search before switching to the selected-tag state, where the
        // field, list and empty state are hidden and only the tag with the description shows.
        viewModel.clear()
        selectedLocation = location
        var activity = activity
        if (activity is UserActivity) {
            activity.setPendingLocation(selectedLocation)
        }
        context?.hideKeyboard(requireActivity())
        ui.searchField.visibility = View.GONE
        ui.clearButton.visibility = View.GONE
        ui.recyclerView.visibility = View.GONE
        ui.emptyState.visibility = View.GONE
        ui.tagContainer.visibility = View.VISIBLE
        ui.selectedTag.visibility = View.VISIBLE
        ui.selectedTagText.text = location.description
        // The extra message joins place id and description with '&', so id abc and 'Paris' give
        // 'abc&Paris'.
        logEvent(ButtonClickEvent(buttonName = "BtnLocationSuggestion", additionalMessage = "${location.placeId}&${location.description}"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.hint.visibility = View.VISIBLE
        // Subscribes to search results before any pending location is restored, so results from
        // later queries reach handleSearchLocationComplete.
        viewModel.searchResults().applySchedulers().d(this::handleSearchLocationComplete)
        var activity = activity
        if (activity is UserActivity) {
            var pendingLocation = activity.pendingLocation
            if (pendingLocation != null) {
                // Replays the click for a location kept by the activity. This restores the tag
                // view, but it also clears the search and logs a suggestion click event.
                locationAdapterItemClicked(pendingLocation)
            }
        }
        logEvent(ScreenViewEvent())
    }

    private fun handleSearchLocationComplete(result: Notification<LocationSearchResponse>) {
        if (result.b()) {
            result.c()?.let {
                val response = it
                // The list is emptied and scrolled to the top before the new results are added.
                // After that, either the list is shown or, for zero results, the empty state is
                // shown. The return skips the error handling below.
                locations.clear()
                ui.recyclerView.scrollToPosition(0)
                locations.addAll(response.locationList)
                ui.listAdapter.notifyDataSetChanged()
                if (locations.isEmpty()) {
                    ui.hint.visibility = View.GONE
                    ui.emptyState.visibility = View.VISIBLE
                    ui.recyclerView.visibility = View.GONE
                } else {
                    ui.emptyState.visibility = View.GONE
                    ui.tagContainer.visibility = View.GONE
                    ui.hint.visibility = View.GONE
                    ui.recyclerView.visibility = View.VISIBLE
                }
                return
            }
        }
        (result.d() as? ApiException)?.let { error ->
            if (error.statusCode == 403 && !errorShown) {
                // A 403 shows one alert whose dismissal cancels the search and skips the step;
                // because errorShown is now true, the general alert below is not shown as well.
                // Any other API error shows the general alert, which switches to the empty state
                // when dismissed. While an alert is open, further errors show nothing.
                errorShown = true
                context?.showDetailedErrorAlert(error) {
                    errorShown = false
                    cancelSearch()
                    onSkipClicked()
                }
            }
            if (!errorShown) {
                errorShown = true
                context?.showDetailedErrorAlert(error) {
                    errorShown = false
                    ui.hint.visibility = View.GONE
                    ui.emptyState.visibility = View.VISIBLE
                    ui.tagContainer.visibility = View.GONE
                    ui.recyclerView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Trims the text before searching, so '  Oslo ' searches 'Oslo'. Empty text still issues the
     * search, then clears the view model and returns to the hint and empty state with the clear
     * button hidden.
     */
    fun onSearchTextChanged(text: Editable?) {
        ui.clearButton.visibility = View.VISIBLE
        viewModel.search(text.toString().trim())
        if (text?.isEmpty() == true) {
            viewModel.clear()
            ui.emptyState.visibility = View.VISIBLE
            ui.hint.visibility = View.VISIBLE
            ui.recyclerView.visibility = View.GONE
            ui.tagContainer.visibility = View.GONE
            ui.clearButton.visibility = View.GONE
        } else {
            ui.hint.visibility = View.GONE
        }
    }

    fun onReturnClicked() {
        context?.hideKeyboardFrom(ui.searchField)
        activity?.goBack()
        logEvent(ButtonClickEvent(buttonName = "BtnReturn"))
    }

    fun onSkipClicked() {
        ui.searchField.clearFocus()
        context?.hideKeyboardFrom(ui.searchField)
        // Skipping stores a null pending location in the activity before moving on, so any earlier
        // choice is dropped.
        selectedLocation = null
        var activity = activity
        if (activity is UserActivity) {
            activity.setPendingLocation(selectedLocation)
            activity.goNext()
        }
        logEvent(ButtonClickEvent(buttonName = "BtnSkip"))
    }

    fun onNextClicked() {
        context?.hideKeyboardFrom(ui.searchField)
        // Without a selection, Next only hides the keyboard and does not advance.
        selectedLocation?.let {
            var activity = activity
            if (activity is UserActivity) {
                activity.setPendingLocation(selectedLocation)
                activity.goNext()
            }
            logEvent(ButtonClickEvent(buttonName = "BtnNext", additionalMessage = "${it.placeId}&${it.description}"))
        }
    }

    /**
     * Resets to the initial search state: clears the query, results and selection, and tells the
     * activity there is no pending location.
     */
    fun cancelSearch() {
        viewModel.clear()
        ui.searchField.text = null
        ui.searchField.clearFocus()
        context?.hideKeyboard(requireActivity())
        locations.clear()
        ui.listAdapter.notifyDataSetChanged()
        ui.clearButton.visibility = View.GONE
        ui.recyclerView.visibility = View.GONE
        ui.tagContainer.visibility = View.GONE
        ui.emptyState.visibility = View.VISIBLE
        ui.hint.visibility = View.VISIBLE
        selectedLocation = null
        var activity = activity
        if (activity is UserActivity) {
            activity.setPendingLocation(selectedLocation)
        }
        logEvent(ButtonClickEvent(buttonName = "BtnLocationSearchCancel"))
    }

    /**
     * Drops the selected tag and reopens an empty, focused search field with the keyboard. The
     * delete event is logged with the location before it is set to null.
     */
    fun deleteSelectedLocation() {
        ui.selectedTag.visibility = View.GONE
        ui.tagContainer.visibility = View.GONE
        ui.searchField.visibility = View.VISIBLE
        ui.clearButton.visibility = View.GONE
        ui.recyclerView.visibility = View.GONE
        ui.hint.visibility = View.VISIBLE
        ui.emptyState.visibility = View.VISIBLE
        ui.searchField.setText("")
        ui.searchField.requestFocus()
        context?.showKeyboard(ui.searchField)
        selectedLocation?.let {
            logEvent(ButtonClickEvent(buttonName = "BtnLocationSearchTagDelete", additionalMessage = "${it.placeId}&${it.description}"))
        }
        selectedLocation = null
        var activity = activity
        if (activity is UserActivity) {
            activity.setPendingLocation(selectedLocation)
        }
    }

    fun startSearch(position: Int = -1) {
        // Acts only while a tag is shown, turning the selected location back into editable search
        // text.
        if (ui.selectedTag.visibility != View.VISIBLE)
            return
        ui.selectedTag.visibility = View.GONE
        ui.searchField.visibility = View.VISIBLE
        ui.tagContainer.visibility = View.GONE
        locations.clear()
        adapter.notifyDataSetChanged()
        ui.searchField.requestFocus()
        // When the field already holds the description, setText below leaves the text unchanged,
        // so the search is requested here directly with isClicked = true.
        if (ui.searchField.text.toString() == selectedLocation?.description) {
            viewModel.search(query = ui.searchField.text.toString(), isClicked = true)
        }
        ui.searchField.setText(selectedLocation?.description)
        // The default -1 puts the cursor after the description, so 'Paris' gives selection 5; with
        // no selection it falls back to 0. Any other value places the cursor at that index.
        if (position == -1) {
            ui.searchField.setSelection(selectedLocation?.description?.length ?: 0)
        } else {
            ui.searchField.setSelection(position)
        }
        context?.showKeyboard(ui.searchField)
        // The selection is cleared only after its text has been moved into the field.
        selectedLocation = null
        var activity = activity
        if (activity is UserActivity) {
            activity.setPendingLocation(selectedLocation)
        }
    }

    override fun onError(error: c.i.b_2<*>) {
        val parentActivity = activity
        // Errors reach the base handling only while the host is a UserActivity whose search is not
        // locked; otherwise they are dropped here.
        if (parentActivity is UserActivity && !parentActivity.isSearchLocked()) {
            super.onError(error)
        }
    }

    override fun onRetry() {
    }

    companion object {
        fun newInstance(): ChooseLocationFragment {
            return ChooseLocationFragment()
        }
    }
}
