/*
 * A Groupie item that binds one ItemBusinessModel into a half-width card and wires its gesture
 * layout: a single tap traces the position and opens item detail, and a double tap checks login,
 * plays the pin animation and pins an item not yet starred. The double-tap work runs in the given
 * lifecycle coroutine scope. The star count is raised locally before the pin request and restored
 * if the request reports an error.
 */
package com.dorritor.circle.architecture.widget.itemcard

import com.xwray.groupie.databinding.BindableItem
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleCoroutineScope
import app.databinding.AbstractItemCardBinding
import com.dorritor.circle.architecture.common.ErrorResource
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource
import com.dorritor.circle.architecture.common.dataOrDefault
import app.search.item.ItemBusinessModel
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate
import item.hidePin
import item.revealPin
import com.dorritor.circle.architecture.data.share.ItemPinInfo
import com.fastretailing.renleria.R
import com.xwray.groupie.Item
import kotlinx.coroutines.launch

class ItemCardItem(
  val data: ItemBusinessModel,
  private val itemCardDelegate: ItemCardDelegate,
  private val lifecycleCoroutineScope: LifecycleCoroutineScope,
  private val onSingleTapTrace: (position: Int) -> Unit,
  private val onDoubleTapTrace: (isPin: Boolean, position: Int) -> Unit,
) : BindableItem<ViewDataBinding>(data.idPfItem.toLong()) {

  override fun bind(viewBinding: ViewDataBinding, position: Int) {
    bindCard(viewBinding as AbstractItemCardBinding, position)
  }

  /**
   * Always returns a non-null Boolean, true only when the new item is an ItemCardItem whose data
   * is starred; the old item's state plays no part.
   */
  override fun getChangePayload(newItem: Item<*>): Any? {
    return newItem is ItemCardItem && newItem.data.isStared
  }

  override fun getLayout(): Int {
    return R.layout.component_card_item
  }

  /**
   * Integer division: a span count of 2 gives 1, and 3 also gives 1.
   */
  override fun getSpanSize(spanCount: Int, position: Int): Int {
    // draw as half span
    return spanCount / 2
  }

  override fun hasSameContentAs(other: Item<*>): Boolean {
    return other is ItemCardItem && other.data == data
  }

  fun bindCard(viewBinding: AbstractItemCardBinding, position: Int) {
    viewBinding.setCardModel(data)

    // The tag holds the id of the item last bound to this recycled view, so the pin animation is
    // cleared only when the view moves to another item.
    if (viewBinding.gestureLayout.tag != data.idPfItem) {
      // reset animation if not for current card
      viewBinding.animationView.hidePin()
    }
    viewBinding.gestureLayout.tag = data.idPfItem
    viewBinding.gestureLayout.setOnSingleTap {
      onSingleTapTrace(position)
      // Detail navigation takes the widget package's ItemBusinessModel, so the fields are copied
      // into a new instance of that type.
      itemCardDelegate.navigateToItemDetail(
        com.dorritor.circle.architecture.widget.itemcard.ItemBusinessModel(
          data.imName, data.idPfItem, data.brandName, data.brandPageUrl, data.starCount, data.isStared, data.itemName, data.itemUrl
        )
      )
    }
    viewBinding.gestureLayout.setOnDoubleTap {
      lifecycleCoroutineScope.launch {
        val result = itemCardDelegate.isUserLogin()
        onDoubleTapTrace(result.dataOrDefault(false), position)

        // A failed or empty login result counts as false: sign-in is asked for instead.
        if (!result.dataOrDefault(false)) {
          itemCardDelegate.navigateToLogin()
          return@launch
        }

        // The animation plays on every logged-in double tap, including one on an item already
        // starred.
        viewBinding.animationView.revealPin()

        if (!data.isStared) {
          itemCardDelegate.run {
            // Example: a starCount of 4 is shown as 5 and starred before the request; an error
            // sets it back to 4 and unstarred.
            updatePinState(
              ItemPinInfo(data.idPfItem, data.starCount + 1L, true)
            )

            pinItem(data.idPfItem)
              .collect {
                if (it is SuccessResource<*>) {
                  setPinSuccess(true)
                }
                // A refused pin takes the local count and star back and is reported.
                if (it is ErrorResource) {
                  updatePinState(ItemPinInfo(data.idPfItem, data.starCount, false))
                  pinItemError(it.throwable)
                }
              }
          }
        }
      }
    }
  }
}
