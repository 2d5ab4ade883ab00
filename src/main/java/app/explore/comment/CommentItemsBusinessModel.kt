/*
 * Groups one comment with its list of replies, and both properties can be reassigned in place.
 */
package app.explore.comment

data class CommentItemsBusinessModel(
    var commentItem: CommentItemBusinessModel,
    var repliesList: List<CommentItemBusinessModel>
)
