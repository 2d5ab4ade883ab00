package com.dorritor.circle.architecture.widget.postcomment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.response.MentionResponse

import com.dorritor.circle.architecture.domain.usecases.comment.GetMentionUserUseCase

import com.dorritor.circle.architecture.common.Resource

import mention.MentionSearchRequest

import app.comment.SuggestUserDelegate

open class SuggestUserDelegateImpl constructor(
    getMentionUserUseCase: GetMentionUserUseCase
) : SuggestUserDelegate {
    private val searchQuery = MutableLiveData<MentionSearchRequest>()
    private val selectedUser = MutableLiveData<User>()
    override val suggestedUser: MediatorLiveData<User> = MediatorLiveData()
    override val mentionResults: MediatorLiveData<Resource<MentionResponse>> = MediatorLiveData()
    /**
     * switchMap runs a new use case for each query and stops forwarding the previous one, so a
     * late response to an older keyword is dropped.
     */
    private val mentionResponses: LiveData<Resource<MentionResponse>> =
        searchQuery.switchMap { getMentionUserUseCase.execute(it) }

    /**
     * The mediators forward values only while they have an active observer.
     */
    init {
        mentionResults.addSource(mentionResponses) {
            mentionResults.value = it
        }
        suggestedUser.addSource(selectedUser) {
            suggestedUser.value = it
        }
    }

    override fun searchMentionUser(keyWord: String, limit: Int) {
        // Each call emits even with the same keyword and limit, so repeated searches run again.
        searchQuery.value = MentionSearchRequest(keyWord, limit)
    }

    override fun setSelectedUser(user: User) {
        selectedUser.value = user
    }

}
