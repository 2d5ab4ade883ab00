/*
 * Binds an announcement item. Clicks on the container or the title go to the view model, the
 * icon's visibility follows the announcement type, and the title view shows the description. Most
 * setters store their value, set a bit in mDirtyFlags, notify observers and request a rebind.
 * executeBindings then takes and clears the flags under the object lock and updates only the views
 * whose bits are set. invalidateAll sets bit 0x10, which every mask in executeBindings includes,
 * so a full pass also wires the click listeners. The two listeners are created once and carry
 * source ids 1 and 2 back into _internalCallbackOnClick.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.generated.callback.OnClickListener;

public class ItemNotificationAnnouncementBindingImpl extends ItemNotificationAnnouncementBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts, and mapBindings gets no list of
     * views that are found only by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Listener for the title view, created with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback106;
    /**
     * Listener for the item container, created with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback105;

    public ItemNotificationAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of three slots. The private constructor casts slot 0 to the
        // container, slot 2 to the icon and slot 1 to the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemNotificationAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.dorritor.circle.widgets.textview.CustomTextView) bindings[1]
            );
        // Clearing the tags after mapping leaves the views with no tags from the binding pass.
        this.clNotificationAnnouncementItem.setTag(null);
        this.directMessageIcon.setTag(null);
        this.tvNotificationAnnouncementItemTitle.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll below, because the first binding pass
        // attaches them.
        mCallback106 = new OnClickListener(this, 2);
        mCallback105 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because bit 0x10 alone already triggers every
                // update branch in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including bit 0x2, which selects no view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is cast to the type of the matched variable, and any id not listed here leaves
        // variableSet false so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (135 == variableId) {
            setTitle((android.text.SpannableString) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementViewModel) variable);
        }
        else if (19 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAnnouncement((com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable android.text.SpannableString Title) {
        this.mTitle = Title;
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2 alone. The view model is read when a click
            // arrives, so a new one takes effect on the next click without any view changing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(151);
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row are usually handled by one binding pass.
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Example: if setDescription is the only call, the flags become 0x4. Then 0x4 & 0x14
            // is nonzero, so the title text updates, while 0x4 & 0x18 is zero, so the icon is left
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setAnnouncement(@Nullable com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel Announcement) {
        this.mAnnouncement = Announcement;
        synchronized(this) {
            // Bit 0x8 is tested through the 0x18 mask, so a new announcement recomputes the icon's
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means bits set by a setter during this pass stay for
        // the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementViewModel viewModel = mViewModel;
        java.lang.String description = mDescription;
        com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel announcement = mAnnouncement;

        // Only a full invalidate reaches this branch, so the listeners are attached once, by the
        // constructor's invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clNotificationAnnouncementItem.setOnClickListener(mCallback105);
            this.tvNotificationAnnouncementItemTitle.setOnClickListener(mCallback106);
        }

        // 0x18 is 0x10 | 0x8, so this runs on a full invalidate or after setAnnouncement.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null announcement leaves the type at 0, which is not 1, so the icon stays visible.
            int announcementType = 0;
            if (announcement != null) {
                announcementType = announcement.getType();
            }
            // the direct message icon is hidden only for announcements of type 1
            boolean isDirectMessageIconVisible = announcementType != 1;
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.directMessageIcon, isDirectMessageIconVisible, null, null);
        }
        // 0x14 is 0x10 | 0x4, so the title text changes only on a full invalidate or after
        // setDescription; a null description is passed to setText as is.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationAnnouncementItemTitle, description);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // both the item and its title open the announcement detail
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // The fields are read at click time, so the latest view model and announcement are used,
        // not the ones present at the last binding pass.
        com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementViewModel viewModel = mViewModel;
        com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel announcement = mAnnouncement;
        boolean viewModelJavaLangObjectNull = false;

        // If no view model is set, the click does nothing. A null announcement is still passed on
        // to the view model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.navigateToAnnouncementDetail(announcement);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
