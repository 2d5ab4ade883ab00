/*
 * Shows a plural-aware like count in one TextView. setText and setCount store inherited variables
 * and raise dirty bits, and executeBindings formats them through a quantity string resource and
 * passes the result to TextBindingAdapter.setText. The flags are taken and cleared under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fastretailing.renleria.R;

import app.adapters.TextBindingAdapter;

public class UserLikeCountBinding extends TextCountBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public UserLikeCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private UserLikeCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // The TextView is the root itself, located by its tag, which is cleared here.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and the 0x7 mask below covers it along with text and
                // count.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        java.lang.Integer count = this.count;
        java.lang.String countText = null;

        // Any of the three bits rebuilds the whole string, because text and count feed a single
        // call: count picks the plural form, with null counting as 0, and text is the only format
        // argument.
        if ((dirtyFlags & 0x7L) != 0) {
                // read textView.getResources().getQuantityString(R.plurals.userLikeList_numberOfResult_results, count, text)
                countText = this.textView.getResources().getQuantityString(R.plurals.userLikeList_numberOfResult_results, count == null ? 0 : count.intValue(), text);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextBindingAdapter.setText(this.textView, countText);
        }
    }

    @Override
    public void setText(java.lang.String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setCount(java.lang.Integer count) {
        // Example: setCount(3) alone raises 0x2, and 0x2 & 0x7 is non-zero, so the string is
        // rebuilt with quantity 3 and the current text, which may still be null.
        this.count = count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    // 0x1 text, 0x2 count, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
