/*
 * Abstract binding with no view references and one nullable String variable, set through setText
 * and held in mText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    protected TextItemBinding(final Object bindingComponent, final View root, final int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);

    }

    public abstract void setText(@Nullable final String text);

    @Nullable
    protected String mText;
}
