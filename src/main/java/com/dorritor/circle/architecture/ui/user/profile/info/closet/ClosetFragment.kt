/*
 * Shows the user's closet as a paged grid, using the list, paging and analytics machinery of
 * BaseUserItemFragment, and reacts to closet events from its own view model. onCreateView builds
 * three view models: closet state scoped to this fragment, profile state shared with the parent
 * fragment and display flags shared with the activity. loadData then wires every LiveData
 * observer. Closet changes, tab switches and a successful delete all go through loadClosetPage,
 * which leaves edit mode and reloads from page 1. The toolbar buttons, the tutorial overlay and
 * edit mode are kept in step from the cached item list and the view model flags.
 */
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
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.ui.user.profile.info.BaseUserItemFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileTab
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel
import com.dorritor.circle.databinding.FragmentUserProfileTitleItemBinding
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel
import com.dorritor.circle.architecture.ui.match.edit.AddMyClosetItem
import com.dorritor.circle.architecture.ui.match.edit.ItemSavedEvent
import com.dorritor.circle.architecture.ui.match.edit.DeleteMyClosetItem
import com.dorritor.circle.architecture.ui.match.edit.RemoveCloseItem
import app.profile.ProfileViewModel
import app.extensions.NavigationHelper
import com.dorritor.circle.architecture.ui.user.profile.info.BaseUserItemViewModel
import app.profile.model.EmptyProfileItem
import app.profile.model.TaggedItemDecoration
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.deeplink.SnackbarHelper
import app.support.BindingAdapters
import app.support.autoCleared
import kotlinx.coroutines.launch
import app.toast2.ToastData

/**
 * Snackbars are shown only for events whose fragmentHashCode equals this instance's hashCode(), so
 * several closet fragments can share one event stream without echoing each other's messages.
 */
class ClosetFragment : BaseUserItemFragment() {

    companion object Factory {
        /**
         * Takes no arguments, so every instance starts with the same empty state and gets its data
         * from the view models.
         */
        fun createInstance(): ClosetFragment {
            return ClosetFragment()
        }
    }

    /**
     * Tied to the view lifecycle, so it is only usable between onCreateView and the view's
     * destruction; posted callbacks must check view before touching it.
     */
    private var binding: FragmentUserProfileTitleItemBinding by autoCleared()
    /**
     * Assigned in onCreateView; reading it earlier throws, which is why loadClosetPage checks
     * isInitialized.
     */
    private lateinit var closetViewModel: ClosetViewModel
    private lateinit var userProfileViewModel: UserProfileViewModel
    private lateinit var mainActivityViewModel: ProfileViewModel

    /**
     * Hands the base class the same closet view model this fragment observes, so paging state such
     * as hasNextPage and initially is shared by both.
     */
    override fun createViewModel(): BaseUserItemViewModel = closetViewModel

    /**
     * Attaches the base class adapter, grid layout and scroll listener to the list, then decides
     * whether the tutorial is shown.
     */
    override fun setupViews() {
        binding.recyclerView.apply {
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
            // The infinite scroll listener drives loadNextPage; loadClosetPage resets its state on
            // every full reload.
            addOnScrollListener(infiniteScrollListener)
            // With no item animator, items are replaced in place when the list is re-rendered.
            itemAnimator = null
        }
        lifecycleScope.launch {
            if (mainActivityViewModel.isDefaultDisplay()) {
                mainActivityViewModel.clearStyleTipFlag()
            }
        }
        updateTutorialVisibility()
    }

    /**
     * Items can be selected only while the closet is in edit mode.
     */
    override fun isItemSelectable(): Boolean {
        return closetViewModel.isEditMode()
    }

    override fun isItemSelected(itemBusinessModel: ItemBusinessModel): Boolean {
        val matchItDetail = itemBusinessModel.matchItItemDetail
        // Returns false only when matchItDetail exists and its closetType equals
        // viewModel.noFrCommodity; items without matchItDetail always count as selected.
        return !(matchItDetail != null && matchItDetail.closetType == viewModel.noFrCommodity)
    }

    /**
     * A double tap is logged with the name built as brand, a space, then item name, e.g. "Brand
     * Shirt", and the numeric item id as a string.
     */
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

    /**
     * Outside edit mode, clicks on items that have match detail schedule a profile refresh and
     * then restore the scroll position; clicks in edit mode do nothing here.
     */
    override fun onItemClicked(itemBusinessModel: ItemBusinessModel, position: Int) {
        if (!closetViewModel.isEditMode()) {
            // Looks up the clicked item in the cached list by itemId; -1 means it is no longer
            // cached, and the scroll then falls back to the top.
            val position = viewModel.getCachedItems()
                .indexOfFirst { it.itemId == itemBusinessModel.itemId }
            if (itemBusinessModel.matchItItemDetail != null) {
                // Runs 500 ms later on the main thread, after the retry has been triggered.
                Handler().postDelayed({
                    userProfileViewModel.retryTrigger()
                    // By then the view may have been destroyed, and the cleared binding must not
                    // be touched.
                    if (view == null) return@postDelayed
                    val recyclerView = binding.recyclerView
                    // Scrolling is posted so it runs after the list has laid out the refreshed
                    // data; an item at index 7 ends up flush with the top edge (offset 0).
                    recyclerView.post {
                        val layout = recyclerView.layoutManager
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

    /**
     * Item counts are ignored; the button states are set in showContent and showEmptyState
     * instead.
     */
    override fun onItemCountChanged(itemCount: Int) {
        // no-op
    }

    /**
     * Only a fresh load from page 1 jumps back to the top; appended pages keep the current scroll.
     */
    override fun onItemsUpdated() {
        if (viewModel.initially) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Turns on delete; remove stays off until at least one cached item is selected (see
     * setRemoveButtonState). The 32 dp bottom padding keeps the last row clear of the bottom edge.
     */
    override fun showContent() {
        setDeleteButtonState(true)
        setRemoveButtonState(true)
        binding.recyclerView.setPadding(
            0,
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.dp_32)
        )
    }

    /**
     * Turns off every toolbar button and replaces the whole section with one empty-state row.
     */
    override fun showEmptyState() {
        setDeleteButtonState(false)
        setSelectAllButtonState(false)
        setRemoveButtonState(false)
        binding.recyclerView.setPadding(0, 0, 0, 0)
        section.update(listOf(EmptyProfileItem(R.string.profile_purchasedHistoryItems_emptyText)))
    }

    /**
     * Asks for the page after the one the scroll listener reports, and only while the view model
     * says another page exists. itemCardRefreshStatus is set to 2 here, while full reloads set it
     * to 1.
     */
    override fun loadNextPage(page: Int) {
        if (viewModel.hasNextPage) {
            viewModel.itemCardRefreshStatus = 2
            closetViewModel.loadPage(fromPage = page + 1)
        }
    }

    /**
     * Registers all observers on the view lifecycle, so they are removed with the view and
     * registered again when it is recreated.
     */
    override fun loadData() {
        // Each closet change (added, saved, deleted, removed) shows its message only in the
        // fragment that raised it, then reloads page 1.
        closetViewModel.closetState.observe(viewLifecycleOwner, { event ->
            when (event) {
                is AddMyClosetItem -> {
                    showToast(getString(R.string.profile_toast_itemAdded), event.fragmentHashCode)
                    loadClosetPage(true, 1)
                }
                is ItemSavedEvent -> {
                    showToast(getString(R.string.profile_toast_itemSaved), event.fragmentHashCode)
                    loadClosetPage(true, 1)
                }
                is DeleteMyClosetItem -> {
                    showToast(getString(R.string.profile_toast_itemsDeleted), event.fragmentHashCode)
                    loadClosetPage(true, 1)
                }
                is RemoveCloseItem -> {
                    showToast(getString(R.string.profile_toast_itemsDeleted), event.fragmentHashCode)
                    loadClosetPage(true, 1)
                }
                else -> Unit
            }
        })

        // Tracks a delete request: the tab header event gets true while loading and false when the
        // request ends, whether it succeeds or fails.
        closetViewModel.deleteResult.observe(viewLifecycleOwner, object : ResourceObserver<Boolean>() {
            override fun onLoading() {
                userProfileViewModel.scrollTabHeaderEvent.value = Event(true)
            }

            override fun onSuccess(data: Boolean) {
                // Marks a reload as pending, so leaving edit mode later in the loadingState
                // observer also reloads.
                closetViewModel.setPendingRefresh(true)
                userProfileViewModel.scrollTabHeaderEvent.value = Event(false)
                // Passing this fragment's hash code lets showToast in this same instance react to
                // the resulting RemoveCloseItem.
                closetViewModel.updateMyCloset(RemoveCloseItem(this@ClosetFragment.hashCode()))
            }

            override fun onError(throwable: Throwable) {
                onLoadError(throwable)
                // If the failed delete left the section with no groups, the empty state is shown.
                if (section.groups.size == 0)
                    showEmptyState()
                userProfileViewModel.scrollTabHeaderEvent.value = Event(false)
            }
        })

        // Reloads page 1 each time the closet tab becomes the current tab.
        userProfileViewModel.tabPositionLive.observe(viewLifecycleOwner, { index ->
            if (index != null && index == UserProfileTab.TabItemType.ITEM_CLOSET.index)
                loadClosetPage(true, 1)
        })

        // Reloads only if the closet tab is selected while the section is still empty, which
        // avoids reloading content that is already shown.
        userProfileViewModel.isSelectedItem.observe(viewLifecycleOwner, { index ->
            if (index != null && index == UserProfileTab.TabItemType.ITEM_CLOSET.index && section.groups.size == 0)
                loadClosetPage(true, 1)
        })

        // In edit mode a tap updates the item in the view model. Otherwise it opens the match-it
        // screen, but only for items with match detail, and passes this instance's hashCode, the
        // same value showToast compares against.
        closetViewModel.navigateToItemDetail
            .observe(viewLifecycleOwner, EventObserver { itemBusinessModel ->
                if (closetViewModel.isEditMode()) closetViewModel.updateItem(itemBusinessModel)
                else {
                    val matchItDetail = itemBusinessModel.matchItItemDetail
                    if (matchItDetail != null)
                        NavigationHelper.findNavigator(this)
                            ?.openMatchIt(
                                itemBusinessModel.itemId,
                                matchItDetail,
                                "Closet-MatchIt",
                                hashCode(),
                                true
                            )
                }
            })

        closetViewModel.pinItemError
            .observe(viewLifecycleOwner, EventObserver {
                userProfileViewModel.setError(it)
            })

        // Each new item list is drawn by the base class renderItems.
        closetViewModel.items
            .observe(viewLifecycleOwner, {
                renderItems(it)
            })

        // The logged button follows the emitted value: false logs "BtnSelectAll" and true logs
        // "BtnDeselectAll".
        closetViewModel.selectAllState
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

        // true enters edit mode and false leaves it. On entry the pending flag is cleared first,
        // so entering never reloads. On exit a reload runs only if a delete succeeded since the
        // last entry.
        closetViewModel.loadingState
            .observe(viewLifecycleOwner, { select ->
                val objectActionOn = if (select) "BtnDelete"
                else "BtnCancelRemove"
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = objectActionOn
                    )
                )
                if (select) closetViewModel.setPendingRefresh(false)
                if (closetViewModel.isPendingRefresh) loadClosetPage(true, 1)
                // Edit mode is set after any reload. loadClosetPage itself sets edit mode to
                // false, so the emitted value decides the final state.
                closetViewModel.setEditMode(select)
                binding.isEditState = closetViewModel.isEditMode()
                updateTutorialVisibility()
            })

        // Inside the if, !isDefaultDisplay() is always false, so the tutorial is asked to hide
        // before the add-item screen opens.
        closetViewModel.clearSignals
            .observe(viewLifecycleOwner, EventObserver {
                if (mainActivityViewModel.isDefaultDisplay())
                    closetViewModel.updateHideTutorial(!mainActivityViewModel.isDefaultDisplay())
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnAddNewItem"
                    )
                )
                NavigationHelper.findNavigator(this)?.openTagItemDetail(1, hashCode())
            })

        // Any emission clears the default-display flag and re-evaluates the overlay, which then
        // hides it with a 350 ms animation.
        closetViewModel.updateHideTutorial
            .observe(viewLifecycleOwner, {
                mainActivityViewModel.setDefaultDisplay(false)
                updateTutorialVisibility()
            })
        // Logs the remove action with the pair's first value as the object id and its second value
        // as the name.
        closetViewModel.toastResult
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

        // Each refresh signal re-enables select-all and picks its label from the current
        // selections.
        closetViewModel.refreshSignals
            .observe(viewLifecycleOwner, EventObserver {
                setSelectAllButtonState(true)
            })
    }

    /**
     * Returns true when back was consumed by turning select-all off; otherwise false, so the
     * caller handles back as usual.
     */
    fun handleBackPress(): Boolean {
        return if (closetViewModel.isSelectAllEnabled()) {
            closetViewModel.setSelectAllEnabled(false)
            true
        } else
            false
    }

    /**
     * Every event logged here uses the parent profile screen's name as its source.
     */
    override fun getCurrentScreenFirebaseName(): String = UserProfileFragment.SCREEN_NAME

    /**
     * Load errors go to the shared profile view model rather than being shown by this fragment.
     */
    override fun onLoadError(throwable: Throwable) {
        userProfileViewModel.setError(throwable)
    }

    /**
     * realPosition is logged as the position of the item in the visible list.
     */
    override fun onItemVisible(itemBusinessModel: ItemBusinessModel, realPosition: Int) {
        analyticsHelper.logEvent(
            ContentInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "CtnPurchasedHistoryItemsList",
                objectType = ObjectType.ITEM.type,
                objectName = itemBusinessModel.brandName + " " + itemBusinessModel.itemName,
                objectId = itemBusinessModel.idPfItem.toString(),
                actionPosition = realPosition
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
        // Three scopes: closet state lives with this fragment, profile state is shared through the
        // parent fragment's store, and display flags through the activity's store.
        // requireParentFragment throws if this fragment has no parent.
        closetViewModel = ViewModelProvider(viewModelStore, vpm)
            .get(ClosetViewModel::class.java)
        userProfileViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm)
            .get(UserProfileViewModel::class.java)
        mainActivityViewModel = ViewModelProvider(requireActivity().viewModelStore, vpm)
            .get(ProfileViewModel::class.java)
        // The binding starts in the normal, unselected state, with the closet view model bound for
        // layout expressions.
        binding = FragmentUserProfileTitleItemBinding.inflate(inflater, container, false).apply {
            // The fragment's view lifecycle owner is the binding's lifecycle owner.
            lifecycleOwner = viewLifecycleOwner
            isEditState = false
            isSelectAll = false
            viewModel = closetViewModel
        }
        return binding.root
    }

    /**
     * Resets selection and edit mode, then the scroll listener, so paging starts again from the
     * requested page. It does nothing if the view model was not yet created.
     */
    private fun loadClosetPage(initially: Boolean, page: Int) {
        if (this::closetViewModel.isInitialized) {
            viewModel.itemCardRefreshStatus = 1
            // Select-all is cleared only when leaving edit mode, so selections are not carried
            // into the reloaded list.
            if (closetViewModel.isEditMode()) closetViewModel.setSelectAll(false)
            closetViewModel.setEditMode(false)
            binding.isEditState = false
            infiniteScrollListener.resetState()
            closetViewModel.loadPage(initially, page)
        }
    }

    /**
     * Events raised by another fragment instance are ignored, and nothing is shown once the
     * fragment is detached from its activity.
     */
    private fun showToast(msg: String, fragmentHashCode: Int) {
        if (fragmentHashCode == hashCode()) {
            activity?.let {
                SnackbarHelper.show(it, binding.root, toastData = ToastData(msg))
            }
        }
    }

    /**
     * The tutorial is shown only when default display is on and the closet is not in edit mode; in
     * every other case it fades out over 350 ms.
     */
    private fun updateTutorialVisibility() {
        mainActivityViewModel.run {
            if (isDefaultDisplay()) {
                if (closetViewModel.isEditMode())
                    BindingAdapters.animateVisibility(
                        binding.tutorial,
                        isVisible = false,
                        350
                    )
                else {
                    // Tapping the tutorial clears the style tip flag, asks the view model to hide
                    // the tutorial and logs the close.
                    binding.tutorial.setOnClickListener {
                        clearStyleTipFlag()
                        closetViewModel.updateHideTutorial(!isDefaultDisplay())
                        analyticsHelper.logEvent(
                            UserInteraction(
                                source = UserProfileFragment.SCREEN_NAME,
                                actionOn = "BtnCloseMyClosetTutorial"
                            )
                        )
                    }
                    // Showing the tutorial also enables select-all, so a back press while the
                    // tutorial is up first turns select-all off (see handleBackPress).
                    closetViewModel.setSelectAllEnabled(true)
                    BindingAdapters.animateVisibility(
                        binding.tutorial,
                        isVisible = true,
                        0
                    )
                    binding.run {
                        // Width is read after layout is posted, since addNew.width is 0 before
                        // the view is measured; e.g. a 200 px title gives a 100 px start margin.
                        addNew.post {
                            tutorialTipTriangle.run {
                                val params = layoutParams as ViewGroup.MarginLayoutParams
                                params.marginStart = (addNew.width / 2)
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

    /**
     * The delete button is enabled and highlighted together, so its clickable and selected states
     * always match.
     */
    private fun setDeleteButtonState(isCheckable: Boolean) {
        binding.deleteButton.run {
            isClickable = isCheckable
            isSelected = isCheckable
        }
    }

    /**
     * Three cases: disabled on request, disabled when no cached item is selected, otherwise
     * enabled with the primary style. The text size is set again after each style change, so the
     * auto-sized value is kept instead of any size the style sets.
     */
    private fun setRemoveButtonState(isCheckable: Boolean) {
        if (!isCheckable) {
            binding.removeButton.run {
                isClickable = isCheckable
                isSelected = isCheckable
                setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Disable)
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    binding.removeItemLayout.autoTextSize)
            }
            return
        }

        if (!closetViewModel.getCachedItems().any { it.isSelect }) {
            binding.removeButton.run {
                isClickable = false
                isSelected = false
                setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Disable)
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    binding.removeItemLayout.autoTextSize)
            }
            return
        }
        binding.removeButton.run {
            isClickable = true
            isSelected = true
            setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                binding.removeItemLayout.autoTextSize)
        }
    }

    /**
     * When disabled, the label goes back to select-all but binding.isSelectAll is left as it was.
     * When enabled, the label and isSelectAll follow whether every cached item is selected.
     */
    private fun setSelectAllButtonState(isCheckable: Boolean) {
        if (!isCheckable) {
            binding.selectAll.run {
                isClickable = isCheckable
                isSelected = isCheckable
                setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Disable)
                text = getString(R.string.myCloset_button_selectAll)
                setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    binding.removeItemLayout.autoTextSize)
            }
            return
        }
        binding.selectAll.run {
            isClickable = isCheckable
            isSelected = isCheckable
            setTextAppearance(R.style.TextAppearance_RenleRia_Body1_Standard_Primary)
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                binding.removeItemLayout.autoTextSize)
        }
        // all() is true on an empty list, so with no items the label becomes deselect-all and
        // isSelectAll is set.
        if (closetViewModel.getCachedItems().all { it.isSelect }) {
            binding.selectAll.run {
                text = getString(R.string.myCloset_button_deselectAll)
                binding.isSelectAll = true
            }
        } else {
            binding.selectAll.run {
                text = getString(R.string.myCloset_button_selectAll)
                binding.isSelectAll = false
            }
        }
    }
}
