/*
 * Feeds each LoginTwRequest posted by loginTwAction into LoginTwUseCase.execute through switchMap,
 * exposing the result as loginTw for the fragment to observe.
 */
package com.dorritor.circle.ui.user.login.china.tw

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.ui.user.login.china.BaseChinaLoginViewModel
import app.login.LoginTwRequest
import app.login.LoginTwUseCase

class LoginTwViewModel(
    private val loginTwAccountUseCase: LoginTwUseCase
) : BaseChinaLoginViewModel() {

    private val loginTwAction = MutableLiveData<LoginTwRequest>()

    fun loginTwAction(loginTwRequest: LoginTwRequest) {
        loginTwAction.value = loginTwRequest
    }

    /**
     * Only the newest request's result is forwarded, because switchMap detaches the older use-case
     * LiveData.
     */
    val loginTw = loginTwAction.switchMap { loginTwAccountUseCase.execute(it!!) }

}
