/*
 * Holds the two views of the include_first_open_veldenix layout, a MaterialButton and a TextView,
 * and provides static ways to get a binding for them. The inflate overloads create the views from
 * the layout through ViewDataBinding.inflateInternal. The bind overloads wrap an existing view
 * tree through ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;

public abstract class IncludeFirstOpenVeldenixBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton firstOpenVeldeNixButton;

  @NonNull
  public final TextView firstOpenVeldeNixText;

  /**
   * Subclasses supply both views, already found in the layout. The fields are final, so a binding
   * always refers to the views it was built with.
   */
  protected IncludeFirstOpenVeldenixBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton firstOpenVeldeNixButton,
      TextView firstOpenVeldeNixText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOpenVeldeNixButton = firstOpenVeldeNixButton;
    this.firstOpenVeldeNixText = firstOpenVeldeNixText;
  }

  /**
   * root and attachToRoot go straight to the inflater; when attachToRoot is true, the new tree
   * becomes a child of root.
   */
  @NonNull
  public static IncludeFirstOpenVeldenixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFirstOpenVeldenixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeFirstOpenVeldenixBinding>inflateInternal(inflater, R.layout.include_first_open_veldenix, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static IncludeFirstOpenVeldenixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeFirstOpenVeldenixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeFirstOpenVeldenixBinding>inflateInternal(inflater, R.layout.include_first_open_veldenix, null, false, component);
  }

  /**
   * The view must come from include_first_open_veldenix; the result is cast to this type.
   */
  public static IncludeFirstOpenVeldenixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeFirstOpenVeldenixBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeFirstOpenVeldenixBinding)bind(component, view, R.layout.include_first_open_veldenix);
  }
}
