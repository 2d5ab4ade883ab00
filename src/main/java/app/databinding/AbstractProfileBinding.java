/*
 * Binding base for a profile header layout: an avatar, user name, button, header and content
 * layouts, and a badge that is itself a nested binding. A User2 detail model is held in a
 * protected field for the concrete binding to use. This class declares no setter for that model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;
import app.notification.User2;

public abstract class AbstractProfileBinding extends ViewDataBinding {


    public final Button button;
    public final RoundedImageView avatar;
    public final RelativeLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final TextView userName;
    /**
     * Fully qualified because this binding class lives in another package; the badge's views are
     * reached through this nested binding.
     */
    public final com.dorritor.circle.databinding.ComponentBadgeBinding badge;

    /**
     * Null by default; nothing in this class assigns it.
     */
    protected User2 detailModel;

    protected AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, RoundedImageView avatar, RelativeLayout headerLayout, ConstraintLayout contentLayout, TextView userName, com.dorritor.circle.databinding.ComponentBadgeBinding badge) {
        super(_bindingComponent, _root, _localFieldCount);

        this.button = button;
        this.avatar = avatar;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.userName = userName;
        this.badge = badge;
    }

}
