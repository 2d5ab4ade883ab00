/*
 * Binds a search bar made of a background view, a search icon, an edit text, a results list and a
 * close icon. mapBindings fills six slots, and the private constructor casts them into the
 * superclass fields, with the root in slot 0. The class takes no variables: setVariable rejects
 * every id, and executeBindings only clears the dirty flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class SearchBarBindingImpl extends SearchBarBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Covers slots 1 to 5; slot 0 is the root, whose tag the constructor clears.
        sparseIntArray.put(R.id.background_view, 1);
        viewsWithIds.put(R.id.search_icon, 2);
        viewsWithIds.put(R.id.search_view, 3);
        viewsWithIds.put(R.id.search_list, 4);
        viewsWithIds.put(R.id.close_search, 5);
    }

    public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count, indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    private SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the close icon, slot 2 the search icon, slot 4 the list and slot 3 the
        // edit text.
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[2], (RecyclerView) bindings[4], (EditText) bindings[3]);
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 only makes hasPendingBindings return true until the next pass clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only resets the flags.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
