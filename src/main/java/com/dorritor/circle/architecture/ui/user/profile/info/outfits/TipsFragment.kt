/*
 * Lists a user's tips page by page in a RecyclerView section. Its own TipsViewModel loads the
 * pages, and a PostHomeViewModel taken from the parent fragment's store carries counts, errors and
 * refresh signals to and from the host. Every loaded or cached list is filtered against
 * deletedTips, so tips removed locally stay hidden even if a later page returns them. An empty
 * result shows a placeholder and reports a count of 0 to the host.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.outfits

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.showSnackbar
import app.extensions.NavigationHelper
import com.dorritor.circle.architecture.ui.user.profile.info.outfits.ProfilePostHomeViewModel as PostHomeViewModel
import app.profile.model.EmptyProfileItem
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.widget.tipscard.TipsCardModel
import app.toast2.ToastData
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.user.profile.info.UserProfileFragment
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseTipsFragment
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.TipsBaseViewModel as BaseTipsViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.baseoutfit.BaseProfileHomeViewModel as HomeViewModel

class TipsFragment : BaseTipsFragment() {

    lateinit var tipsViewModel: TipsViewModel
    lateinit var postHomeViewModel: PostHomeViewModel

    private fun isOwner(): Boolean {
        return arguments?.getBoolean("key_owner", false) == true
    }

    private fun getUserId(): String {
        return arguments?.getString("key_id_user_app", "") ?: ""
    }

    override fun createHomeViewModel(): HomeViewModel {
        // requireParentFragment throws if this fragment has no parent, so it must be hosted inside
        // another fragment.
        postHomeViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm).get(PostHomeViewModel::class.java)
        return postHomeViewModel
    }

    override fun createViewModel(): BaseTipsViewModel {
        tipsViewModel = ViewModelProvider(viewModelStore, vpm).get(TipsViewModel::class.java)
        return tipsViewModel
    }

    override fun loadPage(page: Int) {
        tipsViewModel.loadTips(userId = getUserId(), pageCount = page)
    }

    override fun setTotalItemCount(count: Int) {
        // Reported under index 1 so the host writes the count into the tips tab title.
        postHomeViewModel.updateOutfitsHomeCount(ProfilePostSubTab.OutfitTabItemType.CHILD_TIPS.index, count)
    }

    override fun showError(throwable: Throwable) {
        // launchWhenCreated runs the block only once the lifecycle has reached at least CREATED.
        lifecycleScope.launchWhenCreated {
            postHomeViewModel.showError(throwable)
        }
    }

    override fun trackTipsImpression(tipsCardModel: TipsCardModel, realPosition: Int) {
        analyticsHelper.logEvent(
            ContentInteraction(
                source = UserProfileFragment.SCREEN_NAME,
                actionOn = "CtnTipsList",
                objectType = ObjectType.TIPS.type,
                objectName = tipsCardModel.tipsInfo,
                objectId = tipsCardModel.id.toString()
            )
        )
    }

    override fun onTipsLoaded(data: List<TipsCardModel>) {
        applyPadding()

        // Compared with ==, so a tip is dropped only if it equals the stored deleted model, not
        // merely because it shares the id.
        val remainingTips = data.filterNot { tipsCardModel ->
            tipsCardModel == deletedTips[tipsCardModel.id]
        }

        if (remainingTips.isEmpty()) {
            showEmptyState()
        } else {
            displayTips(remainingTips)
        }
    }

    fun applyPadding() {
        // Visitors get 100dp of bottom padding and owners 32dp, with 8dp on the sides and top in
        // both cases.
        if (!isOwner()) {
            binding.recyclerView.setPadding(
                resources.getDimensionPixelSize(R.dimen.dp_8),
                resources.getDimensionPixelSize(R.dimen.dp_8),
                resources.getDimensionPixelSize(R.dimen.dp_8),
                resources.getDimensionPixelSize(R.dimen.dp_100)
            )
        } else {
            binding.recyclerView.setPadding(
                resources.getDimensionPixelSize(R.dimen.dp_8),
                resources.getDimensionPixelSize(R.dimen.dp_8),
                resources.getDimensionPixelSize(R.dimen.dp_8),
                resources.getDimensionPixelSize(R.dimen.dp_32)
            )
        }
    }

    override fun initViewModel() {
        postHomeViewModel.refreshOutfitHomeViewPagerData
            .observe(viewLifecycleOwner) { reloadTips(getUserId()) }
        postHomeViewModel.clickOutfitHomeTabGetServer
            .observe(viewLifecycleOwner) {
                // A tab click reloads only when the section has no groups, so an already filled
                // list is not fetched again.
                if (section.getGroups().size == 0) {
                    reloadTips(getUserId())
                }
            }
        tipsViewModel.getNavigateTipsDetail().observe(viewLifecycleOwner, EventObserver { tipsCardModel ->
            NavigationHelper.findNavigator(this)?.openTipsDetail(
                7000,
                tipsCardModel.id,
                dataSyncKey = resultKey,
                backStack = "UserProfile-Post-Tips",
                fragmentHashCode = this.hashCode()
            )
            analyticsHelper.logEvent(
                UserInteraction(
                    source = UserProfileFragment.SCREEN_NAME,
                    actionOn = "CtnTipsList",
                    objectType = ObjectType.TIPS.type,
                    objectName = tipsCardModel.tipsInfo,
                    objectId = tipsCardModel.id.toString()
                )
            )
        })
        tipsViewModel.deleteTips.observe(viewLifecycleOwner) { deleteTips ->
            if (deleteTips.fragmentHashCode == this.hashCode()) {
                requireContext().showSnackbar(
                    binding.root,
                    toastData = ToastData(
                        messageText = getString(R.string.shared_toast_TipsDeleted),
                        hasAction = false
                    )
                )
            }
            removeDeletedTip(deleteTips.tipsId)
        }
        postHomeViewModel.updateTips.observe(
            viewLifecycleOwner,
            EventObserver { isRefresh ->
                if (isRefresh) {
                    // The section is cleared before reloading so old rows do not stay visible next
                    // to the new first page.
                    section.clear()
                    reloadTips(getUserId())
                }
            }
        )
    }

    override fun showEmptyState() {
        // Padding is removed for the placeholder, and reporting 0 resets the tips tab title to
        // "(0)".
        binding.recyclerView.setPadding(0, 0, 0, 0)
        section.update(listOf(EmptyProfileItem(R.string.profile_posts_emptyText)))
        setTotalItemCount(0)
    }

    // Tips deleted elsewhere, kept so that later loads leave them out.
    private val deletedTips: MutableMap<Int, TipsCardModel> = mutableMapOf()

    private fun reloadTips(userId: String) {
        // reloadTips can be reached before createViewModel has set the lateinit field; in that
        // case it does nothing instead of throwing.
        if (this::tipsViewModel.isInitialized) {
            // Resetting the counters and the scroll listener makes paging start again from the
            // beginning.
            tipsViewModel.resultCount = 0
            tipsViewModel.refreshStatus = 1
            infiniteScrollListener.resetState()
            tipsViewModel.loadTips(true, userId)
        }
    }

    private fun removeDeletedTip(itemId: Int) {
        // map is used here only for its side effect, recording the cached model whose id matches
        // the deleted one.
        tipsViewModel.getCachedTipsCardModels().map {
            if (itemId == it.id) {
                deletedTips[itemId] = it
            }
        }
        // If no tip has ever been recorded, the displayed list is left as it is. The map keeps
        // growing, so once one tip is recorded this check passes on every later deletion.
        if (deletedTips.isEmpty()) {
            return
        }

        // Rebuilds the list from the cache with the same filter as onTipsLoaded.
        val remainingTips = tipsViewModel.getCachedTipsCardModels().filterNot { itemModel ->
            itemModel == deletedTips[itemModel.id]
        }

        if (remainingTips.isEmpty()) {
            showEmptyState()
        } else {
            displayTips(remainingTips)
        }
    }

    companion object Factory {
        /**
         * The key "key_id_user_app" matches the one getUserId reads in this class.
         */
        fun newInstance(userid: String, owner: Boolean): TipsFragment {
            val fragment = TipsFragment()
            val bundle = Bundle()
            bundle.putString("key_id_user_app", userid)
            bundle.putBoolean("key_owner", owner)
            fragment.arguments = bundle
            return fragment
        }
    }

}
