package app.feed.model

/**
 * Defaults to zero when result_count is absent.
 */
class CountResponse {
    @F5.c_2("result_count")
    val resultCount: Int = 0
}
