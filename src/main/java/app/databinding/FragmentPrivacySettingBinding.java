/*
 * Holds the views of the privacy settings screen: a ContentLoadingProgressBar, the settings list
 * and a toolbar. The static inflate methods inflate the fragment_privacy_setting layout. A
 * subclass stores each view through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentPrivacySettingBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView settingsList;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public static FragmentPrivacySettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPrivacySettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The returned binding is cast to this class, which works only while
        // fragment_privacy_setting is bound to it.
        return (FragmentPrivacySettingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fastretailing.renleria.R.layout.fragment_privacy_setting, root, attachToRoot, component);
    }

    protected FragmentPrivacySettingBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.core.widget.ContentLoadingProgressBar progressBar
        , @NonNull androidx.recyclerview.widget.RecyclerView settingsList
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
    ) {
        // After the base class records the root and field count, the three views are stored in the
        // order the constructor receives them.
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.settingsList = settingsList;
        this.toolbar = toolbar;
    }
}
