/*
 * Binds a row whose root LinearLayout takes its bottom padding from one Boolean toggle state. The
 * colour, disable, selected and name views are only looked up and handed to ToggleBinding.
 * setToggleState stores the value, sets dirty bit 0x1 and asks for a rebind, and invalidateAll
 * sets bit 0x2. executeBindings later snapshots and clears the bits and, if either bit is set,
 * reads a dimension resource and applies it through ViewBindingAdapters.setPaddingBottom. Every
 * read or write of the bit field happens under the instance lock.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.ViewBindingAdapters;
import com.fastretailing.renleria.R;

public class ColorItemBinding2 extends ToggleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ColorItemBinding2(@NonNull final DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        // Five slots: index 0 is the tagged root, and indices 1 to 4 are filled from the ids
        // listed in VIEWS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS));
    }

    private ColorItemBinding2(final DataBindingComponent bindingComponent, final View root,
                              final Object[] bindings) {
        // Array slots are passed in the base constructor's parameter order: the name TextView
        // (slot 4) first, then the colour, disable and selected views (slots 1 to 3).
        super(bindingComponent, root, 0, (TextView) bindings[4], (View) bindings[1],
                (View) bindings[2], (View) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root once mapBindings has already used it to find the
        // view.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        // Maps each untagged view id to its slot in the bindings array; changing a slot here means
        // changing the matching cast in the constructor.
        VIEWS = new SparseIntArray();
        ColorItemBinding2.VIEWS.put(R.id.color_view, 1);
        ColorItemBinding2.VIEWS.put(R.id.disable_view, 2);
        ColorItemBinding2.VIEWS.put(com.fastretailing.renleria.R.id.selected, 3);
        ColorItemBinding2.VIEWS.put(R.id.color_name, 4);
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
            // Bit 0x2 stands for a full refresh; it lies inside the 0x3 mask that executeBindings
            // tests, so padding is recomputed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Accepts any id and value without storing them and reports true; toggle state only changes
     * through setToggleState.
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
        long dirtyFlags;
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean toggleState = this.toggleState;
        float manual_tag_color_item_bottom_padding = 0.0f;
        final long toggleStateFlags = dirtyFlags & 0x3L;
        if (toggleStateFlags != 0L) {
            // safeUnbox turns a null toggle into false, so null and false get the same padding.
            final boolean toggled = ViewDataBinding.safeUnbox(toggleState);
            if (toggleStateFlags != 0L) {
                if (toggled) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            Resources resources;
            // Example: after setToggleState(true) the flags are 0x1, 0x1 & 0x3 is non-zero, and
            // the root gets the no_spacing dimension; false or null selects
            // manual_tag_color_item_bottom_padding.
            if (toggled) {
                resources = this.mboundView0.getResources();
                manual_tag_color_item_bottom_padding = resources.getDimension(R.dimen.no_spacing);
            } else {
                resources = this.mboundView0.getResources();
                manual_tag_color_item_bottom_padding = resources.getDimension(R.dimen.manual_tag_color_item_bottom_padding);
            }
        }
        // Padding is only written when bit 0x1 or 0x2 was set; otherwise the 0.0f default is never
        // applied.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ViewBindingAdapters.setPaddingBottom((View) this.mboundView0, manual_tag_color_item_bottom_padding);
        }
    }

    @Override
    public void setToggleState(@Nullable final Boolean toggleState) {
        this.toggleState = toggleState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that the toggle property changed before the rebind is
        // scheduled.
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }
}
