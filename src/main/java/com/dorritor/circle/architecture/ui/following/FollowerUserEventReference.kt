/*
 * Binds HomeFollowingFragment.handleFollowerUserEvent to one fragment as a one-argument function,
 * so FollowUserEvent values can be forwarded to it wherever a plain function is taken.
 */
package com.dorritor.circle.architecture.ui.following

import com.dorritor.circle.data.model.FollowUserEvent

import kotlin.jvm.internal.FunctionReferenceImpl

internal class FollowerUserEventReference(
    receiver: Any?
) : FunctionReferenceImpl(
    1,
    receiver,
    HomeFollowingFragment::class.java,
    "handleFollowerUserEvent",
    "handleFollowerUserEvent(Lcom/dorritor/circle/data/model/FollowUserEvent;)V",
    0
), Function1<FollowUserEvent, Unit> {
    /**
     * The receiver is cast on each call, so a wrong receiver only fails once the first event
     * arrives.
     */
    override fun invoke(event: FollowUserEvent) {
        (receiver as HomeFollowingFragment).handleFollowerUserEvent(event)
    }
}
