/*
 * Binds the sign-up form, a large layout of input fields, a spinner and consent rows with check
 * boxes, to three Boolean variables: password visibility, loading and agreement. Each setter sets
 * one dirty bit (0x1 password visible, 0x2 loading, 0x4 agreed), notifies observers with a
 * property id and requests a rebind. invalidateAll sets 0x8, which every test mask includes.
 * executeBindings takes and clears the mask, unboxes only the changed values and applies them to
 * three views: two visibility toggles and one enabled state. The rest of the layout is only mapped
 * into fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.BindingAdapters;

import com.dorritor.circle.architecture.ui.user.signup.SignUpEditText;
import com.dorritor.circle.architecture.ui.user.signup.SignUpSpinner;

public class SignUpBinding3 extends FragmentSignUpKrBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // These ids fill slots 4 to 36. Slots 0 to 3 are not listed here, so they are located by
        // their binding tags rather than by id. The private constructor reads all 37 slots back by
        // index.
        viewIds = new SparseIntArray();
        viewIds.put(com.fastretailing.renleria.R.id.toolbar, 4);
        viewIds.put(com.fastretailing.renleria.R.id.sign_up_tittle, 5);
        viewIds.put(com.fastretailing.renleria.R.id.sign_up_user_id, 6);
        viewIds.put(com.fastretailing.renleria.R.id.user_id_input, 7);
        viewIds.put(com.fastretailing.renleria.R.id.user_edit_line, 8);
        viewIds.put(com.fastretailing.renleria.R.id.user_id_prompt_symbol_img, 9);
        viewIds.put(com.fastretailing.renleria.R.id.user_id_prompt_symbol, 10);
        viewIds.put(com.fastretailing.renleria.R.id.user_id_prompt_repeat, 11);
        viewIds.put(com.fastretailing.renleria.R.id.nick_name, 12);
        viewIds.put(com.fastretailing.renleria.R.id.nick_name_input, 13);
        viewIds.put(com.fastretailing.renleria.R.id.gender_text, 14);
        viewIds.put(com.fastretailing.renleria.R.id.spinner_instructions, 15);
        viewIds.put(com.fastretailing.renleria.R.id.select_spinner_text, 16);
        viewIds.put(com.fastretailing.renleria.R.id.select_gender, 17);
        viewIds.put(com.fastretailing.renleria.R.id.mandatoryGroup, 18);
        viewIds.put(com.fastretailing.renleria.R.id.mandatoryCheckBox, 19);
        viewIds.put(com.fastretailing.renleria.R.id.mandatory, 20);
        viewIds.put(com.fastretailing.renleria.R.id.consentGroup, 21);
        viewIds.put(com.fastretailing.renleria.R.id.consentCheckBox, 22);
        viewIds.put(com.fastretailing.renleria.R.id.consent, 23);
        viewIds.put(com.fastretailing.renleria.R.id.termsAndPolicyGroup, 24);
        viewIds.put(com.fastretailing.renleria.R.id.termsAndPolicyCheckBox, 25);
        viewIds.put(com.fastretailing.renleria.R.id.termsAndPolicy, 26);
        viewIds.put(com.fastretailing.renleria.R.id.providePiiGroup, 27);
        viewIds.put(com.fastretailing.renleria.R.id.providePiiCheckBox, 28);
        viewIds.put(com.fastretailing.renleria.R.id.providePii, 29);
        viewIds.put(com.fastretailing.renleria.R.id.transferPiiGroup, 30);
        viewIds.put(com.fastretailing.renleria.R.id.transferPiiCheckBox, 31);
        viewIds.put(com.fastretailing.renleria.R.id.transferPii, 32);
        viewIds.put(com.fastretailing.renleria.R.id.ageGroup, 33);
        viewIds.put(com.fastretailing.renleria.R.id.ageCheckBox, 34);
        viewIds.put(com.fastretailing.renleria.R.id.age, 35);
        viewIds.put(com.fastretailing.renleria.R.id.register, 36);
    }

    public SignUpBinding3(DataBindingComponent bindingComponent, View root) {
        // 37 is the highest slot, 36 for register, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, includes, viewIds));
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
            // The mask is assigned rather than ORed, so any earlier per-variable bits are replaced
            // by the single full-refresh bit.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The Boolean fields are copied to locals outside the lock. A null stays null until
        // safeUnbox turns it into false.
        java.lang.Boolean iPasswordVisible = isPasswordVisible;
        boolean passwordVisibleValue = false;
        java.lang.Boolean iLoading = isLoading;
        java.lang.Boolean iAgreed = isAgreed;
        boolean loadingValue = false;
        boolean agreedValue = false;

        // 0x9 means password visibility (0x1) or a full refresh (0x8). 0xa and 0xc pair loading
        // and agreement with the same full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {
                // safeUnbox yields false for a null Boolean, so setIsPasswordVisible(null) has the
                // same effect as false.
                passwordVisibleValue = ViewDataBinding.safeUnbox(iPasswordVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                loadingValue = ViewDataBinding.safeUnbox(iLoading);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                agreedValue = ViewDataBinding.safeUnbox(iAgreed);
        }
        // Example: setIsLoading(true) leaves the mask at 0x2. 0x2 & 0xa is nonzero while 0x2 & 0x9
        // and 0x2 & 0xc are 0, so only sixteenthIcon changes.
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.setVisibleIf(this.sixteenthIcon, loadingValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setVisibleIf(this.fifthIcon, passwordVisibleValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The agreed flag drives whether this view is enabled rather than whether it is
            // visible.
            this.eighthIcon.setEnabled(agreedValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setIsLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Each setter sends its own property id, and the three ids differ, so observers can tell
        // which value changed.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setIsPasswordVisible(Boolean isPasswordVisible) {
        this.isPasswordVisible = isPasswordVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setIsAgreed(Boolean isAgreed) {
        this.isAgreed = isAgreed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    private SignUpBinding3(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
            // The argument order must match the superclass constructor exactly. Each bindings[n]
            // is the slot given in viewIds or found by tag, and bindings[0] is the root
            // ConstraintLayout.
            super(bindingComponent, root_, 0
            , (TextView) bindings[35]
            , (ImageView) bindings[34]
            , (LinearLayout) bindings[33]
            , (TextView) bindings[23]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[20]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[12]
            , (ImageView) bindings[2]
            , (SignUpEditText) bindings[13]
            , (TextView) bindings[29]
            , (ImageView) bindings[28]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[36]
            , (SignUpSpinner) bindings[17]
            , (TextView) bindings[16]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[15]
            , (TextView) bindings[26]
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[24]
            , (Toolbar) bindings[4]
            , (TextView) bindings[32]
            , (ImageView) bindings[31]
            , (LinearLayout) bindings[30]
            , (ImageView) bindings[8]
            , (ImageView) bindings[1]
            , (SignUpEditText) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (ImageView) bindings[9]
            );
        // Clears the tags on the form layout and on the three icons that executeBindings writes
        // to, before setRootTag marks root_.
        this.formLayout.setTag(null);
        this.sixteenthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        this.eighthIcon.setTag(null);
        setRootTag(root_);
        // The mask starts at 0x8, so the first executeBindings applies all three values.
        invalidateAll();
    }

}
