/*
 * Abstract data-binding base for a status row with header and footer sections, icons, a divider
 * and count text. It also keeps four bound values in protected fields, which a subclass changes
 * through the declared setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileStatusBinding extends ViewDataBinding {

    /**
     * These are boxed types, so each value is null until its setter is called.
     */
    protected Boolean mEnabled;
    protected String mLabel;
    protected Boolean mSelected;
    protected Integer mCount;
    public final TextView titleText;
    public final ImageView iconImage;
    public final ConstraintLayout headerLayout;
    public final TextView subtitleText;
    public final View dividerView;
    public final TextView countText;
    public final ImageView badgeIcon;
    public final ConstraintLayout footerLayout;

    protected ProfileStatusBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconImage, ConstraintLayout headerLayout, TextView subtitleText, View dividerView, TextView countText, ImageView badgeIcon, ConstraintLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
        this.countText = countText;
        this.badgeIcon = badgeIcon;
        this.footerLayout = footerLayout;
    }

    /**
     * Takes an Integer, so null is a legal argument; how null is shown is left to the subclass.
     */
    public abstract void setCount(Integer count);

    public abstract void setEnabled(Boolean isEnabled);

    public abstract void setLabel(String label);

    public abstract void setSelected(Boolean isSelected);
}
