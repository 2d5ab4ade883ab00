/*
 * Binds a layout made of a root ConstraintLayout with a tab layout, a close button and a
 * ViewPager2, all found by id. There are no expressions or observed fields, so a binding pass only
 * clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.fastretailing.renleria.R;
import com.google.android.material.tabs.TabLayout;

public class VideoTabBinding extends TabPagerBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags;

    static {
        INCLUDES = null;
        // The three child views carry no expressions, so they are found by id and placed in slots
        // 1 to 3; slot 0 is the root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tabLayout, 1);
        VIEW_IDS.put(R.id.videoClose, 2);
        VIEW_IDS.put(R.id.viewPager, 3);
    }

    public VideoTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private VideoTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast to their view types in the order the superclass constructor takes
        // them.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TabLayout) bindings[1], (ImageButton) bindings[2],
            (ViewPager2) bindings[3]);
        // Starts dirty so the first pass runs; executeBindings() only clears it, since there are no expressions.
        this.dirtyFlags = -1;
        // Clears the marker tag that data binding left on the root for mapping.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true only between invalidateAll and the next executeBindings call.
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Single flag bit; invalidateAll() requests a rebind and executeBindings() resets it without changing any view.
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
