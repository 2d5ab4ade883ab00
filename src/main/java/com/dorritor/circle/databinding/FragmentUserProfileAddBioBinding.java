/*
 * Exposes the EditText, Toolbar and TextView of the fragment_user_profile_add_bio layout as final
 * fields with no bindable variables, so text and counts shown in them are set by callers on the
 * views directly. The static inflate and bind methods are the only ways to obtain an instance.
 * Those without a component argument pass DataBindingUtil.getDefaultComponent() to the overloads
 * that take one, which call ViewDataBinding.inflateInternal or bind with this layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class FragmentUserProfileAddBioBinding extends ViewDataBinding {
  @NonNull
  public final EditText etUserProfileAddBioContent;

  @NonNull
  public final Toolbar tbUserProfileAddBioToolbar;

  @NonNull
  public final TextView tvUserProfileAddBioRemainingCount;

  protected FragmentUserProfileAddBioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etUserProfileAddBioContent, Toolbar tbUserProfileAddBioToolbar,
      TextView tvUserProfileAddBioRemainingCount) {
    // The super constructor gets the observed field count from the subclass; the three views are
    // then assigned once to final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserProfileAddBioContent = etUserProfileAddBioContent;
    this.tbUserProfileAddBioToolbar = tbUserProfileAddBioToolbar;
    this.tvUserProfileAddBioRemainingCount = tvUserProfileAddBioRemainingCount;
  }

  @NonNull
  public static FragmentUserProfileAddBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileAddBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileAddBioBinding>inflateInternal(inflater, R.layout.fragment_user_profile_add_bio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileAddBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileAddBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is detached and the caller attaches
    // it.
    return ViewDataBinding.<FragmentUserProfileAddBioBinding>inflateInternal(inflater, R.layout.fragment_user_profile_add_bio, null, false, component);
  }

  public static FragmentUserProfileAddBioBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument form is deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileAddBioBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to have been inflated from fragment_user_profile_add_bio.
    return (FragmentUserProfileAddBioBinding)bind(component, view, R.layout.fragment_user_profile_add_bio);
  }
}
