/*
 * Holds typed, final references to the views of a color picker screen: an app bar with toolbar and
 * title, a tips layout, a colors list, a progress bar, and the binding of an included results
 * layout. The constructor receives each view already resolved and only stores it. A subclass does
 * the lookup and all rebinding work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.architecture.widget.ColorTipsLayout;

public abstract class ColorPickerBinding2 extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ColorTipsLayout colorTipsLayout;

  @NonNull
  public final RecyclerView colorsRecycler;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * Unlike the other fields, this is a whole binding object for a nested layout, so that layout's
   * own views are reached through it.
   */
  @NonNull
  public final IncludedLayoutBinding layoutResults;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount tells the base class how many observed local field slots to reserve; the
   * subclass passes 1, for the included layout.
   */
  protected ColorPickerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ColorTipsLayout colorTipsLayout, RecyclerView colorsRecycler,
      ConstraintLayout constraintLayout, ContentLoadingProgressBar progressBar,
      IncludedLayoutBinding layoutResults, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.colorTipsLayout = colorTipsLayout;
    this.colorsRecycler = colorsRecycler;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.layoutResults = layoutResults;
    this.title = title;
    this.toolbar = toolbar;
  }
}
