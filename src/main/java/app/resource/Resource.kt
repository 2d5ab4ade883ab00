/*
 * Sealed result state with success, loading and error cases. The companion factories return the
 * base type, and toString gives a readable label for each case.
 */
package app.resource

sealed class Resource {

    companion object {

        fun success(data: Any?): Resource = Success(data)

        fun loading(): Resource = Loading

        fun error(throwable: Throwable): Resource = Error(throwable)
    }

    override fun toString() = when (this) {
        is Success -> "Success[data=$value]"
        is Error -> "Error[throwable=$throwable]"
        Loading -> "Loading"
    }
}
