/*
 * Holds one place row's views and two nullable flags. The setters are left to a subclass, which
 * also schedules the rebind that reads the flags.
 */
package com.dorritor.circle.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_change_location: one place row with its address text, whether the place is
 * supported and whether the address shows.
 */
public abstract class ItemChangeLocationBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clEditLocationParent;
    @NonNull
    public final TextView tvEditLocationAddress;
    /**
     * Null until the setter runs; the subclass treats null like true, so an unset row stays
     * enabled.
     */
    @Nullable
    protected Boolean mIsSupported;
    /**
     * Null until set; only TRUE shows the address, so null hides it just as false does.
     */
    @Nullable
    protected Boolean mShowLocationAddress;

    protected ItemChangeLocationBinding(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clEditLocationParent, TextView tvEditLocationAddress) {
        super(bindingComponent, root, localFieldCount);
        this.clEditLocationParent = clEditLocationParent;
        this.tvEditLocationAddress = tvEditLocationAddress;
    }

    /**
     * The implementation stores the value and marks the binding dirty, so the views change only on
     * the next rebind.
     */
    public abstract void setIsSupported(@Nullable Boolean isSupported);

    @Nullable
    public Boolean getIsSupported() {
        return mIsSupported;
    }

    public abstract void setShowLocationAddress(@Nullable Boolean showLocationAddress);

    @Nullable
    public Boolean getShowLocationAddress() {
        return mShowLocationAddress;
    }
}
