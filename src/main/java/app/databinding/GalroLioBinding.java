/*
 * Binds a layout with a close button, a list, a progress overlay and an inner coordinator layout,
 * found by ID. The root itself becomes the superclass's perfLayout field instead of a private
 * field here. mapBindings fills six slots: 0 for the root and 1 to 5 by ID. Nothing is bound from
 * variables, so a pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fastretailing.renleria.R;

public class GalroLioBinding extends FragmentGalroLioBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers in this map must match the indices the private constructor casts.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycleViewList, 1);
        sViewsWithIds.put(R.id.closeButton, 2);
        sViewsWithIds.put(R.id.rootView, 3);
        sViewsWithIds.put(R.id.progress_bar_layout, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }
    private long dirtyFlags = -1L;

    public GalroLioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GalroLioBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the second view. The layout's root must therefore be the
        // custom constraint layout type named in that cast, or construction throws.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout) bindings[0]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            );
        // The root gets the fixed tag "GalroLio" instead of null, so its tag is readable as a
        // string after binding. setRootTag comes next.
        this.perfLayout.setTag("GalroLio");
        setRootTag(root);
        // Schedules the first pass. hasPendingBindings turns false only after executeBindings has
        // zeroed the flags.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Always returns false because the superclass was told there are 0 observed local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
