package com.dorritor.circle.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_setting: one row of the settings list (title, value on the right, the account
 * information badge and the bottom divider). The row itself is the clickable itemSetting.
 */
public abstract class ItemSettingBinding extends ViewDataBinding {
    @NonNull
    public final View itemSetting;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View accountInfoView;
    @NonNull
    public final View divider;

    protected ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View itemSetting, TextView titleText, TextView valueText, View accountInfoView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemSetting = itemSetting;
        this.titleText = titleText;
        this.valueText = valueText;
        this.accountInfoView = accountInfoView;
        this.divider = divider;
    }
}
