/*
 * Binds one hashtag row and makes its whole root ConstraintLayout clickable. The constructor wraps
 * this binding in a ClickHandler with id 1, and a full binding pass sets that handler as the
 * root's click listener. _internalCallbackOnClick, the Listener method this class implements,
 * passes the current hashtag to the view model's selectHashtag. The setters store their values,
 * mark dirty bits and request rebinds, but executeBindings reads neither value; a click reads the
 * hashtag and view model at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;
import com.dorritor.circle.data.model.Hashtag;

public class HashtagCommentBinding extends CommentHashtagBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 4.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback1;
    private final ConstraintLayout mboundView0;

    static {
        // Resource ids fill slots 1 and 2, and slot 0 is the root, which is why mapBindings
        // receives a length of 3.
        sViewsWithIds.put(R.id.tv_comment_mention_hashtag_title, 1);
        sViewsWithIds.put(R.id.tv_comment_mention_hashtag_posts_number, 2);
    }

    public HashtagCommentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HashtagCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created once and kept in a final field, so every rebind sets the same listener object on
        // the root.
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1) {
        // Both values are read at click time, so a setter called after binding still affects the
        // next click without needing a rebind.
        Hashtag hashtag = this.mHashtag;
        CommentViewModel model = this.mViewModel;
        // A null view model turns the click into a no-op. A null hashtag is still passed on to
        // selectHashtag.
        if (model != null) {
            model.selectHashtag(hashtag);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the full-rebind bit 4 sets the listener. The setter bits 1 and 2 do not, because
        // the click reads the hashtag and view model itself.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public void setHashtag(Hashtag Hashtag) {
        this.mHashtag = Hashtag;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
