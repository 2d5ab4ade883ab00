/*
 * Binds a consent form layout to 24 views looked up by ID plus its constraint-layout root, with no
 * bound variables. The public constructor has mapBindings walk the root into a 25-slot array. The
 * private constructor casts each slot and passes it to the superclass in that type's parameter
 * order. A binding pass only clears the dirty flags, so nothing here changes a view after
 * construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ConsentBinding2 extends ActivityFormBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. The slot numbers 1 to 24 must match the
     * indices the private constructor reads, or a view lands in the wrong superclass field or
     * fails its cast.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fastretailing.renleria.R.id.progress_bar, 1);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.toolbar, 2);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.contentGroup, 3);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.title, 4);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.des, 5);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.mandatoryView, 6);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.mandatoryCheckbox, 7);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.mandatoryCheckboxDes, 8);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.marketingInfoView, 9);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.marketingInfoCheckbox, 10);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.marketingInfoCheckboxDes, 11);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.touView, 12);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.touCheckbox, 13);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.touCheckboxDes, 14);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.providePiiGroup, 15);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.providePiiCheckBox, 16);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.providePii, 17);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.transferPiiGroup, 18);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.transferPiiCheckBox, 19);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.transferPii, 20);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.ageView, 21);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.ageCheckbox, 22);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.ageCheckboxDes, 23);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.button, 24);
    }
    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long dirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Asks for 25 slots: slot 0 for the root and 1 to 24 for the IDs in sViewsWithIds. An ID not
     * found in the inflated tree leaves its slot null.
     */
    public ConsentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ConsentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order does not follow slot order. Its first view is slot 22 (the age
        // checkbox ID) and its fifth is slot 3. A layout view of another type makes the matching
        // cast throw ClassCastException during construction.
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
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Slot 0 is the root view. Clearing its tag removes the marker mapBindings used to find
        // it, leaving the plain tag free for other code.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view. The
        // super call must come first because it sets up the root.
        setRootTag(root);
        // Sets one dirty bit and schedules a pass. The pass only resets the flags, so
        // hasPendingBindings reads true until it has run.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The superclass was given 0 local fields, so no observable is tracked and no change ever
     * triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Zeroing the flags is the whole pass, because the layout has no bound expressions.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
