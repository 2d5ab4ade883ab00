package analytics

/**
 * The other-version name of [tracking.TrackingManagerImpl].
 */
typealias TrackingManagerImpl = tracking.TrackingManagerImpl
