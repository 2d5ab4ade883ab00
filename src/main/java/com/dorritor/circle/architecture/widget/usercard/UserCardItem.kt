package com.dorritor.circle.architecture.widget.usercard

import com.xwray.groupie.databinding.BindableItem
import androidx.lifecycle.LifecycleCoroutineScope
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.following.HomeFollowingFragment
import com.dorritor.circle.architecture.ui.recommenduser.RecommendUserFragment
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.xwray.groupie.Item
import app.databinding.ActionButtonsBinding
import extensions.formatFollowerCount
import user.follow.UserCardDelegate
import user.follow.UserCardInteractionModel
import user.follow.UserCardModel
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault
import app.support.ApiErrorMapper

class UserCardItem(
    private val userCardModel: UserCardModel,
    private val viewModelDelegate: UserCardDelegate,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private var fragmentClassNames: List<String>? = null
) : BindableItem<ActionButtonsBinding>(userCardModel.userId) {

    override fun getLayout(): Int = R.layout.component_user_card

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is UserCardItem && other.userCardModel == userCardModel
    }

    /**
     * The cast throws if the differ pairs this item with an item of another type.
     */
    override fun getChangePayload(newItem: Item<*>): Any {
        // The payload holds the new follow state and follower count, in that order, for partial
        // rebinds.
        return listOf((newItem as UserCardItem).userCardModel.isFollow, newItem.userCardModel.followerCount)
    }

    override fun bind(viewBinding: ActionButtonsBinding, position: Int) {
        // The position is written into the shared model, so the model always carries the last
        // bound position.
        userCardModel.position = position
        viewBinding.primaryItem = userCardModel
        viewBinding.secondaryItem = viewModelDelegate
        // The follow button is capped at 35% of the screen width, e.g. 1080 px gives 378.
        viewBinding.actionButton.maxWidth = (ApiErrorMapper.screenWidth() * 0.35).toInt()

        val metricUnitName = viewBinding.root.context.getString(MeasurementType.METRIC.getUnitNameRes())
        viewBinding.labelText.text =
            (userCardModel.height?.formatFollowerCount(userCardModel.unit, metricUnitName))

        viewBinding.actionButton.setOnClickListener { onFollowClick() }
        viewBinding.footerLayout.setOnClickListener { onCardClick() }
    }

    private fun onFollowClick() {
        viewModelDelegate.onFollow(userCardModel)
        lifecycleCoroutineScope.launch {
            when {
                viewModelDelegate.isLoggedIn().dataOrDefault(false).not() -> {
                    viewModelDelegate.navigateToLogin()
                }
                else -> {
                    viewModelDelegate.observeFollow(userCardModel).collect { result ->
                        when (result) {
                            is Success<*> -> viewModelDelegate.onFollowSuccess(result.data)
                            is Error -> viewModelDelegate.onFollowError(result.throwable)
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
        viewModelDelegate.onCardClick(userCardModel)
    }

    // Tags the card interaction with the current screen and the one before it
    private fun sendTrackingEvent() {
        // Unlike the null check, an empty list reaches the branches below, where lastOrNull is
        // null and the event is cleared.
        if (fragmentClassNames == null) {
            UserCardStore.instance.trackingEvent = null
            return
        }
        fragmentClassNames?.let {
            // Following as the last screen wins before the recommend-user checks are tried.
            if (it.lastOrNull() == HomeFollowingFragment::class.java.name) {
                UserCardStore.instance.trackingEvent = UserCardInteractionModel(
                    userCardModel.searchId,
                    "FLRU_" + userCardModel.source
                )
            } else if (it.lastOrNull() == RecommendUserFragment::class.java.name && it[it.lastIndex - 1] == ForYouFragment::class.java.name) {
                UserCardStore.instance.trackingEvent = UserCardInteractionModel(
                    userCardModel.searchId,
                    "FYVMRU_" + userCardModel.source
                )
            } else if (it.lastOrNull() == RecommendUserFragment::class.java.name && it[it.lastIndex - 1] == HomeFollowingFragment::class.java.name) {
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
