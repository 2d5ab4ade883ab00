/*
 * Binds the likes screen layout, exposing its RecyclerView and Toolbar. The two static inflate
 * overloads both end in ViewDataBinding.inflateInternal with the fragment_likes layout. The
 * shorter one first looks up the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public abstract class LikesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the two view references after the base class records the component, root and observed
     * field count.
     */
    protected LikesFragmentBinding(final Object _bindingComponent,
                                   final View _root, final int _localFieldCount,
                                   final RecyclerView recyclerView, final Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static LikesFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Whatever component DataBindingUtil currently holds as the default is used, including
        // null if none was set.
        final Object component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passing the default binding component makes inflation use it.
        return inflate(inflater, root, attachToRoot, component);
    }

    @NonNull
    public static LikesFragmentBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // attachToRoot follows LayoutInflater rules: when true the inflated view is added to root.
        // The cast throws ClassCastException if the layout's binding is not a
        // LikesFragmentBinding.
        return (LikesFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_likes, root, attachToRoot, component);
    }
}
