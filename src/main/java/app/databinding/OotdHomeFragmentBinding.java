/*
 * Holds direct references to the views of the fragment_ootd_home layout: a city icon, a tab strip
 * with its line, a toolbar, a tooltip group with close, message, setting and triangle views, and a
 * ViewPager2. A subclass finds each view and passes it to the protected constructor, which stores
 * it once in a final field. inflate is the entry point that inflates the layout and returns that
 * subclass as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.fastretailing.renleria.R;
import com.google.android.material.tabs.TabLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base of CityTabsBinding: the views it finds by id (and the included layouts), and the
 * variables it binds.
 */
public abstract class OotdHomeFragmentBinding extends ViewDataBinding {
    public final AppCompatTextView iconCityComponent;
    public final TabLayout tabLayout;
    public final View tabLine;
    public final Toolbar toolBar;
    public final ConstraintLayout toolTip;
    public final ImageView toolTipClose;
    public final TextView toolTipMsg;
    public final TextView toolTipSetting;
    public final ImageView toolTipTriangle;
    public final ViewPager2 viewPager;

    protected OotdHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView iconCityComponent, TabLayout tabLayout, View tabLine, Toolbar toolBar, ConstraintLayout toolTip, ImageView toolTipClose, TextView toolTipMsg, TextView toolTipSetting, ImageView toolTipTriangle, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconCityComponent = iconCityComponent;
        this.tabLayout = tabLayout;
        this.tabLine = tabLine;
        this.toolBar = toolBar;
        this.toolTip = toolTip;
        this.toolTipClose = toolTipClose;
        this.toolTipMsg = toolTipMsg;
        this.toolTipSetting = toolTipSetting;
        this.toolTipTriangle = toolTipTriangle;
        this.viewPager = viewPager;
    }

    /**
     * With attachToRoot true the inflated view is added to root; otherwise root only supplies
     * layout parameters. The default binding component is used.
     */
    public static OotdHomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast holds only because data binding returns the binding class registered for this
        // layout, which must extend this type.
        return (OotdHomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ootd_home, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
