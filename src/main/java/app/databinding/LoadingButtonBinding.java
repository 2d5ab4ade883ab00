/*
 * Binds a loading-button layout in which an integer mode drives the title text and a nullable
 * enabled flag drives the action button. The mode goes through BindingAdapters.setTitleMode, and
 * the flag sets the button's enabled state. Setters store the value, set bit 0x1 for the mode or
 * 0x2 for the flag under the lock, and request a rebind; bit 0x4 marks a full invalidation.
 * executeBindings snapshots and clears the bits, then applies only what changed, using mask 0x6
 * for the button and 0x5 for the title.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingButtonBinding extends AnimatedButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slots 3 and 4, the border and the loading animation view, are found by id; slots 0 to 2
        // are the views whose tags the constructor clears.
        viewIds.put(com.fastretailing.renleria.R.id.border, 3);
        viewIds.put(com.fastretailing.renleria.R.id.loading, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    private long mDirtyFlags = -1L;

    public LoadingButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private LoadingButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.view.View) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.actionButton.setTag(null);
        // Assigned after super() because Java runs the parent constructor first; each bound view's
        // tag is cleared before the root is marked.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both 0x5 and 0x6, so the next pass sets both the enabled state and
                // the title mode.
                mDirtyFlags = 0x4L;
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
    public void setMode(int Mode) {
        // The mode is stored before bit 0x1 is set, so the next executeBindings reads it.
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // Null is allowed here and is later unboxed to false.
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so changes made during the pass set fresh
            // bits for another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mode = mMode;
        java.lang.Boolean enabled = mEnabled;
        boolean enabledJavaLangBooleanFalse = false;

        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox gives false for null, so setEnabled(null) disables the button.
                enabledJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionButton.setEnabled(enabledJavaLangBooleanFalse);
        }
        // Example: after setMode(2) alone the flags are 0x1; 0x1 & 0x6 is zero, so the button is
        // untouched, and 0x1 & 0x5 is nonzero, so setTitleMode runs with 2.
        if ((dirtyFlags & 0x5L) != 0) {

            app.support.BindingAdapters.setTitleMode(this.titleText, mode);
        }
    }

}
