package com.dorritor.circle.architecture.ui.notification.announcement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import announcement.AnnouncementItemFactory
import com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel as AnnouncementModel
import com.fastretailing.renleria.R
import com.google.android.material.snackbar.Snackbar
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.notification.announcement.detail.AnnouncementType
import com.dorritor.circle.architecture.ui.notification.announcement.detail.NotificationAnnouncementKeyInfo
import app.databinding.FragmentNotificationAnnouncementBinding
import app.deeplink.addDividerDecoration
import app.deeplink.showSnackbar
import javax.inject.Inject
import app.ui.list.ErrorState
import app.ui.list.LoadingState
import app.ui.list.PagingAdapter
import app.ui.list.PagingStatusEmpty
import com.dorritor.circle.architecture.ui.notification.NotificationViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.support.autoCleared
import app.toast2.ToastData

class NotificationAnnouncementFragment : NewBaseFragment() {

    private var binding by autoCleared<FragmentNotificationAnnouncementBinding>()

    private lateinit var viewModel: NotificationAnnouncementViewModel
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var pagingAdapter: PagingAdapter

    private var scrollToTop = false

    companion object {
        fun newInstance() = NotificationAnnouncementFragment()
    }

    override fun onBindViewModel() {}

    override fun getCurrentScreenFirebaseName(): String = "Notifications-InboxList"

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflatedBinding = FragmentNotificationAnnouncementBinding.inflate(inflater, container, false)
        inflatedBinding.lifecycleOwner = this
        binding = inflatedBinding
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        analyticsHelper.logEvent(ScreenInteraction("Notifications-InboxList"))
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[NotificationAnnouncementViewModel::class.java]
        // Shared with the parent fragment, so reload, mark-all-read and push events come from the
        // parent's view model instance.
        notificationViewModel =
            ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory)[NotificationViewModel::class.java]
        initView()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        // A load that failed before anything was shown sets isEnabled; returning to the screen
        // retries once and clears the flag so later resumes do not reload again.
        if (viewModel.isFirstLoadData) {
            viewModel.isFirstLoadData = false
            viewModel.refresh()
        }
    }

    private fun observeViewModels() {
        notificationViewModel.reloadEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                val toast = ToastData(
                    getString(R.string.announcement_toast_insMigration),
                    isPositive = true
                )
                context?.let {
                    it.showSnackbar(
                        binding.coordinator,
                        binding.coordinator,
                        toast
                    )
                }
            }
        )
        notificationViewModel.refreshAnnounceListData.observe(
            viewLifecycleOwner,
            EventObserver {
                // Set before retry so the next success or error result scrolls the list back to
                // the first item.
                scrollToTop = true
                viewModel.refresh()
            }
        )

        viewModel.dataList.observe(viewLifecycleOwner, object : ResourceObserver<List<AnnouncementModel>>() {
            override fun onSuccess(data: List<AnnouncementModel>) {
                // Marks that data has been shown at least once; onError and the push chip both
                // read this.
                viewModel.alreadyCallApiSuccess = true
                binding.swipeRefresh.apply {
                    isEnabled = true
                    isRefreshing = false
                }

                // An empty list shows the empty-page status instead of items.
                if (data.isEmpty()) {
                    pagingAdapter.applyStatus(
                        PagingStatusEmpty(
                            R.drawable.ic_notification_empty,
                            context?.getString(R.string.activity_emptyPage_title),
                            context?.getString(R.string.activity_emptyPage_description)
                        )
                    )
                } else {
                    pagingAdapter.setItems(data)
                }

                if (scrollToTop) {
                    binding.announcementList.layoutManager?.scrollToPosition(0)
                    // Cleared only on success; after an error the flag stays set, so the next
                    // successful load still scrolls to the top.
                    scrollToTop = false
                }
                // Each successful load asks the parent to refresh its unread badge.
                notificationViewModel.fetchApiNotificationBadgeData()
            }

            override fun onError(throwable: Throwable) {
                // Only a failure before any successful load arms the retry in onResume.
                if (!viewModel.alreadyCallApiSuccess) {
                    viewModel.isFirstLoadData = true
                }
                binding.swipeRefresh.apply {
                    isEnabled = true
                    isRefreshing = false
                }

                if (scrollToTop) {
                    binding.announcementList.layoutManager?.scrollToPosition(0)
                }

                pagingAdapter.applyStatus(ErrorState)
                // The snackbar is shown on every error, alongside the error status in the list.
                Snackbar.make(
                    binding.coordinatorContainer,
                    R.string.notification_message_error,
                    Snackbar.LENGTH_LONG
                ).show()
            }

            override fun onLoading() {
                pagingAdapter.applyStatus(LoadingState)
            }

        })
        viewModel.navigateToAnnouncementDetail.observe(viewLifecycleOwner, FunctionObserver<AnnouncementModel> {
            // The observer always passes a nullable value; this assumes directMessage never emits
            // null, otherwise it throws.
            openDetail(it!!)
        })

        notificationViewModel.showUnreadAnnouncementHintBubble.observe(
            viewLifecycleOwner,
            EventObserver {
                // The chip shows only when push is enabled and data has already been displayed;
                // otherwise INVISIBLE keeps its layout space.
                if (it) {
                    if (viewModel.alreadyCallApiSuccess) {
                        binding.filterChip.visibility = View.VISIBLE
                    } else {
                        binding.filterChip.visibility = View.INVISIBLE
                    }
                } else {
                    binding.filterChip.visibility = View.INVISIBLE
                }
            }
        )
    }

    private fun openDetail(model: AnnouncementModel) {
        analyticsHelper.logEvent(
            UserInteraction(
                source = "Notifications-InboxList",
                actionOn = "BtnDetail",
                objectType = if (model.type == AnnouncementType.NORMAL.key) {
                    "Announcement"
                } else {
                    "DM"
                },
                objectId = model.id.toString()
            )
        )
        notificationViewModel.navigateToAnnouncementDetailScreen(
            NotificationAnnouncementKeyInfo(
                model.type,
                model.id
            )
        )
    }

    private fun initView() {
        pagingAdapter = PagingAdapter(
            AnnouncementItemFactory(viewModel, 1),
            { }
        )

        binding.swipeRefresh.apply {
            // Pull-to-refresh stays disabled until the first load result arrives, when both
            // onSuccess and onError enable it.
            isEnabled = false
            setOnRefreshListener {
                binding.filterChip.visibility = View.INVISIBLE
                scrollToTop = true
                viewModel.refresh()
            }
        }
        binding.announcementList.apply {
            addDividerDecoration(false)
            // No item animator, so replacing items on reload does not animate.
            itemAnimator = null
            pagingAdapter.attachToRecyclerView(this)
        }
        binding.filterChip.apply {
            // GONE at start; after that the code only switches between VISIBLE and INVISIBLE.
            visibility = View.GONE
            text = resources.getString(R.string.notification_message_new)
            setOnClickListener {
                visibility = View.INVISIBLE
                scrollToTop = true
                // Posted so the refresh spinner is set once the view has laid out; setting it
                // straight away may not show it.
                binding.swipeRefresh.post {
                    binding.swipeRefresh.isRefreshing = true
                }
                viewModel.refresh()
            }
        }
    }
}
