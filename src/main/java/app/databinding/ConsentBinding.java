/*
 * Binds a consent screen layout whose views carry no binding expressions. It finds 24 views by
 * resource ID and puts the root layout in slot 0 of a 25-slot array. The private constructor hands
 * those views to the superclass and then marks the binding dirty with a single bit. invalidateAll
 * sets that bit and requestRebind schedules executeBindings, which has nothing to apply and so
 * only clears it. After that, hasPendingBindings reports false.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ConsentBinding extends FilterListBinding  {

    /**
     * No included layouts, so mapBindings receives null for this.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these indices run from 1 to 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.contentGroup, 2);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.title, 3);
        sViewsWithIds.put(R.id.des, 4);
        sViewsWithIds.put(R.id.mandatoryView, 5);
        sViewsWithIds.put(R.id.mandatoryCheckbox, 6);
        sViewsWithIds.put(R.id.mandatoryCheckboxDes, 7);
        sViewsWithIds.put(R.id.marketingInfoView, 8);
        sViewsWithIds.put(R.id.marketingInfoCheckbox, 9);
        sViewsWithIds.put(R.id.marketingInfoCheckboxDes, 10);
        sViewsWithIds.put(R.id.touView, 11);
        sViewsWithIds.put(R.id.touCheckbox, 12);
        sViewsWithIds.put(R.id.touCheckboxDes, 13);
        sViewsWithIds.put(R.id.providePiiGroup, 14);
        sViewsWithIds.put(R.id.providePiiCheckBox, 15);
        sViewsWithIds.put(R.id.providePii, 16);
        sViewsWithIds.put(R.id.transferPiiGroup, 17);
        sViewsWithIds.put(R.id.transferPiiCheckBox, 18);
        sViewsWithIds.put(R.id.transferPii, 19);
        sViewsWithIds.put(R.id.ageView, 20);
        sViewsWithIds.put(R.id.ageCheckbox, 21);
        sViewsWithIds.put(R.id.ageCheckboxDes, 22);
        sViewsWithIds.put(R.id.button, 23);
        sViewsWithIds.put(R.id.snackBarAnchorView, 24);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConsentBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // The 25 must cover every index used in sViewsWithIds plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ConsentBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange never has
        // anything to handle. The casts follow the superclass parameter order rather than slot
        // order, so slot 21 (ageCheckbox) comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout before setRootTag associates root with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the scheduled pass clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class ever sets.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing observed, so no change report ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
