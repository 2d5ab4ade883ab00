/*
 * Keeps the blocked-user list and a selected index, and derives two LiveData results from that
 * index. An index of -1 means no selection and reloads the blocked list, while any other index
 * unblocks the user at that position. Init sets an empty list and -1, so observing
 * blockUsersResult starts a load.
 */
package app.presentation.blockusers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.notification.User2
import app.injection.presenters.BlockUserUseCase
import app.injection.presenters.GetOutfitListUseCase
import app.support.InitialNullLiveData

class BlockUserViewModel(
    private val getBlockUsersUseCase: GetOutfitListUseCase,
    private val unBlockUserUseCase: BlockUserUseCase
) : ViewModel() {

    val users = MutableLiveData<List<User2>>()
    val selectedIndex = MutableLiveData<Int>()

    /**
     * Yields the shared initial-null source when nothing is selected or the list is empty.
     */
    val unblockResult = selectedIndex.switchMap { index ->
        if (index != -1 && !users.value?.isEmpty()!!) {
            val user = users.value!![index]
            unBlockUserUseCase.blockUser(user.idUserApp)
        } else {
            InitialNullLiveData.getInstance()
        }
    }

    val blockUsersResult = selectedIndex.switchMap { index ->
        if (index != -1) {
            InitialNullLiveData.getInstance()
        } else {
            getBlockUsersUseCase.load(Unit)
        }
    }

    init {
        users.value = emptyList()
        selectedIndex.value = -1
    }

    fun clearSelection() {
        selectedIndex.value = -1
    }

    fun setSelectedIndex(index: Int) {
        this.selectedIndex.value = index
    }

}
