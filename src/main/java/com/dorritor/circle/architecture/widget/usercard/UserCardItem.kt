/*
 * Renders one user as a vertical card in a Groupie list and handles follow and card taps the same
 * way as the horizontal card. It differs in four ways: the change payload carries both follow
 * state and follower count, binding writes the adapter position back into the model, the follow
 * button width is capped, and the tracking tag depends on the last two screen names. The fragment
 * name list defaults to null, which clears any stored tag on a card tap.
 */
package com.dorritor.circle.architecture.widget.usercard

import com.xwray.groupie.databinding.BindableItem
import androidx.lifecycle.LifecycleCoroutineScope
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.following.HomeFollowingFragment
import com.dorritor.circle.architecture.ui.recommenduser.RecommendUserFragment
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.xwray.groupie.Item
import com.dorritor.circle.databinding.ComponentUserCardBinding
import app.extensions.formatHeight
import user.follow.UserCardInteractionModel
import com.dorritor.circle.data.model.FollowBusinessModel
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import app.support.ApiErrorMapper

class UserCardItem(
    private val userCardModel: UserCardModel,
    private val viewModelDelegate: UserCardViewModelDelegate,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private var fragmentClassNames: List<String>? = null
) : BindableItem<ComponentUserCardBinding>(userCardModel.userId.toLong()) {

    override fun getLayout(): Int = R.layout.component_user_card

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is UserCardItem && other.userCardModel == userCardModel
    }

    override fun getChangePayload(newItem: Item<*>): Any {
        // The cast assumes the new item is also a UserCardItem. The payload is a two-element list
        // of follow state and follower count, so the card can update either one without a full
        // rebind.
        return listOf((newItem as UserCardItem).userCardModel.isFollow, newItem.userCardModel.followerCount)
    }

    override fun bind(viewBinding: ComponentUserCardBinding, position: Int) {
        // This changes the shared model in place, so whatever reads the model later sees the
        // position where it was last bound.
        userCardModel.position = position
        viewBinding.userCardModel = userCardModel
        viewBinding.viewModel = viewModelDelegate
        // The follow button is capped at 35% of the screen width: a screen width of 1080 gives
        // 378.
        viewBinding.follow.maxWidth = (ApiErrorMapper.screenWidth() * 0.35).toInt()

        val metricUnitName = viewBinding.root.context.getString(MeasurementType.METRIC.unitNameRes)
        viewBinding.userHeight.text =
            (userCardModel.height?.let { formatHeight(it, userCardModel.unit, metricUnitName) })

        viewBinding.follow.setOnClickListener { onFollowClick() }
        viewBinding.userCardLayout.setOnClickListener { onCardClick() }
    }

    private fun onFollowClick() {
        viewModelDelegate.followFireBase(userCardModel)
        lifecycleCoroutineScope.launch {
            when {
                // If the login check gives no true value, it counts as logged out and the user is
                // sent to sign-in.
                viewModelDelegate.isCurrentUserLogin().dataOrDefault(false).not() -> {
                    viewModelDelegate.navigateSignIn()
                }
                else -> {
                    viewModelDelegate.onFollowClicked(userCardModel).collect { result ->
                        when (result) {
                            is Success<*> -> (result.data as? FollowBusinessModel)?.let { viewModelDelegate.updateFollow(it) }
                            is Error -> viewModelDelegate.apiErrorHandler(result.throwable)
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onCardClick() {
        sendTrackingEvent()
        viewModelDelegate.navigate2UserProfile(userCardModel)
    }

    // Tags the card interaction with the current screen and the one before it
    private fun sendTrackingEvent() {
        // A null list clears the tag. An empty list also clears it, because no branch below
        // matches when lastOrNull is null.
        if (fragmentClassNames == null) {
            UserCardStore.instance.trackingEvent = null
            return
        }
        fragmentClassNames?.let {
            // Names are matched exactly, not by prefix. When HomeFollowingFragment is last, the
            // screen before it does not matter.
            if (it.lastOrNull() == HomeFollowingFragment::class.java.name) {
                UserCardStore.instance.trackingEvent = UserCardInteractionModel(
                    userCardModel.searchId,
                    "FLRU_" + userCardModel.source
                )
            } else if (it.lastOrNull() == RecommendUserFragment::class.java.name && it.getOrNull(it.lastIndex - 1) == ForYouFragment::class.java.name) {
                UserCardStore.instance.trackingEvent = UserCardInteractionModel(
                    userCardModel.searchId,
                    "FYVMRU_" + userCardModel.source
                )
            } else if (it.lastOrNull() == RecommendUserFragment::class.java.name && it.getOrNull(it.lastIndex - 1) == HomeFollowingFragment::class.java.name) {
                UserCardStore.instance.trackingEvent = UserCardInteractionModel(
                    userCardModel.searchId,
                    "FLVMRU_" + userCardModel.source
                )
            } else {
                UserCardStore.instance.trackingEvent = null
            }
        }
    }
}
