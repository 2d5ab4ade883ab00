/*
 * Pairs an integer error code with an optional causing throwable.
 */
package app.injection.fragments

data class ErrorType(
    val errorType: Int,
    val throwable: Throwable?
)
