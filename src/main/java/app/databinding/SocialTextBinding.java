package app.databinding;

import android.view.View;

/**
 * Base binding that exposes one SocialTextView; subclasses supply the view from their bindings
 * array.
 */
public abstract class SocialTextBinding extends androidx.databinding.ViewDataBinding {

    public final com.dorritor.circle.architecture.widget.socialTextView.SocialTextView socialText;

    protected SocialTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorritor.circle.architecture.widget.socialTextView.SocialTextView socialText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.socialText = socialText;
    }
}
