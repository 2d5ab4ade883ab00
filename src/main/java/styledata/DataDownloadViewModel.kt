/*
 * Runs the download use case for each requested task number and exposes the latest result.
 */
package styledata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.domain.usecases.dataDownload.DataDownLoadUseCase as DataDownloadUseCase

class DataDownloadViewModel(private val dataDownLoadUseCase: DataDownloadUseCase) : ViewModel() {
    private val trigger = MutableLiveData<Int>()

    /**
     * switchMap stops following the previous call's LiveData on each new task number.
     */
    private val result = trigger.switchMap { dataDownLoadUseCase(it) }

    fun requestDownload(taskNumber: Int) {
        trigger.setValue(taskNumber)
    }

    fun getResult(): LiveData<*> = result
}
