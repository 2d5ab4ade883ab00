/*
 * Binds a terms of use screen: the toolbar and the web view are found by id and passed to the
 * TermOfUseBinding base, while the root ConstraintLayout is kept here. Nothing is bound from
 * variables, so executeBindings sets nothing on either view and only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.ui.base.BaseWebView;

public class TermsOfUseBinding extends TermOfUseBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slot 0 is the root and slots 1 and 2 are found by id; the constructor passes them to the
     * base in that same order, toolbar first.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.wv_terms_of_use, 2);
    }
    private final ConstraintLayout rootLayout;

    /**
     * Pending from construction: invalidateAll replaces -1 with 0x1, and each executeBindings
     * resets it to 0.
     */
    private long dirtyFlags = -1;

    public TermsOfUseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TermsOfUseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Toolbar) bindings[1], (BaseWebView) bindings[2]
        );
        rootLayout = (ConstraintLayout) bindings[0];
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
