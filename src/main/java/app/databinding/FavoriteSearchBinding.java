/*
 * Binds a layout with no data variables. Nine views, among them a CustomEditText, two ImageViews,
 * several layouts and a RecyclerView, are found by id and handed to the superclass, and the
 * RelativeLayout root is kept here. The constructor's invalidateAll marks one pending pass, and
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FavoriteSearchBinding extends FragmentSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 9. Slot 0 is the root, so the array below has size 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fastretailing.renleria.R.id.rl_favorite_parents, 1);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.rl_favorite_search, 2);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.ll_favorite_search, 3);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.iv_favorite_search, 4);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.cet_favorite_search, 5);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.iv_favorite_clear, 6);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.rv_favorite_list, 7);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.ll_favorite_search_no, 8);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.ll_favorite_no, 9);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    // runtime
    private long mDirtyFlags = -1L;

    public FavoriteSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FavoriteSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: 5, 6, 4, 9, 3, 8, 1, 2,
        // 7. Each cast type must match the view found at that slot.
        super(bindingComponent, root, 0
            , (com.dorritor.circle.ui.base.widget.CustomEditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value works; only the zero check in hasPendingBindings reads it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // There are no observable fields: the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
