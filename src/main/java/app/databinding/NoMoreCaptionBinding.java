/*
 * Maps a two-slot layout, a ConstraintLayout root and one id-tagged caption TextView, onto its
 * superclass's fields. After that it keeps only a dirty-flag cycle: invalidateAll marks the
 * binding and a rebind clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

/**
 * The binding of item_no_more (ItemNoMoreBinding); the root is passed to the superclass as noMore; no expressions are bound.
 */
public class NoMoreCaptionBinding extends com.dorritor.circle.databinding.ItemNoMoreBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The caption takes slot 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.no_more_caption, 1);
    }
    private long mDirtyFlags = -1L;

    public NoMoreCaptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NoMoreCaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // noMore is the root itself (slot 0), so this clears the root's tag, and setRootTag then
        // links the root to this binding.
        this.noMore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
