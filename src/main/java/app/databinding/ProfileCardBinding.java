/*
 * Abstract binding for a profile card: the root and badge layouts, an avatar, name, bio and count
 * texts, a follow icon, an icon and a nested suggestion binding, all public final. The profile
 * model is kept in a protected field for the concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.tips2.TipsCardModel;

public abstract class ProfileCardBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final SuggestBindingBase suggestBinding;

    public final ConstraintLayout badgeContainer;

    public final ImageView avatarView;

    public final TextView nameView;

    public final TextView bioView;

    public final ImageView followIcon;

    /**
     * No setter is declared here, so how the field is written is left to the concrete subclass.
     */
    protected TipsCardModel profile;

    public final TextView countView;

    public final ImageView iconView;

    protected ProfileCardBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , SuggestBindingBase suggestBinding
            , ConstraintLayout badgeContainer
            , ImageView avatarView
            , TextView nameView
            , TextView bioView
            , ImageView followIcon
            , TextView countView
            , ImageView iconView
    ) {
        // Each argument is stored under the field of the same name; a subclass must pass views in
        // this parameter order, which differs from the field order.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.suggestBinding = suggestBinding;
        this.badgeContainer = badgeContainer;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.bioView = bioView;
        this.followIcon = followIcon;
        this.countView = countView;
        this.iconView = iconView;
    }
}
