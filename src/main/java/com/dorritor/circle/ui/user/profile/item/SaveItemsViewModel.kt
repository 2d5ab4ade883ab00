package com.dorritor.circle.ui.user.profile.item

import androidx.recyclerview.widget.DiffUtil
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.data.model.ItemsApiException
import com.dorritor.circle.data.model.SimilarItem
import com.dorritor.circle.data.source.ApiRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.base.ItemDiffBuilder
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The signed-in user's saved items, page by page from the API: [items] is the list the adapter
 * shows, [savedItemsResult] gives the change of each loaded page (or the error), [updateProgress]
 * whether a page is loading.
 */
class SaveItemsViewModel(private val service: RenleRiaService) {
    val items: MutableList<SimilarItem> = mutableListOf()
    var selectedPosition = -1
    private val progress = BehaviorSubject.createDefault(false)
    val updateProgress: Observable<Boolean> = progress
    private val result = PublishSubject.create<Notification<DiffUtil.DiffResult>>()
    val savedItemsResult: Observable<Notification<DiffUtil.DiffResult>> = result
    private var page = 1
    private var hasNextPage = true
    private var request: Disposable? = null

    fun setProgressVisible(visible: Boolean) = progress.onNext(visible)

    fun resetPaging() {
        request?.dispose()
        page = 1
        hasNextPage = true
    }

    fun removeItem(idPfItem: Int) {
        items.removeAll { it.idPfItem == idPfItem }
    }

    /** Loads the next page, unless one is loading or the last page was reached. */
    fun loadItems() {
        if (!hasNextPage || request?.isDisposed == false) return
        setProgressVisible(true)
        request = service.getSavedItems(PAGE_SIZE, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { setProgressVisible(false) }
            .subscribe({ response ->
                hasNextPage = response.nextPageFlag
                if (response.page == 1 && response.savedItems.isEmpty()) {
                    result.onNext(Notification.createOnError(ItemsApiException(ItemsApiException.ErrorType.TYPE_NO_SAVED_ITEMS_YET)))
                    return@subscribe
                }
                page = response.page + 1
                val oldItems = items.toList()
                items.addAll(response.savedItems)
                val diff = ItemDiffBuilder(oldItems, items.toList())
                    .areItemsTheSame { oldItem, newItem -> oldItem.idPfItem == newItem.idPfItem }
                    .build()
                result.onNext(Notification.createOnNext(diff))
            }, { result.onNext(Notification.createOnError(it)) })
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}

/** Makes the saved-items view model on the API service and starts loading the first page. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SaveItemsViewModelFactory(repository: ApiRepository): SaveItemsViewModel =
    SaveItemsViewModel(ApiClient.getInstance(null).createRenleRiaService()).also { it.loadItems() }
