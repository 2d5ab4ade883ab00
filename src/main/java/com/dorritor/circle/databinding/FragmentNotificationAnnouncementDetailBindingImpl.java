/*
 * Binds the announcement detail layout to an announcement model and a time string. Setters store
 * the value, set a dirty bit and request a rebind. executeBindings copies and clears the bits,
 * updates the title and time, and chooses between the scrolling text root and the web view
 * container. An empty URL shows the text root and hides the web container; a non-empty or missing
 * URL does the reverse.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentNotificationAnnouncementDetailBindingImpl extends FragmentNotificationAnnouncementDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tb_notification_announcement_detail, 5);
        sViewsWithIds.put(R.id.view_notification_annuncement_detail_dot, 6);
        sViewsWithIds.put(R.id.tv_notification_announcement_detail_content, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNotificationAnnouncementDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, which covers the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationAnnouncementDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.normalRoot.setTag(null);
        this.tvNotificationAnnuncementDetailTime.setTag(null);
        this.tvNotificationAnnuncementDetailTitle.setTag(null);
        this.webViewRoot.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 set, so the first pass runs both binding branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks, 0x6 and 0x5, so a full invalidate refreshes the
                // title, visibility and time together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 131 is time and 1 is announcement. Other ids return false, and a value of the wrong
        // class throws ClassCastException.
        boolean variableSet = true;
        if (131 == variableId) {
            setTime((java.lang.String) variable);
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
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setAnnouncement(@Nullable com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel Announcement) {
        // Sets bit 0x2, so the next pass reads the title and URL again but leaves the time view
        // alone.
        this.mAnnouncement = Announcement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copies and clears the flags under the lock, so a setter that runs during the bind is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String time = mTime;
        com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel announcement = mAnnouncement;
        java.lang.String announcementTitle = null;
        boolean announcementUrlIsEmpty = false;
        java.lang.String announcementUrl = null;
        boolean announcementUrlIsNotEmpty = false;

        // Runs when the announcement changes or on a full bind. With a null announcement or a null
        // URL, announcementUrlIsEmpty stays false and its negation is true. In that case
        // normalRoot is hidden, webViewRoot is shown and the title is set to null.
        if ((dirtyFlags & 0x6L) != 0) {



                    if (announcement != null) {
                        // read announcement.title
                        announcementTitle = announcement.getTitle();
                        // read announcement.url
                        announcementUrl = announcement.getUrl();
                    }


                    if (announcementUrl != null) {
                        // read announcement.url.isEmpty()
                        announcementUrlIsEmpty = announcementUrl.isEmpty();
                    }


                // read !announcement.url.isEmpty()
                announcementUrlIsNotEmpty = !announcementUrlIsEmpty;
        }
        // Example: URL "" makes isEmpty true, so normalRoot gets true and webViewRoot false; any
        // non-empty URL flips both.
        if ((dirtyFlags & 0x6L) != 0) {

            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.normalRoot, announcementUrlIsEmpty, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationAnnuncementDetailTitle, announcementTitle);
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.webViewRoot, announcementUrlIsNotEmpty, null, null);
        }
        // Only a time change or a full bind reaches the time view, so announcement updates leave
        // it as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotificationAnnuncementDetailTime, time);
        }
    }
    /**
     * All ones keeps bindings pending from construction. Bit 0x4 is the full-bind flag that
     * invalidateAll sets.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): time
        flag 1 (0x2L): announcement
        flag 2 (0x4L): null
    flag mapping end*/
}
