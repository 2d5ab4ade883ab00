/*
 * Binds a toolbar-and-pager layout: a toolbar, a divider line, a ViewPager2 and a snackbar anchor
 * CoordinatorLayout are found by id and handed to the ToolbarPagerBinding base. The root
 * ConstraintLayout is held here because the base has no root parameter. No variables are bound, so
 * executeBindings sets no view content and only clears the flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fastretailing.renleria.R;

public class ViewPagerBinding extends ToolbarPagerBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Ids fill slots 1 to 4 and slot 0 is the root; the base receives divider 2, anchor 4, toolbar
     * 1 and pager 3, an order that differs from this table's.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.dividerLine, 2);
        viewsWithIds.put(R.id.viewPager, 3);
        viewsWithIds.put(R.id.snackBarAnchorView, 4);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Set to 0x1 by the constructor's invalidateAll and cleared by each executeBindings.
     */
    private long dirtyFlags = -1;

    public ViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[2], (CoordinatorLayout) bindings[4], (Toolbar) bindings[1], (ViewPager2) bindings[3]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is cleared first, and setRootTag then attaches this binding to
        // the root view.
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object vm, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
