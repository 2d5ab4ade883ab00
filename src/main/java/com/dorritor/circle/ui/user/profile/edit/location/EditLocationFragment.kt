/*
 * Lets the user search for a location and hands the chosen place back to the host activity as its
 * result. onCreateView builds the view model, the Anko UI and the click wiring. onViewCreated
 * subscribes to the view model's search results and pre-fills the search box from the
 * "KEY_LOCATION" argument. Text changes send queries to the view model, and each result
 * notification either refills the list behind the adapter or shows an error dialog. Picking a
 * suggestion puts its place id and description into the activity's intent and finishes with
 * RESULT_OK.
 */
package com.dorritor.circle.ui.user.profile.edit.location

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.data.source.DependencyContainer
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.LocationSearchResponse
import app.extensions.hideKeyboard
import com.dorritor.circle.extension.observeOnMain
import com.dorritor.circle.extension.showError
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.user.location.LocationAdapter
import com.dorritor.circle.ui.user.location.LocationViewModel
import io.reactivex.Notification
import org.jetbrains.anko.AnkoContext

class EditLocationFragment : BaseFragment() {

    companion object {
        /**
         * The location is stored under "KEY_LOCATION", which onViewCreated reads back. An empty
         * string leaves the search box blank.
         */
        fun newInstance(location: String): EditLocationFragment {
            val fragment = EditLocationFragment()
            val args = Bundle().apply { putString("KEY_LOCATION", location) }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var ui: EditLocationUi
    private lateinit var viewModel: LocationViewModel
    /**
     * The adapter wraps this same list instance, so every change to it has to be followed by
     * notifyDataSetChanged.
     */
    private val locations: MutableList<Location> = ArrayList()
    private val adapter = LocationAdapter(locations)
    /**
     * Keeps at most one error dialog open at a time. It is reset inside the callback passed to
     * showError.
     */
    private var errorShown: Boolean = false

    override fun onReset() {

    }

    override fun onLoadComplete() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = DependencyContainer().let { LocationViewModelDefault(it) }
        ui = EditLocationUi(adapter)
        adapter.setOnItemClickListener { location ->
            locationAdapterItemClicked(location)

        }
        return ui.createView(AnkoContext.Companion.create(requireContext(), this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.searchResults()
                .observeOnMain()
                .subscribe {
                    handleSearchLocationComplete(it)
                }
        arguments?.also {
            val location = it.getString("KEY_LOCATION", "")
            if (!location.isNullOrEmpty()) {
                ui.emptyView.visibility = View.GONE
                ui.locationRecyclerView.visibility = View.VISIBLE
                ui.searchEditText.setText(location)
            }
        }
        ui.searchEditText.requestFocus()
        // Puts the cursor after any pre-filled text. A null text falls back to position 0.
        ui.searchEditText.setSelection(ui.searchEditText.text?.length ?: 0)
        logEvent(logEvent = ScreenViewEvent())
    }

    private fun handleSearchLocationComplete(searchLocationComplete: Notification<LocationSearchResponse>) {
        // The list branch runs only for onNext with a non-null value, and it returns early. Any
        // other notification falls through to the error handling, where a notification with no
        // ApiException matches nothing.
        if (searchLocationComplete.isOnNext) {
            searchLocationComplete.value?.also {
                locations.clear()
                // Scrolls to the top before the list is refilled, so new results start from their
                // first entry.
                ui.locationRecyclerView.scrollToPosition(0)
                locations.addAll(it.locationList)
                adapter.notifyDataSetChanged()

                if (locations.isEmpty()) {
                    ui.emptyView.visibility = View.VISIBLE
                    ui.locationRecyclerView.visibility = View.GONE
                } else {
                    ui.emptyView.visibility = View.GONE
                    ui.locationRecyclerView.visibility = View.VISIBLE
                }
                return
            }
        }
        when (val error = searchLocationComplete.error) {
            is ApiException -> {
                // A 403 closes the screen once the error is dismissed
                if (error.statusCode == 403) {
                    // On a first 403, this block sets errorShown, so the generic block below is
                    // skipped and only the dialog that finishes the activity appears. Any other
                    // status code goes straight to the generic dialog, which shows the empty view.
                    if (!errorShown) {
                        errorShown = true
                        requireContext().showError(error) {
                            errorShown = false
                            activity?.finish()
                        }
                    }

                }
                if (!errorShown) {
                    errorShown = true
                    requireContext().showError(error) {
                        errorShown = false
                        ui.emptyView.visibility = View.VISIBLE
                        ui.locationRecyclerView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun locationAdapterItemClicked(location: Location) {
        logEvent(
                logEvent = ButtonClickEvent(
                        buttonName = "BtnLocationSuggestion",
                        searchText = location.placeId + "&" + location.description
                )
        )
        // Reuses the activity's launching intent as the result data.
        requireActivity().intent.also { intent ->
            intent.putExtra("KEY_LOCATION_ID", location.placeId)
            intent.putExtra("KEY_LOCATION_TEXT", location.description)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    fun onBackPressed() {
        // The host activity must be a BaseActivity. Its back-pressed flag is set before the back
        // press is delegated to it.
        logEvent(logEvent = ButtonClickEvent(buttonName = "BtnReturn"))
        (activity as BaseActivity).setBackPressed(true)
        activity?.onBackPressed()
    }

    fun onCancelSearch() {
        // Returns the screen to its initial empty state: the query, the text, the focus, the
        // keyboard, the list and the cancel button are all cleared.
        viewModel.clearSearch()
        ui.searchEditText.setText(null)
        ui.searchEditText.clearFocus()
        context?.also {
            it.hideKeyboard(requireActivity())
        }
        locations.clear()
        adapter.notifyDataSetChanged()
        ui.cancelButton.visibility = View.GONE
        ui.locationRecyclerView.visibility = View.GONE
        ui.emptyView.visibility = View.VISIBLE
        logEvent(logEvent = ButtonClickEvent(buttonName = "BtnLocationSearchCancel"))
    }

    fun onSearchTextChanged(editable: Editable?) {
        ui.cancelButton.visibility = View.VISIBLE
        // A query is sent even when the text is empty, and then cleared just below. The emptiness
        // check uses the untrimmed text, so input of "  " sends an empty query but leaves the
        // cancel button visible.
        viewModel.searchLocation(editable.toString().trim())
        if (editable?.toString()?.isEmpty() == true) {
            viewModel.clearSearch()
            ui.emptyView.visibility = View.VISIBLE
            ui.locationRecyclerView.visibility = View.GONE
            ui.cancelButton.visibility = View.GONE
        }
    }
}
