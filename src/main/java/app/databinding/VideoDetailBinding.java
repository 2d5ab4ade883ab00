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

/**
 * Holds the video detail views, including the nested binding for playerControls and a BaseWebView.
 */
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

  public final ItemTextBinding playerControls;

  public final Guideline startGuideline;

  public final AppCompatTextView titleText;

  public final View topDivider;

  public final ImageView thumbnailImage;

  public final BaseWebView webView;

  protected CollectionOutfitsDataModel callback;

  protected VideoDetailViewModel viewModel;

  /**
   * Arguments arrive in a different order from the field declarations; the assignments below map
   * them, so reordering parameters means remapping every assignment.
   */
  protected VideoDetailBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, Guideline paramGuideline1, Guideline paramGuideline2, View paramView1, ItemTextBinding paramItemTextBinding, ImageView paramImageView2, View paramView2, AppCompatTextView paramAppCompatTextView1, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, ImageView paramImageView3, View paramView3, AppCompatTextView paramAppCompatTextView2, TextView paramTextView1, TextView paramTextView2, BaseWebView paramBaseWebView) {
    super(paramObject, paramView, paramInt);
    this.thumbnailImage = paramImageView1;
    this.startGuideline = paramGuideline1;
    this.endGuideline = paramGuideline2;
    this.topDivider = paramView1;
    this.playerControls = paramItemTextBinding;
    this.avatarImage = paramImageView2;
    this.bottomDivider = paramView2;
    this.titleText = paramAppCompatTextView1;
    this.headerLayout = paramRelativeLayout1;
    this.footerLayout = paramRelativeLayout2;
    this.closeIcon = paramImageView3;
    this.overlayView = paramView3;
    this.descriptionText = paramAppCompatTextView2;
    this.countText = paramTextView1;
    this.dateText = paramTextView2;
    this.webView = paramBaseWebView;
  }

  /**
   * The value is stored in the protected callback field for the concrete binding.
   */
  public abstract void setCallback(CollectionOutfitsDataModel paramCollectionOutfitsModel);

  /**
   * The value is stored in the protected viewModel field for the concrete binding.
   */
  public abstract void setViewModel(VideoDetailViewModel paramVideoDetailViewModel);

    public CollectionOutfitsDataModel getCallback() {
        return callback;
    }
    public VideoDetailViewModel getViewModel() {
        return viewModel;
    }
}
