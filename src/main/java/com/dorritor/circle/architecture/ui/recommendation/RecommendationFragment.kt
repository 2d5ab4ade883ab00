/*
 * Shows a list of recommended users and logs impressions of each one and its outfits, then hands
 * control back to the splash flow. onCreateView gets an activity-scoped NewSplashViewModel and a
 * fragment-scoped RecommendationViewModel. onViewCreated then builds the list, attaches observers
 * and requests data. The Groupie adapter holds a header section, a content section and a trailing
 * spacer, and results from recommendationList fill the content section. Both the Continue menu
 * item and an empty result call putShowRecommendationFlag and then triggerLocale on the parent.
 * Scroll events drive impression logging, and each item's hasLogged flag makes that logging happen
 * once.
 */
package com.dorritor.circle.architecture.ui.recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.databinding.FragmentRecommendationBinding
import app.deeplink.showSnackbar
import app.recommendation.RecommendationItemModel
import app.recommendation.UserNameHeaderModel
import com.dorritor.circle.architecture.common.ResourceObserver
import app.support.ApiErrorMapper
import app.support.autoCleared
import app.toast2.ToastData
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.response.RecommendationItem
import com.dorritor.circle.architecture.ui.splash.NewSplashViewModel
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.FollowBusinessModel
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.architecture.ui.explore.filter.SpaceItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieViewHolder

class RecommendationFragment : NewBaseFragment() {

    /**
     * Must be set before onCreateView, because both ViewModelProvider calls there use it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding by autoCleared<FragmentRecommendationBinding>()
    private lateinit var viewModel: RecommendationViewModel
    private lateinit var parentViewModel: NewSplashViewModel

    /**
     * Header holds a spacer and the greeting, and content holds one RecommendationItemModel per
     * RecommendationItem; handleContentInteraction subtracts the header's item count from adapter
     * positions, so the header must stay in front of content.
     */
    private val headerAdapter = Section()
    private val contentAdapter = Section()

    private var groupieAdapter by autoCleared<GroupAdapter<*>>()

    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRecommendationBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // Taken from the activity's store, so the splash flow shares this instance and sees the
        // flag and locale calls made here.
        parentViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)[NewSplashViewModel::class.java]
        // Scoped to this fragment's own store, unlike parentViewModel.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[RecommendationViewModel::class.java]
        return binding.root
    }

    override fun onBindViewModel() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.logEvent(ScreenInteraction("FollowerRecommendation"))
        // initView runs before observeViewModel because the observers write into binding and
        // contentAdapter; refreshRecommendations runs last so its first result finds the observers
        // attached.
        initView()
        observeViewModel()
        viewModel.refreshRecommendations()
    }

    private fun initView() {
        binding.toolbar.inflateMenu(R.menu.next)
        // Logs the tap, then makes the same two parent calls as the empty-result path; returning
        // true consumes the click.
        binding.toolbar.menu.findItem(R.id.menu_next).setOnMenuItemClickListener {
            analyticsHelper.logEvent(
                UserInteraction(
                    source = "FollowerRecommendation",
                    actionOn = "BtnContinue"
                )
            )
            parentViewModel.putShowRecommendationFlag()
            parentViewModel.triggerLocale()
            true
        }

        binding.recycle.also {
            groupieAdapter = GroupAdapter<GroupieViewHolder>()
            it.adapter = groupieAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
            it.itemAnimator = null
            // Each scroll event rechecks the visible children, so items that come into view as the
            // user scrolls are logged then.
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    handleContentInteraction(recyclerView)
                }
            })

            // Adds the header, then content, then a trailing spacer; that spacer sits past the
            // content range, where handleContentInteraction stops its scan.
            groupieAdapter.add(headerAdapter)
            headerAdapter.add(
                SpaceItem(R.dimen.m_spacing)
            )
            groupieAdapter.add(contentAdapter)
            groupieAdapter.add(
                SpaceItem(R.dimen.s_spacing)
            )
        }

        // update replaces the single spacer added above with a spacer plus the greeting, so the
        // header ends with two items; the nickname is read once here, and a profile that is not a
        // UserInfoBusinessModel gives null to the template.
        headerAdapter.update(
            listOf(
                SpaceItem(R.dimen.m_spacing),
                UserNameHeaderModel(
                    String.format(
                        resources.getString(R.string.recommendUsers_greetings_title),
                        "${(viewModel.currentUserProfile.value as? UserInfoBusinessModel)?.nickName}"
                    )
                )
            )
        )

    }

    private fun observeViewModel() {
        // ResourceObserver passes each resource state to onError, onLoading or onSuccess below.
        viewModel.recommendationList.observe(viewLifecycleOwner, object : ResourceObserver<List<RecommendationItem>>() {
            override fun onError(throwable: Throwable) {
                binding.loading.visibility = View.GONE
                requireContext().showSnackbar(
                    binding.root,
                    toastData = ToastData(
                        messageText = getString(R.string.shared_connectionError_message),
                        actionRes = R.string.shared_connectionError_buttonTryAgain,
                        hasAction = true,
                        isPositive = false
                    )
                ) {
                    // The snackbar's retry action requests again, and the result comes back
                    // through this same observer.
                    viewModel.refreshRecommendations()
                }
            }

            override fun onLoading() {
                binding.loading.visibility = View.VISIBLE
            }

            override fun onSuccess(data: List<RecommendationItem>) {
                binding.loading.visibility = View.GONE
                // An empty list skips the screen in the same way as the Continue button.
                if (data.isNullOrEmpty()) {
                    parentViewModel.putShowRecommendationFlag()
                    parentViewModel.triggerLocale()
                } else {
                    // update replaces the content section with one model per item, and each model
                    // is given the view model and the view's lifecycle owner.
                    contentAdapter.update(
                        data.map {
                            RecommendationItemModel(it, viewModel, viewLifecycleOwner)
                        }
                    )
                }
            }
        })

        // Follow results only toggle the loading view; errors show a snackbar without a retry
        // action.
        viewModel.followState.observe(viewLifecycleOwner, object : ResourceObserver<FollowBusinessModel>() {
            override fun onError(throwable: Throwable) {
                binding.loading.visibility = View.GONE
                requireContext().showSnackbar(
                    binding.root,
                    toastData = ToastData(
                        messageText = getString(R.string.shared_connectionError_message),
                        isPositive = false
                    )
                )
            }

            override fun onLoading() {
                binding.loading.visibility = View.VISIBLE
            }

            override fun onSuccess(data: FollowBusinessModel) {
                binding.loading.visibility = View.GONE
            }
        })
    }

    // Logs each recommendation once, as soon as its view lies within the screen height
    private fun handleContentInteraction(rv: RecyclerView) {
        // With no content, nothing can be logged, so the scan is skipped.
        if (contentAdapter.itemCount == 0) return
        val amount = contentAdapter.itemCount
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val adapterPosition = rv.getChildAdapterPosition(child)
            // RecyclerView.NO_POSITION means the child has no adapter position. Both that and a
            // position past the content count end the scan instead of skipping one child.
            if (adapterPosition == RecyclerView.NO_POSITION) break
            // Example: the header has two items, so adapter position 2 maps to content index 0,
            // and positions 0 and 1 give negative values and are skipped.
            val position = adapterPosition - headerAdapter.itemCount
            if (position < 0) continue
            // Positions at or past the content count belong to the trailing spacer.
            if (position >= amount) break

            // Children that are not recommendation models are passed over.
            val item = contentAdapter.getItem(position) as? RecommendationItemModel ?: continue
            val model = item.recommendationItem
            // The flag lives on the RecommendationItem itself, so an item counts as logged while
            // that same object stays in the list.
            if (model.hasLogged) continue
            // Children are visited in index order. The first unlogged child whose bottom passes
            // ApiErrorMapper.displayHeight() stops the loop, so later children wait for a scroll that
            // brings this one fully on screen.
            if (child.bottom > ApiErrorMapper.displayHeight()) break

            // Marked before the events are sent, so a nested scroll callback cannot log it twice.
            model.hasLogged = true
            trackRecommendationImpression(model)
        }
    }

    private fun trackRecommendationImpression(recommendationItem: RecommendationItem) {
        // Sends one outfit event per entry in lastestOutfits and then one user event, so an item
        // with three outfits produces four events.
        recommendationItem.lastestOutfits.forEach {
            analyticsHelper.logEvent(
                ContentInteraction(
                    source = "FollowerRecommendation",
                    actionOn = "RecommendUser_Outfit_List",
                    objectType = ObjectType.OUTFIT.type,
                    objectId = "${it.idOutfit}"
                )
            )
        }
        analyticsHelper.logEvent(
            ContentInteraction(
                source = "FollowerRecommendation",
                actionOn = "RecommendUser_List",
                objectType = ObjectType.USER.type,
                objectId = "${recommendationItem.userApp.idUserApp}",
                objectName = recommendationItem.userApp.userName
            )
        )
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no bundle; its view models come from
         * viewModelFactory.
         */
        fun create(): RecommendationFragment {
            return RecommendationFragment()
        }
    }
}
