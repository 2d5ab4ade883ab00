/*
 * Declares the typed handle for the item_ootd_first_item layout. It holds twenty public view
 * references that callers read directly, plus a HeaderData value that a subclass must push into
 * those views through setData. The static inflate and bind methods create or attach instances from
 * the layout resource. Each narrower overload fills in DataBindingUtil's default component and
 * delegates to a wider one. getData returns only the stored field and reads nothing back from the
 * views.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.ootd.OotdAutoTextSizeLayout;
import com.dorritor.circle.architecture.ui.ootd.base.model.HeaderData;

public abstract class ItemOotdFirstItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final OotdAutoTextSizeLayout dateLayout;

  @NonNull
  public final AppCompatTextView highest;

  @NonNull
  public final ConstraintLayout highestCl;

  @NonNull
  public final TextView highestValue;

  @NonNull
  public final TextView highestValueUnit;

  @NonNull
  public final AppCompatTextView humidityHumidity;

  @NonNull
  public final AppCompatTextView humidityHumidityValue;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView lowest;

  @NonNull
  public final ConstraintLayout lowestCl;

  @NonNull
  public final TextView lowestValue;

  @NonNull
  public final TextView lowestValueUnit;

  @NonNull
  public final AppCompatTextView rainfallRainfallRai;

  @NonNull
  public final AppCompatTextView rainfallRainfallRaiValue;

  @NonNull
  public final TextView updateDate;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextView weatherValue;

  @NonNull
  public final AppCompatTextView wind;

  @NonNull
  public final AppCompatTextView windValue;

  @Bindable
  protected HeaderData mData;

  /**
   * Views arrive positionally, and many share TextView or AppCompatTextView. If the subclass
   * passes them in a different order, the code still compiles but text lands in the wrong view.
   */
  protected ItemOotdFirstItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, OotdAutoTextSizeLayout dateLayout, AppCompatTextView highest,
      ConstraintLayout highestCl, TextView highestValue, TextView highestValueUnit,
      AppCompatTextView humidityHumidity, AppCompatTextView humidityHumidityValue, View line,
      AppCompatTextView lowest, ConstraintLayout lowestCl, TextView lowestValue,
      TextView lowestValueUnit, AppCompatTextView rainfallRainfallRai,
      AppCompatTextView rainfallRainfallRaiValue, TextView updateDate, ImageView weatherIcon,
      TextView weatherValue, AppCompatTextView wind, AppCompatTextView windValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.dateLayout = dateLayout;
    this.highest = highest;
    this.highestCl = highestCl;
    this.highestValue = highestValue;
    this.highestValueUnit = highestValueUnit;
    this.humidityHumidity = humidityHumidity;
    this.humidityHumidityValue = humidityHumidityValue;
    this.line = line;
    this.lowest = lowest;
    this.lowestCl = lowestCl;
    this.lowestValue = lowestValue;
    this.lowestValueUnit = lowestValueUnit;
    this.rainfallRainfallRai = rainfallRainfallRai;
    this.rainfallRainfallRaiValue = rainfallRainfallRaiValue;
    this.updateDate = updateDate;
    this.weatherIcon = weatherIcon;
    this.weatherValue = weatherValue;
    this.wind = wind;
    this.windValue = windValue;
  }

  /**
   * Implementations store the value and schedule a rebind; null is accepted.
   */
  public abstract void setData(@Nullable HeaderData Data);

  @Nullable
  public HeaderData getData() {
    return mData;
  }

  @NonNull
  public static ItemOotdFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOotdFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_ootd_first_item and returns its binding. When attachToRoot is
    // false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ItemOotdFirstItemBinding>inflateInternal(inflater, R.layout.item_ootd_first_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOotdFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOotdFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached root view with no parent layout parameters.
    return ViewDataBinding.<ItemOotdFirstItemBinding>inflateInternal(inflater, R.layout.item_ootd_first_item, null, false, component);
  }

  public static ItemOotdFirstItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOotdFirstItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this wraps a view that is already inflated, and the cast assumes it came
    // from item_ootd_first_item.
    return (ItemOotdFirstItemBinding)bind(component, view, R.layout.item_ootd_first_item);
  }
}
