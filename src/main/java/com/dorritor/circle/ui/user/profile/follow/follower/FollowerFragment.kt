/*
 * Shows the followers of one user, backed by the view model's follower list, an adapter bound to
 * it, and a layout built with Anko, and keeps the rows in step with follow changes and profile
 * edits posted on the event bus. onCreateView reads the arguments and creates viewModel, adapter
 * and ui, which are all lateinit, so every other method must run after it. Loads, pages and
 * searches report back through view model streams or one-off Singles. On success they refresh the
 * adapter; on error they show a dialog that either leaves the screen or only resets loading state.
 */
package com.dorritor.circle.ui.user.profile.follow.follower

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.ListenLoadFollowerEvent
import com.dorritor.circle.architecture.data.entities.OutfitDeleteResponse
import com.dorritor.circle.data.model.SearchErrorEvent
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.remote.network.RxBus as EventBus
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.SourceType as FirebaseEventType
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent
import com.dorritor.circle.ui.main.MainNavigator
import com.dorritor.circle.ui.user.login.instagram.webview.LoginInstagramWebViewFragment
import com.dorritor.circle.ui.user.login.twitter.webview.LoginTwitterWebViewFragment
import com.dorritor.circle.ui.user.profile.UserProfileFragment
import com.dorritor.circle.ui.user.profile.dialog.UnfollowDialog
import com.dorritor.circle.ui.user.profile.follow.FollowAdapter
import com.dorritor.circle.ui.user.profile.follow.FollowLayout
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel
import com.dorritor.circle.ui.user.profile.follow.FollowViewModelImpl
import com.dorritor.circle.util.applySchedulers
import com.dorritor.circle.util.clearFocusOnTap
import com.dorritor.circle.util.clearFocusOnTouch
import com.dorritor.circle.util.finishActivity
import app.deeplink.showErrorDialog
import io.reactivex.Single
import org.jetbrains.anko.AnkoContext

class FollowerFragment : BaseFragment() {

    companion object {
        /**
         * The two argument keys must match the ones read later: "id_user_app" in onCreateView and
         * "KEY_IS_OPEN_FROM_SCHEME" in onViewCreated.
         */
        fun newInstance(idUser: String, isOpenFromScheme: Boolean): FollowerFragment {
            return FollowerFragment().apply {
                arguments = Bundle().apply {
                    putString("id_user_app", idUser)
                    putBoolean("KEY_IS_OPEN_FROM_SCHEME", isOpenFromScheme)
                }
            }
        }
    }

    /**
     * Stays empty when the fragment has no arguments, and loadFollowers passes it to the view
     * model as it is.
     */
    private var idUser: String = ""
    private lateinit var viewModel: FollowViewModel
    private lateinit var adapter: FollowAdapter
    private lateinit var ui: FollowLayout

    override fun isLoginRequired(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let {
            idUser = it.getString("id_user_app")
        }
        val repository = ApiRepository()
        viewModel = FollowViewModelImpl(repository)

        // The adapter is given viewModel.followers itself, so each place that changes that list
        // follows up with a notify call to redraw the rows.
        adapter = FollowAdapter(
            viewModel.followers,
            R.id.followerFragmentBtnFollowing
        )

        adapter.setOnItemClicked { position -> eventFollowerItemClicked(position) }
        adapter.setOnButtonClicked { position -> eventFollowerButtonClicked(position) }

        ui = FollowLayout(adapter)
        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A screen view is tracked only when the parent is a MainNavigator. It gets the URL_SCHEME
        // source when newInstance was called with isOpenFromScheme true.
        if (parentFragment is MainNavigator) {
            arguments?.let {
                trackEvent(
                    if (it.getBoolean("KEY_IS_OPEN_FROM_SCHEME", false)) {
                        ScreenViewEvent(FirebaseEventType.URL_SCHEME.type)
                    } else {
                        ScreenViewEvent()
                    }
                )
            }
        }

        clearAllFocus()
        loadFollowers()

        // Follow state changed on another screen
        addDisposables(EventBus.observe(ListenLoadFollowerEvent::class.java)
            .subscribe { handleUpdateStatusAfterFollow(it) })

        // User profile changed on another screen
        addDisposables(EventBus.observe(User::class.java)
            .subscribe { handleUpdateUserProfile(it) })
    }

    /**
     * The no-matches stream can show or hide the empty view, successful searches refresh the list,
     * and search errors go to handleSearchError. The error callback of that last stream ignores
     * its failures.
     */
    override fun observeViewModel() {
        addDisposables(
            viewModel.viewNoMatchesFollowers().applySchedulers().subscribe(
                { handleGetEmptyFollowersSuccess(it) },
                { handleShowDialogWhenError(it) }
            ),

            viewModel.searchFollowers().applySchedulers().subscribe(
                { resetSearch() },
                { handleShowDialogErrorNotBack(it) }
            ),

            viewModel.handleErrorSearch().applySchedulers().subscribe(
                { handleSearchError(it) },
                {}
            )
        )
    }

    /**
     * Two request codes open the Instagram or Twitter login web view. Any other code opens a user
     * profile, unless the result carries KEY_OUTFIT_DETAIL_FROM_DELETE set to true, in which case
     * nothing is opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = when (requestCode) {
            27197 -> LoginInstagramWebViewFragment()
            27198 -> LoginTwitterWebViewFragment()
            else -> {
                if (data?.getBooleanExtra(
                        "KEY_OUTFIT_DETAIL_FROM_DELETE",
                        false
                    ) == true
                ) {
                    return
                }
                UserProfileFragment()
            }
        }

        openFragment(fragment)
    }

    /**
     * Clears the view model state and redraws all rows before hiding the empty view, so the scroll
     * to position 0 runs on the emptied list.
     */
    fun resetAndScrollToTop() {
        viewModel.reset()
        adapter.notifyDataSetChanged()
        toggleEmptyView(false)
        ui.recyclerView.smoothScrollToPosition(0)
    }

    fun reloadFollowers() {
        viewModel.reload()
    }

    /**
     * The old rows are cleared and redrawn before the search starts, so they do not stay on screen
     * while it runs. Results arrive through the searchFollowers stream in observeViewModel.
     */
    fun searchFollowers(query: String) {
        viewModel.followers.clear()
        adapter.notifyDataSetChanged()
        viewModel.search(query)
    }

    fun onBackPressed() {
        trackEvent(ButtonClickEvent(buttonName = "BtnReturn"))
        activity?.finishActivity()
    }

    /**
     * On success, resetSearch redraws the list and clears search state if the search box is blank.
     * On failure, dismissing the dialog leaves the screen.
     */
    private fun loadFollowers() {
        viewModel.loadFollowers(idUser)
            .applySchedulers()
            .subscribe(
                { resetSearch() },
                { handleShowDialogWhenError(it) }
            )
    }

    /**
     * When the view model returns null instead of a Single, nothing is subscribed and the list is
     * not redrawn. Errors keep the user on the screen.
     */
    fun loadPage(page: Int, loadedPages: Int, totalServerPages: Int) {
        viewModel.loadPage(page, loadedPages, totalServerPages)
            ?.applySchedulers()
            ?.subscribe(
                { notifyAdapterChanged() },
                { handleShowDialogErrorNotBack(it) }
            )
    }

    /**
     * Taps or touches on any of these five views clear whichever view in the activity currently
     * holds focus.
     */
    private fun clearAllFocus() {
        activity?.let {
            it.clearFocusOnTap(ui.searchLayout) { activity?.currentFocus?.clearFocus() }
        }
        activity?.let {
            it.clearFocusOnTap(ui.listContainer) { activity?.currentFocus?.clearFocus() }
        }
        activity?.let {
            it.clearFocusOnTap(ui.toolbarLayout) { activity?.currentFocus?.clearFocus() }
        }
        activity?.let {
            it.clearFocusOnTouch(ui.viewNoMatches) { activity?.currentFocus?.clearFocus() }
        }
        activity?.let {
            it.clearFocusOnTouch(ui.recyclerView) { activity?.currentFocus?.clearFocus() }
        }
    }

    /**
     * Every row whose user id matches gets the new User object and is redrawn. indexOf finds the
     * row by equality, so equal duplicate rows resolve to the first match.
     */
    private fun handleUpdateUserProfile(user: User) {
        viewModel.followers.filter { it.user.id == user.id }
            .forEach {
                val index = viewModel.followers.indexOf(it)
                if (index != -1) {
                    viewModel.followers[index].user = user
                    adapter.notifyItemChanged(index)
                }
            }
    }

    /**
     * Updates both the main list and the search results, so the follow state is right in whichever
     * one is shown.
     */
    private fun handleUpdateStatusAfterFollow(event: ListenLoadFollowerEvent) {
        applyFollowStatus(viewModel.followers, event)
        applyFollowStatus(viewModel.searchResults, event)
    }

    /**
     * The dialog is given the row position and passes it back to handleOnUnfollowClicked when the
     * user confirms.
     */
    private fun showUnfollowDialog(position: Int) {
        val user = viewModel.followers[position].user
        val unfollowDialog = UnfollowDialog.newInstance(
            position,
            user.userName,
            user.userProfileImageUrl
        )

        unfollowDialog.setOnUnfollowListener {
            handleOnUnfollowClicked(it)
        }

        unfollowDialog.show(requireActivity().fragmentManager, UnfollowDialog::class.java.name)
    }

    /**
     * Only the first row with the event's user id is changed. For example, if an event for id 5
     * matches index 2, that row's isFollow is set and item 2 is redrawn with the row as payload.
     * When no row matches, indexOfFirst returns -1 and nothing changes.
     */
    private fun applyFollowStatus(results: List<OutfitDeleteResponse>, event: ListenLoadFollowerEvent) {
        val position = results.indexOfFirst { it.user.id == event.idUser }
        val size = results.size

        if (position >= 0 && size > position) {
            results[position].isFollow = event.isFollow
            adapter.notifyItemChanged(position, results[position])
        }
    }

    private fun handleOnUnfollowClicked(position: Int) {
        trackEvent(ButtonClickEvent(buttonName = "BtnUnfollow"))

        // The user id is captured now, and the row is looked up again by that id when the
        // response arrives, so a cleared or reloaded list does not shift the update to another row.
        val userId = viewModel.followers[position].user.id
        // The flatMap stamps the tapped position and the user id onto the response before it
        // reaches the main-thread subscriber.
        viewModel.unFollow(userId.toString())
            .flatMap {
                it.position = position
                it.idUser = userId
                Single.just(it)
            }
            .applySchedulers()
            .subscribe(
                {
                    val current = viewModel.followers.indexOfFirst { follower -> follower.user.id == userId }
                    // If the user is no longer in the list when the response arrives, the response
                    // is dropped: the view model is not updated and no event is posted.
                    if (current >= 0) {
                        it.position = current
                        handleFollowSuccess(it)
                    }
                },
                { handleShowDialogErrorNotBack(it) }
            )
    }

    /**
     * Updates the view model by position and by id, then redraws that row. The posted event takes
     * its id from the row at response.position, so that position must be a valid index in
     * followers.
     */
    private fun handleFollowSuccess(response: FollowResponse) {
        viewModel.updateFollowState(response.position, response.isFollow)
        viewModel.updateFollowStateById(response.idUser, response.isFollow)
        adapter.notifyItemChanged(response.position, viewModel.followers[response.position])
        EventBus.post(
            ListenLoadFollowerEvent(
                idUser = viewModel.followers[response.position].user.id,
                isFollow = response.isFollow,
                followerCount = response.followerCount,
                followingCount = response.followingCount
            )
        )
    }

    /**
     * An error is acted on only when no search is still running and the error's text equals the
     * trimmed search box. For example, an error for "ab" that arrives after the box reads "abc" is
     * ignored and the list is left as it is.
     */
    private fun handleSearchError(error: SearchErrorEvent) {
        if (!viewModel.isSearching() && error.textSearch == ui.edtSearch.text.toString().trim()) {
            viewModel.followers.clear()
            adapter.notifyDataSetChanged()
            activity?.let { it.showErrorDialog(error.throwable) }
        }
    }

    /**
     * Dismissing the dialog leaves the screen: it pops this fragment under a MainNavigator and
     * otherwise finishes the activity.
     */
    private fun handleShowDialogWhenError(throwable: Throwable) {
        activity?.let {
            it.showErrorDialog(throwable, onDismiss = {
                if (parentFragment is MainNavigator) {
                    this@FollowerFragment.popFragment()
                } else {
                    activity?.finishActivity()
                }
            })
        }
    }

    /**
     * Keeps the user on the screen and resets the view model's loading state, so a later page load
     * or search can run again.
     */
    private fun handleShowDialogErrorNotBack(throwable: Throwable) {
        activity?.let {
            it.showErrorDialog(throwable, onDismiss = {
                viewModel.resetLoadingState()
            })
        }
    }

    /**
     * A query that is empty or only whitespace clears search state and shows the list. The adapter
     * is redrawn in either case.
     */
    private fun resetSearch() {
        val query = ui.edtSearch.text
        if (query.isBlank()) {
            viewModel.clearSearch()
            toggleEmptyView(isVisible = false)
        }
        notifyAdapterChanged()
    }

    private fun notifyAdapterChanged() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The empty view only changes while a query is typed, so with a blank box the list stays
     * visible even when it is empty.
     */
    private fun handleGetEmptyFollowersSuccess(isVisible: Boolean) {
        val query = ui.edtSearch.text
        if (!query.isBlank()) toggleEmptyView(isVisible)
    }

    private fun toggleEmptyView(isVisible: Boolean) {
        if (isVisible) {
            ui.viewNoMatches.visibility = View.VISIBLE
            ui.listContainer.visibility = View.GONE
        } else {
            ui.viewNoMatches.visibility = View.GONE
            ui.listContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Guests get the login prompt, and out-of-range positions are ignored. A followed row opens
     * the unfollow dialog. Otherwise BtnFollow is tracked before the isRequesting check, so a tap
     * made while a request is pending is logged but sends nothing.
     */
    private fun eventFollowerButtonClicked(position: Int) {
        if ((activity as? BaseActivity)?.isGuestUser() == true) {
            showLoginRequiredDialog()
        } else {
            val size = viewModel.followers.size
            if (position >= 0 && size > position) {
                val follower = viewModel.followers[position]
                if (follower.isFollow) {
                    showUnfollowDialog(position)
                } else {
                    trackEvent(ButtonClickEvent(buttonName = "BtnFollow"))
                    if (follower.isRequesting) return
                    viewModel.follow(follower.user.id.toString(), position)
                        .subscribe(
                            { handleFollowSuccess(it) },
                            { handleShowDialogErrorNotBack(it) }
                        )
                }
            }

        }
    }

    /**
     * The click is tracked and the search box loses focus even when the parent is not a
     * MainNavigator; in that case no profile is opened.
     */
    private fun eventFollowerItemClicked(position: Int) {
        trackEvent(ButtonClickEvent(buttonName = "BtnFollowersProfile"))
        ui.edtSearch.clearFocus()
        val main = (this@FollowerFragment.parentFragment as? MainNavigator) ?: return
        main.navigateToProfile(
            3331, viewModel.followers[position].user.id.toString(),
            isFollowDisabled = false, screenName = "Follower-Profile"
        )
    }
}
