/*
 * Abstract data-binding base for a settings row with title text, an icon and a content container.
 * It also holds a level and a visibility flag, which a subclass receives through the declared
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsRowBinding extends ViewDataBinding {

    protected Boolean mVisible;
    /**
     * A primitive int, so unlike the Boolean flag it is 0, not null, before setLevel is called.
     */
    protected int mLevel;
    public final TextView titleText;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;

    protected SettingsRowBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView iconImage, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
    }

    public abstract void setLevel(int level);

    public abstract void setVisible(Boolean visible);
}
