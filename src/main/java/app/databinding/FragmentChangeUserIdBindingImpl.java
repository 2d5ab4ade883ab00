/*
 * Concrete binding for fragment_change_user_id that maps the inflated hierarchy into an eight-slot
 * array and passes the views to the base constructor. The layout binds no expressions, so the
 * dirty-flag cycle is trivial. invalidateAll sets one bit and requests a rebind,
 * hasPendingBindings reports whether any bit is set, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.user.signup.SignUpEditText;

public class FragmentChangeUserIdBindingImpl extends FragmentChangeUserIdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 7. Slot 0 is the root, which mapBindings fills without an
     * entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.user_id_input, 2);
        sViewsWithIds.put(R.id.user_edit_line, 3);
        sViewsWithIds.put(R.id.user_id_prompt_symbol_img, 4);
        sViewsWithIds.put(R.id.user_id_prompt_symbol, 5);
        sViewsWithIds.put(R.id.user_id_prompt_repeat, 6);
        sViewsWithIds.put(R.id.changeDescription, 7);
    }

    // state
    private long mDirtyFlags = -1L;

    public FragmentChangeUserIdBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 8 is the array size: the root plus the seven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentChangeUserIdBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false for any input.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (Toolbar) bindings[1]
                , (ImageView) bindings[3]
                , (SignUpEditText) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
        );
        // Clears the layout tag on the root view, which is bindings[0]; setRootTag then stores
        // this binding on the root so it can be looked up from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings from construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with concurrent writes in invalidateAll and
        // executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, clearing the flags is all a rebind does; afterwards
            // hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }
}
