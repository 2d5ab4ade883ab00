/*
 * Groupie item base that binds its views through Android data binding. createViewHolder wraps the
 * view's binding in a BindingViewHolder. The payload bind overload unwraps the holder and reaches
 * the abstract bind(binding, position) that subclasses implement. The listener overload lets
 * Groupie attach click handlers and then flushes pending bindings.
 */
package groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;
import com.xwray.groupie.OnItemLongClickListener;

import java.util.List;

@SuppressWarnings ("ALL")
public abstract class BindableItem<T extends ViewDataBinding> extends Item<BindingViewHolder<T>>
{
    public BindableItem() {
    }

    protected BindableItem(final long n) {
        super(n);
    }

    @Override
    @NonNull
    public BindingViewHolder<T> createViewHolder(@NonNull final View view) {
        // The unchecked cast assumes the item's layout produces a binding of type T; a different
        // layout fails when the binding is used as T.
        return new BindingViewHolder<T>((T)DataBindingUtil.bind(view));
    }

    public abstract void bind(final T viewBinding, final int position);

    public void bind(@NonNull final BindingViewHolder<T> bindingViewHolder, final int n) {
        // Binding in this class is routed through the payload overload, so a direct call to this
        // holder-only overload throws.
        throw new RuntimeException("Doesn't get called");
    }

    public void bind(@NonNull final BindingViewHolder<T> bindingViewHolder, final int n, @NonNull final List<Object> list) {
        this.bind(bindingViewHolder.binding, n, list);
    }

    public void bind(@NonNull final BindingViewHolder<T> bindingViewHolder, final int n, @NonNull final List<Object> list, final OnItemClickListener clickListener, final OnItemLongClickListener longClickListener) {
        super.bind(bindingViewHolder, n, list, clickListener, longClickListener);
        // Runs after super.bind, so values set by the subclass's bind reach the views
        // synchronously instead of on the next frame.
        bindingViewHolder.binding.executePendingBindings();
    }

    public void bind(@NonNull final T t, final int n, @NonNull final List<Object> list) {
        this.bind(t, n);
    }
}
