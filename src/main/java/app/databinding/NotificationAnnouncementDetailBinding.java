/*
 * Abstract binding for the announcement detail screen: a scroll view, a progress bar, a toolbar,
 * title, subtitle and time texts, a separator and a container. The announcement and its id are
 * stored for the concrete subclass through the abstract setters. Either inflate overload creates
 * the binding from the fragment_notification_announcement_detail layout, so the concrete type for
 * that layout does the wiring.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import announcement.AnnouncementBusinessModel;
import com.fastretailing.renleria.R;

public abstract class NotificationAnnouncementDetailBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    public final TextView titleView;

    /**
     * Written only through setAnnouncement; the concrete subclass decides which views it fills.
     */
    protected AnnouncementBusinessModel announcement;

    /**
     * Kept apart from the announcement so the subclass can hold an id before the announcement
     * object is set.
     */
    protected String announcementId;

    public final TextView subtitleView;

    public final TextView timeView;

    public final View separator;

    public final FrameLayout container;

    protected NotificationAnnouncementDetailBinding(Object bindingComponent, View root, int localFieldCount
            , NestedScrollView scrollView
            , ProgressBar progressBar
            , Toolbar toolbar
            , TextView titleView
            , TextView subtitleView
            , TextView timeView
            , View separator
            , FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.separator = separator;
        this.container = container;
    }

    public abstract void setAnnouncement(AnnouncementBusinessModel announcement);

    public abstract void setAnnouncementId(String announcementId);

    public static NotificationAnnouncementDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, so the layout's binding adapters run
        // without a component passed in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationAnnouncementDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. The cast throws
        // ClassCastException if the library builds some other binding type for that layout.
        return (NotificationAnnouncementDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_announcement_detail, root, attachToRoot, bindingComponent);
    }
}
