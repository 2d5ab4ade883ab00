/*
 * Base binding that exposes twenty views of one layout as public final fields: thirteen TextViews,
 * two Group views, a ContentLoadingProgressBar, a ScrollView, a Toolbar, an ImageView and a plain
 * View. A subclass passes each view into the protected constructor, which stores it once. No data
 * variables or setters are declared in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;

public abstract class DetailBinding extends androidx.databinding.ViewDataBinding {

  public final TextView nameText;
  public final TextView priceText;
  public final TextView sizeText;
  public final ContentLoadingProgressBar loadingBar;
  /**
   * A ConstraintLayout Group applies its visibility to all of its referenced views together, so
   * hiding one of these hides its whole set.
   */
  public final Group priceGroup;
  public final Group detailGroup;
  public final TextView brandText;
  public final TextView colorText;
  public final TextView materialText;
  public final ScrollView scrollContainer;
  public final TextView descriptionText;
  public final TextView careText;
  public final Toolbar toolbar;
  public final TextView shippingText;
  public final TextView reviewText;
  public final TextView ratingText;
  public final TextView countText;
  public final TextView infoText;
  public final ImageView productImage;
  public final View divider;

  /**
   * Arguments are matched by position, so a subclass must pass the views in this exact order;
   * swapping two of the same type, such as two TextViews, still compiles but binds the wrong view.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView nameText, TextView priceText, TextView sizeText, ContentLoadingProgressBar
      loadingBar, Group priceGroup, Group detailGroup, TextView brandText, TextView colorText,
      TextView materialText, ScrollView scrollContainer, TextView descriptionText,
      TextView careText, Toolbar toolbar, TextView shippingText, TextView reviewText,
      TextView ratingText, TextView countText, TextView infoText, ImageView productImage,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.priceText = priceText;
    this.sizeText = sizeText;
    this.loadingBar = loadingBar;
    this.priceGroup = priceGroup;
    this.detailGroup = detailGroup;
    this.brandText = brandText;
    this.colorText = colorText;
    this.materialText = materialText;
    this.scrollContainer = scrollContainer;
    this.descriptionText = descriptionText;
    this.careText = careText;
    this.toolbar = toolbar;
    this.shippingText = shippingText;
    this.reviewText = reviewText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.infoText = infoText;
    this.productImage = productImage;
    this.divider = divider;
  }
}
