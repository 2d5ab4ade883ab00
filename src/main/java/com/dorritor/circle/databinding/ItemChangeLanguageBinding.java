package com.dorritor.circle.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_change_language: one language row (its name and the check mark of the
 * language in use).
 */
public abstract class ItemChangeLanguageBinding extends ViewDataBinding {
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView check;

    protected ItemChangeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView name, ImageView check) {
        super(_bindingComponent, _root, _localFieldCount);
        this.name = name;
        this.check = check;
    }
}
