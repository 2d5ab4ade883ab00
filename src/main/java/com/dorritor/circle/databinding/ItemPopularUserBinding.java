/*
 * Abstract binding for the item_popular_user layout. It exposes the avatar, two user-name text
 * views, the outfit count text and the user info container. It also exposes nickName, which is the
 * binding of an included badge layout rather than a plain view. Its one bindable variable is a
 * SuggestPopularUser whose setter lives in the concrete subclass, and every inflate and bind
 * overload resolves to ViewDataBinding with this layout's resource id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.SuggestPopularUser;

@SuppressWarnings("unchecked")
public abstract class ItemPopularUserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  /**
   * A nested binding, not a View: set its variables, and use its root to reach the badge views.
   */
  @NonNull
  public final ComponentBadgeBinding nickName;

  @NonNull
  public final TextView outfitCounts;

  @NonNull
  public final ConstraintLayout userInfoRoot;

  @NonNull
  public final TextView username;

  @NonNull
  public final TextView username1;

  /**
   * Read by getPopularUser and written only through the subclass setter, so that the views get
   * rebound.
   */
  @Bindable
  protected SuggestPopularUser mPopularUser;

  protected ItemPopularUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ComponentBadgeBinding nickName, TextView outfitCounts,
      ConstraintLayout userInfoRoot, TextView username, TextView username1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickName = nickName;
    this.outfitCounts = outfitCounts;
    this.userInfoRoot = userInfoRoot;
    this.username = username;
    this.username1 = username1;
  }

  public abstract void setPopularUser(@Nullable SuggestPopularUser popularUser);

  @Nullable
  public SuggestPopularUser getPopularUser() {
    return mPopularUser;
  }

  @NonNull
  public static ItemPopularUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularUserBinding>inflateInternal(inflater, R.layout.item_popular_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view comes back unattached.
    return ViewDataBinding.<ItemPopularUserBinding>inflateInternal(inflater, R.layout.item_popular_user, null, false, component);
  }

  public static ItemPopularUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularUserBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from item_popular_user; the cast relies on that layout id
    // mapping to this binding class.
    return (ItemPopularUserBinding)bind(component, view, R.layout.item_popular_user);
  }
}
