/*
 * Runs the Instagram login use case for each submitted code and exposes its Resource result.
 */
package com.dorritor.circle.architecture.ui.user.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.response.LoginInstagramResponse
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginInstagramUseCase

import javax.inject.Inject

class InstagramLoginViewModel @Inject constructor(private val loginInstagramUseCase: LoginInstagramUseCase)
    : ViewModel() {

    private val loginInstagramAction = MutableLiveData<String>()
    /**
     * switchMap swaps in a new use-case LiveData for each code and drops the old one, and it calls
     * the use case only while the response is observed.
     */
    val loginInstagramResponse : LiveData<Resource<LoginInstagramResponse>> = loginInstagramAction.switchMap {
        loginInstagramUseCase.invoke(it)
    }

    fun loginByInstagram(code: String) {
        // This must run on the main thread, and setting the same code again triggers a new call.
        loginInstagramAction.value = code
    }

}
