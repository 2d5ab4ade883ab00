package com.dorritor.circle.ui.user.connect.instagram

import com.dorritor.circle.data.source.datasource.UserDataSource
import com.dorritor.circle.data.source.remote.response.InstagramConnectionResponse
import connectviewmodel.ConnectingInstagramViewModelType
import extensions.applySchedulers
import io.EventSubject

class ConnectingInstagramViewModel(private val userRepository: UserDataSource) : ConnectingInstagramViewModelType {

    override val connectionResponse: EventSubject<InstagramConnectionResponse> =
        EventSubject.create<InstagramConnectionResponse>()

    /**
     * Each call opens a new subscription. Results are emitted on the subject, and failures go to
     * its error path.
     */
    override fun connectInstagram(code: String) {
        userRepository
            .connectionInstagram(code)
            .applySchedulers<InstagramConnectionResponse>()
            .subscribe({
                connectionResponse.emit(it)
            }, {
                connectionResponse.onError(it)
            })
    }
}
