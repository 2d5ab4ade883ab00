/*
 * Holds the views of a screen with a toolbar, header, tabs, scrolling tag area and a ViewPager2. A
 * subclass hands every view to the protected constructor, which stores it in a final field.
 * Several fields are nullable and need a null check before use. No inflate method or binding
 * variable is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScrollTabsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final com.dorritor.circle.architecture.widget.CustomHorizontalScrollView horizontalScroll;
    /**
     * Nullable, as are filterPanel, sortPanel, spinner, countText and errorText; each may be null,
     * so code that touches them must check first.
     */
    @Nullable
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView headerIcon;
    @NonNull
    public final android.widget.LinearLayout tagsContainer;
    @Nullable
    public final android.widget.RelativeLayout filterPanel;
    @Nullable
    public final android.widget.RelativeLayout sortPanel;
    @NonNull
    public final android.widget.TextView subtitleText;
    @Nullable
    public final com.dorritor.circle.widgets.CustomSpinner spinner;
    @Nullable
    public final android.widget.TextView countText;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @Nullable
    public final android.widget.TextView errorText;
    @NonNull
    public final android.view.View topDivider;
    @NonNull
    public final android.view.View bottomDivider;
    /**
     * A custom vertical scroll view, separate from the horizontal one that holds the tags.
     */
    @NonNull
    public final com.dorritor.circle.architecture.widget.CustomVerticalScrollView verticalScroll;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Parameters follow the same order as the field declarations, so a subclass must pass all
     * nineteen views in this order.
     */
    protected ScrollTabsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinator
        , @NonNull android.widget.TextView titleText
        , @NonNull android.widget.FrameLayout contentFrame
        , @NonNull com.dorritor.circle.architecture.widget.CustomHorizontalScrollView horizontalScroll
        , @Nullable android.widget.RelativeLayout headerLayout
        , @NonNull androidx.appcompat.widget.AppCompatImageView headerIcon
        , @NonNull android.widget.LinearLayout tagsContainer
        , @Nullable android.widget.RelativeLayout filterPanel
        , @Nullable android.widget.RelativeLayout sortPanel
        , @NonNull android.widget.TextView subtitleText
        , @Nullable com.dorritor.circle.widgets.CustomSpinner spinner
        , @Nullable android.widget.TextView countText
        , @NonNull com.google.android.material.tabs.TabLayout tabLayout
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
        , @Nullable android.widget.TextView errorText
        , @NonNull android.view.View topDivider
        , @NonNull android.view.View bottomDivider
        , @NonNull com.dorritor.circle.architecture.widget.CustomVerticalScrollView verticalScroll
        , @NonNull androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        // The base class takes the component, root and observable field count before any view is
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.coordinator = coordinator;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
        this.horizontalScroll = horizontalScroll;
        this.headerLayout = headerLayout;
        this.headerIcon = headerIcon;
        this.tagsContainer = tagsContainer;
        this.filterPanel = filterPanel;
        this.sortPanel = sortPanel;
        this.subtitleText = subtitleText;
        this.spinner = spinner;
        this.countText = countText;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.errorText = errorText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.verticalScroll = verticalScroll;
        this.viewPager = viewPager;
    }
}
