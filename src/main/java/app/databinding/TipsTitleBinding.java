/*
 * Binds a layout whose root, slot 0, is a single TextView, and fills it with a fixed caption. With
 * no variables, the only dirty bit is 0x1 from invalidateAll. executeBindings therefore writes the
 * resource string with a trailing colon once after construction, and again after any later
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

import adapters.TextViewBindingAdapter;

public class TipsTitleBinding extends CaptionBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public TipsTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copies and clears the flags together under the lock, so an invalidateAll that
            // arrives during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The text comes from the view's own Resources; for example, if the resource resolves to
        // T, the view shows T followed by a colon.
        if ((dirtyFlags & 1) != 0) {
            String resources = this.captionText.getResources().getString(R.string.tipsUploadReview_postTitle_try);

            // bind the resources to textview
            TextViewBindingAdapter.setText(this.captionText, resources + ":");
        }
    }

    private TipsTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
