package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

/**
 * Avatar next to social text; both views are always present.
 */
public abstract class SocialTextBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final SocialTextView contentText;

    protected SocialTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage, SocialTextView contentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
    }

}
