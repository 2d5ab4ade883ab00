package app.feed.model

/**
 * The outcome of submitting the edited profile; error is set when it failed.
 */
data class ProfileSubmitResult(val isSuccess: Boolean, val error: Throwable? = null)
