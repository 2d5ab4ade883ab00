/*
 * Holds a session id, a timestamp and extra keys, empty by default.
 */
package analytics

internal data class EventMetadata @JvmOverloads constructor(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any?> = mapOf()
)
