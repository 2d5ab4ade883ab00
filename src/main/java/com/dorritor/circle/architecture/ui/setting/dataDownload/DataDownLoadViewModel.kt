/*
 * Turns a requested download type into a Resource<Boolean> stream by running DataDownLoadUseCase
 * for each type written to a private trigger.
 */
package com.dorritor.circle.architecture.ui.setting.dataDownload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.dataDownload.DataDownLoadUseCase

import javax.inject.Inject

class DataDownLoadViewModel @Inject constructor(
    private val dataDownLoadUseCase: DataDownLoadUseCase
) : ViewModel() {
    private val _downLoad = MutableLiveData<Int>()
    /**
     * switchMap runs the use case only while downLoad is observed. On each new type it drops the
     * previous result and forwards only the latest call.
     */
    val downLoad: LiveData<Resource<Boolean>> = _downLoad.switchMap {
        dataDownLoadUseCase(it)
    }

    /**
     * Setting the same type twice still emits, so the use case runs again.
     */
    fun downLoad(type: Int) {
        _downLoad.value = type
    }

}
