/*
 * Declares the views of a badge layout and three bound variables as an abstract data-binding base.
 * A concrete subclass implements setCount and setEnabled and the code that pushes those values
 * into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class BadgeBinding2 extends ViewDataBinding {
    public final View divider;
    public final MaterialTextView badgeText;
    public final ConstraintLayout containerLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout bottomLayout;
    /**
     * Each bound variable is null until something assigns it. isSelected has no setter declared in
     * this class.
     */
    protected Integer count;
    protected Boolean isEnabled;
    protected Boolean isSelected;

    protected BadgeBinding2(Object _bindingComponent, View _root, int _localFieldCount, View divider,
                            MaterialTextView badgeText, ConstraintLayout containerLayout, TextView firstText,
                            TextView secondText, ConstraintLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.badgeText = badgeText;
        this.containerLayout = containerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.bottomLayout = bottomLayout;
    }

    public abstract void setCount(Integer count);

    public abstract void setEnabled(Boolean isEnabled);
}
