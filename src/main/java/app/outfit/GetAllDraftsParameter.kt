/*
 * Selects whose drafts to load and which 1-based page of them.
 */
package app.outfit

data class GetAllDraftsParameter(
  val userId: String,
  val page: Int
)
