package app.login

/**
 * What the Hong Kong UNIQLO log-in page posts to the app: the log-in ticket and access token.
 */
data class HkDeleteUqLoginResponse(val data: Data) {
    data class Data(val ticket: String, val accessToken: String)
}
