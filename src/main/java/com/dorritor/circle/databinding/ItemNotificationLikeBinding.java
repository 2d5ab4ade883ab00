/*
 * Declares the binding for the like-notification row. It holds final references to seven views and
 * four bindable inputs: data, view model, product image URL and a user2isEmpty flag. The getters
 * live here and the setters are left to a subclass. Static inflate and bind methods create the
 * binding for R.layout.item_notification_like or attach it to an existing view; the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel;
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class ItemNotificationLikeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgAvatarUser;
    @NonNull
    public final ImageView imgAvatarUser1;
    @NonNull
    public final ImageView imgAvatarUser2;
    @NonNull
    public final ImageView imgOutfit;
    @NonNull
    public final ImageView ivItem;
    @NonNull
    public final RelativeLayout rlMultiAvatar;
    @NonNull
    public final SocialTextView tvContent;
    /**
     * The bindable fields are protected so that subclass setters assign them; each getter returns
     * the last value set, or null before any setter call.
     */
    @Bindable
    protected ActivityUIBusinessModel mData;
    @Bindable
    protected NotificationActivityViewModel mViewModel;
    @Bindable
    protected String mProductImgUrl;
    /**
     * A boxed Boolean, so null is a third state that differs from false.
     */
    @Bindable
    protected Boolean mUser2isEmpty;

    /**
     * The subclass passes the views it found in the inflated layout; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ItemNotificationLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgAvatarUser, ImageView imgAvatarUser1, ImageView imgAvatarUser2,
            ImageView imgOutfit, ImageView ivItem, RelativeLayout rlMultiAvatar,
            SocialTextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatarUser = imgAvatarUser;
        this.imgAvatarUser1 = imgAvatarUser1;
        this.imgAvatarUser2 = imgAvatarUser2;
        this.imgOutfit = imgOutfit;
        this.ivItem = ivItem;
        this.rlMultiAvatar = rlMultiAvatar;
        this.tvContent = tvContent;
    }

    public abstract void setData(@Nullable ActivityUIBusinessModel Data);
    @Nullable
    public ActivityUIBusinessModel getData() {
        return mData;
    }

    public abstract void setViewModel(@Nullable NotificationActivityViewModel ViewModel);
    @Nullable
    public NotificationActivityViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setProductImgUrl(@Nullable String ProductImgUrl);
    @Nullable
    public String getProductImgUrl() {
        return mProductImgUrl;
    }

    public abstract void setUser2isEmpty(@Nullable Boolean User2isEmpty);
    @Nullable
    public Boolean getUser2isEmpty() {
        return mUser2isEmpty;
    }

    @NonNull
    public static ItemNotificationLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNotificationLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemNotificationLikeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_like, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNotificationLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNotificationLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached, so the caller
        // must add it to a container.
        return (ItemNotificationLikeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_like, null, false, component);
    }

    @NonNull
    public static ItemNotificationLikeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNotificationLikeBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view already inflated from this layout instead of inflating a new one.
        return (ItemNotificationLikeBinding)bind(component, view, R.layout.item_notification_like);
    }
}
