/*
 * Binds the confirmation layout by attaching one fixed click listener to the confirm button. The
 * listener calls back into this binding, which calls notifyComplete on whatever handler is set at
 * that moment. Because the listener never changes, executeBindings attaches it only on a full
 * rebind. setHandler just records the model and marks bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account.delete.DeleteAccountCompleteViewModel;
import callback.ClickHandler;

import com.fastretailing.renleria.R;
import com.google.android.material.button.MaterialButton;

public class ConfirmActionBindingImpl extends ConfirmActionBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 and 3 come from these ids. Slot 0 is the root and slot 1 is the confirm button,
        // which makes up the 4 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvConfirmTitle, 2);
        sViewsWithIds.put(R.id.tvConfirmMsg, 3);
    }

    /**
     * Bit 0x1 means the handler changed, and bit 0x2 is a full rebind.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener mCallback3;

    public ConfirmActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConfirmActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (the message id) goes to the messageView parameter and slot 2 (the title id) to
        // titleView, in the base constructor's order. Check this pairing before reordering.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must be assigned before executeBindings runs, because that pass attaches it to the
        // button. Id 1 is the flag passed back to _internalCallbackOnClick.
        mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int flag, View callbackArg) {
        // The handler is read when the click happens. With no handler set, the click does nothing.
        // The flag is not consulted because this binding registers a single callback.
        DeleteAccountCompleteViewModel handler = this.mHandler;
        if (handler != null) {
            handler.notifyComplete();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. A handler change needs no view update, because
        // the listener looks up the handler on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public void setHandler(DeleteAccountCompleteViewModel Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the handler property are notified before the rebind is requested.
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
