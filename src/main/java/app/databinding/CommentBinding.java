/*
 * Binds the comment screen's layout to a text string and a CommentViewModel. The constructor maps
 * the inflated views into an 18-slot array, hands them to the base class and schedules a full
 * rebind. Each setter stores its value, sets one dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views whose inputs changed.
 * Clicks on the send and emoji buttons come back through _internalCallbackOnClick, which reads the
 * view model at click time, so a view model set after the listeners are attached still receives
 * the clicks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.comment.CommentEditText;
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;

import callback.ClickHandler;

import app.support.BindingAdapters;

import androidx.core.content.ContextCompat;

public class CommentBinding extends CommentBindingBase implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Pending changes as bits: 0x1 text, 0x2 view model, 0x4 full rebind; read and written only
     * inside synchronized(this).
     */
    private long mDirtyFlags;

    public CommentBinding(DataBindingComponent bindingComponent, View view) {
        // 18 is the highest slot in sViewsWithIds (17) plus one, so every mapped view has a slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludedLayouts, sViewsWithIds));
    }

    private CommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 are the root and the three image views found by tag, and slots 4 to 17 come
        // from sViewsWithIds; a cast throws ClassCastException if the layout's view types differ.
        super(bindingComponent, root, 0, (CommentEditText) bindings[13], (Group) bindings[14], (Group) bindings[15],
                (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ProgressBar) bindings[17], (RecyclerView) bindings[5], (RecyclerView) bindings[7],
                (RecyclerView) bindings[6], (RecyclerView) bindings[8], (CoordinatorLayout) bindings[16],
                (Toolbar) bindings[4], (TextView) bindings[9], (View) bindings[10], (View) bindings[11],
                (View) bindings[12]);
        mDirtyFlags = -1L;
        backButton.setTag(null);
        sendButton.setTag(null);
        emojiButton.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        // The emoji button gets id 2 and the send button id 1, the values _internalCallbackOnClick
        // switches on.
        mCallback1 = new ClickHandler(this, 2);
        mCallback2 = new ClickHandler(this, 1);
        // Starts with everything pending, so the first pass attaches the listeners and loads the
        // image.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits instead of OR-ing them; 0x4 alone is enough because both tests in
            // executeBindings (0x5 and 0x4) include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    /**
     * Bit 0x2 is never tested in executeBindings; the new view model is used on the next click,
     * when the callback reads the field.
     */
    @Override
    public void setViewModel(CommentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int position, View v) {
        // Position 1 (send button) requests comment deletion and position 2 (emoji button)
        // requests undelete; other positions, or a null view model, do nothing.
        if (position != 1) {
            if (position == 2) {
                CommentViewModel viewModel1 = viewModel;
                if (viewModel1 != null) {
                    viewModel1.requestUnDeleteComment();
                }
            }
        } else {
            CommentViewModel viewModel2 = viewModel;
            if (viewModel2 != null) {
                viewModel2.requestCommentDelete();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during binding sets fresh bits
        // for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;

        // Example: after setText alone dirtyFlags is 0x1; 0x1 & 0x5 is nonzero, so the image
        // reloads, while 0x1 & 0x4 is zero, so the listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null text is passed through unchanged; the default avatar drawable is looked up
            // from the button's context on every reload.
            BindingAdapters.loadImage(this.backButton, text, ContextCompat.getDrawable(
                    this.backButton.getContext(), R.drawable.ic_default_avatar), false, false);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.sendButton.setOnClickListener(this.mCallback2);
            this.emojiButton.setOnClickListener(this.mCallback1);
        }
    }

    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_comment_title, 4);
        sViewsWithIds.put(R.id.rv_comment_list, 5);
        sViewsWithIds.put(R.id.rv_comment_mention_user_list, 6);
        sViewsWithIds.put(R.id.rv_comment_mention_hashtag_list, 7);
        sViewsWithIds.put(R.id.rv_comment_suggest_list, 8);
        sViewsWithIds.put(R.id.tv_comment_reply_mode_username, 9);
        sViewsWithIds.put(R.id.view_comment_input_line, 10);
        sViewsWithIds.put(R.id.view_comment_suggest_line, 11);
        sViewsWithIds.put(R.id.view_reply_mode_line, 12);
        sViewsWithIds.put(R.id.et_comment_input, 13);
        sViewsWithIds.put(R.id.group_reply_mode_views, 14);
        sViewsWithIds.put(R.id.group_suggest_comment, 15);
        sViewsWithIds.put(R.id.snackBarAnchorView, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
    }
}
