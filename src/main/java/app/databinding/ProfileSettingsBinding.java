package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes eight setting row views. All four variables are boxed types, so null is a possible value
 * for each and subclasses must choose a fallback.
 */
public abstract class ProfileSettingsBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView arrow;
    public final android.widget.TextView action;
    public final androidx.constraintlayout.widget.ConstraintLayout actionContainer;
    public final View divider;
    public final android.widget.ImageView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;
    // variables
    protected Boolean enabled;
    protected String label;
    protected Integer count;
    protected Boolean visible;

    /**
     * The order of the parameters differs from the field order. Callers must pass views by
     * position, matching this list exactly.
     */
    protected ProfileSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , android.widget.TextView title
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView subtitle
        , android.widget.ImageView arrow
        , androidx.constraintlayout.widget.ConstraintLayout actionContainer
        , android.widget.TextView action
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.action = action;
        this.actionContainer = actionContainer;
        this.arrow = arrow;
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    public abstract void setLabel(String label);

    public abstract void setVisible(Boolean Visible);

    public abstract void setCount(Integer Count);

    public abstract void setEnabled(Boolean Enabled);
}
