/*
 * Declares the typed view references of the Korean change-region consent layout and the two ways
 * to obtain a binding for it. inflate creates the views from the layout. bind attaches to views
 * that were already inflated from it. Both go through the default binding component, which
 * supplies the generated subclass that fills these fields. The fields are final and set once in
 * the constructor, so each binding refers to the views of exactly one inflation.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

/**
 * Binding for the Korean change-region consent layout: the consent checkboxes with their texts,
 * the change button (btnChange), the progress overlay and the toolbar.
 */
public abstract class FragmentChangeRegionKrConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final AppCompatCheckBox mandatoryCheckbox;

  @NonNull
  public final TextView mandatoryCheckboxDes;

  @NonNull
  public final AppCompatCheckBox marketingInfoCheckbox;

  @NonNull
  public final TextView marketingInfoCheckboxDes;

  @NonNull
  public final AppCompatCheckBox touCheckbox;

  @NonNull
  public final TextView touCheckboxDes;

  @NonNull
  public final AppCompatCheckBox providePiiCheckbox;

  /**
   * providePii and transferPii are the texts beside their checkboxes; unlike the other texts,
   * their names carry no Des suffix.
   */
  @NonNull
  public final TextView providePii;

  @NonNull
  public final AppCompatCheckBox transferPiiCheckbox;

  @NonNull
  public final TextView transferPii;

  @NonNull
  public final AppCompatCheckBox ageCheckbox;

  @NonNull
  public final TextView ageCheckboxDes;

  @NonNull
  public final TextView btnChange;

  /**
   * The subclass must pass the views in exactly this order. _localFieldCount is the number of
   * observables the subclass tracks.
   */
  protected FragmentChangeRegionKrConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, RelativeLayout progressBar, AppCompatCheckBox mandatoryCheckbox, TextView mandatoryCheckboxDes, AppCompatCheckBox marketingInfoCheckbox, TextView marketingInfoCheckboxDes, AppCompatCheckBox touCheckbox, TextView touCheckboxDes, AppCompatCheckBox providePiiCheckbox, TextView providePii, AppCompatCheckBox transferPiiCheckbox, TextView transferPii, AppCompatCheckBox ageCheckbox, TextView ageCheckboxDes, TextView btnChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.mandatoryCheckbox = mandatoryCheckbox;
    this.mandatoryCheckboxDes = mandatoryCheckboxDes;
    this.marketingInfoCheckbox = marketingInfoCheckbox;
    this.marketingInfoCheckboxDes = marketingInfoCheckboxDes;
    this.touCheckbox = touCheckbox;
    this.touCheckboxDes = touCheckboxDes;
    this.providePiiCheckbox = providePiiCheckbox;
    this.providePii = providePii;
    this.transferPiiCheckbox = transferPiiCheckbox;
    this.transferPii = transferPii;
    this.ageCheckbox = ageCheckbox;
    this.ageCheckboxDes = ageCheckboxDes;
    this.btnChange = btnChange;
  }

  /**
   * root and attachToRoot work as in LayoutInflater.inflate: with attachToRoot false, root only
   * supplies layout parameters and the views are not added to it.
   */
  @NonNull
  public static FragmentChangeRegionKrConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentChangeRegionKrConfirmBinding>inflateInternal(inflater, R.layout.fragment_change_region_kr_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from fragment_change_region_kr_confirm; the generic result is cast to
   * this type.
   */
  public static FragmentChangeRegionKrConfirmBinding bind(@NonNull View view) {
    return (FragmentChangeRegionKrConfirmBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_change_region_kr_confirm);
  }
}
