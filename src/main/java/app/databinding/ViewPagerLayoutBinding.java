/*
 * Abstract binding exposing a root ConstraintLayout and a ViewPager2, both set once in the
 * constructor in that order. It declares no variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewPager2 navigationViewPager;

    /**
     * A subclass passes the root first and the pager second.
     */
    protected ViewPagerLayoutBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final ConstraintLayout rootView
            , final ViewPager2 navigationViewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.navigationViewPager = navigationViewPager;
    }
}
