/*
 * Maps a terms-and-policy layout's five id-tagged views (title, message, a read image, read
 * message and a next view) onto TwoTextBinding's fields, and binds no expressions. After
 * construction the binding only cycles its dirty flag: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class TermsPolicyBinding extends TwoTextBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are fixed here. Slot 0 is the root, which gives the six entries mapBindings
        // allocates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.terms_policy_title, 1);
        sViewsWithIds.put(R.id.terms_policy_msg, 2);
        sViewsWithIds.put(R.id.terms_policy_read, 3);
        sViewsWithIds.put(R.id.terms_policy_read_msg, 4);
        sViewsWithIds.put(R.id.terms_policy_next, 5);
    }
    // views
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public TermsPolicyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TermsPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed in superclass parameter order: message (slot 2), next (5), read
        // image (3), read message (4), title (1). Four of the five are TextViews, so a swapped
        // index would still compile and pass its cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
