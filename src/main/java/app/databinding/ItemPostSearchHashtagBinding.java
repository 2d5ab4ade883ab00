/*
 * Gives typed access to a hashtag text, a count text and a divider, and inflates
 * R.layout.item_post_search_hashtag into a new binding. The three-argument inflate delegates to
 * the four-argument one, and that one calls ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public abstract class ItemPostSearchHashtagBinding extends ViewDataBinding {
    @NonNull
    public final TextView hashtagText;
    @NonNull
    public final TextView countText;
    // views
    @NonNull
    public final View divider;
    /**
     * Parameter order: hashtagText, divider, countText. The two TextViews are separated by the
     * divider, so swapping them would still compile.
     */
    protected ItemPostSearchHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView hashtagText
        , android.view.View divider
        , android.widget.TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hashtagText = hashtagText;
        this.countText = countText;
        this.divider = divider;
    }
    @NonNull
    public static ItemPostSearchHashtagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPostSearchHashtagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root means the new view is not attached anywhere. The caller then adds it itself.
        return ViewDataBinding.<ItemPostSearchHashtagBinding>inflateInternal(inflater, R.layout.item_post_search_hashtag, root, attachToRoot, component);
    }
}
