/*
 * Shows the paged list of users who liked one outfit and lets the viewer open their profiles or
 * follow and unfollow them. onViewCreated sets up the view models and the paging adapter, then
 * attaches observers, then requests page 1 for the outfit id taken from the arguments. The
 * star-users result drives the adapter's status, header and next-page flag, while the likes list
 * supplies the rows. Each later page the adapter asks for goes through requestOutfitPage. Follow
 * and unfollow results are tracked and passed back to the view model, and a selected user gets a
 * confirmation dialog that sets the view model's unfollow request.
 */
package com.dorritor.circle.ui.explore.detail.likes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.response.OutfitStarUsersResponse
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.databinding.FragmentLikesBinding
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesBusinessModel
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesHeaderModel
import app.deeplink.SnackbarHelper
import app.dialog2.DialogBuilder
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.customAlert
import com.dorritor.circle.architecture.ui.paging.PagingAdapter
import com.dorritor.circle.architecture.ui.paging.PagingStatusEmpty
import com.dorritor.circle.architecture.ui.paging.PagingStatusFailure
import com.dorritor.circle.architecture.ui.paging.PagingStatusLoading
import com.dorritor.circle.ui.explore.detail.likes.businessmodel.LikesData
import app.navigation2.Navigator
import app.notification.User2
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.dataOrDefault
import app.support.ApiErrorMapper
import com.dorritor.circle.architecture.utils.autoCleared
import com.dorritor.circle.architecture.common.SuccessResource

class LikesFragment : NewBaseFragment() {

    /**
     * Must be assigned before onViewCreated runs, because initUI reads it for both view models and
     * an unset lateinit throws there.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: LikesViewModel
    /**
     * Taken from the activity's ViewModelStore, so other fragments of the same activity that ask
     * for ProfileViewModel get this same instance.
     */
    private lateinit var mainViewModel: ProfileViewModel
    private lateinit var pagingAdapter: PagingAdapter<LikesData>
    private var binding by autoCleared<FragmentLikesBinding>()

    override fun getCurrentScreenFirebaseName(): String {
        return "User Like List"
    }

    override fun onBindViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container itself.
        val fragmentBinding = FragmentLikesBinding.inflate(
            /* inflater = */ inflater,
            /* container = */ container,
            /* attachToParent = */ false
        )
        binding = fragmentBinding

        binding.toolbar.setNavigationOnClickListener {
            analyticsHelper.track(
                UserInteraction(
                    source = "User Like List",
                    actionOn = "Header_Back"
                )
            )
            // When the fragment is detached, activity is null and the click only records the
            // analytics event.
            activity?.onBackPressed()
        }

        // Lets data-binding expressions that read LiveData follow the view's lifecycle rather than
        // the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsHelper.track(ScreenInteraction("User Like List"))

        // The order matters: bindObservers and observeFollowResults read viewModel and
        // pagingAdapter, which are lateinit and assigned only in initUI, and initData runs last so
        // the first request's results reach observers that are already attached.
        initUI()
        bindObservers()
        observeFollowResults()
        initData()
    }

    private fun initUI() {
        // Scoped to this fragment's own store, so the list state belongs to this screen alone.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(LikesViewModel::class.java)

        mainViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(ProfileViewModel::class.java)

        // The adapter calls loadMore with the page number it wants, and that page is fetched for
        // the same outfit. It passes its RecyclerView to handleContentInteraction for
        // visibility-based analytics.
        pagingAdapter = PagingAdapter(
            pagingItemFactory = LikesPagingItemFactory(viewModel, 1),
            loadMore = { requestOutfitPage(it) },
            handleContentInteraction = this::handleContentInteraction
        )

        with(binding.recyclerView) {
            // With no item animator, no animations run when rows change, for example after a
            // follow state update.
            itemAnimator = null
            pagingAdapter.setupRecyclerView(this)
        }
    }

    private fun bindObservers() {
        with(viewModel) {
            isAnonymousUser.observe(viewLifecycleOwner, {
                // Nothing to do
            })

            starUsersResult.observe(viewLifecycleOwner, object : ResourceObserver<OutfitStarUsersResponse>() {
                override fun onSuccess(data: OutfitStarUsersResponse) {
                    // A count of zero puts the adapter in the empty state. Any other count stores
                    // whether another page exists and sets the header, so 25 results gives a
                    // header built from 25. The rows themselves arrive through likes, not here.
                    when (data.resultCount) {
                        0 -> pagingAdapter.notifyStatusChanged(PagingStatusEmpty())
                        else -> {
                            val isNextPageFlg = data.isNextPageFlg
                            pagingAdapter.hasNextPage = isNextPageFlg
                            pagingAdapter.updateHeader(LikesHeaderModel(data.resultCount))
                        }
                    }
                }

                override fun onError(throwable: Throwable) {
                    // The failure status is set even when the fragment is detached, but the
                    // snackbar appears only when a context is available.
                    pagingAdapter.notifyStatusChanged(PagingStatusFailure())
                    context?.let {
                        SnackbarHelper.showError(it, throwable, binding.root)
                    }
                }


                override fun onLoading() {
                    pagingAdapter.notifyStatusChanged(PagingStatusLoading)
                }
            })
            likes.observe(viewLifecycleOwner, { result: Resource<List<LikesBusinessModel>>? ->
                observeLikes(result)
            })
            // trackUserLikeList ignores the event's Unit value and sends the same screen event as
            // onViewCreated.
            loginRequired.observe(viewLifecycleOwner, EventObserver { trackUserLikeList(it) })
            // Every LikesBusinessModel emitted here opens the unfollow confirmation for that user.
            userSelection.observe(
                viewLifecycleOwner,
                Observer { likesBusinessModel: LikesBusinessModel -> showUnfollowDialog(likesBusinessModel) })
        }
    }

    private fun initData() {
        // Page numbering starts at 1, and later pages come from the adapter through
        // requestOutfitPage.
        val defaultPage = 1
        viewModel.requestStarUsers(outfitId(), defaultPage)
    }

    private fun observeLikes(result: Resource<List<LikesBusinessModel>>?) {
        // Only a success with data fills the list.
        (result as? SuccessResource)?.data?.let { applyLikes(it) }
    }

    private fun applyLikes(likes: List<LikesBusinessModel>) {
        pagingAdapter.updateContents(likes)
    }

    private fun trackUserLikeList(unit: Unit) {
        analyticsHelper.track(ScreenInteraction("User Like List"))
    }

    /**
     * Reads the key that newInstance writes. If the arguments or the key are missing, the result
     * is 0.
     */
    private fun outfitId(): Int {
        val bundle = arguments
        return bundle?.getInt("outfit_id", 0) ?: 0
    }

    private fun requestOutfitPage(nextPage: Int) {
        viewModel.requestStarUsers(outfitId(), nextPage)
    }

    /**
     * Walks the attached rows from top to bottom and logs each liked user once, matching a row's
     * adapter position to the same index in the view model's likes list. A missing or empty list
     * does nothing.
     */
    private fun handleContentInteraction(recyclerView: RecyclerView) {
        val likes = viewModel.likes.value?.dataOrDefault(emptyList())

        if (likes.isNullOrEmpty()) return
        val total = likes.count()

        // Reused for every child; getLocationInWindow writes x into index 0 and y into index 1.
        val coordinates = IntArray(2)
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)

            val childAdapterPosition = recyclerView.getChildAdapterPosition(child)
            // A position outside the list, such as 10 when total is 10, ends the whole scan rather
            // than skipping the row, so any rows after it stay unlogged on this pass.
            if (childAdapterPosition < 0 || childAdapterPosition >= total) return

            val item = likes[childAdapterPosition]
            // hasLogged lives on the model in the view model's list, so a row that was already
            // logged is skipped on every later scroll.
            if (item.hasLogged) continue

            // The row counts as fully visible only if its top y plus its measured height fits
            // within the display height. For example, a top of 1800 plus a height of 200 gives
            // 2000, which is more than 1920, so the scan stops at that row.
            child.getLocationInWindow(coordinates)

            // Stop at the first item that is not fully visible on screen
            if (coordinates[1] + child.measuredHeight > ApiErrorMapper.displayHeight()) {
                return
            }

            // The flag is set before tracking, so each item is reported at most once.
            item.hasLogged = true

            trackUserLike(likesBusinessModel = item, position = childAdapterPosition)
        }
    }

    private fun trackUserLike(likesBusinessModel: LikesBusinessModel, position: Int) =
        analyticsHelper.track(
            ContentInteraction(
                source = "User Like List",
                actionOn = "User_Like",
                objectType = ObjectType.USER.type,
                objectName = likesBusinessModel.userName,
                objectId = likesBusinessModel.userId.toString(),
                actionPosition = position
            )
        )


    private fun observeFollowResults() {
        with(viewModel) {
            // Every user click records a profile interaction and then opens that user through
            // trackUserProfileClick.
            userClicks.observe(viewLifecycleOwner, EventObserver { likesBusinessModel ->
                trackUserProfileClick(
                    likesBusinessModel
                )
            })
            // Follow and unfollow successes share trackAndFollow, which chooses the analytics
            // action from the result's isFollowing rather than from which request was made.
            followResult.observe(viewLifecycleOwner, object : ResourceObserver<FollowBusinessModel>() {
                override fun onSuccess(data: FollowBusinessModel) {
                    trackAndFollow(data)
                }

                override fun onError(throwable: Throwable) {
                    context?.let {
                        SnackbarHelper.showError(it, throwable, binding.root)
                    }
                }
            })

            unFollowResult.observe(viewLifecycleOwner, object : ResourceObserver<FollowBusinessModel>() {
                override fun onSuccess(data: FollowBusinessModel) {
                    trackAndFollow(data)
                }

                override fun onError(throwable: Throwable) {
                    context?.let {
                        SnackbarHelper.showError(it, throwable, binding.root)
                    }
                }


            })
        }
    }

    /**
     * Records the click, then navigates only if the parent fragment implements Navigator; any
     * other parent leaves the click with only the analytics event.
     */
    private fun trackUserProfileClick(likesBusinessModel: LikesBusinessModel) {
        // isFollowing is nullable, and both null and false produce "Follow_User_Profile".
        val followLabel = if (likesBusinessModel.isFollowing == true) "Following" else "Follow"
        val action = String.format("%s_User_Profile", followLabel)
        analyticsHelper.track(
            UserInteraction(
                source = "User Like List",
                actionOn = action,
                objectType = ObjectType.USER.type,
                objectName = likesBusinessModel.userName,
                objectId = likesBusinessModel.userId.toString()
            )
        )

        (parentFragment as? Navigator)?.openPostForm(
            9000,
            true,
            likesBusinessModel.userId.toString(),
            false,
            "Likes-Profile"
        )
    }

    private fun trackAndFollow(followBusinessModel: FollowBusinessModel) {
        // true gives BtnFollow, while false or null gives BtnUnFollow.
        val actionOn = if (followBusinessModel.isFollowing == true) "BtnFollow" else "BtnUnFollow"
        analyticsHelper.track(
            UserInteraction(
                source = "User Like List",
                actionOn = actionOn,
                objectType = ObjectType.USER.type,
                objectName = followBusinessModel.userName,
                objectId = followBusinessModel.userId.toString()
            )
        )
        // Builds a new model from the five fields of the result and passes it to the view model,
        // which receives the user's new follow state and counts.
        viewModel.updateFollowStatusOfUser(
            FollowBusinessModel(
                userId = followBusinessModel.userId,
                isFollowing = followBusinessModel.isFollowing,
                followerCount = followBusinessModel.followerCount,
                followingCount = followBusinessModel.followingCount,
                userName = followBusinessModel.userName
            )
        )
    }

    private fun showUnfollowDialog(likesBusinessModel: LikesBusinessModel) {
        // Nothing is shown when the fragment has no context or when customAlert returns null.
        context?.customAlert { configureUnfollowDialog(this, likesBusinessModel) }?.show()
    }

    private fun configureUnfollowDialog(
        customAlert: DialogBuilder,
        likesBusinessModel: LikesBusinessModel
    ) {
        // The message names the user with an @ prefix, for example "@alice". A null userName
        // becomes "@null" through the string template.
        customAlert.setMessage(
            getString(
                R.string.shared_dialogUnfollow_title,
                "@${likesBusinessModel.userName}"
            )
        )
        customAlert.setCancelable(false)
        // The unfollow button starts the request, and the cancel button calls onCancelClick, which
        // does nothing else.
        customAlert.setNegativeButton(
            R.string.shared_dialogUnfollow_buttonUnfollow
        ) { dialog: DialogInterface ->
            unfollowUser(
                likesBusinessModel,
                dialog
            )
        }
        customAlert.setNeutralButton(
            R.string.shared_dialog_buttonCancel
        ) { dialog: DialogInterface ->
            onCancelClick(dialog)
        }
    }

    private fun onCancelClick(dialog: DialogInterface) {
        // No-op
    }

    private fun unfollowUser(
        likesBusinessModel: LikesBusinessModel,
        dialog: DialogInterface
    ) {
        // Setting this value is how the unfollow request reaches the view model, and the outcome
        // returns through unFollowResult. A null userName is sent as an empty string, and the last
        // three fields are left null.
        viewModel.unFollowRequest.value = User2(
            likesBusinessModel.userId,
            likesBusinessModel.userName ?: "",
            null,
            null,
            null
        )
    }

    companion object {
        /**
         * Store the id in the arguments Bundle, which the framework restores when it recreates the
         * fragment. outfitId() reads it back under the same "outfit_id" key.
         */
        fun newInstance(outfitId: Int): LikesFragment {
            val fragment = LikesFragment()
            val args = Bundle()
            args.putInt("outfit_id", outfitId)
            fragment.arguments = args
            return fragment
        }
    }
}
