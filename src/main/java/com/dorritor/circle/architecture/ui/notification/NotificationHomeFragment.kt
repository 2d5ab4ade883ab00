/*
 * Puts a tab bar over a ViewPager2 with one page per NotificationTab.TabItemType value, and sends
 * announcement requests from its pages up to its parent. onCreateView wires the adapter and
 * mediator and keeps the binding, which onDestroyView clears, so selectTab only acts while a view
 * exists. onViewCreated gets NotificationViewModel from this fragment's store, so viewModelFactory
 * must be set by then; the lateinit field throws otherwise.
 */
package com.dorritor.circle.architecture.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.NotificationBinding
import app.navigation2.Navigator
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.google.android.material.tabs.TabLayoutMediator

private const val UBT_SCREEN_NAME_NOTIFICATION_HOME = "Notifications-Notifications"

private const val BTN_RETURN_NOTIFICATION_HOME = "BtnReturn"

/** The notification tab's first screen: the activity and announcement lists as pages under a tab bar. */
class NotificationHomeFragment : NewBaseFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var notificationViewModel: NotificationViewModel
    private var binding: NotificationBinding? = null
    /**
     * Enum declaration order sets the page order, the tab titles and the indexes that selectTab
     * takes.
     */
    private val notificationTabs = NotificationTab.TabItemType.values().map { NotificationTab(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentScreenFirebaseName(UBT_SCREEN_NAME_NOTIFICATION_HOME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val notificationBinding = NotificationBinding.inflate(inflater, container, false)
        binding = notificationBinding
        notificationBinding.viewPager.adapter = NotificationPagerAdapter(this, notificationTabs)
        // attach needs the pager's adapter to be set already, which is why the adapter line comes
        // first; titles are looked up by the same position as the pages.
        TabLayoutMediator(notificationBinding.tabLayout, notificationBinding.viewPager) { tab, position ->
            tab.setText(notificationTabs[position].type.titleResourceId)
        }.attach()
        return notificationBinding.root
    }

    override fun onBindViewModel() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pages share this view model through this fragment's store; a page asks for an
        // announcement and the tab's container opens it.
        notificationViewModel = ViewModelProvider(viewModelStore, viewModelFactory)[NotificationViewModel::class.java]
        // Observed with the view's lifecycle, so each recreated view adds only one observer; if
        // the parent fragment is not a Navigator, the request is dropped.
        notificationViewModel.navigateToAnnouncementDetail.observe(viewLifecycleOwner, EventObserver {
            (parentFragment as? Navigator)?.openAnnouncement(it)
        })
    }

    fun selectTab(index: Int) {
        // Does nothing when there is no view, before onCreateView or after onDestroyView.
        binding?.viewPager?.currentItem = index
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = NotificationHomeFragment()
    }
}
