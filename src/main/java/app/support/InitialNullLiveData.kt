/*
 * LiveData that posts null when created, giving observers one null value shortly after.
 */
package app.support

import androidx.lifecycle.LiveData

class InitialNullLiveData private constructor() : LiveData<Any?>() {
    init {
        postValue(null)
    }

    companion object Factory {
        fun create(): LiveData<Any?> {
            return InitialNullLiveData()
        }
    }
}
