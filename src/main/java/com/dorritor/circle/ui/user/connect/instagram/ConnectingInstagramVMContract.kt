/*
 * Exposes an Instagram connection call that takes a code and publishes its results on a subject.
 */
package com.dorritor.circle.ui.user.connect.instagram

import com.dorritor.circle.data.source.remote.response.InstagramConnectionResponse
import io.reactivex.subjects.BehaviorSubject

interface  ConnectingInstagramVMContract{
    /**
     * A BehaviorSubject replays the latest response to each new subscriber.
     */
    val instagramConnectingObservable: BehaviorSubject<InstagramConnectionResponse>
    fun connectInstagram(code:String)
}
