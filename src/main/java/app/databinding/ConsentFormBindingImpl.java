/*
 * Wires the consent form views to the fields of ConsentFormBinding without binding any data. The
 * static table maps twenty-five view ids to slots 1 through 25 of the array that mapBindings
 * fills, with slot 0 holding the root ConstraintLayout. The private constructor casts each slot
 * into the base constructor's argument order. The layout declares no variables and observes no
 * fields, so setVariable always returns false, onFieldChange ignores every change, and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fastretailing.renleria.R;

public class ConsentFormBindingImpl extends ConsentFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must match the casts in the private constructor; for example,
        // R.id.ageCheckbox maps to 22, and bindings[22] is passed first as the age checkbox.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.contentGroup, 3);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.title, 4);
        sViewsWithIds.put(R.id.des, 5);
        sViewsWithIds.put(R.id.mandatoryView, 6);
        sViewsWithIds.put(R.id.mandatoryCheckbox, 7);
        sViewsWithIds.put(R.id.mandatoryCheckboxDes, 8);
        sViewsWithIds.put(R.id.marketingInfoView, 9);
        sViewsWithIds.put(R.id.marketingInfoCheckbox, 10);
        sViewsWithIds.put(R.id.marketingInfoCheckboxDes, 11);
        sViewsWithIds.put(R.id.touView, 12);
        sViewsWithIds.put(R.id.touCheckbox, 13);
        sViewsWithIds.put(R.id.touCheckboxDes, 14);
        sViewsWithIds.put(R.id.providePiiGroup, 15);
        sViewsWithIds.put(R.id.providePiiCheckBox, 16);
        sViewsWithIds.put(R.id.providePii, 17);
        sViewsWithIds.put(R.id.transferPiiGroup, 18);
        sViewsWithIds.put(R.id.transferPiiCheckBox, 19);
        sViewsWithIds.put(R.id.transferPii, 20);
        sViewsWithIds.put(R.id.ageView, 21);
        sViewsWithIds.put(R.id.ageCheckbox, 22);
        sViewsWithIds.put(R.id.ageCheckboxDes, 23);
        sViewsWithIds.put(R.id.button, 24);
        sViewsWithIds.put(R.id.snackBarAnchorView, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Dirty Notifier
    private long mDirtyFlags = -1L;

    // Constructor


    public ConsentFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots are requested: the twenty-five ids above plus the root at index 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ConsentFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are declared. The casts follow the base class's alphabetical
        // parameter order, which is why the slot indices jump, for example 22, 23, 21 for the age
        // row.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root needs its tag cleared, because the other views were found by id.
        // setRootTag then links the root view to this binding instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate target/s and set dirty flags
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings pass, because the
            // constructor sets bit 0x1 through invalidateAll.
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is recognised, so any call returns false and leaves the views untouched.
        boolean variableSet = false;
        return variableSet;
    }

    // General methods executing the binding. Mostly contains View binding expressions

    @Override
    protected void executeBindings() {
        // With no expressions, a pass only marks the binding clean, so hasPendingBindings returns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
