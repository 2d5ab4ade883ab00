/*
 * Abstract binding for a layout made of a root ConstraintLayout, an icon and a CustomTextView. A
 * concrete subclass passes those views into the constructor and implements the three setters. The
 * setters fill the protected text, announcement and action fields, which that subclass's binding
 * code then reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel;
import com.dorritor.circle.architecture.ui.notification.announcement.NotificationAnnouncementViewModel;
import com.dorritor.circle.widgets.textview.CustomTextView;

public abstract class CustomTextBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;

    /**
     * Protected so the subclass setters can write it and the subclass binding code can read it;
     * nothing in this class reads it.
     */
    protected String text;

    protected AnnouncementBusinessModel announcement;

    protected NotificationAnnouncementViewModel action;

    public final CustomTextView textView;

    public abstract void setText(String text);

    public abstract void setAnnouncement(AnnouncementBusinessModel announcement);

    public abstract void setAction(NotificationAnnouncementViewModel action);

    protected CustomTextBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , ImageView iconView
            , CustomTextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.textView = textView;
    }
}
