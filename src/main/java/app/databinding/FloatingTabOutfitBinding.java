/*
 * Exposes the single RecyclerView of a floating-tab outfit layout and offers inflate helpers that
 * build the binding from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public abstract class FloatingTabOutfitBinding extends ViewDataBinding {

    protected FloatingTabOutfitBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public final RecyclerView recyclerView;

    public static FloatingTabOutfitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil, so callers who set
        // none get the app-wide default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FloatingTabOutfitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding object registered for it;
        // the cast assumes that object's class extends this one.
        return (FloatingTabOutfitBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_floating_tab_outfit, root, attachToRoot, bindingComponent);
    }
}
