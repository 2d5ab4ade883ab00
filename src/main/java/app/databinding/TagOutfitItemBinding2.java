/*
 * Abstract binding for a tag outfit item whose only view reference is a MaterialButton for the
 * favorite control. It declares three nullable variables, the item data, the favorite flag and a
 * TagSearchViewModel handler, each with an abstract setter and a protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.tag.search.TagSearchViewModel;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;

public abstract class TagOutfitItemBinding2 extends ViewDataBinding {
    @NonNull
    public final MaterialButton favoriteView;

    protected TagOutfitItemBinding2(final Object bindingComponent, final View root, final int localFieldCount
            , final MaterialButton favoriteView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.favoriteView = favoriteView;
    }

    public abstract void setItem(@Nullable final TagOutfitItemData data);

    public abstract void setFavorite(@Nullable final Boolean value);

    public abstract void setHandler(@Nullable final TagSearchViewModel handler);

    @Nullable
    protected TagOutfitItemData mItem;
    /**
     * Boxed Boolean, so null is a third state besides true and false.
     */
    @Nullable
    protected Boolean mFavorite;
    @Nullable
    protected TagSearchViewModel mHandler;
}
