package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorritor.circle.architecture.widget.ColorTipsLayout;

/**
 * The count, flags and title are only declared here; nothing in this class sets them.
 */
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
     * Container precedes the tips layout in the arguments, the reverse of field order; footer
     * comes last.
     */
    protected ColorTipsBinding(Object component, View root, int localFieldCount, LinearLayout container2, ColorTipsLayout colorTips2, View firstDivider2, View secondDivider2, MaterialTextView label2, ConstraintLayout labelLayout2, TextView primaryText2, TextView secondaryText2, ConstraintLayout footerLayout2) {
        super(component, root, localFieldCount);
        this.container = container2;
        this.colorTips = colorTips2;
        this.firstDivider = firstDivider2;
        this.secondDivider = secondDivider2;
        this.label = label2;
        this.labelLayout = labelLayout2;
        this.primaryText = primaryText2;
        this.secondaryText = secondaryText2;
        this.footerLayout = footerLayout2;
    }
}
