/*
 * Abstract binding for a user-card row. It exposes a button, two image views, a constraint layout,
 * a title text and an action bar, plus detailLayout, an included layout's own binding. Two
 * variables, a UserCardModel handler and a UserCardDelegate listener, are set through the abstract
 * setters that subclasses implement.
 */
package app.databinding;

import com.dorritor.circle.databinding.ComponentBadgeBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import user.follow.UserCardDelegate;
import user.follow.UserCardModel;

public abstract class ItemDetailBaseBinding extends ViewDataBinding {

    protected UserCardModel handler;
    protected UserCardDelegate listener;
    public final Button button;
    /**
     * This is a nested binding, not a view. The badge layout's views are reached through its own
     * fields.
     */
    public final ComponentBadgeBinding detailLayout;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final LinearLayout actionBar;

    protected ItemDetailBaseBinding(Object bindingComponent, View root, int localFieldCount
        , Button button
        , ComponentBadgeBinding detailLayout
        , ImageView leftImage
        , ImageView rightImage
        , ConstraintLayout container
        , TextView titleText
        , LinearLayout actionBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.detailLayout = detailLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
        this.titleText = titleText;
        this.actionBar = actionBar;
    }
    public abstract void setHandler(UserCardModel Handler);

    public abstract void setListener(UserCardDelegate Listener);

}
