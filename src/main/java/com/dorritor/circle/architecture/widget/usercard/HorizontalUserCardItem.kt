/*
 * Renders one user as a horizontal card in a Groupie list, binding the user's model, a view-model
 * delegate and a lifecycle owner into the layout, and showing height in the user's own unit. A
 * follow tap records a follow event first, then checks login in the lifecycle scope and either
 * sends the user to sign-in or collects the follow result. A card tap writes a tracking tag to the
 * shared UserCardStore before navigating to the profile, so the tag is already set when the
 * profile opens.
 */
package com.dorritor.circle.architecture.widget.usercard

import com.xwray.groupie.databinding.BindableItem
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouFragment
import com.dorritor.circle.architecture.ui.following.HomeFollowingFragment
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.xwray.groupie.Item
import com.dorritor.circle.databinding.ComponentHorizontalUserCardBinding
import app.extensions.formatHeight
import com.dorritor.circle.data.model.FollowBusinessModel
import user.follow.UserCardInteractionModel
import kotlinx.coroutines.launch
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.common.dataOrDefault

class HorizontalUserCardItem(
    private val userCardModel: UserCardModel,
    private val viewModelDelegate: UserCardViewModelDelegate,
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private var fragmentClassNames: List<String>?
) : BindableItem<ComponentHorizontalUserCardBinding>(userCardModel.userId.toLong()) {

    override fun getLayout(): Int = R.layout.component_horizontal_user_card

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Content equality uses the model's equals, so any field change makes Groupie rebind this
        // card.
        return other is HorizontalUserCardItem && other.userCardModel == userCardModel
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        // The payload is a Boolean: true only when the new item is a horizontal card whose model
        // is followed, and false for every other case.
        return newItem is HorizontalUserCardItem && newItem.userCardModel.isFollow
    }

    override fun bind(viewBinding: ComponentHorizontalUserCardBinding, position: Int) {
        viewBinding.userCardModel = userCardModel
        viewBinding.viewModel = viewModelDelegate
        viewBinding.lifecycleOwner = lifecycleOwner

        val metricUnitName = viewBinding.root.context.getString(MeasurementType.METRIC.unitNameRes)
        viewBinding.userHeight.text =
            (userCardModel.height?.let { formatHeight(it, userCardModel.unit, metricUnitName) })

        viewBinding.follow.setOnClickListener { onFollowClick() }
        viewBinding.userCardLayout.setOnClickListener { onCardClick() }
    }

    private fun onFollowClick() {
        // The follow event is sent before the login check, so it is recorded even when the user is
        // then sent to sign-in.
        viewModelDelegate.followFireBase(userCardModel)
        lifecycleCoroutineScope.launch {
            when {
                // If the login check gives no true value, it counts as logged out.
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

    // Tags the card interaction with the screen it was opened from
    private fun sendTrackingEvent() {
        if (fragmentClassNames.isNullOrEmpty()) {
            UserCardStore.instance.trackingEvent = null
            return
        }
        // Only the last, most recent screen name is checked, and only by prefix. If that name
        // starts with the ForYouFragment class name and the source is "x", the tag is "FYRU_x".
        if (fragmentClassNames?.lastOrNull()?.startsWith(ForYouFragment::class.java.name) == true) {
            UserCardStore.instance.trackingEvent = UserCardInteractionModel(userCardModel.searchId, "FYRU_" + userCardModel.source)
        } else if (fragmentClassNames?.lastOrNull()?.startsWith(HomeFollowingFragment::class.java.name) == true) {
            UserCardStore.instance.trackingEvent = UserCardInteractionModel(userCardModel.searchId, "FLRU_" + userCardModel.source)
        } else {
            UserCardStore.instance.trackingEvent = null
        }
    }
}
