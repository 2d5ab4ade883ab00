/*
 * Wraps a lambda as a LiveData Observer and forwards each value.
 */
package app.comment

import androidx.lifecycle.Observer

internal class SuggestUserObserver<T>(
    private val function: (t: T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
