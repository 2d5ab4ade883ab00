/*
 * Exposes user search results and the selected user as LiveData. searchUsers posts a query, and
 * switchMap maps it to the use case's result stream. selectUser is relayed to selectedUser through
 * a mediator.
 */
package app.comment

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.comment.usecase.FetchUsersUseCase
import app.feed.model.UserSearchQuery
import app.response.FetchUsersResponse
import com.dorritor.circle.data.model.User

open class SuggestUserDelegate(
    getMentionUserUseCase: FetchUsersUseCase
) : UserViewModel {
    private val keyWordSource = MutableLiveData<UserSearchQuery>()
    /**
     * switchMap drops the previous query's LiveData, so results from an older keyword stop
     * arriving once a new query is set.
     */
    private val mentionUsers = keyWordSource.switchMap {
        getMentionUserUseCase.execute(it)
    }
    private val selectedUserSource = MutableLiveData<User>()

    override val selectedUser = MediatorLiveData<User>()
    override val suggestUsers = MediatorLiveData<FetchUsersResponse>()

    init {
        suggestUsers.addSource(mentionUsers, SuggestUserObserver {
            suggestUsers.value = it
        })
        selectedUser.addSource(selectedUserSource, SuggestUserObserver {
            selectedUser.value = it
        })
    }

    override fun selectUser(user: User) {
        selectedUserSource.value = user
    }

    /**
     * Every set value emits, so repeating the same keyword and offset still runs the use case
     * again.
     */
    override fun searchUsers(keyWord: String, offset: Int) {
        keyWordSource.value = UserSearchQuery(keyWord, offset)
    }
}
