/*
 * Binds a list screen that includes the layout_option_component layout as a nested
 * ProfileSettingsBinding, and forwards four values to it. Each setter stores its argument, ORs a
 * bit from 0x2 to 0x10 into the flags, and requests a rebind. executeBindings passes each changed
 * value to the matching setter on the nested binding, then runs that binding at once with
 * executeBindingsOn. The nested binding is registered as local field 0, so its own changes come
 * back through onFieldChange. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * into it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fastretailing.renleria.R;

public class UserListBinding extends ToolbarListBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares one include inside the root (slot 0): layout_option_component fills slot 1.
        // Slots 2 and 3 are the toolbar and the recycler view, giving four slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_option_component"}, new int[]{1}, new int[]{R.layout.layout_option_component});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.userRecycler, 3);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public UserListBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModel(ProfileSettingsBinding binding, int fieldId) {
        // Only field id 0 is acted on: it marks bit 0x1 and returns true, which makes
        // ViewDataBinding schedule a rebind. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when only the nested binding has changes not yet flushed.
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Invalidates the nested binding too, so both are fully rebound. Bit 0x20 is in every mask
        // that executeBindings checks, so all four values are pushed.
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int viewBindingIndex, Object viewBinding, int id) {
        switch (viewBindingIndex) {
            case 0:
                return onChangeViewModel((ProfileSettingsBinding) viewBinding, id);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding uses the same lifecycle owner as this one.
        viewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each setter writes a differently named field: setEnabledFlag fills flagValue,
        // setFlagValue fills textValue, and setTextValue fills stringValue. The writes below go by
        // field.
        Boolean flagValue = this.flagValue;
        Integer countValue = this.countValue;
        Boolean textValue = this.textValue;
        String stringValue = this.stringValue;

        // batch write to view
        long dirtyFlags2 = dirtyFlags & 0x22;
        long dirtyFlags3 = dirtyFlags & 0x24;
        long dirtyFlags4 = dirtyFlags & 0x28;
        // Each mask pairs one setter's bit with 0x20. For example, after setCountValue only 0x4 is
        // set, so just setCount runs; after invalidateAll, all four run.
        if ((dirtyFlags & 0x30) != 0) {
            this.viewModel.setLabel(stringValue);
        }
        if (dirtyFlags4 != 0) {
            this.viewModel.setVisible(textValue);
        }
        if (dirtyFlags3 != 0) {
            this.viewModel.setCount(countValue);
        }
        if (dirtyFlags2 != 0) {
            this.viewModel.setEnabled(flagValue);
        }
        // Flushes the nested binding now, so its views update in this same pass instead of waiting
        // for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(viewModel);
    }

    @Override
    public void setTextValue(String textValue) {
        this.stringValue = textValue;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setFlagValue(Boolean flagValue) {
        this.textValue = flagValue;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setCountValue(Integer countValue) {
        this.countValue = countValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        this.flagValue = enabledFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    private UserListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the nested binding.
        super(bindingComponent, root, 1
                , (ProfileSettingsBinding) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers viewModel as local field 0, which routes its changes to case 0 of
        // onFieldChange.
        setContainedBinding(viewModel);
        setRootTag(root);
        invalidateAll();
    }
}
