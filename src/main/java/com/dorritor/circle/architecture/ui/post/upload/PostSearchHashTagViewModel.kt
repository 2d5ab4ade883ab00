/*
 * Routes hashtag search results by state. Each Resource put into hashtagsSource is checked in the
 * mediator callback: loading states are ignored, errors are forwarded as events through postError,
 * and successful data becomes the value of hashtagsMerged.
 */
package com.dorritor.circle.architecture.ui.post.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.data.source.remote.response.HashtagResponse
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess

class PostSearchHashTagViewModel(private val searchUseCase : SearchHashTagUseCase) :
    ViewModel() {
    private val hashtagsMerged = MediatorLiveData<HashtagResponse>()
    private val hashtagsSource = MutableLiveData<Resource<HashtagResponse>>()

    private val errorSource = MutableLiveData<Event<Throwable>>()
    private val errors: LiveData<Event<Throwable>> = errorSource

    init {
        // addSource subscribes to hashtagsSource only while hashtagsMerged has an active observer,
        // so this callback sees values only then.
        hashtagsMerged.addSource(hashtagsSource) {
            when (it) {
                is ResourceLoading -> {
                    /*Nothing to do*/
                }
                is ResourceError -> {
                    postError(it.throwable)
                }
                is ResourceSuccess -> {
                    hashtagsMerged.value = it.data
                }
            }
        }
    }

    fun postError(throwable: Throwable) {
        // Uses setValue, so callers must be on the main thread; the mediator callback above
        // qualifies, because MediatorLiveData delivers source changes on it.
        errorSource.value = Event(throwable)
    }
}
