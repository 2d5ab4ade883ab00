/*
 * Binds HomeFollowingFragment.handleUpdateStatusAfterFollow to one fragment as a one-argument
 * function, so each ListenLoadFollowerEvent passed to invoke reaches that fragment's handler.
 */
package com.dorritor.circle.architecture.ui.following

import com.dorritor.circle.data.model.ListenLoadFollowerEvent

import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateStatusAfterFollowReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    HomeFollowingFragment::class.java,
    "handleUpdateStatusAfterFollow",
    "handleUpdateStatusAfterFollow(Lcom/dorritor/circle/data/model/ListenLoadFollowerEvent;)V",
    0
), Function1<ListenLoadFollowerEvent, Unit> {
    /**
     * The stored receiver is cast on each call; a receiver that is not a HomeFollowingFragment
     * throws ClassCastException.
     */
    override fun invoke(event: ListenLoadFollowerEvent) {
        (receiver as HomeFollowingFragment).handleUpdateStatusAfterFollow(event)
    }
}
