/*
 * Abstract binding for an item-detail screen that exposes an ImageView, a RecyclerView, a
 * LinearLayout container and a text view as final fields. The two static inflate methods are its
 * entry points. The three-argument form supplies the default binding component. The four-argument
 * form inflates the fragment_item_detail_new layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public abstract class FragmentItemDetailBinding extends ViewDataBinding {

    public final ImageView icon;
    public final RecyclerView recyclerView;
    public final LinearLayout container;
    public final TextView emptyText;

    protected FragmentItemDetailBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , RecyclerView recyclerView
        , LinearLayout container
        , TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.container = container;
        this.emptyText = emptyText;
    }

    public static FragmentItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout inflated is fragment_item_detail_new. A binding mapped to any other class
        // would make this cast throw ClassCastException.
        return (FragmentItemDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_item_detail_new, root, attachToRoot, bindingComponent);
    }
}
