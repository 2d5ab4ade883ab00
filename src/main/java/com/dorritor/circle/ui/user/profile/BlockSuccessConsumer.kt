/*
 * After a block update succeeds, stores the new blocked state on the fragment, redraws its header
 * and publishes a BlockUserEvent on RxBus; the Boolean result is ignored.
 */
package com.dorritor.circle.ui.user.profile

import com.dorritor.circle.data.model.BlockUserEvent
import com.dorritor.circle.data.source.remote.network.RxBus
import io.reactivex.functions.Consumer

class BlockSuccessConsumer(private val userId: Int,
                           private val action: BlockAlertConfirmAction) : Consumer<Boolean> {
  override fun accept(t:Boolean) {
    action.fragment.setBlocked(action.blocked)
    action.fragment.refreshHeader()

    RxBus.publish(BlockUserEvent(userId, action.blocked))
  }
}
