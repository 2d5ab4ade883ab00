/*
 * Binds a settings-style row of a title, a switcher image and a description, with no bound
 * variables. The constructor looks the three views up by id, passes them to IconTextBinding,
 * clears the root's binding tag and marks the binding dirty with bit 0x1. executeBindings only
 * clears that bit, so callers set the texts and image through the inherited view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class SwitcherItemBinding2 extends IconTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SwitcherItemBinding2(@NonNull final DataBindingComponent bindingComponent,
                                @NonNull final View root) {
        // Four slots: 0 for the tagged root ConstraintLayout and 1 to 3 for the ids in VIEWS.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }

    private SwitcherItemBinding2(final DataBindingComponent bindingComponent, final View root,
                                 final Object[] bindings) {
        // Order is description (slot 3), switcher (slot 2), then title (slot 1), matching
        // IconTextBinding's parameters rather than slot numbers.
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[2],
                (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag once mapBindings has located the root through it.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        // Each id's slot must match the cast used for it in the constructor, or the cast fails at
        // construction.
        VIEWS = new SparseIntArray();
        SwitcherItemBinding2.VIEWS.put(R.id.title, 1);
        SwitcherItemBinding2.VIEWS.put(com.fastretailing.renleria.R.id.switcher, 2);
        SwitcherItemBinding2.VIEWS.put(com.fastretailing.renleria.R.id.description, 3);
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
            // Marks the only bit used, so hasPendingBindings is true until the next rebind pass.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Any id is treated as handled, and the value is not kept.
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
        // Clearing the flags is the whole pass; no view is updated from here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
