/*
 * Concrete binding whose root view is a SocialTextView, handed to ItemSocialTextBinding as
 * socialText. No expressions are bound, so the rebind cycle only sets and clears one dirty bit,
 * and any text is applied to socialText by the caller.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public class SocialTextViewBinding extends ItemSocialTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // state
    private long mDirtyFlags = -1L;

    public SocialTextViewBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One slot, holding the root SocialTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SocialTextViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (SocialTextView) bindings[0]
        );
        // The root's layout tag is cleared before setRootTag stores this binding on it.
        this.socialText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // The single bit marks a pending rebind; there is nothing else to track.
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
            // Clearing the flag is the whole pass; hasPendingBindings then returns false.
            this.mDirtyFlags = 0;
        }
    }
}
