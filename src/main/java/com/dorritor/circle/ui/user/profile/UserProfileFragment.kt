/*
 * Shows one user's profile: a header loaded by id through the view model, follow and block
 * controls, and a ViewPager of child tab pages that are looked up by position with the pager
 * adapter's instantiateItem. A loaded user goes through applyUser, which binds the header views,
 * recomputes the analytics screen names, sends a screen view and sizes the outfit container once
 * the header has been laid out. Event bus listeners keep follow counts, block state and the
 * owner's own data in step with other screens, and follow or unfollow results are published back
 * onto the bus. Results from other screens come back through onActivityResult and
 * onComeBackForResult, which reload the user or run a timed undo banner after a delete or report.
 * ui, viewModel and userIdLogin are only set in onCreateView, so any member that touches them
 * needs the view to exist.
 */
package com.dorritor.circle.ui.user.profile

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.RelativeLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.BlockUserEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent as ComeBackFromBackgroundEvent
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.OutfitSourceImage
import com.dorritor.circle.data.model.ListenLoadFollowerEvent
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.model.Outfit as OutfitItem
import com.dorritor.circle.data.model.TaggedItem
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.data.model.SimilarItem
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus as EventBus
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import com.dorritor.circle.ui.base.alert.CircleAndroidAlertBuilder
import com.dorritor.circle.extension.observeOnUiThread
import app.extensions.DisplayFormatter.formatCount
import com.dorritor.circle.extension.getScreenWidth
import app.deeplink.showErrorDialog
import com.dorritor.circle.ui.GlideApp
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.base.firebase.definition.SourceType as ScreenSource
import com.dorritor.circle.ui.user.profile.dialog.ProfileOptionDialogFragment as OptionDialogFragment
import com.dorritor.circle.ui.user.profile.dialog.ProfileOptionType as OptionType
import com.dorritor.circle.ui.main.MainActivity
import app.navigation2.Navigator
import com.dorritor.circle.ui.report.ReportActivity
import com.dorritor.circle.ui.user.profile.dialog.UnfollowDialog
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileFragment
import com.dorritor.circle.ui.user.profile.favorite.FavoriteFragment
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowersFragment
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowingFragment
import com.dorritor.circle.ui.user.profile.item.SaveItemsFragment
import com.dorritor.circle.ui.user.profile.outfit.UserOutfitFragment
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.intentFor

class UserProfileFragment : BaseFragment() {
    /**
     * Set through setHandled from the error dialog's callbacks; while it is true,
     * handleGetUserError clears the header but shows no further dialog.
     */
    private var handled: Boolean = false
    private lateinit var userProfilePagerAdapter: UserProfilePagerAdapter
    private lateinit var ui: UserProfileUi
    private var headerHeight: Int = 0
    /**
     * Profile id from the arguments, kept as a string. isOwnProfile compares it as text, while the
     * follow, report and event paths parse it with toInt, so those paths need a numeric id.
     */
    private var userIdApp: String? = null
    internal var user: User? = null
    /**
     * Page whose item tracker selectTab stops before it switches to a new page; starts at the
     * first page.
     */
    private var currentTabIndex: Int = 0
    /**
     * True from subscribe to finish of a follow request, so that taps made while it runs are
     * dropped.
     */
    private var isFollowLoading: Boolean = false
    /**
     * Set once an undo succeeds; outfitIdForResult then returns -1 instead of deletedOutfitId.
     */
    private var outfitDeleted: Boolean = false
    /**
     * undoAnimator is created again on each animateUndo call, while hideAnimator is built once and
     * then reused.
     */
    private var undoAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null
    private var isBlocked: Boolean = false
    private var isOpenedFromScheme: Boolean = false
    /**
     * Sent to the caller under KEY_NOTIFICATION_NOT_FOUND, both by finish and by the not-found
     * branch of the load error dialog.
     */
    private var notificationNotFound: Boolean = false
    /**
     * -1 means no deleted outfit; it is filled from results that carry KEY_DELETE_ID_OUTFIT and is
     * what onDeleteUndo asks the view model to restore.
     */
    private var deletedOutfitId: Int = -1

    /**
     * Lets onDeleteUndo run only one undo request at a time; it is set back to true in that
     * request's doFinally.
     */
    private var canUndo = true
    internal lateinit var viewModel: UserProfileViewModel
    /**
     * Holds the hide timers from setBlockedResult; clearing it, in onDetach or onDeleteUndo,
     * cancels any timer still pending.
     */
    private val disposables = CompositeDisposable()
    /**
     * Runs the delayed animateUndo; its callbacks are removed in onDestroyView so no animation
     * touches views that are gone.
     */
    private val undoHandler = Handler()
    private var siteLink: String? = null
    /**
     * Analytics screen name, "Profile-Owner" or "Profile-Guest"; it stays empty until
     * updateChildScreenNames first runs when a user is applied.
     */
    var screenName = ""
        private set
    private var userIdLogin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match those written by newInstance in the companion object.
        arguments?.let {
            userIdApp = it.getString("key_id_user_app")
            isOpenedFromScheme = it.getBoolean("IS_OPEN_FROM_SCHEME")
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // A new view model is built on each view creation, so nothing held in it outlives the
        // view.
        viewModel = UserProfileViewModelImpl(ApiClient.getInstance(requireContext()), LocalRepository(requireContext()))
        // Stored as text so that isOwnProfile can compare it with userIdApp directly.
        userIdLogin = viewModel.getUserId().toString()
        userProfilePagerAdapter = UserProfilePagerAdapter(
            userIdApp,
            requireContext(),
            childFragmentManager,
            viewModel.getTabs())
        ui = UserProfileUi(userProfilePagerAdapter, parentFragment !is Navigator)
        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    override fun onDestroy() {
        // Hides the MainActivity bottom bar when this fragment is destroyed, the same call
        // handleProgressDialog makes when progress ends.
        super.onDestroy()
        (activity as? MainActivity)?.setBottomBarVisibility(View.GONE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing null removes every pending callback, which cancels an undo animation scheduled
        // by scheduleUndoAnimation.
        undoHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        disposables.clear()
    }

    private fun setupAppBarListener() {
        // Tells the shown tab's page that the header scrolled.
        ui.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
            ui.viewPager?.let {
                (userProfilePagerAdapter.instantiateItem(it, it.currentItem) as? ProfileAppBarScrollListener)?.onAppBarScrolled()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupMoreButton and the setup calls below need isOwnProfile, which works here because
        // onCreateView has already stored userIdLogin.
        setupMoreButton()
        setupAppBarListener()
        // The load is asynchronous; applyUser fills the header later on the UI thread.
        loadUser()
        setupLayoutListeners()
        ui.tabLayout?.setupWithViewPager(ui.viewPager)

        // Follow changes made on any screen, including this one through handleFollowSuccess,
        // update the counts shown here.
        addDisposables(EventBus.listen(ListenLoadFollowerEvent::class.java)
            .subscribe(this::handleUpdateStatusAfterFollow))

        addDisposables(EventBus.listen(BlockUserEvent::class.java)
            .observeOnUiThread()
            .subscribe(this::handleBlockUserEvent))

        // Only the owner's profile takes User events, and it applies them with flag false so the
        // user is not published again, which would loop back to this listener.
        addDisposables(EventBus.listen(User::class.java)
            .observeOnUiThread()
            .subscribe {
                if (isOwnProfile()) {
                    applyUser(it, false)
                }
            })
        (activity as? BaseActivity)?.let { base ->
            if (base.isAnonymousUser()) {
                ui.moreButton.visibility = View.GONE
            }
        }
        (activity as? MainActivity)?.setTabsEnabled(false)
        // Page swiping is unlocked only on the owner's profile.
        if (isOwnProfile()) {
            ui.viewPager?.setSwipeLocked(false)
        }
    }

    /**
     * When the site link or biography text changes size, the header height changes, so the outfit
     * container is resized; post waits for the current layout pass so measuredHeight is up to
     * date.
     */
    private fun setupLayoutListeners() {
        ui.siteLinkText.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            ui.headerView.post {
                updateOutfitContainerHeight()
            }
        }
        ui.biographyText.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            ui.headerView.post {
                updateOutfitContainerHeight()
            }
        }
    }

    /**
     * With flag true the loaded user is also published on the bus so other listeners receive it. A
     * null userIdApp loads nothing and the screen stays as it is.
     */
    private fun loadUser(flag: Boolean = false) {
        userIdApp?.let {
            viewModel.getUserProfile(it)
                .observeOnUiThread()
                .subscribe({ u ->
                applyUser(u, flag)
            }, this::handleGetUserError)
        }
    }

    private fun applyUser(u: User, flag: Boolean) {
        ui.moreButton.isEnabled = true
        // user must be set before the calls below, since the block and follow handlers read the
        // cached counts from it.
        user = u
        if (flag) {
            EventBus.publish(u)
        }
        bindUser(u)
        observeHeaderLayout()
        // Runs before the screen view event so that the event carries the current screen name.
        updateChildScreenNames()
        sendEventFirebase(
            if (isOpenedFromScheme) ScreenViewEvent(ScreenSource.URL_SCHEME.type, screenName)
            else ScreenViewEvent(screenName = screenName)
        )
        ui.viewPager?.visibility = View.VISIBLE
        // Tabs and the owner-only view are shown only when the loaded user is the logged-in user.
        if (u.isSelf) {
            ui.tabLayout?.visibility = View.VISIBLE
            ui.ownerOnlyView.visibility = View.VISIBLE
        } else {
            ui.tabLayout?.visibility = View.GONE
            ui.ownerOnlyView.visibility = View.GONE
        }
        isBlocked = u.isBlock
        // Only a blocked user changes the follow button here; otherwise it keeps the follow state
        // bindUser gave it.
        if (isBlocked) {
            updateBlockState()
        }
    }

    private fun bindUser(u: User) {
        ui.followerLayout.visibility = View.VISIBLE
        ui.followerLayout.isClickable = u.followerCount > 0
        // Counts above zero go through formatCount; zero or a negative count is shown as the raw
        // number.
        ui.followerCountText.text = if (u.followerCount > 0) formatCount(u.followerCount) else "${u.followerCount}"
        ui.followingLayout.visibility = View.VISIBLE
        ui.followingLayout.isClickable = u.followingCount > 0
        ui.followingCountText.text = if (u.followingCount > 0) formatCount(u.followingCount) else "${u.followingCount}"
        if (u.isSelf) {
            ui.followButton.visibility = View.GONE
        } else {
            ui.followButton.visibility = View.VISIBLE
            setFollowSelected(u.isFollow)
        }
        ui.nicknameText.text = u.nickname
        ui.usernameText.text = "@${u.userName}"
        // Picks the Gender whose value equals the user's gender; null, 0 and PREFER_NOT_TO_SAY
        // yield no gender, so no gender text is shown.
        val gender = Gender.values().firstOrNull {
            u.gender.let { gender ->
                gender != null && gender != 0 && gender != Gender.PREFER_NOT_TO_SAY.value && gender == it.value
            }
        }
        val genderText = gender?.let {
            viewModel.getGenderName(it.value)
        }
        // A height of 0 counts as unset and adds no part.
        val heightText = if (u.height != 0) getString(R.string.userProfileFragmentSuffixHeight, u.height) else null
        val genderAndHeight = joinParts(heightText, genderText)
        // Example: a height part h, no gender and a place p join to "h | p"; with no parts at all
        // the result is null and the line is hidden.
        val placeAndBelong = when {
            u.placeMainText.isNullOrEmpty() -> genderAndHeight
            else -> joinParts(heightText, genderText, u.placeMainText)
        }
        when {
            TextUtils.isEmpty(placeAndBelong) -> ui.placeText.visibility = View.GONE
            else -> {
                ui.placeText.visibility = View.VISIBLE
                // Resets any scroll left from earlier text before the new text is shown.
                ui.placeText.scrollTo(0, 0)
                ui.placeText.text = placeAndBelong
            }
        }
        when {
            TextUtils.isEmpty(u.biography) -> {
                ui.biographyText.visibility = View.GONE
                // The add-bio button is shown only on the owner's own profile.
                if (isOwnProfile()) {
                    ui.addBioButton.visibility = View.VISIBLE
                }
            }
            else -> {
                ui.biographyText.visibility = View.VISIBLE
                ui.addBioButton.visibility = View.GONE
                ui.biographyText.text = u.biography
            }
        }
        siteLink = u.profileSiteLink
        when {
            TextUtils.isEmpty(u.profileSiteLink) -> {
                ui.siteLinkText.visibility = View.GONE
                ui.linkPlaceholder.visibility = if (isOwnProfile()) View.VISIBLE else View.GONE
            }
            else -> {
                ui.linkPlaceholder.visibility = View.GONE
                try {
                    val url = URL(u.profileSiteLink)
                    ui.siteLinkText.visibility = View.VISIBLE
                    // Show the link without its protocol prefix
                    u.profileSiteLink?.replace("${url.protocol}://", "")?.let {
                        ui.siteLinkText.text = underline(it)
                    }
                } catch (e1: MalformedURLException) {
                    ui.siteLinkText.visibility = View.VISIBLE
                    siteLink?.let {
                        ui.siteLinkText.text = underline(it)
                    }
                }
            }
        }

        // An empty image URL skips Glide, so the image view keeps whatever it shows now.
        if (u.userProfileImageUrl.isNotEmpty()) {
            // Caches the decoded resource on disk and sizes the request to the avatar's layout
            // width and height, with the default avatar as placeholder.
            val options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(ui.avatarImage.layoutParams.width, ui.avatarImage.layoutParams.height)
                .placeholder(R.drawable.ic_default_avatar)
                .centerCrop()

            GlideApp.with(requireContext())
                .load(u.userProfileImageUrl)
                .apply(options)
                .into(ui.avatarImage)
        }
    }

    private fun handleUpdateStatusAfterFollow(event: ListenLoadFollowerEvent) {
        // A null userIdApp matches no event. A set userIdApp must be numeric, or toInt() throws. The
        // follower count is only updated when the event is for the user shown on this screen.
        if (userIdApp?.toInt() == event.idUser) {
            setFollowSelected(event.isFollow)
            ui.followerCountText.text = if (event.followerCount > 0) formatCount(event.followerCount) else event.followerCount.toString()
            ui.followerLayout.isClickable = event.followerCount > 0
        }
        // The owner's following count is updated for an event about any user, since following
        // someone else changes it.
        if (user?.isSelf == true) {
            ui.followingCountText.text = if (event.followingCount > 0) formatCount(event.followingCount) else event.followingCount.toString()
            ui.followingLayout.isClickable = event.followingCount > 0
        }
    }

    private fun handleBlockUserEvent(event: BlockUserEvent) {
        // Compares the event id as text with userIdApp, so no parse of userIdApp is needed here.
        if (event.idUser.toString() == userIdApp) {
            isBlocked = event.isBlock
            updateBlockState()
        }
    }

    /**
     * Blocked shows a selected button with unblock text and disables both count layouts; not
     * blocked shows the plain follow text whatever the earlier follow state was. The follower
     * count is then redrawn from the cached user.
     */
    private fun updateBlockState() {
        when {
            isBlocked -> {
                ui.followButton.isSelected = true
                ui.followButton.text = getString(R.string.userProfileFragmentButtonUnBlock)
                ui.followerLayout.isEnabled = false
                ui.followingLayout.isEnabled = false
            }
            else -> {
                ui.followButton.isSelected = false
                ui.followButton.text = getString(R.string.userProfileFragmentFollow)
                ui.followerLayout.isEnabled = true
                ui.followingLayout.isEnabled = true
            }
        }
        user?.let { user ->
            ui.followerLayout.isClickable = user.followerCount > 0
            ui.followerCountText.text = when {
                user.followerCount > 0 -> formatCount(user.followerCount)
                else -> user.followerCount.toString()
            }
        }
    }

    /**
     * Only stores the flag; refreshHeader must be called afterwards to redraw the header with it.
     */
    fun setBlocked(blocked: Boolean) {
        isBlocked = blocked
    }

    fun refreshHeader() = updateBlockState()

    fun trackEvent(event: ButtonClickEvent) = sendEventFirebase(event)

    /**
     * While blocked this defers to updateBlockState; otherwise it resets the button to the
     * unfollowed look and redraws the follower count from the cached user.
     */
    private fun updateFollowState() {
        when {
            isBlocked -> {
                updateBlockState()
            }
            else -> {
                ui.followButton.isSelected = false
                ui.followButton.text = getString(R.string.userProfileFragmentFollow)
                ui.followerLayout.isEnabled = true
                ui.followingLayout.isEnabled = true
                user?.let { user ->
                    ui.followerLayout.isClickable = user.followerCount > 0
                    ui.followerCountText.text = when {
                        user.followerCount > 0 -> formatCount(user.followerCount)
                        else -> user.followerCount.toString()
                    }
                }
            }
        }
    }

    private fun underline(string: String): SpannableString {
        val underlinedString = SpannableString(string)
        // The span covers the whole string, from 0 to its length, with flags 0.
        underlinedString.setSpan(UnderlineSpan(), 0, underlinedString.length, 0)
        return underlinedString
    }

    /**
     * Null parts are dropped and empty strings kept. Example: ("a", null, "b") gives "a | b",
     * ("a") gives "a", and all nulls give null.
     */
    private fun joinParts(vararg parts: String?): String? {
        val list = listOfNotNull(*parts)
        return when {
            list.isEmpty() -> null
            list.size == 1 -> list[0]
            else -> list.joinToString(" | ")
        }
    }

    private fun handleFollowSuccess(response: FollowResponse) {
        // The button is set from the response, while the counts below are drawn from the cached
        // user and their clickability from the response.
        setFollowSelected(response.isFollow)
        user?.let { user ->
            ui.followerCountText.text = if (user.followerCount > 0) formatCount(user.followerCount) else user.followerCount.toString()
            ui.followerLayout.isClickable = response.followerCount > 0

            if (user.isSelf) {
                ui.followingCountText.text = if (user.followingCount > 0) formatCount(user.followingCount) else user.followingCount.toString()
                ui.followingLayout.isClickable = response.followingCount > 0
            }
        }

        // Publishes the response counts; the follower listener from onViewCreated receives this
        // event too and writes those counts for this user. userIdApp must be non-null and numeric
        // here, or this throws.
        EventBus.publish(ListenLoadFollowerEvent(
                idUser = userIdApp!!.toInt(),
                isFollow = response.isFollow,
                followerCount = response.followerCount,
                followingCount = response.followingCount
        ))
    }

    private fun handleItemOptionClicked(option: OptionType) {
        when (option) {
            OptionType.OPTION_BLOCK -> setBlockDialog(true)
            OptionType.OPTION_UN_BLOCK -> setBlockDialog(false)
            OptionType.OPTION_REPORT_PROFILE -> {
                val event = ButtonClickEvent(buttonName = "BtnReport", screenName = screenName)
                sendEventFirebase(event)
                // Request code 3636 is read back in onActivityResult. A null userIdApp sends a
                // null user id.
                startActivityForResult(
                    requireActivity().intentFor<ReportActivity>(
                        "report_type_value" to ReportType.USER.value,
                        "report_user_id" to userIdApp?.toInt()
                    ),
                    3636
                )
            }
        }
    }

    private fun handleShowDialogWhenError(throwable: Throwable) {
        activity?.let { activity ->
            activity.showErrorDialog(throwable)
        }
    }

    /**
     * Selected means already following: the text switches between the following and follow
     * strings.
     */
    private fun setFollowSelected(isSelected: Boolean) {
        ui.followButton.isSelected = isSelected
        ui.followButton.text = getString(
                if (isSelected) R.string.userProfileFragmentFollowing else R.string.userProfileFragmentFollow)
    }

    private fun setBlockDialog(isBlock: Boolean) {
        // Both titles are formatted with the user name; only the block message uses it as well,
        // and unblock uses a fixed message.
        val warningTitle = getString(
                if (isBlock) R.string.userProfileFragmentTitleBlock else R.string.userProfileFragmentTitleUnBlock,
                user?.userName
        )
        val warningMessage = if (isBlock) {
            getString(R.string.userProfileFragmentMessageBlock, user?.userName)
        } else {
            getString(R.string.blockUserFragmentCustomAlertMessage)
        }
        val textButton = getString(
                if (isBlock) R.string.userProfileFragmentButtonBlock else R.string.userProfileFragmentButtonUnBlock
        )
        // The alert is set up by BlockAlertBuilder's configureAlert applied to the builder, then
        // shown.
        CircleAndroidAlertBuilder(requireContext()).apply(BlockAlertBuilder(this,
                warningTitle,
                warningMessage,
                textButton,
                isBlock)::configureAlert).show()
    }

    private fun handleDeleteResult(resultCode: Int, data: Intent?) {
        // The banner always runs on the outfit tab position, 0, whichever page the delete came
        // from.
        scheduleUndoAnimation(0)
        ui.viewPager?.let { viewPager ->
            val fragmentOutfit = userProfilePagerAdapter.instantiateItem(viewPager, 0) as? UserOutfitFragment
            val fragmentFavorite = userProfilePagerAdapter.instantiateItem(viewPager, 1) as? FavoriteFragment
            fragmentOutfit?.onOutfitDeleted(resultCode, data)
            fragmentFavorite?.onOutfitDeleted(resultCode, data)
        }
    }

    private fun resetTabMargin(position: Int) {
        // Position 1 uses the favorite tab view and any other position the outfit tab view, as in
        // animateUndo and setupHideAnimator.
        val textTab = when (position) {
            1 -> ui.favoriteTab
            else -> ui.outfitTab
        }
        val params = textTab.layoutParams as? RelativeLayout.LayoutParams
        // A negative top margin of the undo button's height places the banner above its slot, and
        // clearing translationX undoes any earlier slide from the hide animation.
        params?.topMargin = -requireActivity().dimen(R.dimen.feedFragmentHeightUndoButton)
        textTab.layoutParams = params
        textTab.translationX = 0f
    }

    private fun animateUndo(position: Int) {
        val tabText = when (position) {
            1 -> ui.favoriteTab
            else -> ui.outfitTab
        }
        tabText.translationX = 0f
        val finalMargin = requireActivity().dimen(R.dimen.feedFragmentTopMarginUndoButton)
        // Animates the top margin toward finalMargin over 600 ms, slowing at the end.
        undoAnimator = ValueAnimator.ofInt(finalMargin)
        undoAnimator?.duration = 600
        undoAnimator?.interpolator = DecelerateInterpolator()
        undoAnimator?.addUpdateListener {
            val value = it.animatedValue as Int
            val params = tabText.layoutParams as? RelativeLayout.LayoutParams
            params?.topMargin = value
            tabText.layoutParams = params
            // The last frame gives exactly finalMargin, so this branch runs once the banner has
            // settled: it makes the banner tappable and starts the hide timer.
            if (value == finalMargin) {
                tabText.isEnabled = true
                setBlockedResult(position)
            }
        }
        undoAnimator?.start()
    }

    private fun setBlockedResult(position: Int) {
        val tabText = when (position) {
            1 -> ui.favoriteTab
            else -> ui.outfitTab
        }
        // Hide the message again once the delay has passed
        disposables.add(tapDebounce.subscribe {
            if (hideAnimator == null) {
                setupHideAnimator(position)
            }
            hideAnimator?.start()
            tabText.isEnabled = false
        })
    }

    private fun setupHideAnimator(position: Int) {
        val tabText = when (position) {
            1 -> ui.favoriteTab
            else -> ui.outfitTab
        }
        // The animator is built for the position of its first call and reused afterward; it moves
        // the banner sideways toward the screen width, speeding up as it goes.
        hideAnimator = ValueAnimator.ofInt(requireContext().getScreenWidth())
        hideAnimator?.duration = 600
        hideAnimator?.interpolator = AccelerateInterpolator()
        hideAnimator?.addUpdateListener {
            tabText.translationX = (it.animatedValue as Int).toFloat()
        }
    }

    private fun scheduleUndoAnimation(position: Int) {
        // The margin is reset at once and the slide-in starts 400 ms later on undoHandler.
        resetTabMargin(position)
        undoHandler.postDelayed({ animateUndo(position) }, 400)
    }

    private fun handleGetUserError(throwable: Throwable) {
        // The header is emptied but the pager and tabs stay visible.
        clearProfile()
        ui.viewPager?.visibility = View.VISIBLE
        ui.tabLayout?.visibility = View.VISIBLE
        if (!handled) {
            activity?.let { fragmentActivity ->
                fragmentActivity.showErrorDialog(
                        throwable,
                        {
                            // On HTTP 404 the screen closes with KEY_NOTIFICATION_NOT_FOUND true:
                            // outside a Navigator parent by setting the activity result and
                            // finishing the activity, inside one through this fragment's setResult
                            // and finish.
                            val errorCode = (throwable as? ApiException)?.statusCode
                            if (errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                                if (parentFragment !is Navigator) {
                                    notificationNotFound = true
                                    activity?.let {
                                        val intent = Intent()
                                        intent.putExtra("KEY_NOTIFICATION_NOT_FOUND", notificationNotFound)
                                        it.setResult(Activity.RESULT_OK, intent)
                                    }
                                    activity?.finish()
                                } else {
                                    notificationNotFound = true
                                    val intentResult = Intent()
                                    intentResult.putExtra("KEY_NOTIFICATION_NOT_FOUND", notificationNotFound)
                                    setResult(Activity.RESULT_OK, intentResult)
                                    finish()
                                }
                            } else if (parentFragment !is Navigator) {
                                activity?.onBackPressed()
                            } else {
                                notificationNotFound = true
                                val intentResult = Intent()
                                intentResult.putExtra("KEY_NOTIFICATION_NOT_FOUND", notificationNotFound)
                                setResult(Activity.RESULT_OK, intentResult)
                                finish()
                            }
                            setHandled(false)
                        },
                        {
                            // The second callback marks the error as handled, so later load errors
                            // show no dialog.
                            setHandled(true)
                        }
                )
            }
        }
    }

    /**
     * The fragment passed in is only forwarded to onComeBack; screen names are refreshed first.
     */
    private fun showFragment(fragment: BaseFragment) {
        updateChildScreenNames()
        onComeBack(fragment)
    }

    override fun onComeBack(fragment: Fragment?) {
        super.onComeBack(fragment)
        ui.viewPager?.let {
            (userProfilePagerAdapter.instantiateItem(
                    it, it.currentItem) as? BaseFragment)?.trackEventScreenOpenFromBackGround(ComeBackFromBackgroundEvent())
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        ui.viewPager?.let {
            (userProfilePagerAdapter.instantiateItem(
                    it, it.currentItem) as? BaseFragment)?.onHiddenChanged(hidden)
        }
    }

    override fun trackEventScreenComeback(previousClass: KClass<out Fragment>?) {
        sendEventFirebase(ScreenViewEvent(screenName = screenName), true)
    }

    private fun openSettings() {
        val mainNavigator = parentFragment as? Navigator
        // Route name "UserProfile-Setting" is passed to the parent Navigator's openBrand; without
        // a Navigator parent nothing opens.
        mainNavigator?.openBrand("UserProfile-Setting")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Report result: on success the undo banner runs at position 1; otherwise it is passed
            // on as a cancel to onComeBackForResult.
            3636 -> {
                val reportSuccess = data?.getBooleanExtra("report_success_state", false) ?: false
                if (resultCode == Activity.RESULT_OK && reportSuccess) {
                    scheduleUndoAnimation(1)
                } else {
                    onComeBackForResult(this, requestCode, Activity.RESULT_CANCELED, data)
                }
            }
            // Same request code openEditProfile passes; a RESULT_OK reloads and republishes the
            // user.
            1111 -> {
                showFragment(EditProfileFragment())
                when (resultCode) {
                    Activity.RESULT_OK -> loadUser(true)
                    else -> Unit
                }
            }
            3000 -> {
                // A result marked as coming from a delete skips the followers refresh; a missing
                // intent still refreshes.
                if (data?.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false) != true) {
                    showFragment(FollowersFragment())
                }
            }
            4000 -> {
                if (data?.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false) != true) {
                    showFragment(FollowingFragment())
                }
            }
        }
    }

    override fun onComeBackForResult(fragment: Fragment?, requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs first so the pages and the events below carry the current screen name.
        updateChildScreenNames()

        super.onComeBackForResult(fragment, requestCode, resultCode, data)
        when (requestCode) {
            // 100 is the request code used when the outfit detail is opened from the outfit tab.
            // 1234 is used when it is opened from the favorite tab, as in the two openGalroLio
            // overloads.
            100 -> {
                data?.let {
                    // The id is stored even when the result is not a delete, so a later undo uses
                    // the latest id.
                    deletedOutfitId = it.getIntExtra("KEY_DELETE_ID_OUTFIT", -1)
                    if (it.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false)) {
                        handleDeleteResult(resultCode, data)
                    }
                }
            }
            1002 -> {
                // Reloads and republishes the user only when the result says the profile changed.
                if (data?.getBooleanExtra("STATE_UPDATE_PROFILE", false) == true) {
                    loadUser(true)
                }
            }
            1111 -> {
                showFragment(EditProfileFragment())
                if (resultCode == Activity.RESULT_OK) {
                    loadUser(true)
                }
            }
            1234 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing intent or extra leaves -1, meaning no deleted outfit.
                    deletedOutfitId = data?.getIntExtra("KEY_DELETE_ID_OUTFIT", -1) ?: -1
                    ui.viewPager?.let { viewPager ->
                        (userProfilePagerAdapter.instantiateItem(
                                viewPager, 1) as? FavoriteFragment)?.onGalroLioResult(data)
                    }
                    if (data?.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false) == true) {
                        handleDeleteResult(resultCode, data)
                    }
                }
            }
        }
        // After every result the current page gets a come-back event.
        ui.viewPager?.let { viewPager ->
            (userProfilePagerAdapter.instantiateItem(
                    viewPager, viewPager.currentItem) as? BaseFragment)?.trackEventScreenOpenFromBackGround(ComeBackFromBackgroundEvent())
        }
    }

    override fun finish() {
        // The result carries outfitIdForResult and the not-found flag, and is set after the base
        // finish runs.
        super.finish()
        val intent = Intent()
        intent.putExtra("ID_OUTFIT_CODE", outfitIdForResult())
        intent.putExtra("KEY_NOTIFICATION_NOT_FOUND", notificationNotFound)
        setResult(Activity.RESULT_OK, intent)
    }

    fun goBack() {
        sendEventFirebase(ButtonClickEvent(buttonName = "BtnReturn", screenName = screenName))
        activity?.onBackPressed()
    }

    /**
     * After a successful undo this is -1; otherwise it is the last deleted id, or -1 when none was
     * recorded.
     */
    fun outfitIdForResult() = when (outfitDeleted) {
        true -> -1
        false -> deletedOutfitId
    }

    fun resetScroll() {
        // Stops the favorite list's fling before collapsing the app bar with animation.
        stopFlingScroll()
        ui.appBar.setExpanded(false, true)
    }

    fun stopFlingScroll() {
        ui.viewPager?.let {
            (userProfilePagerAdapter.instantiateItem(
                    it, it.currentItem) as? FavoriteFragment)?.stopScroll()
        }
    }

    fun favoriteScrollState(): Int {
        ui.viewPager?.let {
            // Returns 0, RecyclerView's idle state, when there is no pager or the current page is
            // not a FavoriteFragment.
            return (userProfilePagerAdapter.instantiateItem(
                    it, it.currentItem) as? FavoriteFragment)?.ui?.recyclerView?.scrollState ?: 0
        }
        return 0
    }

    fun openSiteLink() {
        siteLink?.let {
            var url = getString(R.string.firebase_profile_site_link, it)
            // The analytics label is cut to 100 characters; a 130-character URL keeps its first
            // 100.
            if (url.length > 100) {
                url = url.substring(0, 100)
            }
            sendEventFirebase(ButtonClickEvent(buttonName = "TxtSiteLink", screenName = screenName, label = url))
        }
        siteLink?.let {
            // A link that parses as a URL opens as stored; one that does not is first formatted
            // through the userProfileProtocol string.
            val newSiteLink = try {
                URL(it)
                it
            } catch (e: MalformedURLException) {
                getString(R.string.userProfileProtocol, siteLink)
            }
            try {
                // With no app able to open the link, the tap does nothing.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(newSiteLink)))
            } catch (e: ActivityNotFoundException) {
                // Do nothing.
            }
        }
    }

    fun openFollowers() {
        sendEventFirebase(ButtonClickEvent(buttonName = "BtnFollowers", screenName = screenName))
        (parentFragment as? Navigator)?.openUserSearch(
                userIdApp ?: "",
                false,
                "UserProfile-Follower"
        )
    }

    fun openFollowing() {
        sendEventFirebase(ButtonClickEvent(buttonName = "BtnFollowing", screenName = screenName))
        (parentFragment as? Navigator)?.openSearchResult(
                userIdApp ?: "",
                false,
                "UserProfile-Following"
        )
    }

    fun onFollowClicked() {
        // Anonymous users get a login prompt; with no profile id nothing happens.
        if ((activity as? BaseActivity)?.isAnonymousUser() == true) {
            (activity as? MainActivity)?.showLoginPrompt()
            return
        }
        val id = userIdApp ?: return
        when {
            // Tapping while blocked opens the unblock dialog instead of following.
            isBlocked -> {
                setBlockDialog(false)
                return
            }
            else -> when {
                ui.followButton.isSelected -> showUnfollowDialog()
                else -> {
                    // The tap is tracked before the loading check, so dropped taps are still
                    // counted.
                    sendEventFirebase(ButtonClickEvent(buttonName = "BtnFollow", screenName = screenName))
                    if (isFollowLoading) return
                    viewModel.followUser(id)
                            .observeOnUiThread()
                            .doOnSubscribe { isFollowLoading = true }
                            .doFinally { isFollowLoading = false }
                            .subscribe(this::handleFollowSuccess, this::handleShowDialogWhenError)
                }
            }
        }
    }

    private fun showUnfollowDialog() {
        // The position argument is 0, and handleOnUnFollowClicked does not use the position it
        // receives.
        val unfollowDialog = UnfollowDialog.newInstance(
            0,
            user?.userName,
            user?.userProfileImageUrl
        )
        unfollowDialog.onUnfollowClick = this::handleOnUnFollowClicked
        unfollowDialog.show(
            requireActivity().fragmentManager,
            UnfollowDialog::class.java.name
        )
    }

    private fun handleOnUnFollowClicked(position: Int) {
        sendEventFirebase(ButtonClickEvent(buttonName = "BtnUnfollow", screenName = screenName))
        // The unfollow result goes through handleFollowSuccess like a follow. userIdApp must be
        // set here, or the non-null assertion throws.
        viewModel.unfollowUser(userIdApp!!)
                .observeOnUiThread()
                .subscribe(this::handleFollowSuccess, this::handleShowDialogWhenError)
    }

    fun onDeleteUndo() {
        // The banner is disabled at once, and clearing disposables cancels its pending hide timer.
        ui.outfitTab.isEnabled = false
        sendEventFirebase(ButtonClickEvent(buttonName = "BtnDeletedMessage", screenName = screenName))
        disposables.clear()
        if (canUndo) {
            canUndo = false
            // Restores deletedOutfitId; -1 is sent when no delete was recorded.
            viewModel.undoDeleteOutfit(deletedOutfitId)
                .observeOnUiThread()
                .doFinally { canUndo = true }
                .subscribe(this::handleWhenUndoSuccess, this::handleWhenUndoError)
        }
    }

    private fun handleWhenUndoSuccess(response: OutfitDeleteResponse) {
        // From here outfitIdForResult reports -1.
        outfitDeleted = true
        ui.viewPager?.let {
            // 100 when the outfit tab is showing, 1234 otherwise
            val viewPagerResult = if (userProfilePagerAdapter.instantiateItem(
                    it,
                    it.currentItem
                ) is UserOutfitFragment
            ) 100 else 1234
            val fragmentOutFit = userProfilePagerAdapter.instantiateItem(
                it,
                0
            ) as? UserOutfitFragment
            val fragmentFavorite = userProfilePagerAdapter.instantiateItem(
                it,
                1
            ) as? FavoriteFragment
            var galroLio: GalroLio? = null
            // The outfit and favorite pages each keep the record they deleted; both are read here
            // and then cleared below.
            fragmentOutFit?.deletedOutfit?.let { outfit ->
                galroLio = GalroLio(
                    userIdApp?.toIntOrNull() ?: 0, OutfitSourceImage(outfit.sourceImageURL, outfit.width, outfit.height, ""),
                    false, 1, 1, 0, false, 0, "", null, ArrayList<TaggedItem>(), 1, 0, 0, "", "", 0, 0, null
                )
            }
            fragmentFavorite?.deletedFavorite?.let { favorite ->
                galroLio = GalroLio(
                    favorite.favoriteOutfit.userApp.idAppUser, OutfitSourceImage(
                        favorite.favoriteOutfit.sourceImageURL,
                        favorite.favoriteOutfit.width,
                        favorite.favoriteOutfit.height, ""),
                    false, 1, 1, 0, false, 0, "", null, ArrayList<TaggedItem>(), 1, 0, 0, "", "", 0, 0, null
                )
            }
            (parentFragment as? Navigator)?.openGalroLio(
                viewPagerResult,
                response.outfitId,
                referrerScreenId = "UserProfile-GalroLio"
            )
            // Puts the banner back above its slot at the outfit tab position once the restored
            // outfit is opened.
            resetTabMargin(0)
            fragmentOutFit?.resetDeletedOutfit()
            fragmentFavorite?.resetDeletedOutfit()
        }
    }

    private fun handleWhenUndoError(throwable: Throwable) {
        // Failure makes the banner tappable again so the user can retry.
        ui.outfitTab.isEnabled = true
        context?.showErrorDialog(throwable)
    }

    fun openEditProfile() {
        (parentFragment as? Navigator)?.openCategory(1111)
    }

    fun selectTab(position: Int) {
        ui.viewPager?.let {
            // The hard cast to Fragment throws if the adapter returns anything else; the previous
            // page's item tracker is stopped before currentTabIndex moves.
            val previousFragment = ui.pagerAdapter.instantiateItem(it, currentTabIndex) as Fragment
            (previousFragment as? UserOutfitFragment)?.itemTracker?.stop()
            (previousFragment as? FavoriteFragment)?.itemTracker?.stop()
            (previousFragment as? SaveItemsFragment)?.itemTracker?.stop()
            currentTabIndex = position
            (ui.pagerAdapter.instantiateItem(it, currentTabIndex) as Fragment).let { fragment ->
                (fragment as? UserOutfitFragment)?.onTabSelected()
                (fragment as? FavoriteFragment)?.onTabSelected()
                (fragment as? SaveItemsFragment)?.onTabSelected()
            }
        }
    }

    fun openGalroLio(outfit: OutfitItem) {
        val galroLio = GalroLio(
            userIdApp?.toIntOrNull() ?: 0, OutfitSourceImage(outfit.sourceImageURL, outfit.width, outfit.height, ""),
            false, 1, 1, 0, false, 0, "", null, ArrayList<TaggedItem>(), 1, 0, 0, "", "", 0, 0, null
        )

        (parentFragment as? Navigator)?.openGalroLio(
            100,
            outfit.idOutFit,
            referrerScreenId = "UserProfile-GalroLio"
        )
    }

    fun openGalroLio(outfit: OutfitItem, screenName: String) {
        val galroLio = GalroLio(
            userIdApp?.toIntOrNull() ?: 0, OutfitSourceImage(outfit.sourceImageURL, outfit.width, outfit.height, ""),
            false, 1, 1, 0, false, 0, "", null, ArrayList<TaggedItem>(), 1, 0, 0, "", "", 0, 0, null
        )
        (parentFragment as? Navigator)?.openGalroLio(
            1234,
            outfit.idOutFit,
            referrerScreenId = "UserProfile-GalroLio"
        )
    }

    fun openItemDetail(item: SimilarItem) {
        (parentFragment as? Navigator)?.openItemDetail(
            item.idPfItem,
            "ItemDetail_SB",
            "SaveItemsFragment-ItemDetail"
        )
    }

    fun showOptions() {
        if (!isOwnProfile()) {
            // Other users get an option dialog told whether they are blocked; the owner opens
            // settings instead.
            val dialog = OptionDialogFragment.newInstance(3, isBlocked)
            dialog.selectOption(this::handleItemOptionClicked)
            dialog.show(childFragmentManager, "javaClass")
        } else {
            sendEventFirebase(ButtonClickEvent(buttonName = "Options_List_Setting_Button", screenName = screenName))
            openSettings()
        }
    }

    fun setHandled(flag: Boolean) {
        handled = flag
    }

    /**
     * Plain string equality: a null userIdApp never matches, so a profile without an id counts as
     * a guest.
     */
    fun isOwnProfile() = userIdApp == userIdLogin

    fun isHandled() = handled

    override fun onBindViewModel() {
        // Progress status from the view model shows or hides the MainActivity bottom bar.
        addDisposables(viewModel.updateProgressDialogStatus()
                .observeOnUiThread()
                .subscribe(this::handleProgressDialog))
    }

    fun isLoginRequired() = true

    override fun trackUsrOnDeviceBackPressEvent(backPressEvent: BackPressEvent) {
        sendEventFirebase(ButtonClickEvent(buttonName = "BtnDeviceBack", screenName = screenName))
    }

    override fun trackEventScreenOpenFromBackGround(comeBackFromBackGroundEvent: ComeBackFromBackgroundEvent) {
        sendEventFirebase(ScreenViewEvent(screenName = screenName))
    }

    private fun handleProgressDialog(visible: Boolean) {
        (activity as? MainActivity)?.setBottomBarVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    private fun updateChildScreenNames() {
        // Every page at 0, 1 and 2 is told the name; a page of another type at those positions is
        // skipped.
        screenName = if (isOwnProfile()) "Profile-Owner" else "Profile-Guest"
        val viewPager = ui.viewPager ?: return
        val fragmentOutfit = (ui.pagerAdapter.instantiateItem(viewPager, 0) as Fragment) as? UserOutfitFragment
        fragmentOutfit?.updateScreenName(screenName)
        val fragmentFavorite = (ui.pagerAdapter.instantiateItem(viewPager, 1) as Fragment) as? FavoriteFragment
        fragmentFavorite?.updateScreenName(screenName)
        val fragmentSaveItems = (ui.pagerAdapter.instantiateItem(viewPager, 2) as Fragment) as? SaveItemsFragment
        fragmentSaveItems?.updateScreenName(screenName)
    }

    /**
     * Created with the fragment; each subscribe starts its own 2500 ms timer and delivers on the
     * UI thread.
     */
    private val tapDebounce = Observable.timer(2500, TimeUnit.MILLISECONDS).observeOnUiThread()

    private fun observeHeaderLayout() {
        ui.headerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so each call resizes the container only once,
                // after the next layout.
                ui.headerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateOutfitContainerHeight()
            }
        })
    }

    private fun updateOutfitContainerHeight() {
        ui.tabLayout?.let { tabLayout ->
            val param = ui.outfitContainer.layoutParams
            // Example: a header measured at 600 px with a 120 px tab bar gives 720 px on the
            // owner's profile; guests add the outfit top margin dimension instead.
            param.height = ui.headerView.measuredHeight +
                    when (isOwnProfile()) {
                        true -> tabLayout.layoutParams.height
                        false -> requireActivity().dimen(R.dimen.userProfileFragmentOutfitTopMargin)
                    }
            ui.outfitContainer.layoutParams = param
        }
    }

    /**
     * Used when loading fails: the header texts are emptied, the avatar is reset to the default,
     * and the follow button and count layouts are hidden.
     */
    private fun clearProfile() {
        ui.nicknameText.text = ""
        ui.followButton.visibility = View.GONE
        ui.usernameText.text = ""
        ui.biographyText.text = ""
        ui.placeText.text = ""
        ui.siteLinkText.visibility = View.GONE
        ui.avatarImage.imageResource = R.drawable.ic_default_avatar
        ui.followerLayout.visibility = View.GONE
        ui.followingLayout.visibility = View.GONE
    }

    private fun setupMoreButton() {
        // On other users' profiles the more button is centered vertically with its own right
        // margin; the owner's keeps its layout.
        val layoutParams = (ui.moreButton.layoutParams as? RelativeLayout.LayoutParams).apply {
            if (!isOwnProfile()) {
                this?.addRule(RelativeLayout.CENTER_VERTICAL)
                this?.rightMargin = requireActivity().dimen(R.dimen.userProfileFragmentBtnMoreRightMargin)
            }
        }
        ui.moreButton.layoutParams = layoutParams
    }

    /** Sends [event] to analytics; [isNeedTrackAgainScreen] also counts a repeated screen view. */
    private fun sendEventFirebase(event: BaseInteraction, isNeedTrackAgainScreen: Boolean = false) =
        MainApplication.getInstance().analyticsHelper.track(event, isNeedTrackAgainScreen)

    companion object {
        // Arguments are read back in onCreate; a null id gives a profile that loads nothing and
        // counts as a guest.
        fun newInstance(userIdApp: String?, isOpenFromScheme: Boolean): UserProfileFragment {
            val fragment = UserProfileFragment()
            val bundle = Bundle()
            bundle.putString("key_id_user_app", userIdApp)
            bundle.putBoolean("IS_OPEN_FROM_SCHEME", isOpenFromScheme)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The tab containers' form: [userProfileParams] is the user's id when [isUserId] is true.
         * This screen loads users by id only, so a user name opens no profile.
         */
        fun newInstance(isUserId: Boolean, userProfileParams: String, isOpenFromScheme: Boolean) =
            newInstance(userProfileParams.takeIf { isUserId }, isOpenFromScheme)
    }
}
