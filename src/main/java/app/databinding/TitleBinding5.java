/*
 * Binds a title text view to the tips title of a TipsUser item. setItemCallback stores the item in
 * mCallback, sets bit 0x1 and requests a rebind; bit 0x2 marks a full invalidation.
 * executeBindings snapshots and clears the bits. When mask 0x3 matches, it reads getTipsTitle from
 * the item, or uses null if there is no item, and sets the result on the text view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tips.detail.TipsUser;

public class TitleBinding5 extends TipsTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;
    /**
     * The root constraint layout at slot 0, kept privately; the super constructor receives only
     * the text view at slot 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    private long mDirtyFlags = -1L;

    public TitleBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slots 0 and 1, and no id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private TitleBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches the 0x3 mask, so the first pass sets the title even before an item
                // arrives.
                mDirtyFlags = 0x2L;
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
    public void setItemCallback(@Nullable TipsUser ItemCallback) {
        // The setter and field names differ: setItemCallback writes mCallback, which
        // executeBindings reads.
        this.mCallback = ItemCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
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
        TipsUser callback = mCallback;
        java.lang.String userTipsTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Null-guarded: with no item the title stays null, and setText receives null,
                // which a TextView shows as empty.
                if (callback != null) {
                    userTipsTitle = callback.getTipsTitle();
                }
        }
        // Example: setItemCallback(null) sets 0x1; 0x1 & 0x3 is nonzero, so the text view is
        // updated and cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setText(userTipsTitle);
        }
    }

}
