/*
 * Binds the follow list screen: an icon's visibility, a submit button's enabled state and click,
 * and a toolbar title that switches between followers and following. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings snapshots and clears the bits, unboxes
 * only the Booleans whose bits are set, and updates only the views those bits affect. The submit
 * click goes to the view model, which is read at click time rather than bound, so setViewModel
 * changes no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.support.BindingAdapters;

import com.fastretailing.renleria.R;

public class FollowListBindingImpl extends FollowListBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the four views without expressions are found by id, in slots 4 to 7. The toolbar,
        // icon and submit button fill slots 1 to 3 through their binding tags, and the root takes
        // slot 0.
        sViewsWithIds.put(R.id.productInput, 4);
        sViewsWithIds.put(R.id.searchEdit, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.user_recycler, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    private final android.widget.ImageButton submitButton;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    // Dirty Notifier
    private long mDirtyFlags = -1L;

    // Constructor


    public FollowListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are requested: the root, three tagged views and four id views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.submitButton = (android.widget.ImageButton) bindings[3];
        this.submitButton.setTag(null);
        // The tagged views have their tags cleared after lookup, and setRootTag then ties the root
        // view to this binding.
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new callback.ClickHandler(this, 1);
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

    // Variable Setters

    @Override
    public void setFollowersMode(@Nullable java.lang.Boolean FollowersMode) {
        this.followersMode = FollowersMode;
        synchronized(this) {
            // The dirty bits are 0x1 iconVisible, 0x2 viewModel, 0x4 submitEnabled, 0x8
            // followersMode and 0x10 full invalidation. A bit ORed in after executeBindings takes
            // its snapshot survives for the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setIconVisible(@Nullable java.lang.Boolean IconVisible) {
        this.iconVisible = IconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    @Override
    public void setSubmitEnabled(@Nullable java.lang.Boolean SubmitEnabled) {
        this.submitEnabled = SubmitEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x10 still refreshes everything, because every mask tested in
            // executeBindings includes 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // General methods executing the binding. Mostly contains View binding expressions

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.Boolean iconVisible = this.iconVisible;
        java.lang.Boolean submitEnabled = this.submitEnabled;
        java.lang.Boolean followersMode = this.followersMode;
        boolean iconVisibleUnbox = false;
        boolean submitEnabledUnbox = false;
        boolean followersModeUnbox = false;


        // Mask 0x11 means icon visibility or full invalidation, and the decimal 17 is the same
        // mask. safeUnbox turns a null Boolean into false, so an unset icon flag reaches
        // bindVisible as false.
        long dirtyFlagTemp = dirtyFlags & 0x11L;
        if ((17 & dirtyFlagTemp) != 0) {
            if ((dirtyFlagTemp & 0x11L) != 0) {
                iconVisibleUnbox = androidx.databinding.ViewDataBinding.safeUnbox(iconVisible);
            }
        }
        // Example: after setSubmitEnabled(true) alone, the snapshot is 0x4. Because 0x4 & 0x14 is
        // nonzero, the button is rebound with true, while 0x4 & 0x11 and 0x4 & 0x18 are zero, so
        // the icon and the title stay as they are.
        long dirtyFlagTemp1 = dirtyFlags & 0x14L;
        if ((20 & dirtyFlagTemp1) != 0) {
            if ((dirtyFlagTemp1 & 0x14L) != 0) {
                submitEnabledUnbox = androidx.databinding.ViewDataBinding.safeUnbox(submitEnabled);
            }
        }
        long dirtyFlagTemp2 = dirtyFlags & 0x18L;
        if ((24 & dirtyFlagTemp2) != 0) {
            if ((dirtyFlagTemp2 & 0x18L) != 0) {
                followersModeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(followersMode);
                if((dirtyFlagTemp2 & 0x18L) != 0) {
                    // Bits 0x40 and 0x20 record the chosen title branch in the local snapshot only
                    // and are never written back to mDirtyFlags.
                    if(followersModeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        java.lang.String toolbarTitleFollowersToolbarTitleFollowingFollowers = null;
        // Both titles are read from the toolbar's resources whenever the title bit is set; a null
        // or false followersMode picks the following title.
        if((dirtyFlags & 0x18L) != 0) {
            // followersModeUnbox ? followers title : following title
            toolbarTitleFollowersToolbarTitleFollowingFollowers = ((followersModeUnbox) ? (toolbar.getResources().getString(R.string.followingFollowers_screen_titleFollowers)) : (toolbar.getResources().getString(R.string.followingFollowers_screen_titleFollowing)));
        }

        if ((dirtyFlags & 0x11L) != 0) {

                BindingAdapters.bindVisible(this.iconView, iconVisibleUnbox);
        }
        // The listener is attached only on a full invalidation, which the constructor triggers, so
        // variable changes never reattach it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.submitButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.bindEnabled(this.submitButton, submitEnabledUnbox, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setTitle(toolbarTitleFollowersToolbarTitleFollowingFollowers);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before setViewModel, or after it was set to null, does nothing.
        if (viewModelJavaLangObjectNull) {
            // viewModel.onSubmitClick()
            viewModel.onSubmitClick();
        }
    }
}
