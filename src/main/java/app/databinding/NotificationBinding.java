/*
 * Holds the app bar, tab layout, toolbar and view pager of the notification screen and creates
 * itself by inflating R.layout.fragment_notification; it has no bindable variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fastretailing.renleria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class NotificationBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the four views after the base class has recorded the root and the observed-field
     * count.
     */
    protected NotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil, which is null if
        // none was set.
        return NotificationBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the base type; the cast holds because the layout maps to a
        // NotificationBinding subclass.
        return (NotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
    }

}
