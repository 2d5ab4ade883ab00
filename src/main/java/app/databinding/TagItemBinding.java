/*
 * Abstract binding base for a tag list item. It holds a delete button, an icon and a divider, plus
 * a tag item view model and item data for subclasses to bind. The two abstract setters are the
 * entry points for those values, and the protected fields let a subclass's binding pass read them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.tag.ItemData;
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel;

public abstract class TagItemBinding extends ViewDataBinding {
    public final AppCompatImageButton deleteButton;
    public final ImageView tagIcon;
    public final View divider;

    protected TagItemViewModel tagItemViewModel;
    protected ItemData itemData;

    public abstract void setTagItemViewModel(TagItemViewModel tagItemViewModel);
    public abstract void setItemData(ItemData itemData);

    protected TagItemBinding(Object _bindingComponent, View root, int _localFieldCount,
        AppCompatImageButton deleteButton, ImageView tagIcon, View divider) {
        super(_bindingComponent, root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.tagIcon = tagIcon;
        this.divider = divider;
    }
}
