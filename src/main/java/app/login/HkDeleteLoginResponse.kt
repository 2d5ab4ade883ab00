package app.login

/**
 * What the Hong Kong GU log-in page posts to the app: the GU user id and its access token.
 */
data class HkDeleteLoginResponse(val data: Data) {
    data class Data(val userId: String, val accessToken: String)
}
