/*
 * Concrete binding for a tips option item: it finds the item text and its ConstraintLayout
 * container by id and hands both to ContentLayoutBinding. With no bound values, binding only
 * manages one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the item_tips_option_item layout: maps its views into ContentLayoutBinding, the type its row (TipsOptionItem) binds (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class ItemBinding extends ContentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 1);
        // Root in slot 0, item in 1 and itemLayout in 2, giving the 3 slots mapBindings fills.
        sViewsWithIds.put(R.id.itemLayout, 2);
    }

    private long mDirtyFlags = -1;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order; a view of another class in the layout throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one used bit and asks for a rebind; until it runs, hasPendingBindings
            // reports true.
            mDirtyFlags = 1;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; the views keep whatever was set on them directly.
            mDirtyFlags = 0;
        }
    }
}
