/*
 * Exposes a SocialTextView and a descriptionText layout variable. Subclasses keep the variable in
 * the protected field and set it through the abstract setDescriptionText, which accepts null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class DescriptionBinding extends ViewDataBinding {

    @NonNull
    public final SocialTextView descriptionView;

    protected String descriptionText;

    protected DescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SocialTextView descriptionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
    }

    public abstract void setDescriptionText(@Nullable String descriptionText);
}
