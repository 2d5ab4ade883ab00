/*
 * Pairs a keyword suggestion query and a user selection, each with its own LiveData.
 */
package com.dorritor.circle.architecture.widget.postcomment

import androidx.lifecycle.MediatorLiveData
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.response.MentionResponse

interface SuggestUserDelegate {
    val suggestionUserList: MediatorLiveData<Resource<MentionResponse>>
    fun getSuggestUser(keyWord: String, resultLimit: Int = 20)
    /**
     * This User comes from the data model package, not the comment entity type.
     */
    val selectUser: MediatorLiveData<User>
    fun selectUser(user: User)
}
