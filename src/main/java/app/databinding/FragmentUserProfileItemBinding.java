/*
 * Abstract binding whose only view is a RecyclerView, exposed as a final field. Instances come
 * from the static inflate methods. These inflate fragment_user_profile_item with either the
 * default binding component or a given one and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public abstract class FragmentUserProfileItemBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected FragmentUserProfileItemBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentUserProfileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUserProfileItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated layout is added to root.
        return (FragmentUserProfileItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_profile_item, root, attachToRoot, bindingComponent);
    }
}
