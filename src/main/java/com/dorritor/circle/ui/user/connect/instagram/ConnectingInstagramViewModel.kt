/*
 * Passes an Instagram authorization code to the user repository and relays the connection result,
 * on the UI thread, into a BehaviorSubject that the screen observes. Late subscribers get the most
 * recent result.
 */
package com.dorritor.circle.ui.user.connect.instagram

import com.dorritor.circle.data.source.datasource.UserDataSource
import com.dorritor.circle.data.source.remote.response.InstagramConnectionResponse
import com.dorritor.circle.extension.observeOnUiThread
import io.reactivex.subjects.BehaviorSubject

class ConnectingInstagramViewModel(private val userRepository: UserDataSource) : ConnectingInstagramVMContract {

    override val instagramConnectingObservable: BehaviorSubject<InstagramConnectionResponse> =
        BehaviorSubject.create<InstagramConnectionResponse>()

    override fun connectInstagram(code: String) {
        userRepository
            .connectionInstagram(code)
            .observeOnUiThread()
            .subscribe({
                instagramConnectingObservable.onNext(it)
            }, {
                // onError terminates the subject, so later connectInstagram results are not
                // delivered and new subscribers receive only the error.
                instagramConnectingObservable.onError(it)
            })
    }
}
