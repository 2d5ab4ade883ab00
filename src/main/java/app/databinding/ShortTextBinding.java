/*
 * Shows one string in a single TextView. setText stores the string and marks bit 0x1, and
 * invalidateAll marks 0x2. executeBindings takes and clears the flags under the lock and resets
 * the text when either bit is set. The superclass holds both the text field and the TextView
 * reference.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class ShortTextBinding extends app.databinding.SingleTextBinding9 {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray mViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ShortTextBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 1, mIncludes, mViewsWithIds));
    }

    private ShortTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (TextView) bindings[0]
        );
        // Clears the layout's binding tag on the TextView once mapBindings has found it in slot 0.
        this.textView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the refresh bit, so the constructor's call makes the first pass set the text
            // even if setText is never called.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Because clearing happens inside the lock, a setText that races with this pass sets
            // its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String _item = text;
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.textView, _item);
        }
    }

    @Override
    public void setText(java.lang.String Text) {
        this.text = Text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
}
