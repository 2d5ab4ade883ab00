/*
 * Declares the badge layout's views: a name TextView, an icon ImageView and a ConstraintLayout
 * container. It also holds three bindable values, a badge url, a nick name and a toolbar flag.
 * Setters for those values are abstract, and the getters only read the stored fields. setEnabled,
 * setHint and setKeyword from the base class forward into setToolbar, setNickName and setBadgeUrl,
 * so either set of names updates the same state. The static inflate and bind factories tie the
 * type to R.layout.component_badge.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

abstract public class ComponentBadgeBinding extends app.databinding.SuggestBindingBase {

    @NonNull
    public final TextView badgeName;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout layout;

    /**
     * Protected so the implementation's setter can store into it; each getter returns the last
     * stored value, or null before any set.
     */
    @Bindable
    protected String mBadgeUrl;
    @Bindable
    protected String mNickName;
    /**
     * A boxed Boolean, so it can be null; the implementation unboxes null to false.
     */
    @Bindable
    protected Boolean mToolbar;

    protected ComponentBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView badgeName
        , ImageView icon
        , ConstraintLayout layout
    ) {
        // The same three views go to the base class constructor and are also kept here as final
        // fields.
        super(_bindingComponent, _root, _localFieldCount, badgeName, icon, layout);
        this.badgeName = badgeName;
        this.icon = icon;
        this.layout = layout;
    }

    public abstract void setBadgeUrl(@Nullable String badgeUrl);

    @Nullable
    public String getBadgeUrl() {
        return mBadgeUrl;
    }

    public abstract void setNickName(@Nullable String nickName);

    @Nullable
    public String getNickName() {
        return mNickName;
    }

    public abstract void setToolbar(@Nullable Boolean toolbar);

    @Nullable
    public Boolean getToolbar() {
        return mToolbar;
    }

    @NonNull
    public static ComponentBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<ComponentBadgeBinding>inflateInternal(inflater, R.layout.component_badge, parent, attachToParent, component);
    }

    @NonNull
    public static ComponentBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ComponentBadgeBinding>inflateInternal(inflater, R.layout.component_badge, null, false, component);
    }

    @NonNull
    public static ComponentBadgeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentBadgeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a component_badge layout.
        return (ComponentBadgeBinding)bind(component, view, R.layout.component_badge);
    }

    // The older badge includes set the same three variables as enabled, hint and keyword.
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // A null enabled passes through as a null toolbar, which then gets the same padding,
        // margin and style as false.
        setToolbar(enabled);
    }

    @Override
    public void setHint(@Nullable String hint) {
        setNickName(hint);
    }

    @Override
    public void setKeyword(@Nullable String keyword) {
        setBadgeUrl(keyword);
    }
}
