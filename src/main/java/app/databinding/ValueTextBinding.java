/*
 * Binding that shows a selection's value in one TextView inside a root LinearLayout. mapBindings
 * fills two slots by layout tag, with no id map, and the constructor clears those tags before
 * marking the binding fully dirty. executeBindings takes a snapshot of the flags and clears them
 * under the lock. It then reads the model's value and hands it to the text adapter when bit 1 or
 * the full-rebind bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.feed.model.Selection2;

public class ValueTextBinding extends ItemModelBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = null;

    private final LinearLayout rootLayout;

    /**
     * Kept private because no inherited field stands for it; only executeBindings writes to it.
     */
    private final TextView valueView;

    private long dirtyFlags = -1;

    public ValueTextBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, INCLUDES, VIEW_ID_MAP));
    }

    private ValueTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueView = (TextView) bindings[1];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full rebind; it falls inside mask 3 in executeBindings, so construction
            // always pushes the current value into the view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        Selection2 mModel = model;

        // model.value
        String modelValue = null;

        // Mask 3 covers bit 1 and bit 2. For example, right after construction dirtyFlags is 2,
        // and 2 & 3 = 2, so the value is read.
        if ((dirtyFlags & 3L) != 0) {

            // With no model, the view is set to null instead of the previous value being kept.
            if (mModel == null) {
                modelValue = null;
            } else {
                modelValue = mModel.getValue();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextBindingAdapter.setText(this.valueView, modelValue);
        }
    }
}
