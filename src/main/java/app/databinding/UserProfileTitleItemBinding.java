/*
 * Holds the twelve views of a user profile title item and declares setters for following, self and
 * profile values, which a subclass implements. The static inflate methods create the binding from
 * its layout, using the default binding component unless one is given. The constructor only stores
 * the views passed to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import closet.viewmodel.MyClosetViewModel;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.user.profile.info.closet.AutoRemoveLayout;

public abstract class UserProfileTitleItemBinding extends ViewDataBinding {

  public final TextView actionView;

  public final ImageView avatarView;

  public final ConstraintLayout contentLayout;

  public final TextView countView;

  public final ConstraintLayout footerLayout;

  public final AutoRemoveLayout headerLayout;

  public final ImageView iconView;

  /**
   * A boxed Boolean, so this and mIsSelf can be null as well as true or false.
   */
  protected Boolean mIsFollowing;

  protected Boolean mIsSelf;

  protected MyClosetViewModel mProfile;

  public final RecyclerView listView;

  public final TextView nameView;

  public final LinearLayout tagContainer;

  public final TextView subtitleView;

  public final TextView titleView;

  /**
   * Parameters come in a different order from the fields, so each view must be passed in its
   * parameter position.
   */
  protected UserProfileTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionView, TextView countView, LinearLayout tagContainer, ImageView iconView,
      ConstraintLayout footerLayout, RecyclerView listView, TextView nameView,
      AutoRemoveLayout headerLayout, TextView subtitleView, ConstraintLayout contentLayout,
      TextView titleView, ImageView avatarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.countView = countView;
    this.nameView = nameView;
    this.tagContainer = tagContainer;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.avatarView = avatarView;
    this.listView = listView;
  }

  public abstract void setFollowing(Boolean following);

  public abstract void setSelf(Boolean self);

  public abstract void setProfile(MyClosetViewModel profile);

  public static UserProfileTitleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static UserProfileTitleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding as this type.
    return ViewDataBinding.<UserProfileTitleItemBinding>inflateInternal(inflater, R.layout.fragment_user_profile_title_item, root, attachToRoot, component);
  }
}
