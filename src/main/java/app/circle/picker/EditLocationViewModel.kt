/*
 * Relays edit-location results as LiveData: forwardResult copies each Resource set on source,
 * unchanged, into mediator.
 */
package app.circle.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.location.EditLocationUseCase
import com.dorritor.circle.architecture.common.Resource

class EditLocationViewModel(private val editLocationUsecase: EditLocationUseCase) : ViewModel() {
  private val source = MutableLiveData<Resource<Unit>>()

  /**
   * MediatorLiveData observes its sources only while it has active observers, so forwarding
   * happens only then.
   */
  private val mediator = MediatorLiveData<Resource<Unit>>().apply {
    addSource(source, ::forwardResult)
  }

  private fun forwardResult(resource: Resource<Unit>) {
    this.mediator.value = resource
  }

  private val mutableResult = MutableLiveData<Resource<Unit>>()
  private val result: LiveData<Resource<Unit>> = mutableResult

  companion object
}
