/*
 * Splits hashtag search Resources into two outputs: dispatchState sends a Success's list to
 * mediator, wraps an Error's throwable in an Event through postError, and ignores Loading.
 */
package app.circle.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.outfit.SearchHashtagUseCase
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.data.model.Hashtag

class SearchHashtagViewModel(private val searchHashTagUseCase: SearchHashtagUseCase) : ViewModel() {
  private val source = MutableLiveData<Resource<List<Hashtag>>>()

  /**
   * Forwarding through addSource happens only while mediator has an active observer.
   */
  private val mediator = MediatorLiveData<List<Hashtag>>().apply {
    addSource(source, ::dispatchState)
  }

  private fun dispatchState(state: Resource<List<Hashtag>>) {
    when (state) {
      is Loading -> {
      }
      is Error -> postError(state.throwable)
      is Success<List<Hashtag>> -> this.mediator.value = state.data
    }
  }

  /**
   * A new Event is created for each error, so two equal throwables still give two separate values.
   */
  private val mutableResult = MutableLiveData<Event<Throwable>>()
  private val result: LiveData<Event<Throwable>> = mutableResult

  /**
   * Uses setValue, so it must be called on the main thread.
   */
  fun postError(throwable: Throwable) {
    mutableResult.value = Event(throwable)
  }
}
