/*
 * Shows a searchable, paged list of the users that one user follows, and lets the viewer follow,
 * unfollow or open a profile from any row. The fragment reads the user id from its arguments,
 * builds a view model and an adapter that works on the view model's followings list, then loads
 * the first page and wires search results, the empty state and errors to the views. Follow changes
 * go through the view model, the affected row is redrawn, and the new state is published on the
 * event bus. Profile edits arriving on the bus also refresh matching rows. Parent fragments drive
 * reload, reset, paging and search through the public methods.
 */
package com.dorritor.circle.ui.user.profile.follow.following.people

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fastretailing.renleria.R
import com.dorritor.circle.data.model.ListenLoadFollowerEvent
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
import com.dorritor.circle.ui.user.profile.UserProfileFragment
import com.dorritor.circle.ui.user.profile.dialog.UnfollowDialog
import com.dorritor.circle.ui.user.profile.follow.FollowAdapter
import com.dorritor.circle.ui.user.profile.follow.FollowLayout
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel
import com.dorritor.circle.ui.user.profile.follow.FollowViewModelImpl
import com.dorritor.circle.ui.user.profile.follow.following.container.FollowingContainerFragment
import com.dorritor.circle.util.applySchedulers
import com.dorritor.circle.util.clearFocusOnTap
import com.dorritor.circle.util.clearFocusOnTouch
import com.dorritor.circle.util.finishActivity
import app.deeplink.showErrorDialog
import io.reactivex.Single
import org.jetbrains.anko.AnkoContext

class PeopleFragment : BaseFragment() {

    private lateinit var ui: FollowLayout
    private lateinit var adapter: FollowAdapter
    private lateinit var viewModel: FollowViewModel

    /**
     * Id of the user whose followings are listed. It stays empty until onCreateView reads it from
     * the arguments, and it is passed unchanged to loadFollowings.
     */
    private var userIdApp = ""

    companion object Factory {
        /**
         * Stores the id under UserProfileFragment.ID_USER_APP, the same key onCreateView reads
         * back, so a recreated fragment lists the same user.
         */
        fun newInstance(idUser: String) =
            PeopleFragment().apply {
                this.arguments = Bundle().apply { putString(UserProfileFragment.ID_USER_APP, idUser) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without arguments, userIdApp keeps its empty default.
        arguments?.let { userIdApp = it.getString(UserProfileFragment.ID_USER_APP) }
        val apiRepository = ApiRepository()

        // Each call to onCreateView builds a new repository and view model and replaces the
        // previous ones held in the fields.
        viewModel = FollowViewModelImpl(apiRepository)

        // The adapter receives viewModel.followings. This fragment changes that list directly and
        // then calls the adapter's notify methods to redraw.
        adapter = FollowAdapter(viewModel.followings, R.id.followingFragmentBtnFollow).apply {
            setOnItemClickListener(::eventFollowingItemClicked)
            setOnButtonClickListener(::eventFollowingButtonClicked)
        }

        ui = FollowLayout(adapter)
        return ui.createView(AnkoContext.create(requireContext(), this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //Log Event
        if (parentFragment is FollowingContainerFragment) {
            // The screen view is logged only under a FollowingContainerFragment. The event is
            // tagged as URL scheme when the container reports it was opened from one.
            val isOpenFromScheme = (parentFragment as? FollowingContainerFragment)?.isOpenFromScheme() ?: false
            logEvent(
                if (isOpenFromScheme) ScreenViewEvent(FirebaseEventType.URL_SCHEME.type)
                else ScreenViewEvent()
            )
        }

        //region View
        /**
         * Init View
         */
        ui.clearButton.visibility = View.GONE
        ui.titleView.text = getString(R.string.userProfileFragmentFollowing)

        /**
         * Clear focus on touch of other views
         */
        clearFocusOnViews()

        /**
         * load list following
         */
        loadFollowingList()

        //endregion

        //region Event
        addDisposables(EventBus.listen(ListenLoadFollowerEvent::class.java).d(this::handleUpdateStatusAfterFollow))
        // Bus events update single rows in place by user id rather than reloading the list. Both
        // subscriptions go into the fragment's disposables.
        addDisposables(EventBus.listen(User::class.java).d(this::handleUpdateUserProfile))
        //endregion

    }

    /**
     * Subscribes to three streams: the empty-result flag, search results and search errors. Errors
     * on the empty flag use the dialog that leaves the screen, while errors on search results
     * offer a retry instead.
     */
    override fun subscribeToViewModel() {

        addDisposables(
            viewModel.viewNoMatchesFound()
                .applySchedulers()
                .subscribe(
                    this::handleGetEmptyFollowingSuccess,
                    this::handleShowDialogWhenError
                ),
            viewModel.searchFollowingResults()
                .applySchedulers()
                .subscribe(
                    {
                        clearSearchIfEmpty()
                    },
                    this::handleShowDialogErrorNotBack
                ),
            viewModel.handleErrorSearch()
                .applySchedulers()
                .subscribe({ handleSearchError(it) }, {})
        )
    }

    fun reload() {
        viewModel.refresh()
    }

    private fun loadFollowingList() {
        // A failure of this first load shows the dialog that pops the parent or finishes the
        // activity (see handleShowDialogWhenError).
        viewModel.loadFollowings(userIdApp)
            .applySchedulers()
            .subscribe({ clearSearchIfEmpty() }, this::handleShowDialogWhenError)
    }

    /**
     * Clears the view model's state, redraws, hides the empty state and scrolls back to the first
     * row.
     */
    fun resetList() {
        viewModel.reset()
        notifyAdapterChanged()
        setEmptyStateVisible(false)
        ui.recyclerView.smoothScrollToPosition(0)
    }

    fun loadPage(totalItemCount: Int, visible: Int, firstVisibleItem: Int) {
        // A null result means no page is requested. Otherwise the adapter is redrawn once the page
        // arrives, and a failure offers a retry.
        viewModel.loadPage(totalItemCount, visible, firstVisibleItem)?.let {
            it.applySchedulers()
                    .subscribe({ notifyAdapterChanged() }, this::handleShowDialogErrorNotBack)
        }
    }

    fun searchFollowing(text: String) {
        // The list is emptied and redrawn before the search starts, so old rows are not shown
        // while results are pending. The results arrive through searchFollowingResults.
        viewModel.followings.clear()
        notifyAdapterChanged()
        viewModel.searchFollowing(text)
    }

    //region Subscribe
    private fun handleGetEmptyFollowingSuccess(empty: Boolean) {
        // The empty state follows the flag only while the search box has text. With a blank box,
        // clearSearchIfEmpty keeps it hidden.
        if (ui.edtSearch.text.isNotBlank()) {
            setEmptyStateVisible(empty)
        }
    }

    private fun handleSearchError(event: SearchErrorEvent) {
        // Errors that arrive while the view model is still searching are dropped.
        if (viewModel.isSearching) {
            return
        }

        // Only an error for the text now in the box, trimmed, clears the list and shows a dialog.
        // An error for "ab" after the user has typed "abc" is ignored.
        if (event.textSearch == ui.edtSearch.text.toString().trim()) {
            viewModel.followings.clear()
            notifyAdapterChanged()
            showErrorDialog(requireContext(), event.throwable)
        }
    }

    private fun handleFollowSuccess(followResponse: FollowResponse) {
        // The row at the response position and any rows matched by id are updated. The row is then
        // redrawn with its item as payload, and the state is broadcast. This fragment also
        // receives that broadcast through handleUpdateStatusAfterFollow.
        viewModel.updateFollowState(followResponse.position, followResponse.isFollow)
        viewModel.updateFollowById(followResponse.idUser, followResponse.isFollow)
        adapter.notifyItemChanged(followResponse.position, viewModel.followings[followResponse.position])

        EventBus.publish(ListenLoadFollowerEvent(
                followResponse.idUser, followResponse.isFollow,
                followResponse.followerCount, followResponse.followingCount))
    }

    private fun handleUpdateUserProfile(user: User) {
        // Every row whose user id matches the edited user gets the new user object and is redrawn.
        viewModel.followings.filter { it.user.id == user.id }
            .forEach {
                val indexOf = viewModel.followings.indexOf(it)
                if (indexOf != -1) {
                    viewModel.followings[indexOf].user = user
                    adapter.notifyItemChanged(indexOf)
                }
            }
    }
    private fun handleUpdateStatusAfterFollow(event: ListenLoadFollowerEvent) {
        // indexOfFirst gives -1 when the user is not listed, and the range check then skips the
        // update. Only the first matching row changes.
        val position = viewModel.followings
            .indexOfFirst { it.user.id == event.idUser }

        val length = viewModel.followings.size
        if (position in 0 until length) {
            viewModel.followings[position].isFollow = event.isFollow
            adapter.notifyItemChanged(position, viewModel.followings[position])
        }
    }


    private fun handleShowDialogWhenError(it: Throwable) {
        showErrorDialog(requireContext(), it) {
            // If the grandparent is a MainNavigator, the parent fragment is popped; otherwise the
            // whole activity is finished.
            if (parentFragment?.parentFragment is MainNavigator) (parentFragment as? BaseFragment)?.popBackStack() else finishActivity(
                requireActivity()
            )
        }
    }

    private fun handleShowDialogErrorNotBack(it: Throwable) {
        showErrorDialog(requireContext(), it) {
            // Dismissing this dialog asks the view model to retry instead of leaving the screen.
            viewModel.retry()
        }
    }
    //endregion

    //region Views
    private fun eventFollowingButtonClicked(position: Int) {
        val parent = activity as? BaseActivity
        // On a root screen a button tap only makes the parent go back, and no follow change is
        // made.
        if (parent?.isRootScreen() == true) {
            (parentFragment as? BaseFragment)?.goBack()
            return
        }

        // Positions outside the current list are ignored.
        if (position in viewModel.followings.indices) {
            val item = viewModel.followings[position]
            if (item.isFollow) {
                showUnfollowDialog(position)
            } else {
                logEvent(
                    ButtonClickEvent(
                        buttonName = "BtnFollow"
                    )
                )
                // While a row's request is still running, further taps send nothing, but the click
                // has already been logged above.
                if (item.isRequesting) return
                // The position is passed so the response can name the row that handleFollowSuccess
                // updates.
                viewModel.followUser(item.user.id.toString(), position)
                    .subscribe(this::handleFollowSuccess, this::handleShowDialogErrorNotBack)
            }
        }
    }

    private fun showUnfollowDialog(position: Int) {
        // The dialog keeps the position and hands it back to handleOnUnfollowClicked when the user
        // confirms.
        val user = viewModel.followings[position].user
        UnfollowDialog
                .newInstance(position, user.userName, user.userProfileImageUrl).apply {
                    setOnUnfollowListener(::handleOnUnfollowClicked)
                }
            .show(requireActivity().fragmentManager, UnfollowDialog::class.java.name)
    }

    private fun handleOnUnfollowClicked(position: Int) {
        logEvent(
            ButtonClickEvent(
                buttonName = "BtnUnfollow"
            )
        )
        // The user id is captured now and the row looked up again by it when the response
        // arrives, so a list cleared or reloaded meanwhile does not shift the update to another row.
        val userId = viewModel.followings[position].user.id
        viewModel.unFollow(userId.toString())
                .flatMap {
                    // Tags the response with the dialog's position and the captured id. The
                    // position is replaced below by the row's current index.
                    it.position = position
                    it.idUser = userId
                    Single.just(it)
                }
            .applySchedulers()
            .subscribe({
                // Suppose the user was at index 4 and two rows above it were removed before the
                // response arrived. The row is then found at index 2 and that index is used. If
                // the user is no longer listed, nothing is updated.
                val current = viewModel.followings.indexOfFirst { following -> following.user.id == userId }
                if (current >= 0) {
                    it.position = current
                    handleFollowSuccess(it)
                }
            }, this::handleShowDialogErrorNotBack)
    }

    private fun eventFollowingItemClicked(position: Int) {
        logEvent(
            ButtonClickEvent(
                buttonName = "BtnFollowingProfile"
            )
        )
        // Focus leaves the search box before navigating. Opening the profile needs the parent's
        // parent to be a MainNavigator; otherwise the tap is only logged.
        ui.edtSearch.clearFocus()
        (parentFragment?.parentFragment as? MainNavigator)
            ?.openUserProfile(
                3331, viewModel.followings[position].user.id.toString(), false, "Following-Profile"
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that does not carry KEY_OUTFIT_DETAIL_FROM_DELETE set to true, including a
        // null intent, opens a new UserProfileFragment.
        if (data?.getBooleanExtra("KEY_OUTFIT_DETAIL_FROM_DELETE", false) != true)
            openFragment(UserProfileFragment())
    }
    //endregion

    //region Support methods
    private fun clearFocusOnViews() {
        // A tap or touch on any of these views clears whatever view holds focus in the activity.
        // Nothing is registered while the fragment has no activity.
        activity?.let { clearFocusOnTap(it, ui.clearButton) { activity?.currentFocus?.clearFocus() } }
        activity?.let { clearFocusOnTap(it, ui.listContentView) { activity?.currentFocus?.clearFocus() } }
        activity?.let { clearFocusOnTap(it, ui.searchContainer) { activity?.currentFocus?.clearFocus() } }
        activity?.let { clearFocusOnTouch(it, ui.emptyStateView) { activity?.currentFocus?.clearFocus() } }
        activity?.let { clearFocusOnTouch(it, ui.recyclerView) { activity?.currentFocus?.clearFocus() } }
    }

    private fun clearSearchIfEmpty() {
        // A blank search box means the full list is shown, so search state is cleared and the
        // empty state hidden. The adapter is redrawn in both cases.
        if (ui.edtSearch.text.isBlank()) {
            viewModel.clearSearch()
            setEmptyStateVisible(false)
        }
        notifyAdapterChanged()
    }

    private fun notifyAdapterChanged() {
        adapter.notifyDataSetChanged()
    }

    private fun setEmptyStateVisible(isEmpty: Boolean) {
        // Exactly one of the empty state and the list content is visible at a time.
        if (isEmpty) {
            ui.emptyStateView.visibility = View.VISIBLE
            ui.listContentView.visibility = View.GONE
        } else {
            ui.emptyStateView.visibility = View.GONE
            ui.listContentView.visibility = View.VISIBLE
        }
    }
    //endregion
}
