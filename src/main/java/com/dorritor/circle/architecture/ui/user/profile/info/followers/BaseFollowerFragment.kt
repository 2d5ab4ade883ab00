/*
 * Shows a paged list of a user's followers or followed accounts, with a debounced search box and
 * follow and unfollow actions. Subclasses choose the mode through isFollowers and supply initData,
 * loadPage and performSearch. onCreateView gets a FollowViewModel scoped to this fragment and a
 * ProfileViewModel scoped to the activity, both from vpm, and inflates the binding. onViewCreated
 * then runs bindUi, initData, bindObservers and trackScreenOpen in that order. The PagingAdapter
 * asks for pages through loadPage, and LiveData from the ViewModel drives the list status, error
 * dialogs, the unfollow confirmation, profile navigation and the follow analytics.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.followers

import app.deeplink.DebouncedTextWatcher
import app.deeplink.showConfirmDialog
import app.deeplink.showErrorDialog
import androidx.lifecycle.lifecycleScope
import com.dorritor.circle.databinding.FragmentFollowBinding
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerBusinessModel
import app.navigation2.Navigator
import com.dorritor.circle.architecture.ui.paging.PagingAdapter
import com.dorritor.circle.architecture.ui.paging.PagingStatusEmpty
import com.dorritor.circle.architecture.ui.paging.PagingStatusFailure
import com.dorritor.circle.architecture.ui.paging.PagingStatusLoading
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.support.KeyboardUtils
import app.support.autoCleared
import app.notification.User2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.data.model.ListenLoadFollowerEvent
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.base.firebase.definition.SourceType

abstract class BaseFollowerFragment : NewBaseFragment() {

    /**
     * Used as the source of every analytics event and screen-view post in this class, so the two
     * modes are reported separately.
     */
    override fun getCurrentScreenFirebaseName(): String =
       if (isFollowers) "Profile-Followers" else "Profile-Following"

    override fun onBindViewModel() = Unit

    /**
     * Read by the screen name, by the binding's isFollowers variable and by the action name used
     * for profile taps.
     */
    abstract val isFollowers: Boolean

    /**
     * Must be assigned before onCreateView runs, because both ViewModel lookups there use it.
     */
    lateinit var vpm: ViewModelProvider.Factory

    lateinit var viewModel: FollowViewModel

    private lateinit var mainViewModel: ProfileViewModel

    /**
     * Assigned in onCreateView and read only from callbacks tied to the view lifecycle.
     */
    var binding: FragmentFollowBinding by autoCleared()

    /**
     * Created in bindUi, so bindObservers must run after bindUi or this lateinit property is read
     * before it is set.
     */
    private lateinit var pagingAdapter: PagingAdapter<FollowerBusinessModel>

    /**
     * Runs after a follow or unfollow request succeeds. The action name comes from isFollowing:
     * true gives "BtnFollow", while false or null gives "BtnUnFollow".
     */
    private fun onFollowToggled(businessModel: FollowBusinessModel) {
        val actionName = if (businessModel.isFollowing == true) "BtnFollow" else "BtnUnFollow"
        analyticsHelper.trackEvent(
            UserInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = actionName,
                objectType = ObjectType.USER.type,
                objectName = businessModel.userName,
                condition = businessModel.userId.toString()
            )
        )

        // Publishes the user id, the follow flag with null read as false, and both counts with
        // null replaced by 0L, for any RxBus subscribers of ListenLoadFollowerEvent.
        RxBus.publish(ListenLoadFollowerEvent(
            businessModel.userId,
            businessModel.isFollowing == true,
        businessModel.followerCount ?: 0L,
                businessModel.followingCount ?: 0L
        ))

        // Sends a new FollowBusinessModel built from the same five fields back to the ViewModel.
        viewModel.onFollowClicked(
            FollowBusinessModel(
                userId = businessModel.userId,
                isFollowing = businessModel.isFollowing,
                followerCount = businessModel.followerCount,
                followingCount = businessModel.followingCount,
                userName = businessModel.userName
            )
        )
    }

    private fun bindUi() {
        binding.apply {
            isFollowers = this@BaseFollowerFragment.isFollowers
            vm = this@BaseFollowerFragment.viewModel
            toolBar.setNavigationOnClickListener { onBackClick(it) }
            root.setOnClickListener { onEmptyClick(it) }

            // The adapter calls onPageRequested with a page number, and that call is forwarded to
            // the subclass's loadPage.
            pagingAdapter = PagingAdapter(
                FollowPagingItemFactory(this@BaseFollowerFragment.viewModel, 1),
                this@BaseFollowerFragment::onPageRequested
            )
            pagingAdapter.setupRecyclerView(userRecycler)

            // Each searchClearEvent refocuses the search field and empties it.
            this@BaseFollowerFragment.viewModel.searchClearEvent.observe(viewLifecycleOwner, EventObserver { onSearchCleared() })
            searchEdit.apply {
                // Limits the search input to 100 characters.
                filters = arrayOf(InputFilter.LengthFilter(100))
                setOnEditorActionListener { _, actionId, _ -> onSearchEditorAction(actionId) }
                // Text changes arrive debounced on viewLifecycleOwner's lifecycleScope. The clear
                // button shows whenever text is present. If the field has lost focus, nothing more
                // happens. Otherwise non-empty text runs performSearch and empty text swaps the
                // list for the empty state.
                addTextChangedListener(object : DebouncedTextWatcher(viewLifecycleOwner.lifecycleScope) {
                    override fun onAfterTextChanged(s: CharSequence?) {
                        binding.showClearButton = s?.isNotEmpty()
                        if (!binding.searchEdit.hasFocus()) return
                        if (s.toString().isNotEmpty()) {
                            performSearch()
                        } else {
                            showEmptyState()
                        }
                    }
                })

                setOnFocusChangeListener { view, hasFocus -> onSearchFocusChanged(view, hasFocus) }
            }
        }
    }

    /**
     * Focus is requested before the text is cleared, so the watcher's focus check passes and the
     * emptied text leads to showEmptyState.
     */
    private fun onSearchCleared() {
        binding.searchEdit.apply {
            requestFocus()
            setText("")
            KeyboardUtils.showKeyboard(this)
        }
    }

    private fun onBackClick(view: View) {
        analyticsHelper.trackEvent(
            UserInteraction(
            source = getCurrentScreenFirebaseName(),
            actionOn = "BtnReturn"
        ))
        finish()
    }

    private fun onEmptyClick(view: View) {

    }

    /**
     * isShowAt is true while the field has focus, and stays true after focus is lost only if text
     * remains. Gaining focus with empty text shows the empty state. Losing focus with empty text
     * reloads the full list through requestItems, then clears focus and hides the keyboard.
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            binding.isShowAt = binding.searchEdit.text.isNotEmpty()
        } else {
            binding.isShowAt = true
        }

        if (hasFocus) {
            if (binding.searchEdit.text.isEmpty()) {
                showEmptyState()
            }
        } else {
            if (binding.searchEdit.text.isEmpty()) {
                viewModel.requestItems()
            }

            clearEditTextFocus()
        }
    }

    private fun onPageRequested(page: Int) {
        loadPage(page)
    }

    /**
     * Returns true to consume the event only on the branch it handles; every other action returns
     * false so the default handling still runs.
     */
    private fun onSearchEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val actionInput = binding.searchEdit.text.toString().trim().isEmpty()
            if (actionInput) {
                performSearch()
                clearEditTextFocus()
                return true
            }
        }

        return false
    }

    private fun clearEditTextFocus() {
        binding.productInput.run {
            clearFocus()
            KeyboardUtils.hideKeyboard(this)
        }
    }

    /**
     * Replaces the list content with an empty status titled "noTitle".
     */
    private fun showEmptyState() {
        pagingAdapter.notifyStatusChanged(PagingStatusEmpty(title = "noTitle"))
    }

    private fun bindObservers() {
        // The loading and failure statuses appear only while no items are loaded, so an error on a
        // later page keeps the rows already shown. An error dialog is shown in both cases. On
        // success, hasNextPage is copied to the adapter before the new contents arrive.
        viewModel.result.observe(viewLifecycleOwner, object : ResourceObserver<List<FollowerBusinessModel>>() {
            override fun onLoading() {
                if (viewModel.items.isEmpty()) {
                    pagingAdapter.notifyStatusChanged(PagingStatusLoading)
                }
            }

            override fun onSuccess(data: List<FollowerBusinessModel>) {
                pagingAdapter.hasNextPage = viewModel.hasNextPage
                pagingAdapter.updateContents(data.orEmpty())
            }

            override fun onError(throwable: Throwable) {
                if (viewModel.items.isEmpty()) {
                    pagingAdapter.notifyStatusChanged(PagingStatusFailure())
                }
                requireContext().showErrorDialog(throwable)
            }
        })

        // Each refresh posts a screen view through the activity-scoped ProfileViewModel.
        viewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.postScreenView(getCurrentScreenFirebaseName())
        })
        // Each unfollow trigger opens a confirmation dialog. Profile events pass through
        // EventObserver to onUserClick.
        viewModel.unfollowTriggers.observe(viewLifecycleOwner) { showUnfollowDialog(it) }
        viewModel.profileEvent.observe(viewLifecycleOwner, EventObserver(::onUserClick))

        // Follow and unfollow results are handled the same way: success goes to onFollowToggled,
        // and failure shows an error dialog.
        viewModel.followResult.observe(viewLifecycleOwner, object : ResourceObserver<FollowBusinessModel>() {
            override fun onSuccess(data: FollowBusinessModel) {
                data?.let { onFollowToggled(it) }
            }

            override fun onError(throwable: Throwable) {
                requireContext().showErrorDialog(throwable)
            }
        })

        viewModel.unfollowResult.observe(viewLifecycleOwner, object : ResourceObserver<FollowBusinessModel>() {
            override fun onSuccess(data: FollowBusinessModel) {
                data?.let { onFollowToggled(it) }
            }

            override fun onError(throwable: Throwable) {
                requireContext().showErrorDialog(throwable)
            }
        })
    }

    /**
     * The dialog cannot be cancelled by the user, and its message includes "@" followed by the
     * user name. The confirm action sends the unfollow request.
     */
    private fun showUnfollowDialog(model: FollowerBusinessModel) {
        requireContext().showConfirmDialog(
            message = getString(R.string.profile_dialog_unfollowTitle, "@${model.userName}"),
            isCancelable = false,
            negativeButtonRes = R.string.profile_dialog_buttonUnfollow,
            action = { confirmUnfollow(model) }
        )
    }

    private fun confirmUnfollow(model: FollowerBusinessModel) {
        // Builds a User2 from only the id and the name, leaving its other three arguments null.
        viewModel.requestUnfollow(User2(model.userId, model.userName, null, null, null))
    }

    /**
     * Logs the profile tap, then asks the parent fragment to open the form with fixed arguments.
     * Nothing opens when the parent does not implement Navigator.
     */
    private fun onUserClick(model: FollowerBusinessModel) {
        val sourceScreen = getCurrentScreenFirebaseName()
        val actionName = if (isFollowers) "BtnFollowersProfile" else "BtnFollowingProfile"

        analyticsHelper.trackEvent(
            UserInteraction(
                source = sourceScreen,
                actionOn = actionName,
                objectType = ObjectType.USER.type,
                objectName = model.userName,
                condition = model.userId.toString()
            )
        )

        (parentFragment as? Navigator)?.openPostForm(
            3331,
            true,
            model.userId.toString(),
            false,
            getCurrentScreenFirebaseName()
        )
    }

    // ****************************************************************** //
    // ****************************** EVENT ***************************** //
    // ****************************************************************** //

    private fun trackScreenOpen() {
        // No screen event is sent when arguments are null. When KEY_IS_OPEN_FROM_SCHEME is true,
        // the event also records the URL scheme as its previous source.
        arguments?.let {
            if (it.getBoolean("KEY_IS_OPEN_FROM_SCHEME", false)) {
                analyticsHelper.trackEvent(
                    ScreenInteraction(
                        screenName = getCurrentScreenFirebaseName(),
                        prevSource = SourceType.URL_SCHEME.type
                    )
                )
            } else {
                analyticsHelper.trackEvent(ScreenInteraction(screenName = getCurrentScreenFirebaseName()))
            }
        }
    }

    // ****************************************************************** //
    // **************************** OVERRIDE **************************** //
    // ****************************************************************** //

    abstract fun initData()

    /**
     * Called by the paging adapter with the page it needs.
     */
    abstract fun loadPage(page: Int)

    /**
     * Called from the debounced text watcher and the search editor action.
     */
    abstract fun performSearch()

    // ****************************************************************** //
    // ****************************** GETTER **************************** //
    // ****************************************************************** //

    val userId: String get() = arguments?.getString("id_user_app", "").orEmpty()

    /**
     * The follow list state lives in this fragment's store, while ProfileViewModel is shared
     * through the activity's store.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(viewModelStore, vpm)[FollowViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity().viewModelStore, vpm)[ProfileViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Clears input focus and hides the keyboard before the fragment pauses.
     */
    override fun onPause() {
        clearEditTextFocus()
        super.onPause()
    }

    /**
     * bindUi creates pagingAdapter, which the observers use, before initData starts loading and
     * before bindObservers attaches to the results.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUi()
        initData()
        bindObservers()
        trackScreenOpen()
    }

    companion object
}
