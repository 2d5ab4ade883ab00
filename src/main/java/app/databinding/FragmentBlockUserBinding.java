/*
 * Holds the views of the blocked-users screen: a list, an empty-state layout and a toolbar. The
 * static inflate methods build an instance from the fragment_block_user layout resource. A
 * concrete subclass fills the three final view fields through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentBlockUserBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView blockedUsersList;
    @NonNull
    public final android.widget.LinearLayout emptyView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @Nullable
    public static FragmentBlockUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default binding
        // component, so both overloads inflate the same way.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public static FragmentBlockUserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; the cast
        // holds only while that layout is bound to this class.
        return (FragmentBlockUserBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.fastretailing.renleria.R.layout.fragment_block_user, root, attachToRoot, component);
    }

    protected FragmentBlockUserBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView blockedUsersList
        , @NonNull android.widget.LinearLayout emptyView
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
    ) {
        // localFieldCount tells the base class how many observable fields the subclass tracks; the
        // view fields are assigned after the base class is set up.
        super(bindingComponent, root, localFieldCount);
        this.blockedUsersList = blockedUsersList;
        this.emptyView = emptyView;
        this.toolbar = toolbar;
    }
}
