/*
 * Binds a profile-edit screen. mapBindings fills 23 slots, and the private constructor casts them
 * into the superclass's toolbar, scroll view, input layouts, edit texts, error labels and
 * spinners. setUser sets dirty bit 1 and invalidateAll sets bit 2. executeBindings clears the
 * flags under the lock, and when either bit is set it writes the user's biography, site link,
 * place text and nickname into four edit texts through TextBindingAdapter.setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.fastretailing.renleria.R;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.dorritor.circle.data.model.User;
import com.dorritor.circle.ui.base.widget.customspinner.CustomPopupSpinner;
import com.dorritor.circle.ui.base.widget.CustomEditText;

public class FragmentEditProfileBinding extends EditProfileBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Covers slots 5 to 22; slot 0 (root) and slots 1 to 4 are not listed, and the constructor
     * clears the tags on those views after mapping.
     */
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set until invalidateAll in the constructor replaces it with 2.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout5;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tb_profile_edi_toolbar, 5);
        viewsWithIds.put(R.id.sv_profile_edit, 6);
        viewsWithIds.put(R.id.cl_profile_edit, 7);
        viewsWithIds.put(R.id.iv_profile_edit_avatar, 8);
        viewsWithIds.put(R.id.tv_profile_edit_chang_photo, 9);
        viewsWithIds.put(R.id.til_profile_edit_nickname, 10);
        viewsWithIds.put(R.id.tv_profile_edit_nickname_error, 11);
        viewsWithIds.put(R.id.til_profile_edit_height, 12);
        viewsWithIds.put(R.id.tv_profile_edit_height_content, 13);
        viewsWithIds.put(R.id.til_profile_edit_gender, 14);
        viewsWithIds.put(R.id.tv_profile_edit_gender_content, 15);
        viewsWithIds.put(R.id.til_profile_edit_location, 16);
        viewsWithIds.put(R.id.til_profile_edit_bio, 17);
        viewsWithIds.put(R.id.tv_profile_edit_bio_error, 18);
        viewsWithIds.put(R.id.til_profile_edit_link, 19);
        viewsWithIds.put(R.id.tv_profile_edit_link_error, 20);
        viewsWithIds.put(R.id.cps_profile_edit_height, 21);
        viewsWithIds.put(R.id.cps_profile_edit_gender, 22);
    }

    public FragmentEditProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 23 is the slot count, indices 0 to 22, read by the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewsWithIds));
    }

    private FragmentEditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[7], (CustomPopupSpinner) bindings[22], (CustomPopupSpinner) bindings[21], (RoundedImageView) bindings[8], (ScrollView) bindings[6], (Toolbar) bindings[5], (TextInputLayout) bindings[17], (TextInputLayout) bindings[14], (TextInputLayout) bindings[12], (TextInputLayout) bindings[19], (TextInputLayout) bindings[16], (TextInputLayout) bindings[10], (CustomEditText) bindings[3], (TextView) bindings[18], (TextView) bindings[9], (CustomEditText) bindings[15], (CustomEditText) bindings[13], (CustomEditText) bindings[4], (TextView) bindings[20], (CustomEditText) bindings[2], (CustomEditText) bindings[1], (TextView) bindings[11]);
        // Slot 0 is kept here as the root layout; the superclass does not receive it.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout5 = constraintLayout;
        constraintLayout.setTag((Object) null);
        // These four views are the ones executeBindings writes to, so their tags are cleared after
        // mapping.
        this.editText1.setTag((Object) null);
        this.linkText.setTag((Object) null);
        this.editText5.setTag((Object) null);
        this.editText6.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; together with bit 1 it makes the mask 3 tested in
            // executeBindings.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void setUser(User user2) {
        this.user = user2;
        synchronized (this) {
            // Bit 1 marks the user as changed.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String userNickname;
        String userProfileSiteLink;
        String userBiography;
        String userPlaceMainText;
        long dirtyFlags2;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setUser during the pass is kept for
            // the next one.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        User user2 = this.user;
        // Example: on the first pass the flags are 2, 2 & 3 = 2, so the four texts are written;
        // after only setUser they are 1 and are written too.
        long dirtyFlagsUser = dirtyFlags2 & 3;
        // With a null user, or nothing dirty, all four strings stay null.
        if (dirtyFlagsUser == 0 || user2 == null) {
            userNickname = null;
            userProfileSiteLink = null;
            userBiography = null;
            userPlaceMainText = null;
        } else {
            userNickname = user2.getNickname();
            userProfileSiteLink = user2.getProfileSiteLink();
            userBiography = user2.getBiography();
            userPlaceMainText = user2.getPlaceMainText();
        }
        // The texts are written whenever a bit is dirty, even when the user is null, so a null
        // user passes null to every setText call.
        if (dirtyFlagsUser != 0) {
            TextBindingAdapter.setText(this.editText1, userBiography);
            TextBindingAdapter.setText(this.linkText, userProfileSiteLink);
            TextBindingAdapter.setText(this.editText5, userPlaceMainText);
            TextBindingAdapter.setText(this.editText6, userNickname);
        }
    }
}
