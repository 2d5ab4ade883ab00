/*
 * Holds one shared SessionRepository and refreshes the session on request. refreshSession gets the
 * instance on its first call, then refreshes only when shouldRefresh returns true.
 */
package app.session

import app.session2.SessionRepository

object SharedSessionHolder {

    /**
     * This is a lateinit property, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sharedSessionRepository: SessionRepository

    @JvmStatic
    fun refreshSession() {
        // An exception from getInstance, shouldRefresh or refresh is caught here and is not
        // reported to the caller.
        try {
            if (!::sharedSessionRepository.isInitialized) {
                sharedSessionRepository = SessionRepository.getInstance()
            }
            if (sharedSessionRepository.shouldRefresh()) {
                sharedSessionRepository.refresh()
            }
        } catch (err: Exception) {
            // failures are ignored
        }
    }
}
