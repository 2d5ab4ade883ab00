/*
 * Binding base for the fragment_push_notification_setting_kr layout, exposing a content-loading
 * progress bar, a RecyclerView and a toolbar. The inflate overloads resolve the layout through
 * inflateInternal and cast the result, and the shorter one supplies the default binding component.
 * No variables are declared, so the type only carries view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public abstract class FragmentPushNotificationSettingBinding2 extends ViewDataBinding {
    @NonNull
    public final ContentLoadingProgressBar indicatorView;

    public final Toolbar toolBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameter order (indicator, recycler, toolbar) differs from the field order, so a
     * subclass must follow the parameters.
     */
    protected FragmentPushNotificationSettingBinding2(final Object bindingComponent, final View root, final int localFieldCount
            , final ContentLoadingProgressBar indicatorView
            , final RecyclerView recyclerView
            , final Toolbar toolBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.indicatorView = indicatorView;
        this.recyclerView = recyclerView;
        this.toolBar = toolBar;
    }

    @NonNull
    public static FragmentPushNotificationSettingBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return FragmentPushNotificationSettingBinding2.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPushNotificationSettingBinding2 inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast holds only if the binding created for this layout id subclasses this type.
        return (FragmentPushNotificationSettingBinding2) inflateInternal(inflater, R.layout.fragment_push_notification_setting_kr, root, attachToRoot, bindingComponent);
    }
}
