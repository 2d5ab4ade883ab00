/*
 * Shows a settings screen for choosing a measurement system, then saves a confirmed choice and
 * relaunches the app. It uses two ViewModels: a fragment-scoped MeasurementSystemViewModel builds
 * the list and runs the save, and an activity-scoped ProfileViewModel, imported as MainViewModel,
 * supplies the current user's unit for building that list. A selectedMeasurement event opens a
 * confirmation dialog, and confirming calls putMeasurementSystem. Its loading, success and error
 * states toggle the bottom navigation, restart the app or show a snackbar.
 */
package com.dorritor.circle.architecture.ui.setting.measurementSystem

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.databinding.FragmentMeasurementSystemBinding
import app.deeplink.addDividerDecoration
import app.deeplink.showErrorSnackbar
import app.extensions.customAlert
import app.extensions.navigateBackForced
import app.profile.ProfileViewModel as MainViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.support.autoCleared
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class MeasurementSystemFragment : NewBaseFragment() {

    private var binding : FragmentMeasurementSystemBinding by autoCleared()

    private var groupieAdapter: GroupAdapter<GroupieViewHolder> by autoCleared()

    override fun getCurrentScreenFirebaseName(): String =
        "Settings-MeasurementSystem"

    @Inject
    lateinit var vmp: ViewModelProvider.Factory

    private lateinit var viewModel: MeasurementSystemViewModel

    /**
     * Only currentUser is read from it, once, in initData.
     */
    private lateinit var mainActivityViewModel: MainViewModel

    companion object {

        fun newInstance(): MeasurementSystemFragment {
            return MeasurementSystemFragment()
        }
    }

    override fun onBindViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_measurement_system,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(viewModelStore, vmp).get(MeasurementSystemViewModel::class.java)
        // Taken from the activity's viewModelStore, so this returns the ProfileViewModel instance
        // the activity already holds rather than a new one.
        mainActivityViewModel = ViewModelProvider(requireActivity().viewModelStore, vmp).get(MainViewModel::class.java)
        // Unlike the language screen, the screen event reuses currentScreenFirebaseName instead of
        // repeating the literal.
        analyticsHelper.logEvent(ScreenInteraction(currentScreenFirebaseName))
        initView()
        // initData needs both ViewModels above and the adapter that initView assigns, so these
        // three calls must stay in this order.
        initData()
        bindObservers()
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            // [Analytics Event]
            analyticsHelper.logEvent(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnReturn"
                )
            )
            // Navigate back
            activity?.navigateBackForced()
        }

        groupieAdapter = GroupAdapter<GroupieViewHolder>().apply { spanCount = 1 }
        binding.measurementRecyclerView.apply {
            adapter = groupieAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            addDividerDecoration()
        }
    }

    /**
     * The unit is read once, so a later change to currentUser does not rebuild the list. If
     * currentUser has no value or its unit is null, METRIC's measurementSystem is passed instead.
     */
    private fun initData() {
        groupieAdapter.update(
            viewModel.getMeasurementItemList(
                mainActivityViewModel.currentUser.value?.unit ?:
                MeasurementType.METRIC.measurementSystem
            )
        )
    }

    private fun bindObservers() {
        // Each selection event from the list opens the confirmation dialog with the chosen
        // MeasurementType.
        viewModel.selectedMeasurement.observe(viewLifecycleOwner, EventObserver(::showChangeMeasurementDialog))
        // Here the flag is the visibility itself: loading passes true to show the bottom
        // navigation, while success and error pass false to hide it.
        viewModel.putMeasurementSystem.observe(viewLifecycleOwner, object: ResourceObserver<Boolean>(){
            override fun onLoading() {
                applyBottomNavVisibility(true)
            }

            override fun onSuccess(data: Boolean) {
                applyBottomNavVisibility(false)
                // Restart app after measurement change
                restartApp()
            }

            // An error is shown only as a snackbar anchored to the binding root, and the screen
            // stays open.
            override fun onError(error: Throwable) {
                applyBottomNavVisibility(false)
                // Show error message
                requireContext().showErrorSnackbar(error, binding.root)
            }
        })
    }

    /**
     * Display a confirmation dialog when a measurement is selected from the list
     * @param selectedType selected measurement item
     */
    private fun showChangeMeasurementDialog(selectedType: MeasurementType) {
        // Show information popup
        activity?.customAlert {
            setTitle(getString(R.string.measurementSettings_dialogChange_title))
            setMessage(getString(R.string.measurementSettings_dialogChange_message))
            // Not cancelable, so only the two buttons close the dialog.
            setCancelable(false)
            // The change button reuses the language dialog's button label and sits in the negative
            // slot; it logs the chosen unit, then starts putMeasurementSystem.
            setNegativeButton(R.string.languageSettings_dialogChangeLanguage_buttonChange) { _ ->
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = currentScreenFirebaseName,
                        actionOn = "BtnChange",
                        condition = "unit=${selectedType.measurementSystem}"
                    )
                )
                viewModel.putMeasurementSystem(selectedType)
            }

            // The positive slot is the cancel button and only closes the dialog.
            setPositiveButton(getString(R.string.shared_dialog_buttonCancel)) { _ ->
                // Do nothing
            }
        }?.show()
    }

    private fun restartApp() {
        // Relaunch the app through its restart URL scheme
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("${getString(R.string.urlSchemeApp)}://${getString(R.string.urlSchemeRestart)}")
            )
        )
    }

    /**
     * The as? cast means nothing happens when the host activity is not MainActivity.
     */
    private fun applyBottomNavVisibility(visible: Boolean) {
        if (visible) {
            (activity as? MainActivity)?.setBottomNavVisibility(View.VISIBLE)
        } else {
            (activity as? MainActivity)?.setBottomNavVisibility(View.GONE)
        }
    }

}
