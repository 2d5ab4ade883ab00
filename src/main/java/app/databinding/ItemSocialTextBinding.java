/*
 * Keeps one SocialTextView reference, which a subclass passes to the protected constructor. No
 * data variables are declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class ItemSocialTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final SocialTextView socialText;
    protected ItemSocialTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorritor.circle.architecture.widget.socialTextView.SocialTextView socialText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.socialText = socialText;
    }
}
