/*
 * Abstract data-binding base that exposes a single SocialTextView. A subclass hands it in through
 * the constructor, and it is kept in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class SocialTextBinding2 extends ViewDataBinding {

    public final SocialTextView socialText;

    protected SocialTextBinding2(Object bindingComponent, View root, int localFieldCount, SocialTextView socialText) {
        super(bindingComponent, root, localFieldCount);
        this.socialText = socialText;
    }
}
