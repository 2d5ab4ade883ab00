/*
 * Binding base for a tabbed layout that pairs a TabLayout with a ViewPager2 inside a
 * ConstraintLayout. It also carries a nullable Boolean expanded flag, which concrete bindings
 * receive through setExpanded.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractTabsBinding extends ViewDataBinding {


    public final TabLayout tabLayout;
    public final ConstraintLayout container;
    public final ViewPager2 pager;

    /**
     * A boxed Boolean, so null is a third state alongside true and false, and it starts out null.
     */
    protected Boolean expanded;

    protected AbstractTabsBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ConstraintLayout container, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);

        this.tabLayout = tabLayout;
        this.container = container;
        this.pager = pager;
    }

    public abstract void setExpanded(Boolean expanded);

}
