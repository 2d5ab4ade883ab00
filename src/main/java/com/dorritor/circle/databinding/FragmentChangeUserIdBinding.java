/*
 * Gives typed access to the views of the fragment_change_user_id layout. These are a user-id input
 * of the SignUpEditText type, prompt texts and icons, a description, a toolbar and an outer
 * ConstraintLayout. The layout declares no data variables, so the class only holds view references
 * and creation helpers. Inflate overloads create the tree and binding together, while bind
 * attaches a binding to a root inflated elsewhere; both resolve through ViewDataBinding by this
 * layout id.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.user.signup.SignUpEditText;

public abstract class FragmentChangeUserIdBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeDescription;

  /**
   * Despite its name this is a ConstraintLayout; the subclass fills it from slot 0, the layout
   * root.
   */
  @NonNull
  public final ConstraintLayout hideKeyboard;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ImageView userEditLine;

  /**
   * Typed as SignUpEditText, so the layout must use that class for user_id_input or the subclass
   * cast fails.
   */
  @NonNull
  public final SignUpEditText userIdInput;

  @NonNull
  public final TextView userIdPromptRepeat;

  @NonNull
  public final TextView userIdPromptSymbol;

  @NonNull
  public final ImageView userIdPromptSymbolImg;

  /**
   * Stores the views found by the subclass. The eight view arguments must keep this order, because
   * the subclass passes its casts positionally.
   */
  protected FragmentChangeUserIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeDescription, ConstraintLayout hideKeyboard, Toolbar toolBar,
      ImageView userEditLine, SignUpEditText userIdInput, TextView userIdPromptRepeat,
      TextView userIdPromptSymbol, ImageView userIdPromptSymbolImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeDescription = changeDescription;
    this.hideKeyboard = hideKeyboard;
    this.toolBar = toolBar;
    this.userEditLine = userEditLine;
    this.userIdInput = userIdInput;
    this.userIdPromptRepeat = userIdPromptRepeat;
    this.userIdPromptSymbol = userIdPromptSymbol;
    this.userIdPromptSymbolImg = userIdPromptSymbolImg;
  }

  @NonNull
  public static FragmentChangeUserIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeUserIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters to the new view.
    return ViewDataBinding.<FragmentChangeUserIdBinding>inflateInternal(inflater, R.layout.fragment_change_user_id, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangeUserIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChangeUserIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root has no container layout parameters.
    return ViewDataBinding.<FragmentChangeUserIdBinding>inflateInternal(inflater, R.layout.fragment_change_user_id, null, false, component);
  }

  public static FragmentChangeUserIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeUserIdBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of fragment_change_user_id for the lookup and the cast to succeed.
    return (FragmentChangeUserIdBinding)bind(component, view, R.layout.fragment_change_user_id);
  }
}
