/*
 * A Groupie item for a half-width user card that binds an ItemBusinessModel; a single tap opens
 * item detail, and a double tap checks login, plays a Lottie pin animation and, for the user's own
 * item that isn't starred, pins it. Unlike ItemCardItem, nothing changes before the pin request:
 * the stored star count comes from the successful response, and an error is only passed to the
 * delegate. A busy flag fixed at construction turns double taps off.
 */
package com.dorritor.circle.architecture.widget.itemcard

import com.xwray.groupie.databinding.BindableItem
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import com.dorritor.circle.databinding.ComponentUserCardItemBinding
import com.dorritor.circle.architecture.common.ErrorResource
import com.dorritor.circle.architecture.common.SuccessResource
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import com.dorritor.circle.architecture.data.share.ItemPinInfo
import com.airbnb.lottie.LottieAnimationView
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import kotlinx.coroutines.launch

class UserItemCardItem(
  val data: ItemBusinessModel,
  val isOwnItem: Boolean,
  private var isBusy: Boolean,
  private val itemCardDelegate: ItemCardDelegate,
  private val lifecycleCoroutineScope: LifecycleCoroutineScope,
  private val onSingleTapTrace: (position: Int) -> Unit,
  private val onDoubleTapTrace: (isPin: Boolean, position: Int) -> Unit,
) : BindableItem<ViewDataBinding>(data.idPfItem.toLong()) {
  init {
    extras.put("key_UserItemCardItem", "value_UserItemCardItem")
  }

  /**
   * Makes the view visible and starts its animation.
   */
  private fun showPin(view: LottieAnimationView) {
    with(view) {
      visibility = View.VISIBLE
      playAnimation()
    }
  }

  /**
   * Cancels before hiding so a recycled card doesn't keep an animation running out of sight.
   */
  private fun hidePin(view: LottieAnimationView) {
    with(view) {
      cancelAnimation()
      visibility = View.GONE
    }
  }

  override fun bind(viewBinding: ViewDataBinding, position: Int) {
    bindCard(viewBinding as ComponentUserCardItemBinding, position)
  }

  override fun getChangePayload(newItem: Item<*>): Any? {
    return (newItem as? UserItemCardItem)?.let {
      // The payload lists the new item's showRemove, then isSelect, or is null when the new item
      // is another type.
      listOf(it.data.showRemove, it.data.isSelect)
    }
  }

  override fun getLayout(): Int {
    return R.layout.component_user_card_item
  }

  override fun getSpanSize(spanCount: Int, position: Int): Int {
    // draw as half span
    return spanCount / 2
  }

  override fun hasSameContentAs(other: Item<*>): Boolean {
    // Content matches only when data is equal and matchItItemDetail is equal too.
    return other is UserItemCardItem && other.data == data && other.data.matchItItemDetail == data.matchItItemDetail
  }

  fun bindCard(viewBinding: ComponentUserCardItemBinding, position: Int) {
    // CENTER_CROP is set only when imName is empty; otherwise the ImageView default is restored
    // so a recycled view does not keep it for later items.
    if (data.imName.isEmpty()) {
      viewBinding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
    } else {
      viewBinding.ivImage.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    viewBinding.item = data

    // The tag keeps the id of the item last bound here, so rebinding the same item keeps its pin
    // animation.
    if (viewBinding.rootview.tag != data.idPfItem) {
      // reset animation if not for current card
      hidePin(viewBinding.pinView)
    }
    viewBinding.rootview.tag = data.idPfItem
    viewBinding.rootview.setOnSingleTap {
      onSingleTapTrace(position)
      itemCardDelegate.navigateToItemDetail(data)
    }
    viewBinding.rootview.setOnDoubleTap {
      if (isBusy) return@setOnDoubleTap

      lifecycleCoroutineScope.launch {
        val result = itemCardDelegate.isUserLogin()
        onDoubleTapTrace(result.dataOrDefault(false), position)

        // Without a true login result the user is sent to login and no animation plays.
        if (!result.dataOrDefault(false)) {
          itemCardDelegate.navigateToLogin()
          return@launch
        }

        // Played even when no pin request follows, such as for an item already starred or not the
        // user's own.
        showPin(viewBinding.pinView)

        if (!data.isStared && isOwnItem) {
          itemCardDelegate.run {
            pinItem(data.idPfItem)
              .collect {
                if (it is SuccessResource) {
                  // The star count saved comes from the response, not from a locally incremented
                  // value.
                  updatePinState(
                    ItemPinInfo(
                      data.idPfItem,
                      it.data!!.starCount,
                      true
                    )
                  )

                  setPinSuccess(true)
                }

                if (it is ErrorResource) {
                  itemCardDelegate.pinItemError(it.throwable)
                }
              }
          }
        }
      }
    }
  }
}
