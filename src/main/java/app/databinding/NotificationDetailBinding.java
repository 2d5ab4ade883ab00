/*
 * Binds an announcement detail screen from two values: an announcement model and an id string. The
 * announcement's url decides whether the scroll view or the container is shown, its title fills
 * the title view, and the id string fills the time view. mapBindings fills nine slots: the root at
 * 0, the bound views at 1 to 4, and the toolbar, dot view, content text and progress bar at 5 to 8
 * by id. Setters set dirty bits and request a rebind, and executeBindings updates only the views
 * whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

import announcement.AnnouncementBusinessModel;
import app.adapters.TextBindingAdapter;
import app.support.BindingAdapters;

public class NotificationDetailBinding extends NotificationAnnouncementDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These four views have no bound expressions, so they are found by id and take slots 5 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tb_notification_announcement_detail, 5);
        sViewsWithIds.put(R.id.view_notification_annuncement_detail_dot, 6);
        sViewsWithIds.put(R.id.tv_notification_announcement_detail_content, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }

    /**
     * Bits are 0x1 for announcementId, 0x2 for announcement and 0x4 for a full rebind.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;


    public NotificationDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    private NotificationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[1]
            , (ProgressBar) bindings[8]
            , (Toolbar) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (View) bindings[6]
            , (FrameLayout) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.scrollView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (0 was passed to super), so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String announcementAnnouncementId = this.announcementId;
        AnnouncementBusinessModel announcementAnnouncement = this.announcement;

        java.lang.String announcementAnnouncementTitle = null;
        boolean announcementAnnouncementUrlEmpty = false;
        boolean announcementAnnouncementUrlNotEmpty = false;

        // Mask 0x6 matches an announcement change or a full rebind. A null announcement leaves
        // both title and url null.
        if ((dirtyFlags & 0x6L) != 0) {
            java.lang.String announcementAnnouncementUrl = null;
            if (announcementAnnouncement != null) {
                announcementAnnouncementTitle = announcementAnnouncement.getTitle();
                announcementAnnouncementUrl = announcementAnnouncement.getUrl();
            }
            // a missing url counts as not empty
            if (announcementAnnouncementUrl != null) {
                announcementAnnouncementUrlEmpty = announcementAnnouncementUrl.isEmpty();
            }
            announcementAnnouncementUrlNotEmpty = !announcementAnnouncementUrlEmpty;
        }
        // For example, a url of "" gives scrollView true and container false, while a non-empty or
        // null url gives scrollView false and container true. The title, even when null, is
        // written to titleView.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisible(this.scrollView, announcementAnnouncementUrlEmpty, null, null);
            TextBindingAdapter.setText(this.titleView, announcementAnnouncementTitle);
            BindingAdapters.setVisible(this.container, announcementAnnouncementUrlNotEmpty, null, null);
        }
        // Mask 0x5 matches an id change or a full rebind, so changing only the announcement leaves
        // timeView untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.timeView, announcementAnnouncementId);
        }
    }

    @Override
    public void setAnnouncement(@Nullable AnnouncementBusinessModel announcement) {
        this.announcement = announcement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setAnnouncementId(@Nullable java.lang.String announcementId) {
        this.announcementId = announcementId;
        synchronized(this) {
            // Bit 0x1 reaches only the timeView update, not the url visibility logic.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
}
