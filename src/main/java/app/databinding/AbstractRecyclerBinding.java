/*
 * Holds the views of a titled list layout: a header, a content area with a RecyclerView between
 * start and end guidelines, a divider, a footer and an included section. Unlike the other abstract
 * bindings here, it declares no variables or setters, so a subclass supplies only the constructor
 * call and its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    // views
    public final View headerView;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final LinearLayout footerLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final View dividerView;
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    /**
     * The included section is a nested binding rather than a plain view, so its own views are
     * reached through this field instead of through fields of this class.
     */
    public final AnimatedButtonBinding includedSection;
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    public final TextView titleView;

    protected AbstractRecyclerBinding(Object bindingComponent, View root, int localFieldCount
        , View headerView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , LinearLayout footerLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , View dividerView
        , androidx.constraintlayout.widget.Guideline startGuideline
        , AnimatedButtonBinding includedSection
        , androidx.constraintlayout.widget.Guideline endGuideline
        , TextView titleView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.startGuideline = startGuideline;
        this.includedSection = includedSection;
        this.endGuideline = endGuideline;
        this.titleView = titleView;
    }
}
