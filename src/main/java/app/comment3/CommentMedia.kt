package app.comment3

import com.dorritor.circle.architecture.ui.explore.item.comment.CommentLikeDelegate

/**
 * The item comment rows' click and like handler, under the name the comment bindings use.
 */
typealias CommentMedia = CommentLikeDelegate
