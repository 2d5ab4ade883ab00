/*
 * Binds HomeFollowingFragment.handleBlockUserSuccess to one fragment as a one-argument function,
 * so BlockUserEvent values can be handed to it wherever a plain function is taken.
 */
package com.dorritor.circle.architecture.ui.following

import com.dorritor.circle.data.model.BlockUserEvent

import kotlin.jvm.internal.FunctionReferenceImpl

internal class BlockUserSuccessReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    HomeFollowingFragment::class.java,
    "handleBlockUserSuccess",
    "handleBlockUserSuccess(Lcom/dorritor/circle/data/model/BlockUserEvent;)V",
    0
), Function1<BlockUserEvent, Unit> {
    /**
     * The stored receiver is cast on each call, so a receiver that is not a HomeFollowingFragment
     * throws ClassCastException on the first event.
     */
    override fun invoke(event: BlockUserEvent) {
        (receiver as HomeFollowingFragment).handleBlockUserSuccess(event)
    }
}
