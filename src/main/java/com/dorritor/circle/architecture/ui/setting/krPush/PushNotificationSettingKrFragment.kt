/*
 * Shows a push notification settings screen: a RecyclerView backed by a Groupie adapter whose
 * header, content, divider and footer sections are filled from the view model's displayed settings
 * payload. The login state observer decides which sections are added to the adapter, and the
 * settings observer decides what each section holds, so the list depends on both. List items get
 * the view model, and its one-shot events open either a toggle bottom sheet or a confirm bottom
 * sheet. A pending update result dismisses the confirm sheet, applies the response to the view
 * model and then opens the toggle sheet with that response. Each resume re-reads the system
 * notification permission and passes it to the view model.
 */
package com.dorritor.circle.architecture.ui.setting.krPush

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.showErrorMessage
import app.deeplink.showErrorWithRetry
import com.dorritor.circle.architecture.ui.explore.filter.SpaceItem
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.setting.DotLineDecoration
import app.notification.ui.NotificationSettingItem
import app.setting.ParentNotificationSettingItem
import app.support.NotificationPermissionHelper
import app.support.autoCleared
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.domain.usecases.setting.push.KrNotificationSettingResponse
import com.dorritor.circle.architecture.ui.setting.push.SectionHeaderItem
import app.databinding.FragmentPushNotificationSettingBinding2 as FragmentPushNotificationSettingKrBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class PushNotificationSettingKrFragment : NewBaseFragment() {

    /**
     * Scoped to this fragment's own view model store, so it lives only as long as the fragment.
     */
    private lateinit var viewModel: PushNotificationSettingKrViewModel
    /**
     * Scoped to the activity's view model store, so it is the same instance any other user of that
     * store gets; initData reads the current user from it.
     */
    private lateinit var mainViewModel: ProfileViewModel

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Only the most recently shown toggle sheet is kept here; a new event dismisses it before
     * showing a replacement.
     */
    private var bottomSheet: PushNotificationKrBottomSheet? = null

    /**
     * Besides being replaced on each new event, this field decides where update errors are shown:
     * on the fragment root, or inside this sheet's dialog window while it is showing.
     */
    private var confirmBottomSheet: PushNotificationKrConfirmBottomSheet? = null

    private var binding by autoCleared<FragmentPushNotificationSettingKrBinding>()
    private var groupieAdapter by autoCleared<GroupAdapter<GroupieViewHolder>>()

    /**
     * The sections are plain fields rather than view-bound values, so the login observer can add
     * them to the adapter and the settings observer can update them in place, in either order.
     */
    private val contentSection = Section()
    private val dividerSection = Section()
    private val headerSection = Section()
    private val footerSection = Section()

    override fun getCurrentScreenFirebaseName(): String? {
        return "Settings-PushNotifications"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider)
            .get(PushNotificationSettingKrViewModel::class.java)

        // Same injected factory as above, but a different store, which is why the two view models
        // have different lifetimes.
        mainViewModel = ViewModelProvider(
            requireActivity().viewModelStore, viewModelProvider
        ).get(ProfileViewModel::class.java)

        binding = FragmentPushNotificationSettingKrBinding.inflate(inflater, container, false).also {
            // The lifecycle owner lets the layout's binding expressions observe LiveData.
            it.lifecycleOwner = this
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsHelper.track(
            ScreenInteraction(getCurrentScreenFirebaseName())
        )

        // initUI must run first because the login observer adds sections to groupieAdapter, which
        // initUI creates; initData runs last so its setup reaches observers that are already
        // attached.
        initUI()
        bindObservers()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The user can change notification permission in system settings while away from this
        // screen (see openSettings below), so the parent setting is re-synced on every resume.
        viewModel.updateAllParentSetting(NotificationPermissionHelper.isEnabled(requireContext()))
    }

    override fun onBindViewModel() {}

    private fun bindObservers() {

        // Bind pending update result (loading/success/error)
        viewModel.pendingUpdateState.observe(
            viewLifecycleOwner,
            object : ResourceObserver<KrNotificationSettingResponse>() {
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(data: KrNotificationSettingResponse) {
                    hideLoading()
                    confirmBottomSheet?.dismiss()
                    viewModel.applyRemoteResponse(data)
                    // The response is also posted straight into the view model's mutable toggle
                    // event, which the parentToggleEventState observer below turns into a fresh
                    // toggle sheet.
                    viewModel.mutableParentToggleEventState.value = Event(
                        PushNotificationKrBottomSheetBusinessModel(
                            data
                        )
                    )
                }

                override fun onError(throwable: Throwable) {
                    hideLoading()
                    // With no confirm sheet, or one that is not showing, the error goes on the
                    // fragment root; otherwise it is drawn inside the sheet's dialog window so
                    // that the sheet does not cover it.
                    if (confirmBottomSheet == null || confirmBottomSheet?.isShow() == false) {
                        context?.let {
                            it.showErrorMessage(
                                throwable,
                                binding.root
                            )
                        }

                    } else {
                        try {
                            context?.apply {
                                val coordinatorLayout = CoordinatorLayout(this)

                                // Calculate the correct height for the RelativeLayout
                                val screenLocation = IntArray(2)
                                binding.root.getLocationOnScreen(screenLocation)
                                // The overlay ends where the sheet starts; e.g. root height 1800,
                                // root top on screen 100 and sheet view height 600 give 1300, and
                                // with no sheet view the 500 fallback gives 1400.
                                val availableHeight =
                                    binding.root.height + screenLocation[1] - (confirmBottomSheet?.view?.height
                                        ?: 500)

                                val rootLayoutParam =
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        availableHeight
                                    )
                                val rootRelativeLayout =
                                    RelativeLayout(this@apply).apply { layoutParams = rootLayoutParam }
                                val layoutParam = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    // Pinning the coordinator to the bottom centre of the overlay
                                    // places the retry message just above the sheet's top edge.
                                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                                }
                                rootRelativeLayout.addView(coordinatorLayout, layoutParam)

                                // The overlay is attached to the dialog's decor view; the safe
                                // cast yields null when there is no dialog or window, and then
                                // nothing is added.
                                val decorView =
                                    confirmBottomSheet?.dialog?.window?.decorView?.rootView as? ViewGroup
                                decorView?.addView(rootRelativeLayout)

                                // On retry, the overlay is emptied and removed from the same decor
                                // view, so each error does not leave another layer on top of the
                                // sheet.
                                showErrorWithRetry(
                                    throwable = throwable,
                                    coordinatorLayout = coordinatorLayout,
                                    onRetriable = {
                                        // Clean up the layout when retry is clicked
                                        rootRelativeLayout.removeAllViews()
                                        val decorView =
                                            confirmBottomSheet?.dialog?.window?.decorView?.rootView as? ViewGroup
                                        decorView?.removeView(rootRelativeLayout)
                                    }
                                )
                            }
                        } catch (ex: Exception) {
                            // If building the overlay throws, the error falls back to the plain
                            // message on the fragment root.
                            context?.let {
                                it.showErrorMessage(
                                    throwable,
                                    binding.root
                                )
                            }
                        }
                    }
                }
            })

        viewModel.parentToggleEventState.observe(viewLifecycleOwner, EventObserver {
            bottomSheet?.dismiss()
            bottomSheet = null

            val businessModel = it
            bottomSheet = PushNotificationKrBottomSheet.newInstance(businessModel)
            // Non-cancelable, so outside taps and back presses do not dismiss it.
            bottomSheet?.isCancelable = false
            bottomSheet?.show(
                childFragmentManager,
                PushNotificationKrBottomSheet::class.java.name
            )
        })

        viewModel.displaydSheetData.observe(viewLifecycleOwner, EventObserver {
            confirmBottomSheet?.dismiss()
            confirmBottomSheet = null

            val businessModel = it
            confirmBottomSheet =
                PushNotificationKrConfirmBottomSheet.newInstance(
                    businessModel.notificationSettingModel,
                    businessModel.showDialog
                )
            // Like the toggle sheet, any previous confirm sheet is dismissed first and the new one
            // cannot be cancelled from outside.
            confirmBottomSheet?.isCancelable = false
            confirmBottomSheet?.show(
                childFragmentManager,
                PushNotificationKrConfirmBottomSheet::class.java.name
            )
        })

        // The refresh event is consumed without further action
        viewModel.onResumeAppData.observe(viewLifecycleOwner, EventObserver {
        })

        viewModel.onDialogConfirmData.observe(viewLifecycleOwner, EventObserver {
            // Confirming the dialog passes true for both flags, while the notification sheet path
            // below passes false for both.
            viewModel.updatePutSettingOld(it.notificationSettingModel, true, true)
        })

        viewModel.onNotificationSheetData.observe(viewLifecycleOwner, EventObserver {
            viewModel.updatePutSettingOld(it.notificationSettingModel, false, false)
        })

        // Sections are appended without clearing the adapter first. Logged-in users get content,
        // divider, an 8dp space and footer; others get a fixed section header above the footer.
        viewModel.loginStateData.observe(viewLifecycleOwner) { loggedIn ->
            groupieAdapter.add(headerSection) // Always add header
            if (loggedIn) {
                groupieAdapter.add(contentSection)
                groupieAdapter.add(dividerSection)
                groupieAdapter.add(SpaceItem(R.dimen.dp_8))
                groupieAdapter.add(footerSection)
            } else {
                groupieAdapter.add(SectionHeaderItem(R.string.pushNotificationSetting_sectionHeader_fromRenleRia))
                groupieAdapter.add(footerSection)
            }
        }

        viewModel.displayedSettingsData.observe(
            viewLifecycleOwner,
            object :
                ResourceObserver<PushNotificationSettingKrViewModel.NotificationSettingModelKrPayload>() {
                override fun onLoading() {
                    showLoading()
                }

                override fun onSuccess(resource: PushNotificationSettingKrViewModel.NotificationSettingModelKrPayload) {
                    hideLoading()

                    // The parent permission item appears in the header only while system
                    // notifications are off; once they are on, the header section is emptied.
                    val hasPermission = NotificationPermissionHelper.isEnabled(requireContext())

                    if (hasPermission.not()) {
                        headerSection.update(listOf(ParentNotificationSettingItem(viewModel)))
                    } else {
                        headerSection.clear()
                    }

                    contentSection.update(resource.parentModel.map {
                        NotificationSettingKrItem(it, viewModel)
                    })

                    dividerSection.update(resource.activitySettingModels.map {
                        // Each model is copied, so every item holds its own instance rather than
                        // the one inside the payload.
                        NotificationSettingItem(it.copy(), viewModel)
                    })

                    footerSection.update(resource.renleRiaSettingModels.map {
                        NotificationSettingItem(it.copy(), viewModel)
                    })
                    // When getInitialValue returns true, the list jumps back to the first item
                    // with no offset.
                    if (viewModel.getInitialValue()) {
                        val layoutManager = binding.recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            layoutManager.scrollToPositionWithOffset(0, 0)
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    hideLoading()
                    requireContext().showErrorMessage(throwable, binding.root)
                }
            })

        viewModel.setNewSettingsData.observe(viewLifecycleOwner, EventObserver { shouldRefresh ->
            // Sync all switches with the current system permission state
            val hasPermission = NotificationPermissionHelper.isEnabled(requireContext())
            // The event's own value is not used; the current system permission is read again and
            // pushed to the view model.
            viewModel.updateAllParentSetting(hasPermission)
        })

        viewModel.onReloadSettingsData.observe(viewLifecycleOwner) {
            // The tap is tracked before system settings open, so it is recorded even if the user
            // never returns.
            analyticsHelper.track(
                UserInteraction(
                    source = "Settings-PushNotifications",
                    actionOn = "BtnSettings"
                )
            )
            // Mở settings trực tiếp khi bấm BtnSettings
            NotificationPermissionHelper.openSettings(requireContext())
        }
    }

    private fun initData() {
        val currentUser = mainViewModel.currentUser.value
        // The flag only has to be non-null: any value counts as enabled, and a missing current
        // user gives false.
        val isOotdEnabled = currentUser?.ootdFlag != null
        viewModel.setupViewModelSetting(isOotdEnabled)
    }

    private fun initUI() {
        binding.toolBar.setNavigationOnClickListener {
            analyticsHelper.track(
                UserInteraction(
                    source = "Settings-PushNotifications",
                    actionOn = "BtnReturn"
                )
            )
            // finish comes from the base class; the return tap is tracked before it.
            finish()
        }

        // Setup RecyclerView
        groupieAdapter = GroupAdapter()
        binding.recyclerView.apply {
            adapter = groupieAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, in-place section updates redraw without change animations.
            itemAnimator = null
            val dotLineDecoration = DotLineDecoration(
                context,
                R.drawable.bg_dot_line
            )
            // The decoration is added once here; adding it again would draw it again for each
            // item.
            addItemDecoration(dotLineDecoration)
        }
    }


    /**
     * Loading state is shared by both the pending update and the settings load, so whichever
     * finishes calls hideLoading.
     */
    private fun showLoading() {
        binding.indicatorView.show()
    }

    private fun hideLoading() {
        binding.indicatorView.hide()
    }

    companion object {

        fun newInstance(): PushNotificationSettingKrFragment {
            return PushNotificationSettingKrFragment()
        }
    }
}
