/*
 * Runs a login request through the use case and exposes its result as LiveData. loginTwAction
 * posts the request, and loginTw switches to the LiveData that the use case returns for the newest
 * request.
 */
package com.dorritor.circle.ui.user.login.tw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwAccountUseCase
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwRequest
import com.dorritor.circle.architecture.domain.usecases.user.login.TwLoginInfoResponse

import javax.inject.Inject

class LoginTwViewModel @Inject constructor(private val loginTwAccountUseCase: LoginTwAccountUseCase) : ViewModel() {
    private val loginTwAction = MutableLiveData<LoginTwRequest>()
    val loginTw: LiveData<Resource<TwLoginInfoResponse>> =
            loginTwAction.switchMap { loginTwAccountUseCase.invoke(it) }

    fun loginTwAction(loginTwRequest: LoginTwRequest) {
        // postValue can be called from any thread; requests posted before the main thread picks
        // one up collapse to the last one.
        loginTwAction.postValue(loginTwRequest)
    }
}
