/*
 * Shows a full-screen bottom sheet with two actions for a link passed in its arguments: open the
 * link in a browser, or copy it. The link goes in through newInstance and is read back through
 * screenName. The view model comes from the parent fragment's store, and its pageEvents report
 * which option was picked. initUi fills a Groupie list with a header and an option section, and
 * bindObservers routes each picked position to onOptionSelected. That method dismisses the sheet,
 * logs the choice and hands the link to the view model.
 */
package com.dorritor.circle.architecture.ui.notification.announcement.detail

import announcement.option.HeaderItem
import announcement.option.OptionItem
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.RecyclerPageBinding
import com.dorritor.circle.architecture.common.EventObserver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.DaggerBottomSheetDialogFragment
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import javax.inject.Inject

class AnnouncementBottomSheetFragment : DaggerBottomSheetDialogFragment() {

    companion object Factory {

        /**
         * Stores urlLink under the "screen_name" key, which is the key screenName reads, so the
         * two must change together.
         */
        fun newInstance(urlLink: String): AnnouncementBottomSheetFragment {
            val fragment = AnnouncementBottomSheetFragment()
            val bundle = Bundle()
            bundle.putString("screen_name", urlLink)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Dismisses first, then logs and acts. A position equal to COPY_LINK's value copies the
         * link, and any other value opens it in the browser. As a private extension in the
         * companion, it can still reach the instance's private viewModel and screenName.
         */
        private fun AnnouncementBottomSheetFragment.onOptionSelected(position: Int) {
            dismiss()
            val optionCopy = AnnouncementOptionType.COPY_LINK.value
            if (position == optionCopy) {
                analyticsHelper.trackEvent(
                    UserInteraction(
                        source = "Notifications-DMDetail",
                        actionOn = "BtnCopyLink"
                    )
                )
                viewModel.copyText(screenName)
            } else {
                analyticsHelper.trackEvent(
                    UserInteraction(
                        source = "Notifications-DMDetail",
                        actionOn = "BtnOpenBrowser"
                    )
                )
                viewModel.openUrl(screenName)
            }
        }
    }

    private lateinit var groupieAdapter: GroupieAdapter
    private lateinit var optionSection: Section

    private lateinit var viewModel: AnnouncementDetailViewModel
    private lateinit var binding: RecyclerPageBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private val screenName: String
        get() {
            // Falls back to an empty string when the arguments or the key are missing, so the view
            // model then gets "" rather than null.
            return arguments?.getString("screen_name") ?: ""
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, because DialogFragment builds the dialog afterwards and setStyle
        // only applies if it is called before that.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no parent fragment, viewModel stays unset and the first access in initUi throws, so
        // the sheet has to be shown as a child of a fragment.
        parentFragment?.let {
            // The ViewModel is scoped to the parent fragment's store, so the sheet and its parent
            // share one instance. Option clicks go to it and return here through pageEvents.
            viewModel = ViewModelProvider(it.viewModelStore, viewModelFactory)
                .get(AnnouncementDetailViewModel::class.java)
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_announcement_dialog, container, false)
        // Ties binding updates to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initUi()
        bindObservers()
    }

    private fun bindObservers() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view does not stack a second observer.
        viewModel.pageEvents.observe(
            viewLifecycleOwner,
            EventObserver {
                onOptionSelected(it)
            }
        )
    }

    private fun initUi() {
        // Animate dialog
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)

        groupieAdapter = GroupieAdapter()
        optionSection = Section()

        binding.recyclerView.apply {
            adapter = groupieAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }

        // Add Header
        groupieAdapter.add(
            HeaderItem(
                title = resources.getString(R.string.announcement_dialog_title)
            )
        )

        // Add Options
        groupieAdapter.add(optionSection)
        // List order sets the row order: BROWSER sits above COPY_LINK, and both sit below the
        // header added first. Each item gets the shared viewModel to report its click.
        optionSection.update(
            listOf(
                OptionItem(
                    optionType = AnnouncementOptionType.BROWSER,
                    optionName = browserName,
                    viewModel = viewModel
                ),
                OptionItem(
                    optionType = AnnouncementOptionType.COPY_LINK,
                    optionName = resources.getString(R.string.announcement_dialog_buttonCopyLink),
                    viewModel = viewModel
                )
            )
        )
    }

    private val browserName: String
        get() {
            val pm = requireContext().packageManager
            // An http URL with no host is enough to match the apps that handle web links.
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT.
            val browserIntent = Intent("android.intent.action.VIEW").addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.parse("http://"))
            val info = pm.queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)

            // Uses the first match's label. With no match, the browser row shows an empty name.
            return info.firstOrNull()?.loadLabel(pm)?.toString() ?: ""
        }
}
