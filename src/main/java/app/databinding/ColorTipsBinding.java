/*
 * Declares the views and the binding variables of a color-tips layout: a tips widget, a label row,
 * a footer, two dividers and two text views. The constructor hands the root view and the local
 * field count to ViewDataBinding and stores each view. The protected color count, the three flags
 * and the title are not set here and stay null until a subclass assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorritor.circle.architecture.widget.ColorTipsLayout;

public abstract class ColorTipsBinding extends ViewDataBinding {
    public final ColorTipsLayout colorTips;
    protected Integer colorCount;
    public final LinearLayout container;
    protected Boolean isEnabled;
    protected Boolean isFavorite;
    protected Boolean isPremium;
    public final MaterialTextView label;
    public final ConstraintLayout labelLayout;
    public final ConstraintLayout footerLayout;
    public final View firstDivider;
    public final View secondDivider;
    public final TextView primaryText;
    public final TextView secondaryText;
    protected String title;

    /**
     * Parameters come in a different order from the field declarations, so a subclass must pass
     * the views in this order (container, tips, the two dividers, label, label layout, the two
     * texts, then footer) or the casts land on the wrong fields.
     */
    protected ColorTipsBinding(Object component, View root, int localFieldCount, LinearLayout container, ColorTipsLayout colorTips, View firstDivider, View secondDivider, MaterialTextView label, ConstraintLayout labelLayout, TextView primaryText, TextView secondaryText, ConstraintLayout footerLayout) {
        super(component, root, localFieldCount);
        this.container = container;
        this.colorTips = colorTips;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.label = label;
        this.labelLayout = labelLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.footerLayout = footerLayout;
    }
}
