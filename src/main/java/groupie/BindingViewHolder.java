/*
 * View holder that keeps a data binding and hands its root view to GroupieViewHolder, so items
 * reach their views through the public binding field.
 */
package groupie;

import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.GroupieViewHolder;

@SuppressWarnings ("ALL")
public class BindingViewHolder<T extends ViewDataBinding> extends GroupieViewHolder
{
    public final T binding;

    public BindingViewHolder(final T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
