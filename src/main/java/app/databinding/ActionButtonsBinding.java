/*
 * Declares the typed view fields and two bound variables for a layout with an action button, three
 * images, a badge image, a label, two constraint layouts, a content layout and an included badge
 * binding. A concrete subclass builds it with views taken from its mapped bindings array and
 * implements the two abstract setters that assign the model and delegate.
 */
package app.databinding;

import android.view.View;

import user.follow.UserCardDelegate;
import user.follow.UserCardModel;

public abstract class ActionButtonsBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.Button actionButton;
    public final com.dorritor.circle.databinding.ComponentBadgeBinding headerItem;
    public final android.widget.ImageView leftImage;
    public final android.widget.ImageView rightImage;
    public final android.widget.ImageView middleImage;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final android.widget.ImageView badgeImage;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    public final android.widget.TextView labelText;
    public final android.widget.LinearLayout contentLayout;

    /**
     * Backing fields for the two layout variables; they are protected so a subclass's setters can
     * write them and its binding code can read them.
     */
    protected UserCardModel mPrimaryItem;
    protected UserCardDelegate mSecondaryItem;

    /**
     * Only copies references: each view argument is stored as-is in its final field, so a subclass
     * must pass views of the declared types in exactly this parameter order.
     */
    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , com.dorritor.circle.databinding.ComponentBadgeBinding headerItem
        , android.widget.ImageView leftImage
        , android.widget.ImageView rightImage
        , android.widget.ImageView middleImage
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.ImageView badgeImage
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.TextView labelText
        , android.widget.LinearLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerItem = headerItem;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.middleImage = middleImage;
        this.footerLayout = footerLayout;
        this.badgeImage = badgeImage;
        this.bottomLayout = bottomLayout;
        this.labelText = labelText;
        this.contentLayout = contentLayout;
    }
    public abstract void setPrimaryItem(UserCardModel PrimaryItem);
    public abstract void setSecondaryItem(UserCardDelegate SecondaryItem);
}
