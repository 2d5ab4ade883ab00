/*
 * Supplies mention suggestions for a keyword and republishes the user picked from them.
 * getSuggestUser writes a query, and switchMap turns it into the use case's LiveData, which init
 * forwards to suggestionUserList. selectUser follows the same trigger-then-mediator path into the
 * public selectUser stream.
 */
package com.dorritor.circle.architecture.widget.postcomment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.response.MentionResponse

import com.dorritor.circle.architecture.domain.usecases.comment.GetMentionUserUseCase

import com.dorritor.circle.architecture.common.Resource

import com.dorritor.circle.architecture.data.entities.GetMentionRequestParameters

open class SuggestUserDelegateImpl constructor(
    getMentionUserUseCase: GetMentionUserUseCase
) : SuggestUserDelegate {
    private val searchQuery = MutableLiveData<GetMentionRequestParameters>()
    private val selectedUser = MutableLiveData<User>()
    override val selectUser: MediatorLiveData<User> = MediatorLiveData()
    override val suggestionUserList: MediatorLiveData<Resource<MentionResponse>> = MediatorLiveData()
    /**
     * switchMap calls the use case once per new query and stops observing the previous result.
     * Late responses for an old keyword are therefore never forwarded. It only runs while
     * suggestionUserList has an active observer.
     */
    private val mentionResponses: LiveData<Resource<MentionResponse>> =
        searchQuery.switchMap { getMentionUserUseCase(it) }

    init {
        suggestionUserList.addSource(mentionResponses) {
            suggestionUserList.value = it
        }
        selectUser.addSource(selectedUser) {
            selectUser.value = it
        }
    }

    /**
     * The keyword is not checked or trimmed here, so an empty keyword still starts a lookup.
     */
    override fun getSuggestUser(keyWord: String, resultLimit: Int) {
        searchQuery.value = GetMentionRequestParameters(keyWord, resultLimit)
    }

    override fun selectUser(user: User) {
        selectedUser.value = user
    }

}
