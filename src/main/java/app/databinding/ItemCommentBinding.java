/*
 * Binds one comment row. Three variables set through the setters, plus an http state read from an
 * inherited field, are pushed into an included item_comment_content binding, and the reply count
 * label is formatted from the comment. Each setter sets a bit in dirtyFlags and requests a rebind;
 * executeBindings takes and clears those bits under the lock and refreshes only the targets whose
 * mask matches. Bit 0x1 tracks changes of the included binding, 0x2 commentState, 0x4 httpState2,
 * 0x8 commentText2, 0x10 the comment and 0x20 a full invalidation.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel.HttpState;
import app.notification.Comment2;
import com.dorritor.circle.data.model.Author;
import app.text.TextBindingAdapter;

public class ItemCommentBinding extends CommentItemBinding3 {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are four binding slots: 0 is the root, 1 the reply count text, 2 the included content
    // layout and 3 the line view, which is looked up by id.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(
        0,
        new String[] {"item_comment_content"},
        new int[] {2},
        new int[] {R.layout.item_comment_content});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.line, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  private final android.widget.TextView replyCount2;

  private long dirtyFlags = -1L;

  public ItemCommentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // One local field is observed: the included content binding at id 0, which onFieldChange
    // routes to onChangeContent. Slots 3 and 2 become the inherited line view and contentBinding.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[3]
        , (CommentItemBinding) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags removes the binding markers that mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.replyCount2 = (android.widget.TextView) bindings[1];
    this.replyCount2.setTag(null);
    // Registers the included binding as contained in this one; this must follow super, which sets
    // contentBinding.
    setContainedBinding(this.contentBinding);
    setRootTag(root);
    // Starts with the full-invalidation bit set, so the first pass binds everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is part of every mask in executeBindings, so a full invalidation refreshes the
        // reply count and all four content setters. The child is invalidated too because it keeps
        // its own flags.
        dirtyFlags = 0x20L;
    }
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding also counts, because the child is executed from this
    // binding's executeBindings.
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setUserInfo(@Nullable Comment2 userInfo) {
    // Stored in commentItem, the field that executeBindings reads as userInfo.
    this.commentItem = userInfo;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setCommentText2(@Nullable java.lang.String commentText2) {
    this.commentText2 = commentText2;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(133);
    super.requestRebind();
  }

  @Override
  public void setCommentState(@Nullable Author commentState) {
    this.commentState = commentState;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContent((CommentItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContent(CommentItemBinding contentBinding, int fieldId) {
    // field id 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      // Returning true reports that the change was handled and a rebind is needed; any other field
      // id of the child is ignored.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means bits that setters set during binding are kept
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Author commentState = this.commentState;
    HttpState httpState2 = this.httpState2;
    java.lang.String commentText2 = this.commentText2;
    Comment2 userInfo = this.commentItem;
    java.lang.String replyCountText = null;

    if ((dirtyFlags & 0x30L) != 0) {
                if (userInfo != null) {
                    // read userInfo.replyCount
                    replyCountText = userInfo.getReplyCount();
                }
                // Formatting runs whenever bit 0x10 or 0x20 is set, even when the comment is null,
                // and then null is passed as the format argument.
                replyCountText = this.replyCount2.getResources().getString(R.string.comment_allReplies_count, replyCountText);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        TextBindingAdapter.setText(this.replyCount2, replyCountText);
        this.contentBinding.setUserInfo(userInfo);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        this.contentBinding.setHttpState(httpState2);
    }
    // Example: after only setCommentText2, the flags are 0x8. Since 0x8 & 0x30 and 0x8 & 0x24 are
    // both 0, only setCommentText runs before the child executes.
    if ((dirtyFlags & 0x28L) != 0) {
        this.contentBinding.setCommentText(commentText2);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        this.contentBinding.setMediaInfo(commentState);
    }
        // Runs the child's pending bindings right away, so the values just pushed appear in the
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.contentBinding);
  }
}
