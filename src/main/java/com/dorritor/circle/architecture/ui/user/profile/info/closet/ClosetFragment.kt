package com.dorritor.circle.architecture.ui.user.profile.info.closet

import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import closet.viewmodel.MyClosetViewModel
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.ui.user.profile.info.BaseUserItemFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileTab
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel
import com.dorritor.circle.databinding.FragmentUserProfileTitleItemBinding
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import app.search.item.ItemBusinessModel
import app.itemedit.ItemAddedEvent
import app.itemedit.ItemSavedEvent
import app.itemedit.ItemsRemovedEvent
import app.itemedit.MyClosetUpdatedEvent
import app.profile.ProfileViewModel
import app.extensions.NavigationHelper
import app.profile.model.BaseItemCardViewModel
import app.profile.model.EmptyProfileItem
import app.profile.model.TaggedItemDecoration
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.deeplink.SnackbarHelper
import app.support.BindingAdapters
import app.support.autoCleared
import app.toast2.ToastData

class ClosetFragment : BaseUserItemFragment() {

    companion object Factory {
        fun createInstance(): ClosetFragment {
            return ClosetFragment()
        }
    }

    private var binding: FragmentUserProfileTitleItemBinding by autoCleared()
    private lateinit var closetViewModel: MyClosetViewModel
    private lateinit var userProfileViewModel: UserProfileViewModel
    private lateinit var mainActivityViewModel: ProfileViewModel

    override fun createViewModel(): BaseItemCardViewModel = closetViewModel

    override fun initOtherUI() {
        binding.listView.apply {
            adapter = groupieAdapter
            layoutManager = gridLayoutManager
            addItemDecoration(
                TaggedItemDecoration(
                    ContextCompat.getColor(requireContext(), R.color.white),
                    resources.getDimensionPixelSize(R.dimen.dp_1),
                    "key_UserItemCardItem",
                    "value_UserItemCardItem"
                )
            )
            addOnScrollListener(infiniteScrollListener)
            // The item animator is removed, so list updates are applied without change animations.
            itemAnimator = null
        }
        lifecycleScope.b {
            // The style tip flag is cleared only while the default display is on.
            if (mainActivityViewModel.isDefaultDisplay) {
                mainActivityViewModel.clearStyleTipFlag()
            }
        }
        updateTutorialVisibility()
    }

    override fun isItemSelectable(): Boolean {
        return closetViewModel.isEditing
    }

    override fun isItemSelected(itemBusinessModel: ItemBusinessModel): Boolean {
        val matchItDetail = itemBusinessModel.matchItDetail
        // Returns false only when matchItDetail exists and its closetType equals
        // viewModel.maxItems; items without matchItDetail always count as selected.
        return !(matchItDetail != null && matchItDetail.closetType == viewModel.maxItems)
    }

    override fun onItemLiked(itemBusinessModel: ItemBusinessModel) {
        analyticsHelper.logEvent(
            UserInteraction(
                actionType = ActionType.DOUBLE_TAP,
                source = getCurrentScreenFirebaseName(),
                actionOn = "BtnPurchasedItem",
                objectType = ObjectType.ITEM.type,
                objectName = itemBusinessModel.brandName + " " + itemBusinessModel.itemName,
                objectId = itemBusinessModel.idPfItem.toString()
            )
        )
    }

    override fun onItemClicked(itemBusinessModel: ItemBusinessModel, position: Int) {
        if (!closetViewModel.isEditing) {
            // Shadows the position parameter: the index is looked up by matching item position in
            // viewModel.items; -1 when no item matches, which is mapped to 0 when scrolling.
            val position = viewModel.items
                .indexOfFirst { it.position == itemBusinessModel.position }
            if (itemBusinessModel.matchItDetail != null) {
                // The retry and scroll run 500 ms later on a Handler; the scroll is posted to the
                // list again so it runs after the list has laid out the reloaded items.
                Handler().postDelayed({
                    userProfileViewModel.requestRetry()
                    binding.listView.post {
                        val layout = binding.listView.layoutManager
                        if (layout is GridLayoutManager) {
                            layout.scrollToPositionWithOffset(
                                if (position == -1) 0 else position,
                                0
                            )
                        }
                    }
                }, 500)
            }
        }
    }

    override fun onItemCountChanged(itemCount: Int) {
        // no-op
    }

    override fun onItemsUpdated() {
        if (viewModel.isEnabled) {
            binding.listView.scrollToPosition(0)
        }
    }

    override fun showContent() {
        setDeleteButtonState(true)
        setRemoveButtonState(true)
        // Bottom padding is added only when content is shown; the empty state resets it to 0.
        binding.listView.setPadding(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.dp_32)
        )
    }

    override fun showEmptyState() {
        setDeleteButtonState(false)
        setSelectAllButtonState(false)
        setRemoveButtonState(false)
        binding.listView.setPadding(0, 0, 0, 0)
        // The empty state replaces the section contents with a single placeholder row.
        section.Z(listOf(EmptyProfileItem(R.string.profile_purchasedHistoryItems_emptyText)))
    }

    override fun loadNextPage(page: Int) {
        if (viewModel.isUpdating) {
            // Loading is gated on isUpdating; the request asks for page + 1, e.g. page 2 loads
            // closet page 3.
            viewModel.setCurrentPage(2)
            closetViewModel.reloadCloset(page = page + 1)
        }
    }

    override fun loadData() {
        closetViewModel.uiState.observe(viewLifecycleOwner, { event ->
            when (event) {
                is ItemAddedEvent -> {
                    showToast(getString(R.string.profile_toast_itemAdded), event.fragmentHashCode)
                    loadClosetPage(true, 1)
                }
                is ItemSavedEvent -> {
                    showToast(getString(R.string.profile_toast_itemSaved), event.fragmentHashCode)
                    loadClosetPage(true, 1)
                }
                is ItemsRemovedEvent -> {
                    showToast(getString(R.string.profile_toast_itemsDeleted), event.fragmentHashCode)
                    loadClosetPage(true, 1)
                }
                is MyClosetUpdatedEvent -> {
                    showToast(getString(R.string.profile_toast_itemsDeleted), event.fragmentHashCode)
                    closetViewModel.requestRefresh()
                }
            }
        })

        closetViewModel.idsResult.observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
            override fun onLoading() {
                // Loading shows the scroll-top action; both success and error paths reset it with
                // Event(false).
                userProfileViewModel.scrollTopActionLive.o(Event(true))
            }

            override fun onSuccess(data: Boolean) {
                closetViewModel.setSyncing(true)
                userProfileViewModel.scrollTopActionLive.o(Event(false))
                // Passing this fragment's hash code lets showToast in this same instance react to
                // the resulting MyClosetUpdatedEvent.
                closetViewModel.updateMyCloset(MyClosetUpdatedEvent(this@ClosetFragment.hashCode()))
            }

            override fun onError(throwable: Throwable) {
                onLoadError(throwable)
                // The empty state is shown only when the section holds no rows, so a failed
                // refresh keeps already shown items.
                if (section.D().size == 0)
                    showEmptyState()
                userProfileViewModel.scrollTopActionLive.o(Event(false))
            }
        })

        userProfileViewModel.tabIndexLive.observe(viewLifecycleOwner, { index ->
            if (index != null && index == UserProfileTab.TabItemType.ITEM_CLOSET.index)
                loadClosetPage(true, 1)
        })

        userProfileViewModel.selectedIndexLive.observe(viewLifecycleOwner, { index ->
            if (index != null && index == UserProfileTab.TabItemType.ITEM_CLOSET.index && section.D().size == 0)
                loadClosetPage(true, 1)
        })

        closetViewModel.itemClickEvent
            .observe(viewLifecycleOwner, EventObserver { itemBusinessModel ->
                if (closetViewModel.isEditing) closetViewModel.updateItem(itemBusinessModel)
                else {
                    val matchItDetail = itemBusinessModel.matchItDetail
                    if (matchItDetail != null)
                        NavigationHelper.findNavigator(this)
                            ?.openMatchIt(
                                itemBusinessModel.position,
                                matchItDetail,
                                "Closet-MatchIt",
                                hashCode(),
                                true
                            )
                }
            })

        closetViewModel.errorEvent
            .observe(viewLifecycleOwner, EventObserver {
                userProfileViewModel.setError(it)
            })

        closetViewModel.items2
            .observe(viewLifecycleOwner, {
                renderItems(it)
            })

        closetViewModel.editModeState
            .observe(viewLifecycleOwner, { edit ->
                val objectActionOn = if (!edit) "BtnSelectAll"
                else "BtnDeselectAll"
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = objectActionOn
                    )
                )
            })

        closetViewModel.selectAllState
            .observe(viewLifecycleOwner, { select ->
                val objectActionOn = if (select) "BtnDelete"
                else "BtnCancelRemove"
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = objectActionOn
                    )
                )
                // Choosing select turns syncing off first, so the reload on the next line only
                // happens when leaving this state with syncing still set.
                if (select) closetViewModel.setSyncing(false)
                if (closetViewModel.isSyncing) loadClosetPage(true, 1)
                // Edit mode follows the select flag; the binding flag and tutorial are updated
                // after it so they read the new isEditing value.
                closetViewModel.setEditing(select)
                binding.isFollowing = closetViewModel.isEditing
                updateTutorialVisibility()
            })

        closetViewModel.clearEvent
            .observe(viewLifecycleOwner, EventObserver {
                if (mainActivityViewModel.isDefaultDisplay)
                    // The argument is always false here, since this line runs only when
                    // isDefaultDisplay is true.
                    closetViewModel.updateHideTutorial(!mainActivityViewModel.isDefaultDisplay)
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnAddNewItem"
                    )
                )
                NavigationHelper.findNavigator(this)?.openAddItem(1, hashCode())
            })

        closetViewModel.updateHideTutorial
            .observe(viewLifecycleOwner, {
                mainActivityViewModel.setDefaultDisplay(false)
                updateTutorialVisibility()
            })
        closetViewModel.summary
            .observe(viewLifecycleOwner, EventObserver {
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnRemoveItems",
                        objectType = ObjectType.ITEM.type,
                        objectName = it.second,
                        objectId = it.first
                    )
                )
            })

        closetViewModel.events
            .observe(viewLifecycleOwner, EventObserver {
                setSelectAllButtonState(true)
            })
    }

    fun handleBackPress(): Boolean {
        // While isLoadingMore is set, back press is consumed to clear it; returns false otherwise
        // so the caller handles the press.
        return if (closetViewModel.isLoadingMore) {
            closetViewModel.setLoadingMore(false)
            true
        } else
            false
    }

    override fun getCurrentScreenFirebaseName(): String = UserProfileFragment.SCREEN_NAME

    override fun onLoadError(throwable: Throwable) {
        userProfileViewModel.setError(throwable)
    }

    override fun onItemImpression(itemBusinessModel: ItemBusinessModel, realPosition: Int) {
        analyticsHelper.logEvent(
            ContentInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "CtnPurchasedHistoryItemsList",
                objectType = ObjectType.ITEM.type,
                objectName = itemBusinessModel.brandName + " " + itemBusinessModel.itemName,
                objectId = itemBusinessModel.idPfItem.toString(),
                position = realPosition
            )
        )
    }

    override fun onBindViewModel() {
        // no-op
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        closetViewModel = ViewModelProvider(viewModelStore, vpm)
            .get(MyClosetViewModel::class.java)
        // The profile view model comes from the parent fragment's store so it is shared with the
        // parent; the profile view model from the activity store is shared across fragments.
        userProfileViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm)
            .get(UserProfileViewModel::class.java)
        mainActivityViewModel = ViewModelProvider(requireActivity().viewModelStore, vpm)
            .get(ProfileViewModel::class.java)
        binding = FragmentUserProfileTitleItemBinding.inflate(inflater, container, false).apply {
            // The fragment, not its view lifecycle owner, is the binding's lifecycle owner.
            lifecycleOwner = this@ClosetFragment
            isFollowing = false
            isSelf = false
            profile = closetViewModel
        }
        return binding.root
    }

    private fun loadClosetPage(initially: Boolean, page: Int) {
        // Tab and selection observers can call this before onCreateView has assigned the view
        // model, so the call is ignored until it is initialized.
        if (this::closetViewModel.isInitialized) {
            viewModel.setCurrentPage(1)
            // Select-all is cleared only while editing, before editing is turned off, so selection
            // state does not carry over into the reloaded list.
            if (closetViewModel.isEditing) closetViewModel.setSelectAll(false)
            closetViewModel.setEditing(false)
            binding.isFollowing = false
            // The scroll listener's paging state is reset so infinite scrolling starts again from
            // the first page after a reload.
            infiniteScrollListener.resetState()
            closetViewModel.reloadCloset(initially, page)
        }
    }

    private fun showToast(msg: String, fragmentHashCode: Int) {
        // Events carry the hash code of the fragment that started the action, so only that
        // instance shows the snackbar when several fragments observe the same state.
        if (fragmentHashCode == hashCode()) {
            activity?.let {
                SnackbarHelper.showSnackbar(it, binding.root, toastData = ToastData(msg))
            }
        }
    }

    private fun updateTutorialVisibility() {
        mainActivityViewModel.run {
            if (isDefaultDisplay) {
                if (closetViewModel.isEditing)
                    // Hiding animates over 350 ms while showing uses 0, so the tutorial appears at
                    // once.
                    BindingAdapters.animateVisibility(
                        binding.tutorial,
                        isVisible = false,
                        350
                    )
                else {
                    // Tapping the tag container clears the tip flag and hides the tutorial; it
                    // passes !isDefaultDisplay evaluated at tap time.
                    binding.tagContainer.setOnClickListener {
                        clearStyleTipFlag()
                        closetViewModel.updateHideTutorial(!isDefaultDisplay)
                        analyticsHelper.logEvent(
                            UserInteraction(
                                source = UserProfileFragment.SCREEN_NAME,
                                actionOn = "BtnCloseMyClosetTutorial"
                            )
                        )
                    }
                    // The tutorial sets isLoadingMore so a back press first dismisses this state
                    // via handleBackPress.
                    closetViewModel.setLoadingMore(true)
                    BindingAdapters.animateVisibility(
                        binding.tutorial,
                        isVisible = true,
                        0
                    )
                    binding.run {
                        // Width is read after layout is posted, since titleView.width is 0 before
                        // the view is measured; e.g. a 200 px title gives a 100 px start margin.
                        titleView.post {
                            iconView.run {
                                val params = layoutParams as ViewGroup.MarginLayoutParams
                                params.marginStart = (titleView.width / 2)
                                layoutParams = params
                            }
                        }
                    }
                }
            } else
                BindingAdapters.animateVisibility(
                    binding.tutorial,
                    isVisible = false,
                    350
                )
        }
    }

    private fun setDeleteButtonState(isCheckable: Boolean) {
        binding.avatarView.run {
            isClickable = isCheckable
            isSelected = isCheckable
        }
    }

    private fun setRemoveButtonState(isCheckable: Boolean) {
        if (!isCheckable) {
            binding.nameView.run {
                isClickable = isCheckable
                isSelected = isCheckable
                setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Disable)
                // Text size is reapplied after setTextAppearance, which would otherwise replace it
                // with the style's size.
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    binding.headerLayout.getAutoTextSize())
            }
            return
        }

        // With the button enabled, it still stays disabled until at least one item is selected; an
        // empty list also leaves it disabled.
        if (!closetViewModel.items.any { it.isSelect }) {
            binding.nameView.run {
                isClickable = false
                isSelected = false
                setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Disable)
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    binding.headerLayout.getAutoTextSize())
            }
            return
        }
        binding.nameView.run {
            isClickable = true
            isSelected = true
            setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                binding.headerLayout.getAutoTextSize())
        }
    }

    private fun setSelectAllButtonState(isCheckable: Boolean) {
        if (!isCheckable) {
            binding.countView.run {
                isClickable = isCheckable
                isSelected = isCheckable
                setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Disable)
                text = getString(R.string.myCloset_button_selectAll)
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    binding.headerLayout.getAutoTextSize())
            }
            return
        }
        binding.countView.run {
            isClickable = isCheckable
            isSelected = isCheckable
            setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                binding.headerLayout.getAutoTextSize())
        }
        // all() is true on an empty list, so with no items the label becomes deselect-all and
        // isSelf is set.
        if (closetViewModel.items.all { it.isSelect }) {
            binding.countView.run {
                text = getString(R.string.myCloset_button_deselectAll)
                binding.isSelf = true
            }
        } else {
            binding.countView.run {
                text = getString(R.string.myCloset_button_selectAll)
                binding.isSelf = false
            }
        }
    }
}
