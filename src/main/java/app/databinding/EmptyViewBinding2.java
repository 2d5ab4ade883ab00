/*
 * Binds an empty-state layout that shows one text label. The label gets the text set through
 * setText, or the shared empty-view title string when that text is null. The dirty flags record
 * which inputs changed: bit 1 for the text and bit 2 for a full invalidation. executeBindings
 * reads and clears them under the object's lock before it touches the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import adapters.TextBindingAdapter;

public class EmptyViewBinding2 extends TextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts iIncludes = null;
        SparseIntArray sparseIntArray = null;
        sIncludes = iIncludes;
        // There are no included layouts and no id-mapped views, so both slots are found by binding
        // tags.
        sViewsWithIds = sparseIntArray;
    }

    public EmptyViewBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the constraint root and 1 is the label TextView handed to the
        // superclass.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EmptyViewBinding2(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mDirtyFlags = -1;
        // Clears the mapping tag on the label and, below, on the root.
        this.label.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit. Mask 3 in executeBindings covers it, so the label is
            // bound even if setText was never called.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String text) {
        // The field is written before the flag is set, so the next binding pass reads the new
        // value.
        this.text = text;
        synchronized(this) {
            // The OR keeps any other pending bit, such as a full invalidation that has not been
            // applied yet.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String srcText = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String text = this.text;

        boolean isNull = false;
        // Mask 3 picks out the text bit and the full-rebind bit. Example: after setText("Hi") only
        // bit 1 is set, so textFlags is 1 and the label is rebound.
        long textFlags = dirtyFlags & 3;

        if (textFlags != 0) {
            isNull = text == null;
            if (textFlags != 0) {
                // Bit 8 records the null branch and bit 4 the non-null branch; the later checks
                // use only mask 3.
                dirtyFlags = isNull ? dirtyFlags | 8 : dirtyFlags | 4;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // falls back to the empty-view title when no text is set
            if (isNull) {
                srcText = this.label.getResources().getString(R.string.shared_emptyView_title);
            } else {
                srcText = text;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // Example: with text null and a full rebind, srcText is the resource title, and that
            // string is what the adapter receives.
            TextBindingAdapter.setText(this.label, srcText);
        }
    }
}
