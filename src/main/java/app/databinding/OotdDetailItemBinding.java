/*
 * Declares the view references and two bound variables for an outfit detail item layout, leaving
 * the variable setters to a concrete subclass. The constructor only stores the five views it is
 * given. mOotdDetail and mPresenter are protected, so a subclass can keep the bound values in
 * them; both start as null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse;
import ootd.detail.items.OotdDetailViewModel;

public abstract class OotdDetailItemBinding extends ViewDataBinding {

  public final ConstraintLayout footerLayout;

  public final ImageView imageIcon;

  public final ImageView imageMain;

  public final ImageView imageView;

  public final ConstraintLayout main;

  protected OotdDetailOotdResponse mOotdDetail;

  protected OotdDetailViewModel mPresenter;

  /**
   * Views are stored exactly as passed, matched by parameter position.
   */
  protected OotdDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout footerLayout, ImageView imageIcon, ImageView imageMain,
      ImageView imageView, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.imageIcon = imageIcon;
    this.imageMain = imageMain;
    this.imageView = imageView;
    this.main = main;
  }

  /**
   * Abstract: the concrete binding decides how the value is kept and applied to the views.
   */
  public abstract void setOotdDetail(OotdDetailOotdResponse ootdDetail);

  public abstract void setPresenter(OotdDetailViewModel presenter);
}
