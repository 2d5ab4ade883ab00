/*
 * Exposes an avatar, a name text and a nested SuggestBindingBase for one user entry, with abstract
 * setters for a User and an ExploreGalroLioViewModel, whose values are held in mUser and
 * mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;
import com.dorritor.circle.ui.explore.detail.businessmodel.User;

public abstract class ExploreUserBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final TextView nameText;
    /**
     * This is a nested binding of an included layout; its views and variables are reached through
     * it and not through this class.
     */
    public final SuggestBindingBase userInfo;
    protected User mUser;
    protected ExploreGalroLioViewModel mViewModel;

    protected ExploreUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, TextView nameText, SuggestBindingBase userInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.userInfo = userInfo;
    }

    public abstract void setUser(User user);

    public abstract void setViewModel(ExploreGalroLioViewModel viewModel);
}
