/*
 * Abstract binding that holds one TextView and declares two nullable variables, a view model and a
 * position. Subclasses implement the two setters, and the protected fields hold the values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;

public abstract class ExploreGalroLioBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView19;

    protected ExploreGalroLioBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final TextView textView19
    ) {
        super(bindingComponent, root, localFieldCount);
        this.textView19 = textView19;
    }

    public abstract void setViewModel(@Nullable final ExploreGalroLioViewModel viewModel);

    /**
     * Boxed Integer, so the position can be null as well as any int.
     */
    public abstract void setPosition(@Nullable final Integer value);

    @Nullable
    protected ExploreGalroLioViewModel mViewModel;
    @Nullable
    protected Integer mPosition;
}
