/*
 * Describes a follow list screen with a toolbar, a search field inside an input container, a line
 * view, a RecyclerView of users, and four layout variables. Three Boolean variables and a view
 * model are held in protected fields and changed only through abstract setters. The concrete
 * subclass implements each setter to record the value and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel;

public abstract class FollowListBinding extends ViewDataBinding {

    @NonNull
    public final View lineView;

    @NonNull
    public final LinearLayout productInputLayout;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView userRecycler;

    /**
     * All three Boolean variables are boxed and may be null; FollowListBindingImpl unboxes a null
     * value as false.
     */
    protected Boolean followersMode;

    protected Boolean iconVisible;

    protected FollowViewModel viewModel;

    protected Boolean submitEnabled;

    protected FollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View lineView, LinearLayout productInputLayout, EditText searchEdit, Toolbar toolbar,
            RecyclerView userRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineView = lineView;
        this.productInputLayout = productInputLayout;
        this.searchEdit = searchEdit;
        this.toolbar = toolbar;
        this.userRecycler = userRecycler;
    }

    public abstract void setFollowersMode(@Nullable Boolean followersMode);

    public abstract void setIconVisible(@Nullable Boolean iconVisible);

    public abstract void setViewModel(@Nullable FollowViewModel viewModel);

    public abstract void setSubmitEnabled(@Nullable Boolean submitEnabled);
}
