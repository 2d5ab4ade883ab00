/*
 * Binds a layout of a TextView and an ImageView under a ConstraintLayout root: mapBindings fills
 * three slots, and the superclass receives them in the order arrow, root, title. The layout has no
 * variables, so executeBindings only clears the single dirty bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fastretailing.renleria.R;

/**
 * Binding for a title-with-arrow row. The root ConstraintLayout is stored by the base class as
 * headerContainer.
 */
public class TitleArrowBinding extends com.dorritor.circle.databinding.ItemHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Two id lookups serve slots 1 and 2; the root at slot 0 is found through its layout tag.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(com.fastretailing.renleria.R.id.arrowIcon, 2);
    }

    public TitleArrowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private TitleArrowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and is passed as the base class's headerContainer. Slot 1 is the title and
        // slot 2 the arrow.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // The root's layout tag is cleared so that setRootTag can store this binding on it
        // instead.
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered with a local field count of 0, so every call returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
