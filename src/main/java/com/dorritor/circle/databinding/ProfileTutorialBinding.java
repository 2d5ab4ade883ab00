/*
 * Declares the view fields and two bindable strings, message and button text, for the
 * profile_tutorial layout. Static inflate and bind methods create an instance through
 * ViewDataBinding, and a subclass supplies the setters that push the strings into the views. Each
 * overload without a component argument passes the default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ProfileTutorialBinding extends ViewDataBinding {

    /**
     * Root container of the layout. All four view fields are set once in the constructor and never
     * reassigned.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    @NonNull
    public final android.widget.TextView tutorialBtn;
    @NonNull
    public final android.widget.TextView tutorialMsg;
    @NonNull
    public final android.widget.ImageView tutorialTipTriangle;
    /**
     * Last message passed to setTutorialMsg. It can be null, and getTutorialMsg returns it
     * unchanged.
     */
    @Bindable
    protected String mTutorialMsg;
    @Bindable
    protected String mTutorialBtnText;

    /**
     * The local field count goes straight to ViewDataBinding, and the views arrive already found
     * by the subclass.
     */
    protected ProfileTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout layout, android.widget.TextView tutorialBtn,
        android.widget.TextView tutorialMsg, android.widget.ImageView tutorialTipTriangle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.tutorialBtn = tutorialBtn;
        this.tutorialMsg = tutorialMsg;
        this.tutorialTipTriangle = tutorialTipTriangle;
    }

    /**
     * An implementation must store the value and schedule a rebind so that the message view is
     * updated.
     */
    public abstract void setTutorialMsg(@Nullable String tutorialMsg);

    @Nullable
    public String getTutorialMsg() {
        return mTutorialMsg;
    }

    public abstract void setTutorialBtnText(@Nullable String tutorialBtnText);

    @Nullable
    public String getTutorialBtnText() {
        return mTutorialBtnText;
    }

    @NonNull
    public static ProfileTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout params, and the returned binding's
        // root is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileTutorialBinding>inflateInternal(inflater, R.layout.profile_tutorial, root, attachToRoot, component);
    }
    @NonNull
    public static ProfileTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no parent layout params.
        return ViewDataBinding.<ProfileTutorialBinding>inflateInternal(inflater, R.layout.profile_tutorial, null, false, component);
    }
    @NonNull
    public static ProfileTutorialBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileTutorialBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from the profile_tutorial layout, or the cast of the returned binding
        // fails.
        return (ProfileTutorialBinding)bind(component, view, R.layout.profile_tutorial);
    }
}
