/*
 * Abstract data-binding base that only holds view references for a tabbed screen: a card, a
 * toolbar, a coordinator layout, a tab strip, a ViewPager2 pager, several images and text labels.
 * It declares no bound variables. A subclass passes every view to the constructor, which stores
 * each one in a public final field, so callers reach the views directly instead of looking them up
 * by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class HomeTabsBinding extends ViewDataBinding {

    public final CardView cardView;
    public final LinearLayout containerLayout;
    public final ImageView imageView;
    public final AppCompatImageView overlayIcon;
    public final CoordinatorLayout coordinatorLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView badgeImage;
    public final TextView subtitleText;
    public final TextView footerText;
    public final ViewPager2 viewPager;

    /**
     * Arguments follow the order in which the fields are declared. Swapping two of the same type,
     * such as the three TextView labels or the two ImageViews, would still compile but would point
     * fields at the wrong views.
     */
    protected HomeTabsBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, LinearLayout containerLayout, ImageView imageView, AppCompatImageView overlayIcon, CoordinatorLayout coordinatorLayout, TabLayout tabLayout, Toolbar toolbar, ConstraintLayout rootLayout, TextView titleText, ImageView badgeImage, TextView subtitleText, TextView footerText, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.imageView = imageView;
        this.overlayIcon = overlayIcon;
        this.coordinatorLayout = coordinatorLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.badgeImage = badgeImage;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.viewPager = viewPager;
    }
}
