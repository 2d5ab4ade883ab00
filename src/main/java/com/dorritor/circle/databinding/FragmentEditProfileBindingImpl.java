/*
 * Pushes a User's nickname, profile site link, biography and place text into four CustomEditText
 * fields of the edit profile layout. The constructor resolves all views into a 23-slot array,
 * hands them to the base class, and then calls invalidateAll so that a first bind happens. setUser
 * and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, and writes the text when bit 0x1 (user) or bit 0x2 (full
 * refresh) is set. No observable values are watched, so edits made inside an existing User reach
 * the screen only after setUser is called again.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slot in the bindings
        // array. Slots 0 to 4 are not listed here: slot 0 becomes the root, and slots 1 to 4
        // become the four fields that receive text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tb_profile_edi_toolbar, 5);
        sViewsWithIds.put(R.id.sv_profile_edit, 6);
        sViewsWithIds.put(R.id.cl_profile_edit, 7);
        sViewsWithIds.put(R.id.iv_profile_edit_avatar, 8);
        sViewsWithIds.put(R.id.tv_profile_edit_chang_photo, 9);
        sViewsWithIds.put(R.id.til_profile_edit_nickname, 10);
        sViewsWithIds.put(R.id.tv_profile_edit_nickname_error, 11);
        sViewsWithIds.put(R.id.til_profile_edit_height, 12);
        sViewsWithIds.put(R.id.tv_profile_edit_height_content, 13);
        sViewsWithIds.put(R.id.til_profile_edit_gender, 14);
        sViewsWithIds.put(R.id.tv_profile_edit_gender_content, 15);
        sViewsWithIds.put(R.id.til_profile_edit_location, 16);
        sViewsWithIds.put(R.id.til_profile_edit_bio, 17);
        sViewsWithIds.put(R.id.tv_profile_edit_bio_error, 18);
        sViewsWithIds.put(R.id.til_profile_edit_link, 19);
        sViewsWithIds.put(R.id.tv_profile_edit_link_error, 20);
        sViewsWithIds.put(R.id.cps_profile_edit_height, 21);
        sViewsWithIds.put(R.id.cps_profile_edit_gender, 22);
    }
    /**
     * The layout root, kept in its own field because the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 23 is the bindings array size, covering slot 0 through the highest listed slot, 22.
     */
    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The number cast from each slot must match the table above, and the casts must follow the
     * base constructor's parameter order. For example, the gender spinner comes from slot 22 and
     * the height spinner from slot 21, passed in that order. The 0 means no observable values are
     * registered.
     */
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.dorritor.circle.ui.base.widget.customspinner.CustomPopupSpinner) bindings[22]
            , (com.dorritor.circle.ui.base.widget.customspinner.CustomPopupSpinner) bindings[21]
            , (com.github.siyamed.shapeimageview.RoundedImageView) bindings[8]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.dorritor.circle.ui.base.widget.CustomEditText) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (com.dorritor.circle.ui.base.widget.CustomEditText) bindings[15]
            , (com.dorritor.circle.ui.base.widget.CustomEditText) bindings[13]
            , (com.dorritor.circle.ui.base.widget.CustomEditText) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (com.dorritor.circle.ui.base.widget.CustomEditText) bindings[2]
            , (com.dorritor.circle.ui.base.widget.CustomEditText) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the views taken from slots 0 to 4 get their tags cleared. Views found through
        // sViewsWithIds keep their tags.
        this.mboundView0.setTag(null);
        this.tvProfileEditBioContent.setTag(null);
        this.tvProfileEditLinkContent.setTag(null);
        this.tvProfileEditLocationContent.setTag(null);
        this.tvProfileEditNicknameContent.setTag(null);
        setRootTag(root);
        // At this point the field initializer has already set mDirtyFlags to all ones.
        // invalidateAll overwrites that value with 0x2 and requests the first bind.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of ORing it in. executeBindings tests the mask 0x3, so a
     * full refresh rewrites the same four fields as a user change would.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 142, which is routed to setUser; any other id returns false and
     * changes nothing. A non-null value that is not a User fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (142 == variableId) {
            setUser((com.dorritor.circle.data.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field and the 0x1 bit are set before listeners are notified and a rebind is requested,
     * so a bind that runs right away sees the new user.
     */
    public void setUser(@Nullable com.dorritor.circle.data.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside one synchronized block. A setUser that arrives
        // during this pass therefore sets a fresh bit and leads to another pass, instead of being
        // erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickname = null;
        java.lang.String userProfileSiteLink = null;
        java.lang.String userBiography = null;
        com.dorritor.circle.data.model.User user = mUser;
        java.lang.String userPlaceMainText = null;

        // The mask 0x3 covers both a new user (0x1) and a full refresh (0x2). With a null user,
        // all four strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.nickname
                    userNickname = user.getNickname();
                    // read user.profileSiteLink
                    userProfileSiteLink = user.getProfileSiteLink();
                    // read user.biography
                    userBiography = user.getBiography();
                    // read user.placeMainText
                    userPlaceMainText = user.getPlaceMainText();
                }
        }
        // Trace: setUser(null) followed by a bind gives dirtyFlags 0x1, and 0x1 & 0x3 is not 0.
        // Bio, link, location and nickname are therefore all set to null text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileEditBioContent, userBiography);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileEditLinkContent, userProfileSiteLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileEditLocationContent, userPlaceMainText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfileEditNicknameContent, userNickname);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that value with 0x2
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
