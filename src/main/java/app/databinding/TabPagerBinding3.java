/*
 * Declares a tab strip with its pager: a TabLayout, a ViewPager2, a divider line and a bottom mask
 * view. The constructor stores each view after ViewDataBinding is set up with the root and the
 * local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {
    public final View bottomTabMask;
    public final View dividerLine;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The mask and divider come first, then the tabs and the pager; subclasses must pass the views
     * in this order.
     */
    protected TabPagerBinding3(Object component, View root, int localFieldCount, View bottomTabMask, View dividerLine, TabLayout tabLayout, ViewPager2 viewPager) {
        super(component, root, localFieldCount);
        this.bottomTabMask = bottomTabMask;
        this.dividerLine = dividerLine;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
