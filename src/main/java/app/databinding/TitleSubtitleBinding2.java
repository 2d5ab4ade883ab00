/*
 * Holds final references to a root ConstraintLayout and its title and subtitle text views,
 * assigned by the protected constructor after the base data binding class is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final TextView mSubtitle;
    /**
     * Parameters come in field order: root, title, subtitle.
     */
    protected TitleSubtitleBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
        this.mTitle = title;
        this.mSubtitle = subtitle;
    }
}
