package follower

/**
 * The app user id found for a username.
 */
data class UserIdModel(val idUserApp: String)
