/*
 * Shows a user's profile header and its tabbed pages, backed by a UserProfileViewModel kept in
 * this fragment's own view model store. Each new view binds the header's clicks and the observers,
 * and the view model is started once from the arguments, which carry either an id or a user name.
 * The login status drives everything after that: it builds the tabs once per view and makes the
 * first user fetch, and the fetched user fills the header. Follow, unfollow and block actions go
 * to the view model, and their results come back through LiveData. A tab asked for before the tabs
 * exist waits in pendingTabIndex, and the companion's isSelected follows whether this screen is
 * resumed and not hidden.
 */
package com.dorritor.circle.architecture.ui.user.profile.info

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.deeplink.showErrorDialog
import app.navigation2.Navigator
import app.notification.User2
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.deeplink.BaseRouter
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.architecture.utils.avatarUrl
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.data.model.UpdateChangeUserIDEvent
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.databinding.FragmentUserProfileBinding
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.report.ReportActivity
import com.dorritor.circle.ui.user.profile.dialog.ProfileOptionDialogFragment
import com.dorritor.circle.ui.user.profile.dialog.ProfileOptionType
import com.dorritor.circle.ui.user.profile.dialog.UnfollowDialog
import com.fastretailing.renleria.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * A user's profile, the user tab's first screen: the user's header and the tabs of [UserProfileTab].
 */
class UserProfileFragment : NewBaseFragment() {

    /**
     * The factory must be injected before onViewCreated, because it is only used there.
     */
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private lateinit var viewModel: UserProfileViewModel
    /**
     * Set for each new view and cleared in onDestroyView; callbacks reach it through binding?, so
     * events that arrive after the view is gone change nothing.
     */
    private var binding: FragmentUserProfileBinding? = null
    /**
     * This list and tabTypes run in parallel by pager position; both stay empty until setupTabs
     * runs for the current view.
     */
    private var userProfileTabs: List<UserProfileTab> = emptyList()
    /**
     * Maps a pager position to its tab type, whose index is the tab id the view model and the
     * links use.
     */
    private var tabTypes: List<UserProfileTab.TabItemType> = emptyList()

    /** The user ID changes this profile listens to, from its first view until it is destroyed. */
    private var userIdChanges: Disposable? = null

    /** A tab asked for (by a link) before the tabs were laid out; selected once they are. */
    private var pendingTabIndex: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without being attached; the container only supplies its layout
        // parameters.
        val profileBinding = FragmentUserProfileBinding.inflate(inflater, container, false)
        binding = profileBinding
        return profileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tabs read this view model through this fragment's store.
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider)[UserProfileViewModel::class.java]
        // This returns only if the binding is already gone, so nothing is bound to a dead view.
        val profileBinding = binding ?: return
        profileBinding.lifecycleOwner = viewLifecycleOwner
        profileBinding.vm = viewModel
        setupHeader(profileBinding)
        observeViewModel()
        // The flag lives on the view model, which outlives the view, so a recreated view does not
        // start the same profile again.
        if (!viewModel.isInitialized) {
            viewModel.isInitialized = true
            val arguments = requireArguments()
            // A missing flag counts as an id.
            val isUserId = arguments.getBoolean(KEY_IS_USER_ID, true)
            // A missing value becomes empty, which newInstance describes as the signed-in user's
            // own profile.
            val params = arguments.getString(KEY_USER_PROFILE_PARAMS) ?: ""
            // Example: (true, "42") gives initData(true, "42", ""), and (false, "someName") gives
            // initData(false, "", "someName").
            viewModel.initData(isUserId, if (isUserId) params else "", if (isUserId) "" else params)
        }
    }

    /**
     * Nothing is needed here, because observeViewModel is called from onViewCreated.
     */
    override fun onBindViewModel() {
    }

    private fun setupHeader(profileBinding: FragmentUserProfileBinding) {
        profileBinding.followBtn.setOnClickListener { onFollowClicked() }
        profileBinding.addBio.setOnClickListener { openAddBio() }
        profileBinding.userLink.setOnClickListener { openSiteLink() }
        profileBinding.followers.setOnClickListener { openFollowers() }
        profileBinding.followersNum.setOnClickListener { openFollowers() }
        profileBinding.followingNum.setOnClickListener { openFollowing() }
        // These three views are looked up by id rather than through the binding, and a view that
        // is not found simply gets no listener.
        profileBinding.root.findViewById<View>(R.id.followingLabel)?.setOnClickListener { openFollowing() }
        profileBinding.root.findViewById<View>(R.id.editProfile)?.setOnClickListener { openEditProfile() }
        profileBinding.root.findViewById<View>(R.id.profileMoreButton)?.setOnClickListener { showOptions() }
        profileBinding.swipeRefresh.setOnRefreshListener {
            // The user info is fetched again only once the login status is known; the profile
            // reload below is triggered either way.
            viewModel.userLoginStatus.value?.let { viewModel.fetchUserInfo(it.userId) }
            viewModel.triggerReloadProfile()
        }
        profileBinding.viewPagerUsrProfile.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The view model gets the tab type's index, not the pager position; tabIndexAt
                // maps one to the other.
                viewModel.setTabPosition(tabIndexAt(position))
            }
        })
        profileBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Each tab type reports its own button name, taken from its type index.
                analyticsHelper.track(ButtonClickEvent(screenName = SCREEN_NAME, buttonName = UserProfileTab.TabItemType.getUbtButtonName(tabIndexAt(tab.position))))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Tapping the shown tab again asks it to refresh.
            override fun onTabReselected(tab: TabLayout.Tab) {
                viewModel.setSelected(tabIndexAt(tab.position))
            }
        })
    }

    /**
     * Runs for each new view. The LiveData observers end with that view, but the bus subscription
     * is kept across views and disposed only in onDestroy.
     */
    private fun observeViewModel() {
        // A profile opened by user name: the id found opens it as one opened by id.
        viewModel.userIdQueryLive.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Success -> viewModel.initData(true, result.data!!.idUserApp, "")
                is Error -> viewModel.setError(result.throwable)
                else -> {}
            }
        }
        // Each status sets the login binding and tries to build the tabs, although setupTabs
        // returns early once an adapter exists.
        viewModel.userLoginStatus.observe(viewLifecycleOwner) { status ->
            binding?.isUserLogin = status
            setupTabs(status)
            // A view recreated while a result is cached shows that result and does not fetch
            // again.
            if (viewModel.resultLive.value == null) {
                viewModel.fetchUserInfo(status.userId)
            }
        }
        // Loading and error results leave the header as it is; errors are surfaced through
        // errorLive.
        viewModel.resultLive.observe(viewLifecycleOwner) { result ->
            if (result is Success) bindUser(result.data!!)
        }
        // Edit profile and the bio screen report a saved profile: the own profile loads it again.
        viewModel.userInfo.observe(viewLifecycleOwner, EventObserver { updated ->
            val status = viewModel.userLoginStatus.value
            if (updated && status?.isSelf == true) viewModel.fetchUserInfo(status.userId)
        })
        // So does a user ID changed in settings, announced on the bus (this view may be gone by then).
        userIdChanges = userIdChanges ?: RxBus.listen(UpdateChangeUserIDEvent::class.java).subscribe {
            // Reads the view model's current status when the event arrives, so only the own
            // profile fetches again.
            viewModel.userLoginStatus.value?.takeIf { it.isSelf }?.let { status -> viewModel.fetchUserInfo(status.userId) }
        }
        // The spinner follows the view model's refreshing events; after the view is gone they are
        // ignored.
        viewModel.refreshingLive.observe(viewLifecycleOwner, EventObserver { binding?.swipeRefresh?.isRefreshing = it })
        // A retry fetches the user again if the login status is known, and does nothing otherwise.
        viewModel.retryLive.observe(viewLifecycleOwner, EventObserver {
            viewModel.userLoginStatus.value?.let { viewModel.fetchUserInfo(it.userId) }
        })
        viewModel.followLoadingLive.observe(viewLifecycleOwner, EventObserver { loading ->
            binding?.loading?.visibility = if (loading) View.VISIBLE else View.GONE
        })
        // The error dialog is shown by the host activity; with no activity attached, nothing is
        // shown.
        viewModel.errorLive.observe(viewLifecycleOwner, EventObserver { throwable ->
            activity?.showErrorDialog(throwable)
        })
        // Follow and unfollow results go to the shared follow state, which the profile shown (and
        // every other screen showing this user) applies.
        viewModel.followUserLive.observe(viewLifecycleOwner) { result -> onFollowResult(result) }
        // Unfollow results go the same way as follow results.
        viewModel.unFollowUserLive.observe(viewLifecycleOwner) { result -> onFollowResult(result) }
    }

    /**
     * Any result other than Success or Error, such as loading, turns the follow spinner on. Both
     * final outcomes turn it off again before anything else happens.
     */
    private fun onFollowResult(result: com.dorritor.circle.architecture.common.Resource<com.dorritor.circle.data.model.FollowBusinessModel>) {
        when (result) {
            is Success -> {
                viewModel.setFollowLoading(false)
                // The follow model returned on Success is applied to the shared follow state.
                viewModel.updateFollowStatusOfUser(result.data!!)
                viewModel.triggerFollowSuccess()
            }
            is Error -> {
                viewModel.setFollowLoading(false)
                viewModel.setError(result.throwable)
            }
            else -> viewModel.setFollowLoading(true)
        }
    }

    /**
     * The owner signed in gets every tab; another user's profile shows their posts and favourites;
     * a guest's own profile shows none.
     */
    private fun setupTabs(status: IsUserLogin) {
        // Without a view there is nothing to build.
        val profileBinding = binding ?: return
        // An adapter means the tabs are already built for this view, so later status changes do
        // not rebuild them.
        if (profileBinding.viewPagerUsrProfile.adapter != null) return
        val isMe = status.isSelf
        // Example: the signed-in owner gets every TabItemType in declaration order; a guest on
        // their own profile gets none, which hides the tab strip; any other profile gets outfits
        // and favourites.
        val types = when {
            isMe && status.loggedIn -> UserProfileTab.TabItemType.values().toList()
            isMe -> emptyList()
            else -> listOf(UserProfileTab.TabItemType.ITEM_OUTFITS, UserProfileTab.TabItemType.ITEM_FAVORITES)
        }
        tabTypes = types
        // isPublic takes the value of isMe.
        userProfileTabs = types.map { UserProfileTab(it, status.userId, isPublic = isMe) }
        profileBinding.tabLayout.visibility = if (userProfileTabs.isEmpty()) View.GONE else View.VISIBLE
        profileBinding.viewPagerUsrProfile.adapter = UserProfilePagerAdapter(this, userProfileTabs, isMe)
        // Tab titles are taken by position from userProfileTabs, the same list the adapter uses.
        TabLayoutMediator(profileBinding.tabLayout, profileBinding.viewPagerUsrProfile) { tab, position ->
            tab.setText(userProfileTabs[position].getTitleResourceId())
        }.attach()
        // A tab asked for earlier is shown now that the pager has pages, and the request is
        // cleared first.
        pendingTabIndex?.let {
            pendingTabIndex = null
            showTab(it)
        }
    }

    /**
     * Example: position 1 on another user's profile gives ITEM_FAVORITES.index. A position with no
     * tab type (before the tabs exist) falls back to the position itself.
     */
    private fun tabIndexAt(position: Int) = tabTypes.getOrNull(position)?.index ?: position

    private fun bindUser(user: UserInfoBusinessModel) {
        val profileBinding = binding ?: return
        profileBinding.user = user
        val status = viewModel.userLoginStatus.value
        // A status that is not known yet counts as neither the owner nor signed in.
        val isMe = status?.isSelf == true
        val loggedIn = status?.loggedIn == true
        val root = profileBinding.root
        root.findViewById<TextView>(R.id.userNickName)?.text = user.nickName
        profileBinding.userId.text = user.getHandleText(true)
        // A user with no image falls back to the default avatar drawable.
        avatarUrl(profileBinding.userAvatar, user.userProfileImageUrl, AppCompatResources.getDrawable(requireContext(), R.drawable.ic_default_avatar), false, false)
        val info = user.getProfileSummary(requireContext())
        profileBinding.info = info
        profileBinding.userInfo.text = info
        // An empty summary hides its line instead of leaving an empty gap.
        profileBinding.userInfo.visibility = if (info.isEmpty()) View.GONE else View.VISIBLE
        val bio = user.biography
        profileBinding.bioMessage.text = bio ?: ""
        profileBinding.bioMessage.visibility = if (bio.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Add-bio is offered only on the signed-in owner's profile, and only while the bio is
        // empty.
        profileBinding.addBio.visibility = if (isMe && loggedIn && bio.isNullOrEmpty()) View.VISIBLE else View.GONE
        val link = user.getProfileSiteLinkWithoutScheme()
        profileBinding.userLink.text = link
        // An empty link hides its row, so openSiteLink can only be reached when a link is shown.
        profileBinding.userLink.visibility = if (link.isEmpty()) View.GONE else View.VISIBLE
        // The follow counts open their lists only while the user is not blocked and has some.
        profileBinding.AllFollowLayout.visibility = if (isMe && !loggedIn) View.GONE else View.VISIBLE
        profileBinding.followersNum.text = user.getFollowerCountText()
        profileBinding.followingNum.text = user.getFollowingCountText()
        val followersEnabled = !user.isBlock && user.followerCount > 0
        val followingEnabled = !user.isBlock && user.followingCount > 0
        profileBinding.followers.isEnabled = followersEnabled
        profileBinding.followersNum.isEnabled = followersEnabled
        profileBinding.followingNum.isEnabled = followingEnabled
        root.findViewById<View>(R.id.followingLabel)?.isEnabled = followingEnabled
        // The owner edits their profile; anyone else is followed, unfollowed or unblocked.
        root.findViewById<View>(R.id.editProfile)?.visibility = if (isMe && loggedIn) View.VISIBLE else View.GONE
        // The owner never sees a follow button.
        profileBinding.followBtn.visibility = if (isMe) View.GONE else View.VISIBLE
        // The selected style is used for both the following and the blocked states.
        profileBinding.followBtn.isSelected = user.isFollow || user.isBlock
        // Blocking takes priority: a user who is both blocked and followed shows the unblock text,
        // which matches the order of checks in onFollowClicked.
        profileBinding.followBtn.setText(
            when {
                user.isBlock -> R.string.userProfileFragmentButtonUnBlock
                user.isFollow -> R.string.userProfileFragmentFollowing
                else -> R.string.userProfileFragmentFollow
            }
        )
        // The guest layout appears under the same condition that hides the follow counts.
        profileBinding.guestLayout.visibility = if (isMe && !loggedIn) View.VISIBLE else View.GONE
        // A guest has no account to set up, so no options either.
        root.findViewById<View>(R.id.profileMoreButton)?.visibility =
            if ((activity as? BaseActivity)?.isAnonymousUser() == true) View.GONE else View.VISIBLE
    }

    /**
     * This is null while loading or after an error, so the header actions that need the user do
     * nothing until one is loaded.
     */
    private fun currentUser(): UserInfoBusinessModel? = (viewModel.resultLive.value as? Success)?.data

    private fun onFollowClicked() {
        // Guests cannot follow.
        if ((activity as? BaseActivity)?.isAnonymousUser() == true) {
            (activity as? MainActivity)?.showLoginPrompt()
            return
        }
        // Non-guests need a loaded user before any follow action can run.
        val user = currentUser() ?: return
        // These branches use the same order as the button text in bindUser, so the button does
        // what its label says.
        when {
            user.isBlock -> showBlockDialog(user, false)
            user.isFollow -> {
                // Unfollowing is confirmed in a dialog, and the request is sent only from its
                // unfollow callback.
                val dialog = UnfollowDialog.newInstance(0, user.userName, user.userProfileImageUrl)
                dialog.onUnfollowClick = {
                    analyticsHelper.track(ButtonClickEvent(screenName = SCREEN_NAME, buttonName = "BtnUnfollow"))
                    viewModel.unFollowUser(user.toUser2())
                }
                // The dialog is shown on the activity's platform fragment manager.
                dialog.show(requireActivity().fragmentManager, UnfollowDialog::class.java.name)
            }
            else -> {
                analyticsHelper.track(ButtonClickEvent(screenName = SCREEN_NAME, buttonName = "BtnFollow"))
                // The result comes back through followUserLive to onFollowResult.
                viewModel.followUser(user.toUser2())
            }
        }
    }

    /**
     * The copy carries the user's current follow flag along with their id, name, nickname and
     * image.
     */
    private fun UserInfoBusinessModel.toUser2() = User2(userId, userName, nickName, userProfileImageUrl, isFollow)

    /** The owner's options are the settings; another user's are block (or unblock) and report. */
    private fun showOptions() {
        val user = currentUser()
        // The owner's option button opens the settings, through the parent Navigator's openBrand.
        if (viewModel.userLoginStatus.value?.isSelf == true) {
            analyticsHelper.track(ButtonClickEvent(screenName = SCREEN_NAME, buttonName = "Options_List_Setting_Button"))
            (parentFragment as? Navigator)?.openBrand("UserProfile-Setting")
            return
        }
        // Another user's options need a loaded user.
        user ?: return
        val dialog = ProfileOptionDialogFragment.newInstance(3, user.isBlock)
        dialog.selectOption { option ->
            when (option) {
                // Block and unblock both go through a confirmation dialog; report opens
                // ReportActivity with the user's id.
                ProfileOptionType.OPTION_BLOCK -> showBlockDialog(user, true)
                ProfileOptionType.OPTION_UN_BLOCK -> showBlockDialog(user, false)
                ProfileOptionType.OPTION_REPORT_PROFILE -> {
                    analyticsHelper.track(ButtonClickEvent(screenName = SCREEN_NAME, buttonName = "BtnReport"))
                    startActivity(
                        Intent(requireContext(), ReportActivity::class.java)
                            .putExtra("report_type_value", ReportType.USER.value)
                            .putExtra("report_user_id", user.userId)
                    )
                }
            }
        }
        dialog.show(childFragmentManager, "javaClass")
    }

    /**
     * isBlock true asks to block the user; false asks to unblock them. The dialog cannot be
     * cancelled, so the user must choose one of its two buttons.
     */
    private fun showBlockDialog(user: UserInfoBusinessModel, isBlock: Boolean) {
        val title = getString(if (isBlock) R.string.userProfileFragmentTitleBlock else R.string.userProfileFragmentTitleUnBlock, user.userName)
        // Only the block message names the user; the unblock message is a fixed string.
        val message = if (isBlock) getString(R.string.userProfileFragmentMessageBlock, user.userName) else getString(R.string.blockUserFragmentCustomAlertMessage)
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setNegativeButton(R.string.userProfileFragmentCancelAlert) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(if (isBlock) R.string.userProfileFragmentButtonBlock else R.string.userProfileFragmentButtonUnBlock) { _, _ ->
                analyticsHelper.track(ButtonClickEvent(screenName = SCREEN_NAME, buttonName = if (isBlock) "BtnBlock" else "BtnUnblock"))
                // Nothing is sent until the positive button is pressed.
                if (isBlock) viewModel.blockUser(user.userId) else viewModel.unBlockUser(user.userId)
            }
            .show()
    }

    /**
     * These navigation helpers do nothing unless the parent fragment is a Navigator.
     */
    private fun openEditProfile() {
        (parentFragment as? Navigator)?.openFavorites()
    }

    /**
     * REQUEST_CODE_ADD_BIO is passed to openCategory.
     */
    private fun openAddBio() {
        (parentFragment as? Navigator)?.openCategory(REQUEST_CODE_ADD_BIO)
    }

    /**
     * The followers list is opened only for a loaded user, and the event is tracked before
     * navigating.
     */
    private fun openFollowers() {
        val user = currentUser() ?: return
        analyticsHelper.track(ButtonClickEvent(screenName = SCREEN_NAME, buttonName = "BtnFollowers"))
        (parentFragment as? Navigator)?.openUserSearch(user.userId.toString(), false, "UserProfile-Follower")
    }

    /**
     * The following list works the same way, through openSearchResult.
     */
    private fun openFollowing() {
        val user = currentUser() ?: return
        analyticsHelper.track(ButtonClickEvent(screenName = SCREEN_NAME, buttonName = "BtnFollowing"))
        (parentFragment as? Navigator)?.openSearchResult(user.userId.toString(), false, "UserProfile-Following")
    }

    private fun openSiteLink() {
        val link = currentUser()?.profileSiteLink ?: return
        val url = if (link.startsWith("http://") || link.startsWith("https://")) link else getString(R.string.userProfileProtocol, link)
        // If no app can open the link, the exception is caught so the tap does not crash the
        // screen.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        } catch (e: android.content.ActivityNotFoundException) {
            // No app opens the link: the tap does nothing.
        }
    }

    /**
     * Shows the tab a link names: [BaseRouter.OpenUserProfileType.SAVE_ITEM] the saved items and
     * [BaseRouter.OpenUserProfileType.MY_CLOSET] the closet (their types are the tabs' indexes);
     * [BaseRouter.OpenUserProfileType.USER_SELF] only the profile.
     */
    fun selectTab(type: Int, smoothScroll: Boolean = false) {
        // Any other link type returns here and leaves the current tab as it is.
        val index = when (type) {
            BaseRouter.OpenUserProfileType.SAVE_ITEM.type -> UserProfileTab.TabItemType.ITEM_SAVES.index
            BaseRouter.OpenUserProfileType.MY_CLOSET.type -> UserProfileTab.TabItemType.ITEM_CLOSET.index
            else -> return
        }
        // With no adapter yet, the request is kept; a later request replaces an earlier one.
        if (binding?.viewPagerUsrProfile?.adapter == null) {
            pendingTabIndex = index
        } else {
            showTab(index, smoothScroll)
        }
    }

    private fun showTab(index: Int, smoothScroll: Boolean = false) {
        // The tab is found by its type index, not its position. A tab that is not shown (for
        // example saves on another user's profile) gives -1, and nothing happens.
        val position = tabTypes.indexOfFirst { it.index == index }
        if (position >= 0) binding?.viewPagerUsrProfile?.setCurrentItem(position, smoothScroll)
    }

    override fun onResume() {
        super.onResume()
        // isSelected is one shared flag for every instance; it is true only while this fragment is
        // both resumed and not hidden.
        isSelected = !isHidden
    }

    override fun onPause() {
        super.onPause()
        isSelected = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding or showing the fragment also updates isSelected, because resume and pause are not
        // called for that.
        isSelected = !hidden && isResumed
    }

    override fun onDestroyView() {
        // The binding is dropped before super, so callbacks that arrive after this point see null.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The bus subscription outlives each view, so it is ended only here.
        userIdChanges?.dispose()
        super.onDestroy()
    }

    override fun getCurrentScreenFirebaseName(): String = SCREEN_NAME

    /**
     * The companion's members can be reached without an instance; isSelected is read by the tabs.
     */
    companion object {
        /** The screen name the profile and its tabs report their events under. */
        const val SCREEN_NAME = "UserProfile"

        /** True while the profile is the screen shown; its tabs track what is seen only then. */
        var isSelected = false

        /**
         * These keys tie newInstance's arguments to what onViewCreated reads.
         */
        private const val KEY_IS_USER_ID = "key_is_user_id"
        private const val KEY_USER_PROFILE_PARAMS = "key_user_profile_params"
        private const val KEY_IS_OPEN_FROM_SCHEME = "key_is_open_from_scheme"
        /**
         * This request code is passed to the parent Navigator's openCategory.
         */
        private const val REQUEST_CODE_ADD_BIO = 1111

        /**
         * [userProfileParams] is the user's id when [isUserId] is true, else their user name; an
         * empty id is the signed-in user's own profile.
         */
        fun newInstance(isUserId: Boolean, userProfileParams: String, isOpenFromScheme: Boolean) = UserProfileFragment().apply {
            // All three values are written into the arguments bundle.
            arguments = Bundle().apply {
                putBoolean(KEY_IS_USER_ID, isUserId)
                putString(KEY_USER_PROFILE_PARAMS, userProfileParams)
                putBoolean(KEY_IS_OPEN_FROM_SCHEME, isOpenFromScheme)
            }
        }
    }
}
