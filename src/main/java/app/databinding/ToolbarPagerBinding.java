/*
 * Abstract binding for a screen with a Toolbar and a ViewPager2 inside a CoordinatorLayout, plus a
 * divider view. A concrete subclass passes the four views to the constructor, which stores them as
 * public final fields for callers to reach directly. No bindable variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ToolbarPagerBinding extends ViewDataBinding {

    public final View divider;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;

    protected ToolbarPagerBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , CoordinatorLayout coordinatorLayout
        , Toolbar toolbar
        , ViewPager2 viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
