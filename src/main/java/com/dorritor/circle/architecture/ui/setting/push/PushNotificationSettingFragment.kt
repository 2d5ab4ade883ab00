/*
 * Shows the push notification settings screen as a RecyclerView whose Groupie adapter holds a
 * permission section, an activity section and a RenleRia section, with headers and spacing between
 * them. onCreateView obtains the two view models and inflates the binding. onViewCreated then
 * tracks the screen, builds the list, subscribes to the view model and asks it to load. Each
 * loaded payload and each onResume calls updateAllModels with the current system notification
 * permission, so coming back from system settings refreshes the rows. The three sections are
 * fields kept for the fragment's lifetime, while the binding and adapter are held through
 * autoCleared delegates.
 */
package com.dorritor.circle.architecture.ui.setting.push

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.SnackbarHelper
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.ui.explore.filter.SpaceItem
import app.support.NotificationPermissionHelper
import app.setting.DotLineDecoration
import app.support.autoCleared

import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import app.databinding.FragmentPushNotificationSettingBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import javax.inject.Inject

class PushNotificationSettingFragment : NewBaseFragment() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory
    /**
     * Scoped to this fragment's own store, unlike mainViewModel, which comes from the activity's
     * store and so is shared with other fragments of the same activity.
     */
    private lateinit var viewModel: PushNotificationSettingViewModel
    private lateinit var mainViewModel: ProfileViewModel
    private var binding: FragmentPushNotificationSettingBinding by autoCleared()
    private var groupieAdapter: GroupAdapter<GroupieViewHolder> by autoCleared()
    /**
     * Each section is created once per fragment instance, and update or clear replaces its items.
     * The adapter therefore keeps showing the same section objects while their rows change.
     */
    private val yourActivitySection = Section()
    private val permissionSection = Section()
    private val fromRenleRiaSection = Section()

    override fun onBindViewModel() {
        // Not Implemented
    }

    override fun getCurrentScreenFirebaseName(): String = "Settings-PushNotifications"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider)
            .get(PushNotificationSettingViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelProvider)
            .get(ProfileViewModel::class.java)
        // Setting lifecycleOwner lets LiveData bound in the layout update the views while this
        // fragment is active.
        binding = FragmentPushNotificationSettingBinding.inflate(inflater, container, false)
            .apply { lifecycleOwner = this@PushNotificationSettingFragment }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, for example after openNotificationSettings
        // sends the user to the system page. That way a permission change made there is applied to
        // the models.
        viewModel.updateAllModels(NotificationPermissionHelper.isNotificationEnabled(requireContext()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsHelper.track(
            ScreenInteraction(getCurrentScreenFirebaseName())
        )

        // initUI must run first because the observers use groupieAdapter, which is only assigned
        // there. initData runs last, after the observers are registered.
        initUI()
        bindObservers()
        initData()
    }

    /**
     * Every call appends to the adapter without clearing it first, so a second emission would add
     * the permission section and headers again. With visible false, only the RenleRia section
     * follows the permission section.
     */
    private fun applySectionVisibility(visible: Boolean) {
        groupieAdapter.add(permissionSection)
        if (visible) {
            groupieAdapter.add(
                SectionHeaderItem(R.string.pushNotificationSetting_sectionHeader_yourActivity)
            )
            groupieAdapter.add(yourActivitySection)
            groupieAdapter.add(SpaceItem(R.dimen.dp_8))
            groupieAdapter.add(
                SectionHeaderItem(R.string.pushNotificationSetting_sectionHeader_fromRenleRia)
            )
            groupieAdapter.add(fromRenleRiaSection)
        } else {
            groupieAdapter.add(
                SectionHeaderItem(R.string.pushNotificationSetting_sectionHeader_fromRenleRia)
            )
            groupieAdapter.add(fromRenleRiaSection)
        }
    }

    private fun showProgress() = binding.progressBar.show()

    private fun hideProgress() = binding.progressBar.hide()

    private fun bindObservers() {
        viewModel.apply {
            // Decides which sections the adapter holds; with false, the activity section and its
            // header are never added.
            pushEnabledState.observe(viewLifecycleOwner, {
                applySectionVisibility(it)
            })
            settingModelsState.observe(
                viewLifecycleOwner,
                object : ResourceObserver<PushNotificationSettingViewModel.NotificationSettingModelPayload>() {
                    override fun onSuccess(data: PushNotificationSettingViewModel.NotificationSettingModelPayload) {
                        hideProgress()
                        // Permission Item
                        if (!NotificationPermissionHelper.isNotificationEnabled(requireContext())) {
                            permissionSection.update(listOf(NoPushPermissionItem(viewModel)))
                        } else {
                            permissionSection.clear()
                        }
                        // Your Activity Section
                        yourActivitySection.update(data.activitySettingModels.map {
                            // copy() gives each item its own model instance, so a change an item
                            // makes to isSelected or isDisable does not touch the models held in
                            // the payload.
                            NotificationSettingItem(it.copy(), viewModel)
                        })
                        // From RenleRia Section
                        fromRenleRiaSection.update(data.renleRiaSettingModels.map {
                            NotificationSettingItem(it.copy(), viewModel)
                        })
                    }

                    override fun onError(throwable: Throwable) {
                        hideProgress()
                        SnackbarHelper.showError(
                            requireContext(),
                            throwable,
                            binding.root
                        )
                    }

                    // The progress bar stays visible until onSuccess or onError hides it.
                    override fun onLoading() {
                        showProgress()
                    }
                })
            // After each load nothing is requested here; the current system state is re-read and
            // passed to the view model, which then publishes the models.
            payloadLiveData.observe(viewLifecycleOwner, EventObserver {
                viewModel.updateAllModels(
                    NotificationPermissionHelper.isNotificationEnabled(requireContext())
                )
            })
            // Each emission logs the settings button tap and then opens the system notification
            // settings. The permission is re-read in onResume when the user returns.
            navigationLiveData.observe(viewLifecycleOwner, { event ->
                analyticsHelper.track(
                    UserInteraction(
                        source = "Settings-PushNotifications",
                        actionOn = "BtnSettings"
                    )
                )
                NotificationPermissionHelper.openNotificationSettings(requireContext())
            })
        }
    }

    private fun initData() {
        // Passes true only when a current user is already loaded and that user's ootdFlag is
        // non-null. A missing user or a null flag both give false.
        viewModel.initData(mainViewModel.currentUser.value?.ootdFlag != null)
    }

    private fun initUI() {
        binding.toolbar.setNavigationOnClickListener {
            analyticsHelper.track(
                UserInteraction(
                    source = "Settings-PushNotifications",
                    actionOn = "BtnReturn"
                )
            )
            finish()
        }
        // Adapter
        groupieAdapter = GroupAdapter()
        binding.recyclerView.apply {
            adapter = groupieAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, section updates redraw at once and do not animate the rows
            // being replaced.
            itemAnimator = null
            // DotLineDecoration draws bg_dot_line for the list using the RecyclerView's own
            // context.
            addItemDecoration(
                DotLineDecoration(
                    context,
                    R.drawable.bg_dot_line
                )
            )
        }
    }

    companion object {
        fun newInstance() = PushNotificationSettingFragment()
    }
}
