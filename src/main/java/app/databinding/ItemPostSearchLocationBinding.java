/*
 * Binding base for the item_post_search_location layout, holding a plain View and a location
 * TextView. Rows are inflated through the static overloads, which pass the layout id to
 * inflateInternal and cast the result. There are no variables, so callers set the text on
 * locationText directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public abstract class ItemPostSearchLocationBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View mentionLinkLocation;

    @NonNull
    public final TextView locationText;

    protected ItemPostSearchLocationBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final View mentionLinkLocation
            , final TextView locationText
    ) {
        // localFieldCount comes unchanged from the subclass.
        super(bindingComponent, root, localFieldCount);
        this.mentionLinkLocation = mentionLinkLocation;
        this.locationText = locationText;
    }

    @NonNull
    public static ItemPostSearchLocationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // The default component is fetched and passed on.
        return ItemPostSearchLocationBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPostSearchLocationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        // The cast holds only if the binding created for this layout id subclasses this type.
        return (ItemPostSearchLocationBinding) inflateInternal(inflater, R.layout.item_post_search_location, root, attachToRoot, bindingComponent);
    }
}
