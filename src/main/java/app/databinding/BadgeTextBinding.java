package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a message text with a count written into its subtitle; the count is the one
 * bound value.
 */
public abstract class BadgeTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView subtitleText;

    @Nullable
    protected Integer badgeCount;

    protected BadgeTextBinding(Object bindingComponent, View root, int localFieldCount,
            TextView message, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
        this.subtitleText = subtitleText;
    }

    public abstract void setBadgeCount(@Nullable Integer badgeCount);
}
