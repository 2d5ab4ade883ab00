/*
 * Binds the sign-up form's three state inputs to icons. setNewsletterOptIn, setTermsAccepted and
 * setEmailValid store nullable Booleans in inherited fields and raise their own dirty bits, and
 * executeBindings unboxes each value and applies it only to the icon it drives. Two of the values
 * become a selected state through BindingAdapters.setSelectedState, and the third becomes the
 * enabled state of iconView6. The other views are only located by id and handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.support.BindingAdapters;

public class SignUpBinding2 extends SignUpBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids take indices 4 to 20, and indices 0 to 3 are the root and the three icons found
        // by their tags, which gives 21 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fastretailing.renleria.R.id.toolbar, 4);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.sign_up_tittle, 5);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.sign_up_user_id, 6);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.user_id_input, 7);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.user_edit_line, 8);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.user_id_prompt_symbol_img, 9);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.user_id_prompt_symbol, 10);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.user_id_prompt_repeat, 11);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.nick_name, 12);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.nick_name_input, 13);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.gender_text, 14);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.spinner_instructions, 15);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.select_spinner_text, 16);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.select_gender, 17);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.is_Read, 18);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.terms_and_policy, 19);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.register, 20);
    }

    public SignUpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SignUpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so the indices are not sequential and
        // each cast must match the view stored at that index.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.dorritor.circle.architecture.ui.user.signup.SignUpEditText) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (com.dorritor.circle.architecture.ui.user.signup.SignUpSpinner) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.dorritor.circle.architecture.ui.user.signup.SignUpEditText) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            );
        // Only the four views located by tag have their tags cleared.
        this.rootLayout.setTag(null);
        this.iconView2.setTag(null);
        this.iconView3.setTag(null);
        this.iconView6.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every mask below includes it, so a full rebind
                // refreshes all three icons.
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
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // sets its bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that one pass works with a single set of values.
        java.lang.Boolean newsletterOptIn = mNewsletterOptIn;
        java.lang.Boolean termsAccepted = mTermsAccepted;
        java.lang.Boolean emailValid = mEmailValid;
        boolean newsletterOptInBool = false;
        boolean termsAcceptedBool = false;
        boolean emailValidBool = false;

        // Each value is unboxed only when its own bit or the full-rebind bit is set, and safeUnbox
        // turns null into false.
        if ((dirtyFlags & 0x9L) != 0) {

                // read newsletterOptIn.booleanValue()
                newsletterOptInBool = androidx.databinding.ViewDataBinding.safeUnbox(newsletterOptIn);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // read termsAccepted.booleanValue()
                termsAcceptedBool = androidx.databinding.ViewDataBinding.safeUnbox(termsAccepted);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // read emailValid.booleanValue()
                emailValidBool = androidx.databinding.ViewDataBinding.safeUnbox(emailValid);
        }
        // Example: setTermsAccepted(null) leaves the flags at 0x2. 0x2 & 0xa is non-zero, so
        // termsAcceptedBool is false and iconView2 is deselected, while 0x2 & 0x9 and 0x2 & 0xc
        // are 0, so the other icons are left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setSelectedState(this.iconView2, termsAcceptedBool);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.setSelectedState(this.iconView3, newsletterOptInBool);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // emailValid drives setEnabled rather than selection, so a null or false value
            // disables iconView6.
            this.iconView6.setEnabled(emailValidBool);
        }
    }

    @Override
    public void setTermsAccepted(java.lang.Boolean termsAccepted) {
        // The field is set before the bit is raised, so a pass triggered by the bit sees the new
        // value.
        this.mTermsAccepted = termsAccepted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setNewsletterOptIn(java.lang.Boolean newsletterOptIn) {
        this.mNewsletterOptIn = newsletterOptIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setEmailValid(java.lang.Boolean emailValid) {
        this.mEmailValid = emailValid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged tells this binding's property listeners about the change, then
        // requestRebind schedules the pass that applies it.
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    // 0x1 newsletterOptIn, 0x2 termsAccepted, 0x4 emailValid, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
