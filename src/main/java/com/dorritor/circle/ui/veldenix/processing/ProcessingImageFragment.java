/*
 * Shows the chosen gallery image while a ProcessingViewModel uploads and searches it, then hands
 * the outcome to the parent VeldeNixContainerFragment. Companion.create stores the gender and
 * image in the arguments, and onCreateView reads them back to build the view model and subscribe
 * to its progress. bindViewModel subscribes to four outcome streams: results, upload error, no
 * object, and no match. They share the searchFinished flag, so only the first outcome that arrives
 * is routed to the container and logged. The other lifecycle methods read viewModel and
 * galleryImage as set by onCreateView.
 */
package com.dorritor.circle.ui.veldenix.processing;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.BoxResult;
import com.dorritor.circle.data.model.GalleryImage;
import com.dorritor.circle.data.model.Gender;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.api.DataSource;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.ui.GlideApp;
import glide.generated.GlideRequest;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.definition.InstanceIdPrefixType;
import com.dorritor.circle.ui.base.firebase.event.AnalyticsEvent;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ImageSearchEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.veldenix.container.VeldeNixContainerFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

import org.jetbrains.anko.AnkoContext;

public final class ProcessingImageFragment extends BaseFragment {

  /**
   * Single factory holder; callers build the fragment through Companion.create so the arguments
   * carry both keys that onCreateView requires.
   */
  public static final Companion Companion = new Companion();
  /**
   * Set from the arguments in onCreateView; onViewCreated reads its path and id to load the
   * preview.
   */
  private GalleryImage galleryImage;
  private Gender gender;
  /**
   * Created in onCreateView before the arguments are checked, so createView always has a UI to
   * build.
   */
  private ProcessingUi ui;
  /**
   * Set only when the arguments hold both keys and the gender is a Gender; the other methods
   * dereference it without a null check.
   */
  private ProcessingViewModel viewModel;

  /**
   * Set to true by whichever outcome stream emits first; nothing in this class sets it back to
   * false.
   */
  private boolean searchFinished;

  /**
   * Reacts only to exactly 100, swapping the status text to the searching string; any other value,
   * such as 99, leaves the text as it is.
   */
  private final void handleUpdateProgressBar(int value) {

    if (value == 100) {
      ProcessingUi processingUi = this.ui;
      processingUi.getStatusTextView().setText(requireContext().getResources()
          .getText(R.string.processingImageTextSearching));
    }
  }

  /**
   * Hands the boxes to the container together with the view model's image width and height. Then
   * it logs a search event whose result count is the list size. Nothing happens when the parent is
   * not a VeldeNixContainerFragment, even though searchFinished has already been set.
   */
  private final void handleSearchImageHasResult(List<BoxResult> boxResultList) {

    Object parentFragment = getParentFragment();
    if (!(parentFragment instanceof VeldeNixContainerFragment)) {
      parentFragment = null;
    }
    VeldeNixContainerFragment veldeNixContainerFragment = (VeldeNixContainerFragment) parentFragment;
    if (veldeNixContainerFragment != null) {
      ProcessingViewModel processingViewModel = this.viewModel;
      int imageWidth = processingViewModel.getImageWidth();
      ProcessingViewModel processingViewModel2 = this.viewModel;
      veldeNixContainerFragment.showSearchResult(boxResultList, imageWidth, processingViewModel2.getImageHeight());
      BaseFragment.logEvent$default(this, (AnalyticsEvent) new ImageSearchEvent(null,
          veldeNixContainerFragment.getSourceType().getType(), boxResultList.size(),
          veldeNixContainerFragment.buildTag(InstanceIdPrefixType.VISUAL_SEARCH.getType()), 1, null),
          false, 2, null);
    }
  }

  /**
   * The flag argument is not read. This path sets the screen tag and shows the error with a final
   * flag of true, but unlike the no-result and no-object paths it logs no ImageSearchEvent.
   */
  private final void handleUploadImageError(boolean isError) {

    Object parentFragment = getParentFragment();
    if (!(parentFragment instanceof VeldeNixContainerFragment)) {
      parentFragment = null;
    }
    VeldeNixContainerFragment veldeNixContainerFragment = (VeldeNixContainerFragment) parentFragment;
    if (veldeNixContainerFragment != null) {
      veldeNixContainerFragment.setScreenTag("VeldeNix-UnableUpload");
    }
    // The parent is cast a second time, and the second lookup gives the same result as the first.
    parentFragment = getParentFragment();
    if (!(parentFragment instanceof VeldeNixContainerFragment)) {
      parentFragment = null;
    }
    veldeNixContainerFragment = (VeldeNixContainerFragment) parentFragment;
    if (veldeNixContainerFragment != null) {
      veldeNixContainerFragment.showProcessingError(R.drawable.ic_unable_upload_new,
          requireContext().getString(R.string.processingImageErrorSubHeadingUnableUpload),
          requireContext().getString(R.string.processingImageErrorDescriptionUnableUpload),
          requireContext().getString(R.string.processingImageErrorButtonComeBackUnableUpload), true);
    }
  }

  /**
   * Shows the no-matches screen with a final flag of false, the only error path here that passes
   * false, and logs a search event with a result count of 0.
   */
  private final void handleSearchImageNoResult(boolean hasNoResult) {

    Object parentFragment = getParentFragment();
    if (!(parentFragment instanceof VeldeNixContainerFragment)) {
      parentFragment = null;
    }
    VeldeNixContainerFragment veldeNixContainerFragment = (VeldeNixContainerFragment) parentFragment;
    if (veldeNixContainerFragment != null) {
      veldeNixContainerFragment.setScreenTag("VeldeNix-NoMatchesFound");
      veldeNixContainerFragment.showProcessingError(R.drawable.ic_no_matches_found_new,
          requireContext().getString(R.string.processingImageErrorSubHeadingNoMatchesFound),
          requireContext().getString(R.string.processingImageErrorDescriptionNoMatchesFound),
          requireContext().getString(R.string.processingImageErrorButtonComeBackNoMatchesFound),
          false);
      BaseFragment.logEvent$default(this, (AnalyticsEvent) new ImageSearchEvent(null,
          veldeNixContainerFragment.getSourceType().getType(), 0,
          veldeNixContainerFragment.buildTag(InstanceIdPrefixType.VISUAL_SEARCH.getType()), 1, null),
          false, 2, null);
    }
  }

  /**
   * Same steps as handleSearchImageNoResult, but with the unable-match tag, icon and strings, and
   * a final flag of true.
   */
  private final void handleSearchImageNoObject(boolean hasNoObject) {

    Object parentFragment = getParentFragment();
    if (!(parentFragment instanceof VeldeNixContainerFragment)) {
      parentFragment = null;
    }
    VeldeNixContainerFragment veldeNixContainerFragment = (VeldeNixContainerFragment) parentFragment;
    if (veldeNixContainerFragment != null) {
      veldeNixContainerFragment.setScreenTag("VeldeNix-UnableMatch");
      veldeNixContainerFragment.showProcessingError(R.drawable.ic_unable_match_new,
          requireContext().getString(R.string.processingImageErrorSubHeadingUnableMatch),
          requireContext().getString(R.string.processingImageErrorDescriptionUnableMatch),
          requireContext().getString(R.string.processingImageErrorButtonComeBackUnableMatch), true);
      BaseFragment.logEvent$default(this, (AnalyticsEvent) new ImageSearchEvent(null,
          veldeNixContainerFragment.getSourceType().getType(), 0,
          veldeNixContainerFragment.buildTag(InstanceIdPrefixType.VISUAL_SEARCH.getType()), 1, null),
          false, 2, null);
    }
  }

  /**
   * Each reset runs only when the host activity is a BaseActivity, with navigation reset before
   * the toolbar; under any other host nothing happens.
   */
  private final void resetActivityState() {

    android.support.v4.app.FragmentActivity activity = getActivity();
    if (!(activity instanceof BaseActivity)) {
      activity = null;
    }
    BaseActivity baseActivity = (BaseActivity) activity;
    if (baseActivity != null) {
      baseActivity.resetNavigation();
    }
    activity = getActivity();
    if (!(activity instanceof BaseActivity)) {
      activity = null;
    }
    baseActivity = (BaseActivity) activity;
    if (baseActivity != null) {
      baseActivity.resetToolbar();
    }
  }

  /**
   * The click is logged before the screen closes, so the event is recorded even when the host is
   * not a BaseActivity and nothing is closed.
   */
  public final void onCloseClicked() {

    BaseFragment.logEvent$default(this,
        (AnalyticsEvent) new ButtonClickEvent(null, null, "BtnClose", null, null, null, null, null, 0, 507, null),
        false, 2, null);
    BaseActivity baseActivity;
    FragmentActivity activity = getActivity();
    if (!(activity instanceof BaseActivity)) {
      activity = null;
    }
    baseActivity = (BaseActivity) activity;
    if (baseActivity != null) {
      baseActivity.closeScreen();
    }
  }

  /**
   * Within each stream, doOnNext sets searchFinished before the subscriber's handler runs. For
   * example, if the success list arrives first, a later upload-error true fails its filter and no
   * error screen is shown.
   */
  @Override
  public void bindViewModel() {

    // Each stream only passes an event while no search outcome has been handled yet.
    Disposable[] disposables = new Disposable[4];
    ProcessingViewModel processingViewModel = this.viewModel;
    // Stream 1 carries the box list that is passed to handleSearchImageHasResult.
    Observable observable = RxUtils.applySchedulers((Observable) processingViewModel.getUploadImageSuccess())
        .filter(new Predicate<List<BoxResult>>() {
          @Override
          public boolean test(List<BoxResult> it) {
            return !searchFinished;
          }
        }).doOnNext(new Consumer<List<BoxResult>>() {
          @Override
          public void accept(List<BoxResult> list) {
            searchFinished = true;
          }
        });
    Consumer consumer = new Consumer<List<BoxResult>>() {
      @Override
      public void accept(List<BoxResult> list) {
        handleSearchImageHasResult(list);
      }
    };
    // The Disposables are kept so that addDisposables can take ownership of all four subscriptions
    // together.
    Disposable disposable = observable.subscribe(consumer);
    disposables[0] = disposable;
    processingViewModel = this.viewModel;
    // Stream 2 carries the upload-error flag for handleUploadImageError.
    observable = RxUtils.applySchedulers((Observable) processingViewModel.getUploadImageError())
        .filter(new Predicate<Boolean>() {
          @Override
          public boolean test(Boolean it) {
            return !searchFinished;
          }
        }).doOnNext(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean value) {
            searchFinished = true;
          }
        });
    consumer = new Consumer<Boolean>() {
      @Override
      public void accept(Boolean value) {
        handleUploadImageError(value);
      }
    };
    disposable = observable.subscribe(consumer);
    disposables[1] = disposable;
    processingViewModel = this.viewModel;
    // Stream 3 is the unable-match case, which is routed to handleSearchImageNoObject, not
    // handleSearchImageNoResult.
    observable = RxUtils.applySchedulers((Observable) processingViewModel.getUploadImageUnableMatch())
        .filter(new Predicate<Boolean>() {
          @Override
          public boolean test(Boolean it) {
            return !searchFinished;
          }
        }).doOnNext(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean value) {
            searchFinished = true;
          }
        });
    consumer = new Consumer<Boolean>() {
      @Override
      public void accept(Boolean value) {
        handleSearchImageNoObject(value);
      }
    };
    disposable = observable.subscribe(consumer);
    disposables[2] = disposable;
    processingViewModel = this.viewModel;
    // Stream 4 is the no-match case, which is routed to handleSearchImageNoResult.
    observable = RxUtils.applySchedulers((Observable) processingViewModel.getUploadImageNoMatch())
        .filter(new Predicate<Boolean>() {
          @Override
          public boolean test(Boolean it) {
            return !searchFinished;
          }
        }).doOnNext(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean value) {
            searchFinished = true;
          }
        });
    consumer = new Consumer<Boolean>() {
      @Override
      public void accept(Boolean value) {
        handleSearchImageNoResult(value);
      }
    };
    disposable = observable.subscribe(consumer);
    disposables[3] = disposable;
    // Passes all four subscriptions, in the order success, error, unable-match, no-match, to the
    // base class.
    addDisposables(disposables);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

    this.ui = new ProcessingUi();
    Bundle bundle = getArguments();
    // Both keys must be present. If either is missing, galleryImage, gender and viewModel stay
    // null, yet the view is still created.
    if (bundle != null && bundle.containsKey("key_gallery_image") && bundle.containsKey(
        "key_gender")) {
      Object object = bundle.getParcelable("key_gallery_image");
      this.galleryImage = (GalleryImage) object;
      object = bundle.getSerializable("key_gender");
      // A stored value that is not a Gender becomes null, which skips creating the view model
      // below.
      if (!(object instanceof Gender)) {
        object = null;
      }
      this.gender = (Gender) object;
      GalleryImage galleryImage = this.galleryImage;
      Gender gender = this.gender;
      if (gender != null) {
        DataSource apiClient = new ApiClient(requireContext());
        // The view model receives the image's file path and the gender together with an ApiClient
        // built on this fragment's context.
        this.viewModel = new ProcessingViewModel(apiClient, galleryImage.getPath(), gender);
        ProcessingViewModel processingViewModel = this.viewModel;
        Observable<Integer> progress = RxUtils.applySchedulers((Observable) processingViewModel.getProgress());
        // Every progress value goes to handleUpdateProgressBar; the Disposable from this subscribe
        // is not stored.
        progress.subscribe(new Consumer<Integer>() {
          @Override
          public void accept(Integer value) {
            handleUpdateProgressBar(value);
          }
        });
      }
    }
    ProcessingUi processingUi = this.ui;
    AnkoContext.Companion ankoContextCompanion = AnkoContext.Companion;
    Context requireContext = requireContext();
    // Anko's create is passed false for setContentView, so the view is returned for the fragment
    // to host rather than set as the activity's content.
    return processingUi.createView(
        ankoContextCompanion.create(requireContext, this, false));
  }

  @Override
  public void onDetach() {

    // The view model is disposed after the base onDetach has run.
    super.onDetach();
    ProcessingViewModel processingViewModel = this.viewModel;
    processingViewModel.dispose();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {

    super.onViewCreated(view, bundle);
    // The screen view is logged first, then the host toolbar and navigation are reset before the
    // preview loads.
    BaseFragment.logEvent$default(this,
        (AnalyticsEvent) new ScreenViewEvent(null, null, null, null, null, null, null, 127, null),
        false, 2, null);
    resetActivityState();
    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.d)
        .a(R.drawable.bg_item_gallery_place_holder);
    // Loads the gallery image as a Bitmap from its path, with the request options applied.
    GlideRequest<Bitmap> request = GlideApp.with((Fragment) this).asBitmap().apply(requestOptions);
    GalleryImage galleryImage = this.galleryImage;
    request = request.load(galleryImage.getPath());
    GalleryImage galleryImage2 = this.galleryImage;
    // The image id is added to the cache key, so two images that share a path but have different
    // ids do not reuse each other's cached bitmap.
    request = request.signature((Key) new ObjectKey(galleryImage2.getId()));
    ProcessingUi processingUi = this.ui;
    request.into(processingUi.getImageView());
    Object parentFragment = getParentFragment();
    if (!(parentFragment instanceof VeldeNixContainerFragment)) {
      parentFragment = null;
    }
    VeldeNixContainerFragment veldeNixContainerFragment = (VeldeNixContainerFragment) parentFragment;
    if (veldeNixContainerFragment != null) {
      ProcessingViewModel processingViewModel = this.viewModel;
      // Once the view exists, the container is given the hashtag outfits held by the view model.
      veldeNixContainerFragment.showHashTagOutfits(processingViewModel.getHashTagOutfits());
    }
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * Puts the image under key_gallery_image as a Parcelable and the gender under key_gender as a
     * Serializable, which are the two keys onCreateView requires.
     */
    public final ProcessingImageFragment create(Gender gender, GalleryImage galleryImage) {

      ProcessingImageFragment processingImageFragment = new ProcessingImageFragment();
      Bundle bundle = new Bundle();
      bundle.putParcelable("key_gallery_image", galleryImage);
      bundle.putSerializable("key_gender", gender);
      processingImageFragment.setArguments(bundle);
      return processingImageFragment;
    }
  }
}
