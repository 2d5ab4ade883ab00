/*
 * Abstract binding for a video detail layout. It exposes the views a subclass finds, including
 * guidelines, dividers, a web view and a nested binding for player controls. It also holds a
 * callback model and a view model, which subclass setters store and the getters at the end return.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.explore.video.CollectionOutfitsDataModel;

import com.dorritor.circle.ui.base.BaseWebView;
import com.dorritor.circle.architecture.ui.explore.video.VideoDetailViewModel;

public abstract class VideoDetailBinding extends ViewDataBinding {

  public final ImageView avatarImage;

  public final View bottomDivider;

  public final Guideline endGuideline;

  public final ImageView closeIcon;

  public final View overlayView;

  public final TextView countText;

  public final TextView dateText;

  public final AppCompatTextView descriptionText;

  public final RelativeLayout footerLayout;

  public final RelativeLayout headerLayout;

  /**
   * A nested binding for an included layout rather than a plain View; its own views are reached
   * through it.
   */
  public final ItemTextBinding playerControls;

  public final Guideline startGuideline;

  public final AppCompatTextView titleText;

  public final View topDivider;

  public final ImageView thumbnailImage;

  public final BaseWebView webView;

  /**
   * Stored by the subclass's setCallback and returned by getCallback.
   */
  protected CollectionOutfitsDataModel callback;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel.
   */
  protected VideoDetailViewModel viewModel;

  protected VideoDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView thumbnailImage, Guideline startGuideline, Guideline endGuideline, View topDivider, ItemTextBinding playerControls, ImageView avatarImage, View bottomDivider, AppCompatTextView titleText, RelativeLayout headerLayout, RelativeLayout footerLayout, ImageView closeIcon, View overlayView, AppCompatTextView descriptionText, TextView countText, TextView dateText, BaseWebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.thumbnailImage = thumbnailImage;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.topDivider = topDivider;
    this.playerControls = playerControls;
    this.avatarImage = avatarImage;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.closeIcon = closeIcon;
    this.overlayView = overlayView;
    this.descriptionText = descriptionText;
    this.countText = countText;
    this.dateText = dateText;
    this.webView = webView;
  }

  public abstract void setCallback(CollectionOutfitsDataModel callback);

  public abstract void setViewModel(VideoDetailViewModel viewModel);

    /**
     * Returns the value last stored by setCallback, or null if none was stored.
     */
    public CollectionOutfitsDataModel getCallback() {
        return callback;
    }
    /**
     * Returns the value last stored by setViewModel, or null if none was stored.
     */
    public VideoDetailViewModel getViewModel() {
        return viewModel;
    }
}
