/*
 * Binds the color picker bottom dialog layout by mapping its view tree into nine slots and handing
 * the views to the parent constructor. It tracks one included layout as local field 0. Dirty bits
 * record pending work, and both invalidateAll and changes reported by the included binding set
 * them. executeBindings clears them and binds the included layout in the same pass. This binding
 * has no variables of its own, so the included layout is the only thing it updates.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentColorPickerBottomDialogBindingImpl extends FragmentColorPickerBottomDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout, which is mapped into slot 1. The nine here
        // matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_results"},
            new int[] {1},
            new int[] {com.dorritor.circle.R.layout.layout_results});
        // Views found by id go into slots 2 to 8. The constructor casts each slot to the type the
        // parent expects; for example, slot 5 becomes the first View argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorritor.circle.R.id.left_guide_line, 2);
        sViewsWithIds.put(com.dorritor.circle.R.id.right_guide_line, 3);
        sViewsWithIds.put(com.dorritor.circle.R.id.color_picker_title, 4);
        sViewsWithIds.put(com.dorritor.circle.R.id.color_inner_ring_view, 5);
        sViewsWithIds.put(com.dorritor.circle.R.id.default_color_palette_view, 6);
        sViewsWithIds.put(com.dorritor.circle.R.id.tutorial, 7);
        sViewsWithIds.put(com.dorritor.circle.R.id.color_recycler, 8);
    }

    public FragmentColorPickerBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentColorPickerBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding in slot 1 is observed as local
        // field 0, which is the case onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (app.databinding.AnimatedButtonBinding) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.colorPickerContainer.setTag(null);
        // Registers resultLayout as contained in this binding. The overrides below forward
        // invalidation, the lifecycle owner and execution to it.
        setContainedBinding(this.resultLayout);
        setRootTag(root);
        // Replaces the all-ones initial flag value with bit 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits, since executeBindings does
                // the same work whichever bits are set.
                mDirtyFlags = 0x2L;
        }
        resultLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, so a caller checking this binding also
        // sees the included layout's state.
        if (resultLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        resultLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeResultLayout((app.databinding.AnimatedButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeResultLayout(app.databinding.AnimatedButtonBinding ResultLayout, int fieldId) {
        // Only a whole-object change of the included binding (BR._all) marks bit 0x1. Any other
        // field id returns false and leaves the flags unchanged.
        if (fieldId == com.dorritor.circle.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because no view here depends on them.
            // executeBindingsOn then runs any pending bindings of the included layout.
            mDirtyFlags = 0;
        }
        executeBindingsOn(resultLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
