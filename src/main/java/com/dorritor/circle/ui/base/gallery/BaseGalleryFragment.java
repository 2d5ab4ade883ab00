/*
 * Runs a photo-picker screen: a bottom-sheet panel with a collapsible album list above an image
 * grid. Tapping an image selects it, long-pressing shows an enlarged preview until the finger
 * lifts, and dragging the sheet down either scrolls toward the last rows or, once it is collapsed,
 * navigates back. onCreateView builds the GalleryPanel, and onViewCreated wires the sheet, view
 * model, adapter callbacks and event-bus subscription. loadAlbums then feeds album and image
 * results through the handle* callbacks. The selection fields are shared by the click, reload and
 * sheet handlers, and each selection change recomputes the grid's bottom padding from the Next
 * button, divider and navigation bar heights.
 */
package com.dorritor.circle.ui.base.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.gallery.Album;
import com.dorritor.circle.data.model.CompressBitmapEvent;
import com.dorritor.circle.data.model.GalleryImage;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.remote.network.RxBus;
import app.dialog.DialogUtils;
import com.dorritor.circle.extension.RxUtils;
import com.dorritor.circle.ui.GlideApp;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.upload.UploadActivity;
import com.dorritor.circle.ui.upload.tagitems.TagItemsFragment;
import com.dorritor.circle.ui.veldenix.container.VeldeNixContainerFragment;
import com.dorritor.circle.ui.veldenix.gallery.GalleryFragment;
import com.dorritor.circle.ui.veldenix.searchresult.SearchResultFragment;
import com.dorritor.circle.util.ContextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

import org.jetbrains.anko.AnkoContext;

import static org.jetbrains.anko.DimensionsKt.dimen;

public abstract class BaseGalleryFragment extends BaseFragment {

  /**
   * Offset from the end of the image set that picks the item whose row scrollToLastRows brings to
   * the top; with 30 images it targets adapter position 27.
   */
  private static final int ROW_END_ITEMS = 3;
  /**
   * Number of closing animations (zoom-out and fade-out) whose ends must each call
   * eventFlushPending before buffered grid updates are replayed.
   */
  private static final int COMPRESS_IMAGE_REPLACEMENT_COUNT = 2;
  private static final float ZOOM_IN_INTERPOLATOR_FACTOR = 1.3f;
  private static final float SHEET_EXPANDED_ALPHA = 0.4f;
  private static final float SHEET_HIDDEN_ALPHA = 0.3f;
  /**
   * Slide-offset bands: from 0 to 0.1 scrolling is re-armed, and from 0.1 to 0.3 the sheet either
   * restores padding when rising or requests one reload when falling.
   */
  private static final float SHEET_COLLAPSED_THRESHOLD = 0.1f;
  private static final float SHEET_EXPANDING_THRESHOLD = 0.3f;
  private static final float SHEET_COLLAPSED_OFFSET = 0f;
  /**
   * Delay in milliseconds before grid touches are re-enabled after an album's images load.
   */
  private static final long SELECTION_REFRESH_DELAY = 300L;

  /**
   * Created in onCreateView; nearly every method reads it, so none of them may run before the view
   * exists.
   */
  public GalleryPanel ui;
  /**
   * Created in onViewCreated, so it is null until then.
   */
  public GalleryViewModel viewModel;

  /**
   * This same list instance is handed to GalleryPanel, so album results are copied into it in
   * place instead of reassigning the field.
   */
  private List<Album> albums = new ArrayList<>();
  private GalleryAdapter galleryAdapter;
  private Animation zoomInAnimation;
  private Animation fadeInAnimation;
  private Animation zoomOutAnimation;
  private Animation fadeOutAnimation;
  /**
   * Image last tapped or long-pressed; it is matched against reloaded images by id, not by
   * reference.
   */
  private GalleryImage selectedImage;
  private boolean resetPadding;
  /**
   * Album index that was current when the image was selected; compared with selectedAlbumIndex to
   * tell whether a missing selection comes from an album switch.
   */
  private int lastAlbumIndex = 0;
  private int bottomPadding;
  private int selectedAlbumIndex = 0;
  private RequestOptions option;
  private int navigationBarHeight;
  /**
   * Set only when an expand or collapse animation ends, so toggling while one is running still
   * sees the old state.
   */
  private boolean expanded = false;
  private int selectedPosition = 0;
  private int imageSize;
  /**
   * Lets onResume skip reloading on the first resume, because onViewCreated already calls
   * loadAlbums.
   */
  private boolean isFirstResume = true;
  private boolean nearEnd = false;
  /**
   * Closing animations still to finish before pendingPositions are flushed; set to 2 whenever a
   * preview starts.
   */
  private int pendingCount;
  /**
   * Makes a downward drag through the 0.1 to 0.3 band fire eventReloadRequested only once, until
   * the sheet expands or drops into the 0 to 0.1 band.
   */
  private boolean canScroll = true;
  /**
   * Previous slide offset, compared with the new one to tell expanding from collapsing.
   */
  private float slideOffset;
  /**
   * Adapter positions whose compressed image arrived while a preview was animating or the item was
   * hovered.
   */
  private final List<Integer> pendingPositions = new ArrayList<>();
  private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;

  public GalleryViewModel getViewModel() {
    return viewModel;
  }

  public GalleryPanel getUi() {
    return ui;
  }

  @Override
  public void hideCloseButton() {
    super.hideCloseButton();
    // The overlay is also shown by the sheet while sliding, so it is hidden together with the
    // close button.
    this.ui.getOverlayView().setVisibility(View.GONE);
  }

  @Override
  public void initData() {
  }

  @Override
  public void onPause() {
    super.onPause();
    // Hiding both preview views and stopping their animations means a preview interrupted
    // mid-animation is not visible when the fragment returns.
    if (ui.getFadeView().getVisibility() != View.GONE) {
      ui.getFadeView().setVisibility(View.GONE);
      ui.getFadeView().clearAnimation();
    }
    if (ui.getImgZoom().getVisibility() != View.GONE) {
      ui.getImgZoom().setVisibility(View.GONE);
      ui.getImgZoom().clearAnimation();
    }
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public void onResume() {
    super.onResume();

    // On later resumes the grid is frozen by a touch listener that consumes every event, and
    // albums reload unless a search-result or tag-items fragment is current. Touches come back
    // through handleGetPhotoFromAlbumSuccess after a delay, or at once in
    // handleGetPhotoFromAlbumError.
    if (!isFirstResume) {
      ui.getGridListImage().stopScroll();
      Activity activity = getActivity();
      if (activity instanceof BaseActivity) {
        Fragment fragment = ((BaseActivity) activity).getCurrentFragment();
        if (fragment != null &&
            !(fragment instanceof SearchResultFragment) &&
            !(fragment instanceof TagItemsFragment) ) {
          ui.getGridListImage().setOnTouchListener((v, event) -> true);
          loadAlbums();
        }
      }
    }
    isFirstResume = false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    int screenWidth = DialogUtils.getScreenWidth(requireContext());
    int padding = dimen(requireActivity(), R.dimen.toolBarPadding);
    // Grid image width is the screen width minus the toolbar padding on both sides, e.g. 1080 - 2
    // * 48 = 984 px.
    imageSize = screenWidth - (2 * padding);
    ui = new GalleryPanel(albums, imageSize);
    return ui.createView(AnkoContext.Companion.create(requireContext(), this, false));
  }

  public void updateNearEndState(int lastVisiblePosition) {
    // The near-end window runs from the sixth-last to the third-last position: with 30 images,
    // last visible positions 24 through 27 set nearEnd, while 23 or 28 clear it.
    int start = viewModel.getImages().size() - 6;
    int end = viewModel.getImages().size() - 3;
    nearEnd = start <= lastVisiblePosition && end >= lastVisiblePosition;
  }

  public void requestGalleryPage(final int offset, final int limit, final int albumId) {
    // Forwards the request to the view model together with the currently selected album index.
    viewModel.requestImages(selectedAlbumIndex, offset, limit, albumId);

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Needs ui, so it must run after onCreateView.
    setupBottomSheet();

    // The navigation bar height counts only when the bar exists and the device runs Lollipop or
    // later, otherwise it is 0; it is added to several bottom paddings below.
    navigationBarHeight =
        DialogUtils.hasNavigationBar(requireActivity()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
            DialogUtils.getNavigationBarHeight(requireActivity()) : 0;

    // loadAlbums reads the view model, so the view model is built first.
    viewModel = new GalleryViewModel(new ApiClient(requireContext()));
    loadAlbums();
    galleryAdapter = createAdapter();
    // The adapter callbacks are Kotlin function types, so each lambda returns Unit.INSTANCE.
    galleryAdapter.setOnItemClickListener((image, position) -> {
      eventItemClicked(image, position);
      return Unit.INSTANCE;
    });
    galleryAdapter.setOnItemLongClickListener((image, position) -> {
      eventItemLongClicked(image, position);
      return Unit.INSTANCE;
    });
    // Fires when the finger lifts after a press, and ends any preview.
    galleryAdapter.setOnItemActionUpListener(position -> {
      eventItemActionUp(position);
      return Unit.INSTANCE;
    });
    ui.getGridListImage().setAdapter(galleryAdapter);
    ui.getAlbumAdapter().setOnAlbumSelected(index -> {
      evenAlbumItemSelected(index);
      return Unit.INSTANCE;
    });
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      ui.getNavigationBarView().setBackgroundColor(requireActivity().getWindow().getNavigationBarColor());
    }
    // The album list starts collapsed; expanded is false once this animation ends.
    collapseView(ui.getRecyclerViewAlbum());
    // Glide requests are sized to the grid width at a 3:4 aspect, e.g. 984 x 1312 for a 984 px
    // image size.
    option = new RequestOptions()
        .override(imageSize, (imageSize * 4) / 3)
        .diskCacheStrategy(DiskCacheStrategy.d)
        .a(R.drawable.bg_item_gallery_place_holder)
        .fitCenter();
    // Compression results arrive on the bus and update the matching image's cache path; errors are
    // dropped by NoOpErrorConsumer.
    addDisposables(RxUtils.applySchedulers(
        RxBus.INSTANCE.ofType(CompressBitmapEvent.class)
    ).subscribe(this::handleCompressImageEvent, NoOpErrorConsumer.INSTANCE));

    Activity activity = getActivity();
    // When the host is an upload activity, camera capture is triggered once the gallery view is
    // set up.
    if (activity instanceof UploadActivity) {
      ((UploadActivity) activity).triggerCameraCapture();
    }
    setupAnimations();
    FragmentActivity activity1 = getActivity();
    BaseGalleryActivity baseGalleryActivity = (activity1 instanceof BaseGalleryActivity ? (BaseGalleryActivity) activity1 : null);
    // Bottom insets are applied only in a BaseGalleryActivity, from its UI visibility and whether
    // a navigation bar exists.
    if (baseGalleryActivity != null) {
      applyBottomInsets(baseGalleryActivity.getUiVisible() && DialogUtils.hasNavigationBar(requireActivity()));
    }
  }

  public abstract GalleryAdapter createAdapter();

  /**
   * Measures with the parent's width exact and the height unconstrained to get the full content
   * height as the target, then grows from 0. If the view is already shown it collapses instead, so
   * repeated calls toggle.
   */
  private void expandView(View view) {
    view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    final int targetHeight = view.getMeasuredHeight();

    if (view.isShown())
      collapseView(view);
    else {
      // Height is zeroed before the view becomes visible, so the first frame does not appear at
      // full size.
      view.getLayoutParams().height = 0;
      view.setVisibility(View.VISIBLE);
      ExpandAnimation expandAnimation = new ExpandAnimation(view, targetHeight);
      expandAnimation.setDuration(200);
      expandAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          expanded = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
      view.startAnimation(expandAnimation);
    }

  }

  private void collapseView(View view) {
    // Starts from the last measured height; if the view has never been measured this is 0 and the
    // view simply ends GONE.
    final int initialHeight = view.getMeasuredHeight();
    CollapseAnimation collapseAnimation = new CollapseAnimation(view, initialHeight);
    collapseAnimation.setDuration(200);
    collapseAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        expanded = false;
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    view.startAnimation(collapseAnimation);
  }

  private void setupAnimations() {

    zoomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.long_press_zoom_in);
    fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
    if (zoomInAnimation != null) {
      // The overshoot interpolator makes the preview grow briefly past its final size before
      // settling.
      zoomInAnimation.setInterpolator(new OvershootInterpolator(ZOOM_IN_INTERPOLATOR_FACTOR));
    }

    zoomOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.long_press_zoom_out);
    fadeOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);

    if (zoomOutAnimation != null) {
      // The end of zoom-out restores the grid and counts as one of the two closing animations
      // toward flushing pending updates.
      zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          showGalleryGrid();
          eventFlushPending();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
    }
    if (fadeOutAnimation != null) {
      // The end of fade-out counts the other one, so pendingCount only reaches 0 after both have
      // ended: 2, then 1, then 0.
      fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          hideFadeView();
          eventFlushPending();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
    }
    if (zoomInAnimation != null) {
      zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // If the finger lifted before zoom-in finished (endZooming set), the closing animations
          // start now, but only while the zoomed view is still visible.
          if (selectedImage != null) {
            if (selectedImage.isEndZooming()) {
              if (ui.getImgZoom().getVisibility() == View.VISIBLE) {
                ui.getImgZoom().startAnimation(zoomOutAnimation);
                ui.getFadeView().startAnimation(fadeOutAnimation);
              }
            }
          }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
    }

  }

  private void loadAlbums() {
    // Errors go to handleGetPhotoFromAlbumError, which re-enables the grid touches frozen by
    // onResume.
    RxUtils.applySchedulers(
        viewModel.getAlbums()
    ).subscribe(this::handleGetAlbumsSuccess, this::handleGetPhotoFromAlbumError);
  }

  private void handleGetAlbumsSuccess(List<Album> albums) {
    // A change in album count resets to the first album and clears the selected image, so stale
    // indices are not applied to a different list.
    if (this.albums.size() != albums.size()) {
      resetSelection();
    }
    this.albums.clear();
    this.albums.addAll(albums);
    ui.getAlbumAdapter().notifyDataSetChanged();

    // With albums present, page 1 of the selected album loads; with none, the images are cleared
    // and the header, Next button and divider are hidden.
    if (this.albums.size() > 0) {
      ui.getAlbumHeader().setVisibility(View.VISIBLE);
      ui.getTvAlbumName().setText(this.albums.get(selectedAlbumIndex).getName());
      RxUtils.applySchedulers(
          viewModel.loadImages(selectedAlbumIndex, 1)
      ).subscribe(this::handleGetPhotoFromAlbumSuccess, this::handleGetPhotoFromAlbumError);

    } else {
      viewModel.getImages().clear();
      ui.getGridListImage().getAdapter().notifyDataSetChanged();
      ui.getBtnNext().setVisibility(View.GONE);
      ui.getViewLine().setVisibility(View.GONE);
      ui.getAlbumHeader().setVisibility(View.GONE);
    }

  }

  @SuppressLint("ClickableViewAccessibility")
  private void handleGetPhotoFromAlbumError(Throwable throwable) {
    ui.getGridListImage().setOnTouchListener((v, event) -> false);
  }

  private void scrollToLastRows(Set<GalleryImage> images) {
    FragmentActivity activity = requireActivity();
    // Bottom padding here is the Next button height plus the adapter footer, without the divider
    // or navigation bar.
    bottomPadding = dimen(activity, R.dimen.editProfileBottomButtonNextHeight)
        + galleryAdapter.getFooterHeight();
    ui.getGridListImage().setPadding(dimen(activity, R.dimen.albumDialogItemDecoration), 0,
        dimen(activity, R.dimen.albumDialogItemDecoration), bottomPadding);

    // Scrolling by the top offset of the view holder at position size-3 brings its row to the top
    // of the grid. If that holder is not laid out, height stays 0 and nothing scrolls.
    int height = 0;
    if (ui.getGridListImage().findViewHolderForAdapterPosition(images.size() - ROW_END_ITEMS) != null) {
      height = ui.getGridListImage().findViewHolderForAdapterPosition(images.size() - ROW_END_ITEMS).itemView.getTop();

    }
    ui.getGridListImage().scrollBy(0,height);
    ui.getBtnNext().setVisibility(View.GONE);
    ui.getViewLine().setVisibility(View.GONE);
  }

  private void eventItemLongClicked(GalleryImage item, int position) {
    // Clearing endZooming marks the press as held; the image load below checks it, so a release
    // before the load completes shows no preview.
    item.setEndZooming(false);
    ui.getImgZoom().clearAnimation();
    ui.getFadeView().clearAnimation();

    selectedImage = item;
    lastAlbumIndex = selectedAlbumIndex;
    galleryAdapter.selectPosition(position);
    selectedPosition = position;

    FragmentActivity activity = requireActivity();
    // Padding in the selected state: Next button + divider + list padding + navigation bar height.
    bottomPadding = dimen(activity, R.dimen.editProfileBottomButtonNextHeight)
        + dimen(activity, R.dimen.editProfileBottomViewLineHeight)
        + dimen(activity, R.dimen.galleryFragmentBottomPaddingList) + navigationBarHeight;
    ui.getGridListImage().setPadding(dimen(activity, R.dimen.albumDialogItemDecoration), 0,
        dimen(activity, R.dimen.albumDialogItemDecoration), bottomPadding);

    // Items whose thumbnail failed to load preview the placeholder drawable instead of requesting
    // the image again.
    if (item.isLoadFailed()) {
      Drawable placeHolder = ContextCompat.getDrawable(requireContext(),
          R.drawable.bg_item_gallery_place_holder);
      if (placeHolder != null) {
        showZoomingImage(item, placeHolder);
      }
    } else {
      // Uses the compressed cache copy when its path is non-empty, otherwise the original path;
      // the id signature keeps cache entries separate per image.
      String url = item.getCachePath().length() > 0 ? item.getCachePath() : item.getPath();
      GlideApp.with(requireContext())
          .load(url)
          .apply(option)
          .signature(new ObjectKey(item.getId()))
          .into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

              if (!item.isEndZooming()) {
                showZoomingImage(item, resource);
              }
            }
          });

    }
  }

  private void showZoomingImage(GalleryImage item, Drawable drawable) {
    // Arms the two-animation countdown and marks startZooming, so that release plays the closing
    // animations instead of restoring the grid directly.
    pendingCount = COMPRESS_IMAGE_REPLACEMENT_COUNT;
    item.setStartZooming(true);
    ui.getImgZoom().setImageDrawable(drawable);
    ui.getFadeView().setVisibility(View.VISIBLE);
    ui.getImgZoom().setVisibility(View.VISIBLE);
    ui.getImgZoom().startAnimation(zoomInAnimation);
    ui.getFadeView().startAnimation(fadeInAnimation);
  }

  /**
   * Restores the grid after a preview: hides the zoom view, shows Next and the divider with the
   * selected-state padding, and rebinds all items.
   */
  private void showGalleryGrid() {
    ui.getImgZoom().setVisibility(View.GONE);
    ui.getBtnNext().setVisibility(View.VISIBLE);
    ui.getViewLine().setVisibility(View.VISIBLE);

    FragmentActivity activity = requireActivity();
    bottomPadding = dimen(activity, R.dimen.editProfileBottomButtonNextHeight)
        + dimen(activity, R.dimen.editProfileBottomViewLineHeight)
        + dimen(activity, R.dimen.galleryFragmentBottomPaddingList) + navigationBarHeight;
    ui.getGridListImage().setPadding(dimen(activity, R.dimen.albumDialogItemDecoration), 0,
        dimen(activity, R.dimen.albumDialogItemDecoration), bottomPadding);
    galleryAdapter.notifyDataSetChanged();
  }

  private void hideFadeView() {
    ui.getFadeView().setVisibility(View.GONE);
    galleryAdapter.notifyDataSetChanged();
  }

  /**
   * Called once per closing-animation end; at 0 it rebinds every buffered position and empties the
   * buffer.
   */
  private void eventFlushPending() {
    pendingCount--;
    if (pendingCount == 0) {
      for (int position : pendingPositions) {
        galleryAdapter.notifyItemChanged(position);
      }
      pendingPositions.clear();
    }
  }

  private void handleCompressImageEvent(CompressBitmapEvent compressBitmapEvent) {
    // Unknown paths give -1 and are ignored. Updates are buffered while a preview is animating
    // (pendingCount nonzero) or the item is hovered; otherwise only that item is rebound.
    int index = findIndexByPath(compressBitmapEvent.getPath());
    if (index > -1) {
      GalleryImage image = getImageAt(index);
      image.setCachePath(compressBitmapEvent.getCachePath());
      image.setNeedCompress(false);
      if (pendingCount != 0 || image.isHovering()) {
        pendingPositions.add(index);
      } else {
        galleryAdapter.notifyItemChanged(index);
      }
    }
  }

  /**
   * Linear search in set iteration order that returns the first position whose path matches, or
   * -1; Objects.equals also compares null paths.
   */
  private int findIndexByPath(String path) {
    int index = 0;
   for (GalleryImage image: viewModel.getImages()) {
      if (Objects.equals(image.getPath(), path)) {
        return index;
      }
      index++;
    }
    return -1;
  }

  // Images are kept in a set, so positional access walks it in iteration order.
  private GalleryImage getImageAt(int position) {
    int index = 0;
    for (GalleryImage image : viewModel.getImages()) {
      if (index == position) {
        return image;
      }
      index++;
    }
    // Reached for a negative position or one at or past the set size; e.g. position 2 returns the
    // third image in iteration order.
    throw new IndexOutOfBoundsException();
  }

  /**
   * Matches by id; returns -1 when nothing is selected or the selected image is not among the
   * current album's images.
   */
  private int indexOfSelectedImage() {
    int index = 0;
    for (GalleryImage image : viewModel.getImages()) {
      if (selectedImage != null && image.getId() == selectedImage.getId()) {
        return index;
      }
      index++;
    }
    return -1;
  }

  @SuppressLint("ClickableViewAccessibility")
  private void handleGetPhotoFromAlbumSuccess(boolean result) {
    GalleryImage galleryImage = null;
    for (GalleryImage image : viewModel.getImages()) {
      if (selectedImage != null && image.getId() == selectedImage.getId()) {
        galleryImage = image;
        break;
      }
    }
    // True only when the selected image is missing and the album has not changed since selection.
    // After resetSelection both indices are 0 and selectedImage is null, so the highlight gets
    // cleared.
    this.resetPadding = galleryImage == null && lastAlbumIndex == selectedAlbumIndex;
    int itemSelectedIndex = indexOfSelectedImage();

    // When the image is found, the selection moves to its current position, and Next and the
    // divider reappear with the selected-state padding.
    if (itemSelectedIndex != -1) {
      selectedPosition = itemSelectedIndex;
      lastAlbumIndex = selectedAlbumIndex;
      RecyclerView.Adapter adapter = ui.getGridListImage().getAdapter();
      GalleryAdapter galleryAdapter = (adapter instanceof GalleryAdapter ? (GalleryAdapter) adapter : null);
      if (galleryAdapter != null) {
        galleryAdapter.selectPosition(itemSelectedIndex);
      }
      ui.getBtnNext().setVisibility(View.VISIBLE);
      ui.getViewLine().setVisibility(View.VISIBLE);
      FragmentActivity activity = requireActivity();
      bottomPadding = dimen(activity, R.dimen.editProfileBottomButtonNextHeight)
          + dimen(activity, R.dimen.editProfileBottomViewLineHeight)
          + dimen(activity, R.dimen.galleryFragmentBottomPaddingList) + navigationBarHeight;
      ui.getGridListImage().setPadding(dimen(activity, R.dimen.albumDialogItemDecoration), 0,
          dimen(activity, R.dimen.albumDialogItemDecoration), bottomPadding);

    } else {
      ui.getBtnNext().setVisibility(View.GONE);
      ui.getViewLine().setVisibility(View.GONE);
      // After an album switch a missing selection is left alone, because evenAlbumItemSelected
      // already cleared the highlight. Otherwise padding drops to list padding + navigation bar.
      if (this.resetPadding) {
        RecyclerView.Adapter adapter = ui.getGridListImage().getAdapter();
        GalleryAdapter galleryAdapter = (adapter instanceof GalleryAdapter ? (GalleryAdapter) adapter : null);
        if (galleryAdapter != null) {
          galleryAdapter.selectPosition(-1);
        }
        bottomPadding =
            dimen(requireActivity(), R.dimen.galleryFragmentBottomPaddingList) + navigationBarHeight;
        ui.getGridListImage().setPadding(dimen(requireActivity(), R.dimen.albumDialogItemDecoration), 0,
            dimen(requireActivity(), R.dimen.albumDialogItemDecoration), bottomPadding);
        this.resetPadding = false;

      }
    }
    // Re-enables grid touches after 300 ms, undoing the freeze from onResume.
    new Handler().postDelayed(() -> ui.getGridListImage().setOnTouchListener((v, event) -> false), SELECTION_REFRESH_DELAY);
    ui.getGridListImage().getAdapter().notifyDataSetChanged();
    ContextUtil.INSTANCE.updateStatusBar(requireContext());
  }

  private void evenAlbumItemSelected(int index) {
    // Picking the current album again does nothing. A switch resets paging, position and
    // highlight, but keeps selectedImage and lastAlbumIndex, so the selection comes back if that
    // image is in the new album.
    if (selectedAlbumIndex != index) {
      selectedAlbumIndex = index;
      viewModel.setLoadingMore(false);
      selectedPosition = 0;
      RecyclerView.Adapter adapter = ui.getGridListImage().getAdapter();
      GalleryAdapter galleryAdapter = (adapter instanceof GalleryAdapter ? (GalleryAdapter) adapter : null);
      if (galleryAdapter != null) {
        galleryAdapter.selectPosition(-1);
      }
      ui.getAlbumAdapter().selectAlbumPosition(index);
      ui.getAlbumAdapter().notifyDataSetChanged();
      ui.getTvAlbumName().setText(albums.get(index).getName());
      ui.getGridListImage().removeAllViews();
      RxUtils.applySchedulers(
          viewModel.loadImages(index, 1)
      ).subscribe(this::handleGetPhotoFromAlbumSuccess, this::handleGetPhotoFromAlbumError);
    }
  }

  /**
   * Resets the album indices and list position, and clears the selected image; the adapter
   * highlight is cleared later by handleGetPhotoFromAlbumSuccess.
   */
  private void resetSelection() {
    lastAlbumIndex = 0;
    selectedAlbumIndex = 0;
    selectedPosition = 0;
    ui.getAlbumAdapter().selectAlbumPosition(0);
    ui.getRecyclerViewAlbum().scrollToPosition(0);
    selectedImage = null;
  }

  private void eventItemClicked(GalleryImage item, int position) {
    // The analytics event carries the tapped position.
    sendAnalyticsEvent(new ButtonClickEvent(null, null, "CtnUploadImageList", null, null, null, null, null, position));
    ui.getBtnNext().setVisibility(View.VISIBLE);
    ui.getViewLine().setVisibility(View.VISIBLE);
    this.selectedImage = item;
    lastAlbumIndex = selectedAlbumIndex;
    selectedPosition = position;

    FragmentActivity activity = requireActivity();
    bottomPadding = dimen(activity, R.dimen.editProfileBottomButtonNextHeight)
        + dimen(activity, R.dimen.editProfileBottomViewLineHeight)
        + dimen(activity, R.dimen.galleryFragmentBottomPaddingList) + navigationBarHeight;
    ui.getGridListImage().setPadding(dimen(activity, R.dimen.albumDialogItemDecoration), 0,
        dimen(activity, R.dimen.albumDialogItemDecoration), bottomPadding);
  }

  private void eventItemActionUp(int position) {
    // Marks the press as ended. If a preview started, the closing animations play; otherwise, e.g.
    // when the image had not loaded yet, the grid is restored directly.
    GalleryImage galleryImage = getImageAt(position);
    galleryImage.setEndZooming(true);
    ui.getImgZoom().clearAnimation();
    ui.getFadeView().clearAnimation();
    if (galleryImage.isStartZooming()) {
      galleryImage.setStartZooming(false);
      ui.getImgZoom().startAnimation(zoomOutAnimation);
      ui.getFadeView().startAnimation(fadeOutAnimation);
    } else {
      showGalleryGrid();
      hideFadeView();
    }
  }

  public abstract void onImageClicked(GalleryImage image);

  private void setupBottomSheet() {
    // Installs a fresh BottomSheetBehavior on lnGallery when its layout params are
    // CoordinatorLayout params; BottomSheetBehavior.from throws if the view has no such behaviour.
    ViewGroup.LayoutParams layoutParams = ui.getLnGallery().getLayoutParams();
    CoordinatorLayout.LayoutParams params = (layoutParams instanceof CoordinatorLayout.LayoutParams ? (CoordinatorLayout.LayoutParams) layoutParams : null);
    if (params != null) {
      params.setBehavior(new BottomSheetBehavior<>());
    }
    bottomSheetBehavior = BottomSheetBehavior.from(ui.getLnGallery());
    bottomSheetBehavior.a(false);
    bottomSheetBehavior.b(BottomSheetBehavior.STATE_EXPANDED);
    bottomSheetBehavior.a((int) SHEET_COLLAPSED_OFFSET);


    BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState) {
        switch (newState) {
          // Fully expanded: overlay at 0.4, Next shown again only if the selected image is still
          // listed, padding set to the button height, and scrolling re-armed.
          case BottomSheetBehavior.STATE_EXPANDED:
            ui.getOverlayView().setAlpha(SHEET_EXPANDED_ALPHA);
            if (selectedImage != null) {
              int imageIndex = indexOfSelectedImage();
              if (imageIndex != -1) {
                ui.getBtnNext().setVisibility(View.VISIBLE);
                ui.getViewLine().setVisibility(View.VISIBLE);
              }
            }
            FragmentActivity activity = requireActivity();
            ui.getGridListImage().setPadding(dimen(activity, R.dimen.albumDialogItemDecoration), 0,
                dimen(activity, R.dimen.albumDialogItemDecoration),
                dimen(activity, R.dimen.editProfileBottomButtonNextHeight));
            canScroll = true;
            break;
          // Dragging the sheet fully down closes the gallery through a back press.
          case BottomSheetBehavior.STATE_COLLAPSED:
            requireActivity().onBackPressed();
            break;
          default:
            break;
        }
      }

      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // Bands are tested in order, so an offset of exactly 0.1 falls in the first band.
        if (slideOffset >= SHEET_COLLAPSED_OFFSET && slideOffset <= SHEET_COLLAPSED_THRESHOLD) {
          canScroll = true;
          nearEnd = false;
        } else if (slideOffset >= SHEET_COLLAPSED_THRESHOLD && slideOffset <= SHEET_EXPANDING_THRESHOLD) {
          // A rising offset means expanding and restores padding; a falling one with canScroll set
          // fires a single reload.
          if (slideOffset > BaseGalleryFragment.this.slideOffset) {
            ui.getGridListImage().setPadding(dimen(requireActivity(), R.dimen.albumDialogItemDecoration), 0,
                dimen(requireActivity(), R.dimen.albumDialogItemDecoration),
                dimen(requireActivity(), R.dimen.editProfileBottomButtonNextHeight));
          } else if (canScroll) {
            canScroll = false;
            eventReloadRequested();
          }
        }
        BaseGalleryFragment.this.slideOffset = slideOffset;

        // Overlay alpha scales with the offset, e.g. 0.5 * 0.3 = 0.15; at offset 0 the overlay is
        // left unchanged.
        if (BaseGalleryFragment.this.slideOffset != SHEET_COLLAPSED_OFFSET) {
          ui.getOverlayView().setVisibility(View.VISIBLE);
          ui.getOverlayView().setAlpha(slideOffset * SHEET_HIDDEN_ALPHA);
        }
      }
    };

    bottomSheetBehavior.a(bottomSheetCallback);
  }

  private void eventReloadRequested() {

    scrollToLastRows(viewModel.getImages());

  }


  /**
   * When the UI is visible, the navigation bar view shows, the Next button's bottom margin becomes
   * the bar height (0 without a bar or before Lollipop), and the divider's margin is its padding
   * plus that height. Otherwise both drop to their base values. Setting the params again requests
   * a relayout.
   */
  public void applyBottomInsets(boolean isUiVisible) {

    ViewGroup.LayoutParams layoutParams = this.ui.getBtnNext().getLayoutParams();
    RelativeLayout.LayoutParams layoutParams1 = (layoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams : null);
    ViewGroup.LayoutParams layoutParams2 = this.ui.getViewLine().getLayoutParams();
    RelativeLayout.LayoutParams params2 = (layoutParams2 instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) layoutParams2 : null);
    if (isUiVisible) {
      this.ui.getNavigationBarView().setVisibility(View.VISIBLE);
      if (layoutParams1 != null) {
        layoutParams1.bottomMargin =
            (DialogUtils.hasNavigationBar(requireActivity()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                DialogUtils.getNavigationBarHeight(requireActivity()) : 0);
      }
      if (params2 != null) {
        params2.bottomMargin =
            dimen(requireActivity(), R.dimen.galleryFragmentBottomViewLineBottomPadding) +
                (DialogUtils.hasNavigationBar(requireActivity()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    DialogUtils.getNavigationBarHeight(requireActivity()) : 0);
      }
    } else {
      this.ui.getNavigationBarView().setVisibility(View.GONE);
      if (layoutParams1 != null) {
        layoutParams1.bottomMargin = 0;
      }
      if (params2 != null) {
        params2.bottomMargin = dimen(requireActivity(), R.dimen.galleryFragmentBottomViewLineBottomPadding);
      }
    }
    this.ui.getBtnNext().setLayoutParams(layoutParams1);
    this.ui.getViewLine().setLayoutParams(params2);
  }

  public void toggleSheet() {
    // The analytics screen name depends on whether this instance is a GalleryFragment.
    String screenName = this instanceof GalleryFragment ? "VeldeNix-CameraRoll" : "OutfitUpload-CameraRoll";
    sendAnalyticsEvent(new ButtonClickEvent(null, screenName, "BtnAll", null, null, null, null, null, 0));

    if (expanded) {
      // The arrow icon is chosen from expanded, which updates only when the animation ends.
      ui.getImgArrow().setImageResource(R.drawable.ic_arrow_up_new);
      collapseView(ui.getRecyclerViewAlbum());
    } else {
      ui.getImgArrow().setImageResource(R.drawable.ic_arrow_down_new);
      expandView(ui.getRecyclerViewAlbum());
    }
  }

  public GalleryImage getSelectedImage() {
    return selectedImage;
  }

  public void onBackPressedFromGallery() {
    String screenName =  this instanceof GalleryFragment ? "VeldeNix-CameraRoll" : "OutfitUpload-CameraRoll";
    sendAnalyticsEvent(new ButtonClickEvent(null, screenName, "BtnReturn", null, null, null, null, null, 0));
    // Hides the overlay, hides the keyboard when nested in the container fragment, un-hides the
    // outfit section for an upload host, then lets a gallery host navigate back.
    ui.getOverlayView().setVisibility(View.GONE);
    Fragment fragment = getParentFragment();
    VeldeNixContainerFragment searchContainerFragment = (fragment instanceof VeldeNixContainerFragment ? (VeldeNixContainerFragment) fragment : null);
    if (searchContainerFragment != null) {
      FragmentActivity activity1 = getActivity();
      if (activity1 != null) {
        DialogUtils.hideKeyboard(activity1);
      }
    }
    Activity activity = getActivity();
    UploadActivity uploadActivity = (activity instanceof UploadActivity ? (UploadActivity) activity : null);
    if (uploadActivity != null) {
      uploadActivity.setOutfitAboutHidden(false);
    }
    FragmentActivity activity2 = getActivity();
    BaseGalleryActivity galleryActivity = (activity2 instanceof BaseGalleryActivity ? (BaseGalleryActivity) activity2 : null);
    if (galleryActivity != null) {
      galleryActivity.navigateBack();
    }

  }
}
