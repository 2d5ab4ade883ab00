/*
 * Binds a profile-edit screen of twenty views, each located by id, and declares no variables, so
 * rebinding only clears the dirty flags. The constructor takes each view from its slot in the
 * array mapBindings returns and passes it to the superclass, keeping the root ConstraintLayout for
 * itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ProfileEditBinding extends DetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        // Each id maps to the slot it fills, from 1 to 20; slot 0 is the root, found by its tag,
        // which makes 21 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tb_setting_account_information, 1);
        sViewsWithIds.put(R.id.sv_profile_edit, 2);
        sViewsWithIds.put(R.id.group, 3);
        sViewsWithIds.put(R.id.dataImportGroup, 4);
        sViewsWithIds.put(R.id.accountType, 5);
        sViewsWithIds.put(R.id.registeredUser, 6);
        sViewsWithIds.put(R.id.userIdTitle, 7);
        sViewsWithIds.put(R.id.userIdMsg, 8);
        sViewsWithIds.put(R.id.changeUserId, 9);
        sViewsWithIds.put(R.id.systemId, 10);
        sViewsWithIds.put(R.id.systemMsg, 11);
        sViewsWithIds.put(R.id.loginTitle, 12);
        sViewsWithIds.put(R.id.loginMsg, 13);
        sViewsWithIds.put(R.id.userDataImport, 14);
        sViewsWithIds.put(R.id.userImportDescription, 15);
        sViewsWithIds.put(R.id.userImportSwitch, 16);
        sViewsWithIds.put(R.id.userDataMessage, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.accountPrompt, 19);
        sViewsWithIds.put(R.id.content_progress_bar, 20);
    }

    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, so slots are taken out of sequence:
        // accountPrompt, mapped to 19, is passed first, and the toolbar, mapped to 1, is passed
        // thirteenth. Each cast must match the view at that id, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (ContentLoadingProgressBar) bindings[20]
            , (Group) bindings[4]
            , (Group) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (ScrollView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (Toolbar) bindings[1]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (ImageView) bindings[16]
            , (View) bindings[18]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Only the root had a tag to clear, as the other views were found by id.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                // A single bit, as nothing here can be marked dirty apart from a full
                // invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default: 
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; there is nothing else to apply.
            mDirtyFlags = 0;
        }
    }
}
