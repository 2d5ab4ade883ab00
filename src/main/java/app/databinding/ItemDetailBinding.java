/*
 * Binds an item detail screen that has a frame-layout root, a RecyclerView, a LinearLayout, an
 * ImageView and a TextView, and no variables. The public constructor maps five slots through
 * sViewsWithIds. The private one passes the four child views to the superclass in its parameter
 * order. executeBindings() only clears the single dirty flag that invalidateAll() sets.
 */
package app.databinding;

import android.view.View;

import com.fastretailing.renleria.R;

public class ItemDetailBinding extends FragmentItemDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Set up in the static block, where each view id is tied to a slot.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    private final com.dorritor.circle.architecture.ui.common.AppPerfFrameLayout
            rootLayout;

    private long mDirtyFlags = -1L;

    public ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and four id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is image (3), recycler (1), linear layout (2), then text view (4).
        // Each cast must match what that slot holds.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[1], (android.widget.LinearLayout) bindings[2],
                (android.widget.TextView) bindings[4]);
        this.rootLayout = (com.dorritor.circle.architecture.ui.common.AppPerfFrameLayout)
                bindings[0];
        // The root is given the tag "ItemDetail" instead of being cleared to null.
        this.rootLayout.setTag("ItemDetail");
        setRootTag(root);
        // Only one dirty bit exists, and executeBindings() does no binding work beyond clearing it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock shared with invalidateAll() and executeBindings().
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // These slot numbers must stay below the count of 5 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_detail_recycler, 1);
        sViewsWithIds.put(R.id.toolBarBg, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tvUndo, 4);
    }
}
