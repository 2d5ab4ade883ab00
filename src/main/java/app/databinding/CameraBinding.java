/*
 * Binds the camera screen and keeps its two child bindings, controls and overlay, in step with it.
 * The constructor maps the view tree into an 11-slot array and passes the typed views to the
 * superclass. It then registers both children as contained bindings and marks everything dirty.
 * Dirty state is a bit mask guarded by synchronizing on this. hasPendingBindings, invalidateAll,
 * setLifecycleOwner and executeBindings all handle this binding first, then pass the same call on
 * to controls and overlay.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fastretailing.renleria.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the camera screen. It wraps two included layouts, controls (include_permission, slot
 * 1) and overlay (include_first_open_veldenix, slot 2). It has no variables of its own; it
 * only forwards work to those two child bindings.
 */
public class CameraBinding extends CameraScreenBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // The 11 slots are index 0 for the root, 1 and 2 for the included layouts, and 3 to 10 for
        // the views listed in viewIds. The private constructor casts bindings[n] by these same
        // indexes.
        includes = new ViewDataBinding.IncludedLayouts(11);
        // Only the root, index 0, hosts includes; the two names, slots and layout resources are
        // matched by position.
        includes.setIncludes(0
            , new String[]{"include_permission", "include_first_open_veldenix"}
            , new int[]{1, 2}
            , new int[]{R.layout.include_permission, R.layout.include_first_open_veldenix});
        // Each entry maps a view id to its slot. Changing an index here means the matching cast in
        // the private constructor must change too, or a view lands in the wrong field.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_bar, 3);
        viewIds.put(R.id.toolbar, 4);
        viewIds.put(R.id.camera_view, 5);
        viewIds.put(R.id.view_finder, 6);
        viewIds.put(R.id.bottom_shadow, 7);
        viewIds.put(R.id.camera_shutter_button, 8);
        viewIds.put(R.id.camera_switch_button, 9);
        viewIds.put(R.id.camera_flash_button, 10);
    }
    // views
    private final ConstraintLayout root;

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own mask is read under the lock. The children are asked afterwards,
        // outside it, and any one of the three being dirty is enough to return true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controls.hasPendingBindings()) {
            return true;
        }
        if (overlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than ORed, so 0x4 replaces any per-child bits. The
            // children are invalidated separately, before the rebind is requested.
            mDirtyFlags = 0x4L;
        }
        controls.invalidateAll();
        overlay.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 goes to the controls handler and 1 to the overlay handler; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onPermissionChanged((ButtonTextBinding) object, fieldId);
            case 1:
                return onFirstOpenChanged((ActionTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The same owner is passed to both children so they observe the same lifecycle as the
        // parent.
        super.setLifecycleOwner(lifecycleOwner);
        this.controls.setLifecycleOwner(lifecycleOwner);
        this.overlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This binding has no expressions of its own, so the whole pass is clearing the mask
            // and running each child's pending bindings.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(controls);
        ViewDataBinding.executeBindingsOn(overlay);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private CameraBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The literal 2 is the local field count, one for each child that onFieldChange can report
        // on. Slot 1 is cast to ButtonTextBinding and slot 2 to ActionTextBinding, following the
        // include order in the static block.
        super(bindingComponent, root_, 2
            , (AppBarLayout) bindings[3]
            , (View) bindings[7]
            , (AppCompatImageButton) bindings[10]
            , (AppCompatImageButton) bindings[8]
            , (AppCompatImageButton) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (ActionTextBinding) bindings[2]
            , (ButtonTextBinding) bindings[1]
            , (Toolbar) bindings[4]
            , (PreviewView) bindings[6]
            );
        // Each child is linked to this parent, so a child's rebind requests are handled through
        // this binding.
        setContainedBinding(this.overlay);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(this.controls);
        setRootTag(root_);
        // This runs after both children are wired, because invalidateAll calls into controls and
        // overlay.
        invalidateAll();
    }

    private boolean onPermissionChanged(ButtonTextBinding controls_, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1 and returns true; any other id
        // returns false and leaves the mask alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFirstOpenChanged(ActionTextBinding overlay_, int fieldId) {
        // The overlay follows the same rule with bit 0x2. For example, fieldId 0 turns a clean
        // mask 0x0 into 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
