/*
 * Binds one text view to a comment string and makes a click on it submit that string to a
 * CommentViewModel. Each setter stores its value, sets its dirty bit and requests a rebind.
 * executeBindings then copies and clears the bits. It updates the text when the comment bit (0x1)
 * or the full-refresh bit (0x4) is set, and attaches the click listener only on a full refresh.
 * The click handler reads mCommentText and mViewModel again when it runs, so it submits the latest
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;

import callback.ClickHandler;

public class ItemCommentBinding2 extends CommentBindingBase implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;

    private long dirtyFlags = -1;
    public ItemCommentBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gets one slot, index 0, which holds the root text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
        );
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Runs after mCallback1 exists, so the first pass can attach it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with only the full-refresh bit.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given zero observed fields, so there are no field changes to handle.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // commentText
        java.lang.String commentText = mCommentText;
        // viewModel
        com.dorritor.circle.architecture.ui.comment.CommentViewModel viewModel = mViewModel;

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set does nothing. With one set, mCommentText is submitted
        // even when it is null.
        if (viewModelJavaLangObjectNull) {



            viewModel.submitTitle(commentText);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a bit set by a setter during the pass is
            // kept for the next pass, not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field commentText
        java.lang.String commentText = mCommentText;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        // 0x5 is the comment bit (0x1) or the full-refresh bit (0x4). A view-model change (0x2)
        // alone updates no view.
        if ((dirtyFlags & 0x5L) != 0) {

            TextBindingAdapter.setText(this.mboundView0, commentText);
        }
    }

    @Override
    public void setCommentText(String commentText) {
        this.mCommentText = commentText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CommentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): commentText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
