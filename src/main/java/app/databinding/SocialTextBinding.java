package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

/**
 * Base binding that exposes one SocialTextView; subclasses supply the view from their bindings
 * array. Layouts with an avatar next to the social text use the second constructor, which fills
 * avatarImage and contentText instead.
 */
public abstract class SocialTextBinding extends androidx.databinding.ViewDataBinding {

    public final com.dorritor.circle.architecture.widget.socialTextView.SocialTextView socialText;

    @Nullable
    public final ImageView avatarImage;
    @Nullable
    public final SocialTextView contentText;

    protected SocialTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dorritor.circle.architecture.widget.socialTextView.SocialTextView socialText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.socialText = socialText;
        this.avatarImage = null;
        this.contentText = null;
    }

    protected SocialTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage, SocialTextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.socialText = null;
        this.avatarImage = avatarImage;
        this.contentText = contentText;
    }

}
