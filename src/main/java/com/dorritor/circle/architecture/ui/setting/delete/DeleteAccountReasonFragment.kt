/*
 * Shows a list of reasons for deleting the account, lets the user pick one, then passes the chosen
 * reason to the view model to confirm the deletion. onViewCreated builds the view model, sets up a
 * recycler holding a single Groupie section, asks the view model to emit its withdraw code, and
 * subscribes to its live data. The report result fills the reason list and records the user name
 * and account type. Each selection event rebuilds the list with only matching items marked
 * selected, and every list update redraws the section and toggles the done text. Navigation events
 * go to the parent fragment when it implements Navigator.
 */
package com.dorritor.circle.architecture.ui.setting.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.data.entities.Report
import com.dorritor.circle.architecture.data.entities.Selection
import app.items.DeleteReasonItem
import app.navigation2.Navigator
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.Resource
import app.support.ResultHandler
import app.support.autoCleared
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.config.RemoteDefaultBrandType
import app.databinding.RecyclerStateBinding
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.login.globalaccountpflogin.GlobalAccountPFLoginFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject
import ui.common.FeatureFlags
import app.deeplink.showErrorDialog

class DeleteAccountReasonFragment : NewBaseFragment() {
    /**
     * Factory for the view model; it must be injected before onViewCreated, which uses it.
     */
    @Inject
    lateinit var vmp: ViewModelProvider.Factory
    /**
     * Set together with accountType from a successful report and passed to confirmDelete; it stays
     * null until a report arrives.
     */
    private var userName: String? = null
    private var accountType: String? = null
    private lateinit var viewModel: DeleteReasonViewModel
    private var binding by autoCleared<RecyclerStateBinding>()
    private var groupieAdapter by autoCleared<GroupAdapter<GroupieViewHolder>>()
    private lateinit var layoutManager: RecyclerView.LayoutManager
    /**
     * The only group in the adapter; handleSelectionList replaces its contents on every list
     * update.
     */
    private lateinit var deleteSection: Section

    companion object {
        fun newInstance(): DeleteAccountReasonFragment {
            return DeleteAccountReasonFragment()
        }
    }

    override fun getCurrentScreenFirebaseName(): String {
        return "Settings-DeleteAccount"
    }


    override fun onBindViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it to the container.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_delete_reason,
            container,
            false
        )
        // Ties binding expressions to the view lifecycle, not the fragment lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built from this fragment's own viewModelStore, so the view model is scoped to this
        // fragment.
        viewModel = ViewModelProvider(viewModelStore, vmp)[DeleteReasonViewModel::class.java]
        analyticsHelper.logEvent(ScreenInteraction("$currentScreenFirebaseName"))
        initView()
        // The emit runs before the observers attach; LiveData gives its latest value to an
        // observer when it starts observing.
        viewModel.emitWithdrawCode()
        observeViewModel()
    }

    private fun initView() {
        // The thumbnail serves as the return button and the title text as the done button.
        binding.thumbnail.setOnClickListener { onReturnClicked(it) }
        binding.titleText.setOnClickListener { onDoneClicked(it) }
        groupieAdapter = GroupAdapter()
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.apply {
            adapter = groupieAdapter
            layoutManager = this@DeleteAccountReasonFragment.layoutManager
        }
        deleteSection = Section()
        groupieAdapter.add(deleteSection)
    }

    private fun observeViewModel() {
        // The reason list and the selection stream are observed directly. The three navigation
        // streams go through EventObserver.
        viewModel.getReasonList().observe(viewLifecycleOwner) { handleSelectionList(it) }
        viewModel.getReasonTitles().observe(viewLifecycleOwner) { handleSelection(it) }
        viewModel.getSelectionEvent().observe(viewLifecycleOwner) { handleSelect(it) }
        viewModel.getWithdrawNavigation().observe(viewLifecycleOwner, EventObserver(::navigateToShop))
        viewModel.getOtherRegionNavigation().observe(viewLifecycleOwner, EventObserver(::navigateOpenOtherRegion))
        viewModel.getPlstNavigation().observe(viewLifecycleOwner, EventObserver(::navigateToStore))
    }

    /**
     * The three lambdas show the loader, fill the list on success, or hide the loader and show an
     * error dialog. Confirming that dialog goes back.
     */
    private fun handleSelection(it: Resource<Report>) {
        ResultHandler.handle(it, {
            binding.loadingIndicator.visibility = View.VISIBLE
        }, {
            handleSelectionResponse(it)
            binding.loadingIndicator.visibility = View.GONE
        }, { throwable ->
            binding.loadingIndicator.visibility = View.GONE
            showError(throwable)
        })
    }

    private fun showError(throwable: Throwable) {
        context?.showErrorDialog(throwable, onYesClicked = { navigateBack() })
    }

    private fun navigateBack() {
        activity?.onBackPressed()
    }

    private fun handleSelectionResponse(selectionResponse: Report) {
        // Both branches pass the view model a fresh mutable list, so it never holds the report's
        // own list.
        if (selectionResponse.selectionList.isEmpty()) {
            viewModel.setReasonList(mutableListOf())
        } else {
            viewModel.setReasonList(selectionResponse.selectionList.toMutableList())
        }
        userName = selectionResponse.userApp.userName
        accountType = selectionResponse.userApp.accountType
    }

    private fun onReturnClicked(view: View) {
        analyticsHelper.logEvent(UserInteraction(
            source = currentScreenFirebaseName,
            actionOn = "BtnReturn"
        ))
        finish()
    }

    private fun onDoneClicked(view: View) {
        // When no reason is selected, the tap does nothing: no event is logged and no deletion
        // starts.
        viewModel.getSelectedReason()?.let {
            analyticsHelper.logEvent(UserInteraction(
                source = currentScreenFirebaseName,
                actionOn = "BtnDone"
            ))
            viewModel.confirmDelete(parentFragment, it, analyticsHelper,
                requireContext(), userName, accountType)
        }
    }

    /**
     * Rebuilds the list from copies so that observers get a new list. Example: items A (selected)
     * and B, with B chosen: A is copied with select=false, B is copied with select=true, and the
     * order is kept.
     */
    private fun handleSelect(selection: Selection) {
        viewModel.setSelectedReason(selection)
        val list = mutableListOf<Selection>()
        var findSelection: Selection?
        viewModel.getReasonList().value?.forEach {
            findSelection = when {
                it.value == selection.value && !it.select -> it.copy(select = true)
                it.value != selection.value && it.select -> it.copy(select = false)
                else -> it
            }
            // The when always yields an item, so every entry is kept.
            findSelection?.let { item -> list.add(item) }
        }
        viewModel.setReasonList(list)
    }

    private fun navigateToShop(id: Int) {
        (parentFragment as? Navigator)?.openShop(id)
    }

    // Picks the navigation target from the login region and the account's brand type.
    private fun navigateOpenOtherRegion(id: Int) {
        when {
            // US logins check a rollout flag. If requireContext throws IllegalStateException
            // because the fragment is detached, the code falls back to openPhotoDetail.
            viewModel.getUqLoginRegion() == RegionType.US -> {
                try {
                    when {
                        // With the flag on, the brand name passed depends on whether the account
                        // type is "UQUS".
                        FeatureFlags.isEnabled(requireContext(), "wave_us_rollout", true) -> when (viewModel.getAccountType().type) {
                            "UQUS" -> (parentFragment as? Navigator)?.openRankingDetail(id, RemoteDefaultBrandType.UNIQLO.brandName)
                            else -> (parentFragment as? Navigator)?.openRankingDetail(id, RemoteDefaultBrandType.GU.brandName)
                        }
                        else -> (parentFragment as? Navigator)?.openPhotoDetail(id)
                    }
                } catch (ignore: IllegalStateException) {
                    (parentFragment as? Navigator)?.openPhotoDetail(id)
                }
            }
            // Taiwan and HK pass true only when the account type is "UQTW" or "UQHK" respectively.
            viewModel.getUqLoginRegion() == RegionType.TAIWAN -> when (viewModel.getAccountType().type) {
                "UQTW" -> (parentFragment as? Navigator)?.openNotification(id, true)
                else -> (parentFragment as? Navigator)?.openNotification(id, false)
            }
            viewModel.getUqLoginRegion() ==  RegionType.HK -> when(viewModel.getAccountType().type) {
                "UQHK" -> (parentFragment as? Navigator)?.openLike(id, true)
                else -> (parentFragment as? Navigator)?.openLike(id, false)
            }
            // Any other region in supportRegionList opens followers; a region outside that list
            // falls through to openPhotoDetail.
            GlobalAccountPFLoginFragment.supportRegionList.indexOf(viewModel.getUqLoginRegion()) > -1 -> {
                (parentFragment as? Navigator)?.openFollowers(id)
            }
            else -> (parentFragment as? Navigator)?.openPhotoDetail(id)
        }
    }

    private fun navigateToStore(id: Int) {
        (parentFragment as? Navigator)?.openStore(id)
    }

    private fun handleSelectionList(it: List<Selection>) {
        // Done is enabled only when at least one item is marked selected; an empty list leaves it
        // disabled.
        val selection = it.firstOrNull { it.select }
        binding.titleText.isEnabled = selection?.select ?: false
        // Each item receives the view model and the view lifecycle owner. Section.update diffs
        // against the current items rather than clearing them.
        deleteSection.update(it.map { DeleteReasonItem(it, viewModel, viewLifecycleOwner) })
        setSubmitEnabled(selection?.select ?: false)
    }

    /**
     * Both branches style the same title text view; only the text appearance differs between
     * enabled and disabled.
     */
    private fun setSubmitEnabled(isEnabled: Boolean) {
        val color: TextView
        val style: Int
        if (isEnabled) {
            color = binding.titleText
            style = R.style.TextAppearance_RenleRia_Body1_Standard_Primary
        } else {
            color = binding.titleText
            style = R.style.TextAppearance_RenleRia_Body1_Standard_Disable
        }
        color.setTextAppearance(style)
    }
}
