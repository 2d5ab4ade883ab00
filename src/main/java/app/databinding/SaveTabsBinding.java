/*
 * Binds a screen made of a custom tab layout and a ViewPager2 with no bound variables. The
 * constructor finds the views by id, clears the root's binding tag and marks the binding dirty.
 * The only dirty bit is the full-refresh bit 0x1, and executeBindings simply clears it, so a
 * rebind pass writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.user.profile.info.saves.AutoTabLayout;

public class SaveTabsBinding extends SavesTabBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SaveTabsBinding(@NonNull final DataBindingComponent bindingComponent,
                           @NonNull final View root) {
        // Three slots: 0 is the tagged root, 1 the tab layout and 2 the pager, as listed in VIEWS.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS));
    }

    private SaveTabsBinding(final DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
        // The pager (slot 2) comes before the tab layout (slot 1) to match the base constructor's
        // parameter order.
        super(bindingComponent, root, 0, (ViewPager2) bindings[2],
                (AutoTabLayout) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        // Ids map to slots in the bindings array; the casts in the constructor depend on these
        // exact slot numbers.
        VIEWS = new SparseIntArray();
        SaveTabsBinding.VIEWS.put(R.id.tabLayout, 1);
        SaveTabsBinding.VIEWS.put(R.id.saveViewPage, 2);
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
            // Sets the only bit used here, so hasPendingBindings returns true until the next
            // executeBindings.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * No variables exist for this layout; any id is reported as handled and its value is
     * discarded.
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
        // Only resets the dirty bits, which makes hasPendingBindings return false again; no view
        // is touched.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
