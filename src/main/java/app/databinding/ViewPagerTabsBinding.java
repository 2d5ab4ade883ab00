/*
 * Binds a screen of a ViewPager2 with a TabLayout, a divider line and a bottom tab mask, with no
 * bound variables. The constructor finds the views by id, passes them to TabPagerBinding, clears
 * the root's binding tag and marks bit 0x1. Rebinding only clears that bit, so callers wire the
 * pager and tabs themselves through the inherited fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fastretailing.renleria.R;
import com.google.android.material.tabs.TabLayout;

public class ViewPagerTabsBinding extends TabPagerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewPagerTabsBinding(@NonNull final DataBindingComponent bindingComponent,
                                @NonNull final View root) {
        // Five slots: 0 for the tagged root LinearLayout and 1 to 4 for the ids in VIEWS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS));
    }

    private ViewPagerTabsBinding(final DataBindingComponent bindingComponent, final View root,
                                 final Object[] bindings) {
        // Order is mask (slot 4), divider (slot 2), tabs (slot 3), pager (slot 1), following
        // TabPagerBinding's parameters.
        super(bindingComponent, root, 0, (View) bindings[4], (View) bindings[2],
                (TabLayout) bindings[3], (ViewPager2) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag after mapBindings has used it.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        // Slot numbers here must match the casts in the constructor; a mismatch fails with
        // ClassCastException when the binding is created.
        VIEWS = new SparseIntArray();
        ViewPagerTabsBinding.VIEWS.put(R.id.view_pager, 1);
        ViewPagerTabsBinding.VIEWS.put(R.id.divider_line, 2);
        ViewPagerTabsBinding.VIEWS.put(R.id.tab_layout, 3);
        ViewPagerTabsBinding.VIEWS.put(R.id.bottomTabMask, 4);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit in use; it keeps hasPendingBindings true until the next
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Every id is reported as handled and its value is not kept.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the bits; no view depends on bound data.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
