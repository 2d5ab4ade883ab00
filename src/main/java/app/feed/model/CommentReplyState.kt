package app.feed.model

import com.dorritor.circle.architecture.data.entities.Comment
import com.dorritor.circle.architecture.ui.comment.CommentReplyControllerItem

/**
 * @property parentComment   担当する親コメントのインスタンス
 * @property position           担当するコントローラーの位置
 * @property level                 担当するコントローラーのレベル
 * @property currentPage     現在のページ
 *
 */
class CommentReplyState(
        val parentComment: Comment,
        val position: Int,
        val level: Int,
        val currentType: CommentReplyControllerItem.ControllerType) {
  /**
   * Both counters start at zero and are not set by the constructor; the caller fills them in as
   * pages load.
   */
  var currentPage: Int = 0
  var pageCount: Int = 0
  var targetId: Int = 0
}
