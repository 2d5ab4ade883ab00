/*
 * One page of follower results, with paging flags and the search keyword.
 */
package follower

data class FollowerListBusinessModel(
    val resultCount: Int,
    val page: Int,
    val nextPage: Boolean,
    val keyWord: String,
    val followList: List<FollowerBusinessModel>,
)
