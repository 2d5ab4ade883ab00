/*
 * Feed list request input: limit defaults to 50, and maxFeedDateTime has no default and may be
 * null.
 */
package app.feed.usecase

data class GetFeedListParams(
  val limit: Int = 50,
  val maxFeedDateTime: Long?
)
