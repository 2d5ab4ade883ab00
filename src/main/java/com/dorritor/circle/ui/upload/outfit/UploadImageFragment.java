/*
 * Runs the processing screen of the outfit upload flow: it loads the chosen gallery image into the
 * view, builds an OutfitUploadViewModel for the image's path, and waits for that model to emit a
 * detection result or an error. A result with detected objects goes to the activity's confirm
 * screen. An empty result or a failure becomes one of two error screens. A 403 failure instead
 * shows a dialog and restarts the app. The uploadFinished flag is shared by the result and error
 * streams. The host activity is looked up on every use, so each step does nothing when the
 * fragment is not attached to an UploadActivity.
 */
package com.dorritor.circle.ui.upload.outfit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.GalleryImage;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.common.DataSource;
import com.dorritor.circle.data.source.remote.network.ApiException;
import com.dorritor.circle.data.source.remote.response.DetectItemResponse;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.ui.GlideApp;
import glide.generated.GlideRequest;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.AnalyticsEvent;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.splash.SplashActivity;
import com.dorritor.circle.ui.upload.UploadActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.internals.AnkoInternals;

public final class UploadImageFragment extends BaseFragment {
  /**
   * Assigned only in onViewCreated, and only when the arguments carry KEY_GALLERY_IMAGE; every
   * reader throws UninitializedPropertyAccessException if it is still unset.
   */
  private OutfitUploadViewModel viewModel;
  /**
   * Created in onCreateView, which Android calls before onViewCreated, so the image load and the
   * progress handler can reach its views.
   */
  private UploadImageUi ui;
  private GalleryImage galleryImage;
  /**
   * Latch set by whichever of the result or error streams emits first; once true, both streams
   * drop every later emission.
   */
  private boolean uploadFinished;
  /**
   * Never reassigned here, so button clicks and the screen view are both logged under the
   * processing screen name, even after an error screen has set a different name on the activity.
   */
  private String screenName = "OutfitUpload-Processing";
  /**
   * Read from the arguments and passed to the view model, the error screens and trackAction; it
   * stays false unless the caller asked for the import path.
   */
  private boolean fromInstagramImport = false;

  public static final UploadImageFragment.Companion Companion = new UploadImageFragment.Companion(null);

  /**
   * Branches on the number of detected objects. For example, three objects open the confirm screen
   * with the full response, while zero objects store the response on the activity and fall through
   * to the no-match screen.
   */
  private final void handleUploadImageHasResult(DetectItemResponse detectItemResponse) {
    if (detectItemResponse.getResultObjects().size() != 0) {
      UploadActivity uploadActivity;
      android.support.v4.app.FragmentActivity activity = getActivity();
      if (activity instanceof UploadActivity) {
      } else {
        activity = null;
      }
      uploadActivity = (UploadActivity)activity;
      if (uploadActivity != null) {
        OutfitUploadViewModel outfitUploadViewModel = viewModel;
        if (outfitUploadViewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        uploadActivity.showConfirmFromDetect(outfitUploadViewModel.getScreenName(), detectItemResponse, true, false);
      }
    } else {
      UploadActivity uploadActivity;
      android.support.v4.app.FragmentActivity activity = getActivity();
      if (activity instanceof UploadActivity) {
      } else {
        activity = null;
      }
      uploadActivity = (UploadActivity)activity;
      if (uploadActivity != null) {
        // The response is kept on the activity even though nothing matched; the no-match screen
        // itself receives no response.
        uploadActivity.setDetectItemResponse(detectItemResponse);
      }
      showNoMatchFound();
    }
  }

  /**
   * Marks the activity's screen as no-match, then shows the error screen with the manual-crop
   * button text and the no-matches drawable.
   */
  private final void showNoMatchFound() {
    UploadActivity uploadActivity;
    UploadActivity uploadActivity2;
    android.support.v4.app.FragmentActivity activity = getActivity();
    if (activity instanceof UploadActivity) {
    } else {
      activity = null;
    }
    uploadActivity = (UploadActivity)activity;
    if (uploadActivity != null) {
      uploadActivity.setScreenName("OutfitUpload-NoMatchFound");
    }
    android.support.v4.app.FragmentActivity activity2 = getActivity();
    if (activity2 instanceof UploadActivity) {
    } else {
      activity2 = null;
    }
    uploadActivity2 = (UploadActivity)activity2;
    if (uploadActivity2 != null) {
      String string = requireContext().getString(R.string.uploadImageErrorSubHeadingNoMatchesFound);
      Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getStri\u2026SubHeadingNoMatchesFound)");
      String string2 = requireContext().getString(R.string.uploadImageErrorDescriptionNoMatchesFound);
      Intrinsics.checkExpressionValueIsNotNull(string2, "requireContext().getStri\u2026escriptionNoMatchesFound)");
      String string3 = requireContext().getString(R.string.uploadImageErrorButtonManualCrop);
      Intrinsics.checkExpressionValueIsNotNull(string3, "requireContext().getStri\u2026ageErrorButtonManualCrop)");
      OutfitUploadViewModel outfitUploadViewModel = viewModel;
      if (outfitUploadViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      // Compared with the unable-to-upload screen, only the drawable, the texts and the sixth
      // argument differ (false here, true there).
      uploadActivity2.showImageError(R.drawable.ic_no_matches_found_new, string, string2, string3,
              outfitUploadViewModel.getScreenName(), false, fromInstagramImport);
    }
  }

  /**
   * Sorts failures into two paths. A 403 from an ApiException shows a dialog and restarts the app.
   * Anything else, such as an ApiException with status 500, a non-API exception or one with no
   * status code, shows the unable-to-upload screen.
   */
  private final void handleUploadImageError(Throwable th) {
    boolean isForbidden;
    UploadActivity uploadActivity;
    UploadActivity uploadActivity2;
    ApiException apiThrowable = th instanceof ApiException ? (ApiException)th : null;
    // Stays null for any throwable that is not an ApiException, which makes the 403 test below
    // false.
    Integer statusCode = apiThrowable != null ? apiThrowable.getStatusCode() : null;
    isForbidden = statusCode != null && statusCode.intValue() == 403;
    if (isForbidden) {
      Context context = requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      // Restarts the app from the splash screen once the dialog is dismissed
      DialogUtils.showErrorDialog(context, (Throwable)apiThrowable, R.string.alertCannotUploadTitle, new Function0<Unit>() {
        @Override
        public Unit invoke() {
          FragmentActivity activity = getActivity();
          if (activity != null) {
            // The splash activity is started before finishAffinity, so the task is replaced rather
            // than left empty; each step checks getActivity again because the fragment may already
            // be detached.
            AnkoInternals.internalStartActivity(activity, SplashActivity.class, new Pair[0]);
          }
          FragmentActivity activity1 = getActivity();
          if (activity1 != null) {
            activity1.finishAffinity();
          }
          return Unit.INSTANCE;
        }
      });
      // The error screen below is skipped for 403, so the dialog is the only feedback in that
      // case.
      return;
    }
    android.support.v4.app.FragmentActivity activity = getActivity();
    if (activity instanceof UploadActivity) {
    } else {
      activity = null;
    }
    uploadActivity = (UploadActivity)activity;
    if (uploadActivity != null) {
      uploadActivity.setScreenName("OutfitUpload-UnableToUpload");
    }
    android.support.v4.app.FragmentActivity activity2 = getActivity();
    if (activity2 instanceof UploadActivity) {
    } else {
      activity2 = null;
    }
    uploadActivity2 = (UploadActivity)activity2;
    if (uploadActivity2 != null) {
      String string = requireContext().getString(R.string.uploadImageErrorSubHeadingUnableUpload);
      Intrinsics.checkExpressionValueIsNotNull(string, "requireContext().getStri\u2026orSubHeadingUnableUpload)");
      String string2 = requireContext().getString(R.string.uploadImageErrorDescriptionUnableUpload);
      Intrinsics.checkExpressionValueIsNotNull(string2, "requireContext().getStri\u2026rDescriptionUnableUpload)");
      String string3 = requireContext().getString(R.string.uploadImageErrorButtonComeBackUnableUpload);
      Intrinsics.checkExpressionValueIsNotNull(string3, "requireContext().getStri\u2026ttonComeBackUnableUpload)");
      OutfitUploadViewModel outfitUploadViewModel2 = viewModel;
      if (outfitUploadViewModel2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      uploadActivity2.showImageError(R.drawable.ic_unable_upload_new, string, string2, string3,
              outfitUploadViewModel2.getScreenName(), true, fromInstagramImport);
    }
  }

  /**
   * Only an exact value of 100 swaps the processing text to the searching message; values such as
   * 50 or 99 leave the UI unchanged.
   */
  private final void handleUpdateProgressBar(int i) {
    if (i == 100) {
      UploadImageUi uploadImageUi = ui;
      if (uploadImageUi == null) {
        Intrinsics.throwUninitializedPropertyAccessException("ui");
      }
      Context context = requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      uploadImageUi.getProcessingText().setText((CharSequence)context.getResources().getText(R.string.processingImageTextSearching));
    }
  }

  /**
   * Hides any progress indicator on the host BaseActivity and resets its action bar mode; both
   * steps are skipped when the host is not a BaseActivity.
   */
  private final void resetActionBar() {
    BaseActivity baseActivity;
    BaseActivity baseActivity2;
    android.support.v4.app.FragmentActivity activity = getActivity();
    if (activity instanceof BaseActivity) {
    } else {
      activity = null;
    }
    baseActivity = (BaseActivity)activity;
    if (baseActivity != null) {
      baseActivity.hideProgress();
    }
    android.support.v4.app.FragmentActivity activity2 = getActivity();
    if (activity2 instanceof BaseActivity) {
    } else {
      activity2 = null;
    }
    baseActivity2 = (BaseActivity)activity2;
    if (baseActivity2 != null) {
      BaseActivity.setActionBarMode$default(baseActivity2, 0, 1, null);
    }
  }

  /**
   * Logs a button click tagged with the given action name under screenName, then leaves the flow.
   * The import path returns to the previous screen, while the normal path uses the activity's back
   * navigation.
   */
  public final void trackAction(String str) {
    UploadActivity uploadActivity2;
    android.support.v4.app.FragmentActivity uploadActivity22;
    Intrinsics.checkParameterIsNotNull(str, "actionPart");
    BaseFragment.trackEvent$default(this, (AnalyticsEvent)new ButtonClickEvent(null, screenName, str, null, null, null, null, null, 0, 505, null), false, 2, null);
    if (fromInstagramImport) {
      uploadActivity22 = getActivity();
      if (uploadActivity22 instanceof UploadActivity) {
      } else {
        uploadActivity22 = null;
      }
      uploadActivity2 = (UploadActivity)uploadActivity22;
      if (uploadActivity2 != null) {
        uploadActivity2.exitToPrevious();
      }
    } else {
      uploadActivity22 = getActivity();
      if (uploadActivity22 instanceof UploadActivity) {
      } else {
        uploadActivity22 = null;
      }
      uploadActivity2 = (UploadActivity)uploadActivity22;
      if (uploadActivity2 != null) {
        uploadActivity2.handleBackNavigation();
      }
    }
  }

  @Override
  public void subscribeViewModel() {
    // Both subscriptions are handed to the base class together through subscribe(dis), so they
    // share its lifetime handling.
    Disposable[] dis = new Disposable[2];
    OutfitUploadViewModel outfitUploadViewModel = viewModel;
    if (outfitUploadViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    // Only the first result or error is handled
    Disposable subscribe = RxUtils.applySchedulers(outfitUploadViewModel.getDetectResult())
                                  .filter(new Predicate<DetectItemResponse>() {
                                    @Override
                                    public final boolean test(DetectItemResponse it) {
                                      Intrinsics.checkParameterIsNotNull(it, "it");
                                      // The emitted value itself is ignored; only the shared latch
                                      // decides whether it passes.
                                      return !uploadFinished;
                                    }
                                  })
                                  .doOnNext(new Consumer<DetectItemResponse>() {
                                    @Override
                                    public final void accept(DetectItemResponse detectItemResponse) {
                                      uploadFinished = true;
                                    }
                                  })
                                  .subscribe(new ResultConsumer(new Function1<DetectItemResponse, Unit>() {
                                    @Override
                                    public Unit invoke(DetectItemResponse p1) {
                                      Intrinsics.checkParameterIsNotNull(p1, "p1");
                                      handleUploadImageHasResult(p1);
                                      return Unit.INSTANCE;
                                    }
                                  }));
    Intrinsics.checkExpressionValueIsNotNull(subscribe, "viewModel\n              \u2026ndleUploadImageHasResult)");
    dis[0] = subscribe;

    OutfitUploadViewModel viewModel = this.viewModel;
    if (viewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    // Shares the same latch as the result stream, so an error arriving after a result (or the
    // reverse) is dropped.
    Disposable subscribe2 = RxUtils.applySchedulers(viewModel.getError())
        .filter(new Predicate<Throwable>() {
          @Override
          public final boolean test(Throwable it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return !uploadFinished;
          }
        })
        .doOnNext(new Consumer<Throwable>() {
          @Override
          public final void accept(Throwable throwable) {
            uploadFinished = true;
          }
        })
        .subscribe(new ResultConsumer(new Function1<Throwable, Unit>() {
          @Override
          public Unit invoke(Throwable p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            handleUploadImageError(p1);
            return Unit.INSTANCE;
          }
        }));

    Intrinsics.checkExpressionValueIsNotNull(subscribe2, "viewModel\n              \u2026::handleUploadImageError)");
    dis[1] = subscribe2;
    subscribe(dis);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // -1 is Activity.RESULT_OK. Only that result for request code 2202 is handled, by passing
    // success up and closing the upload activity; every other combination is ignored.
    if (resultCode == -1) {
      switch (requestCode) {
        case 2202: {
          UploadActivity uploadActivity = null;
          Object obj = getActivity();
          if ((obj instanceof UploadActivity)) {
            uploadActivity = (UploadActivity)obj;
          }

          if (uploadActivity != null) {
            uploadActivity.setResult(-1);
            uploadActivity.finish();
          }
          break;
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
    // A fresh UploadImageUi replaces any earlier one each time the view is recreated, so
    // references held by earlier Glide requests point to the old views.
    ui = new UploadImageUi();
    UploadImageUi uploadImageUi;
    UploadImageUi uploadImageUi2;
    uploadImageUi = ui;
    if (uploadImageUi == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ui");
    }
    uploadImageUi2 = uploadImageUi;
    AnkoContext.Companion ankoContextCompanion = AnkoContext.Companion;
    Context context = requireContext();
    Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
    // The fragment is the Anko owner and the view is returned unattached (false); the fragment
    // container attaches it.
    return uploadImageUi2.createView(ankoContextCompanion.create(context, this, false));
  }

  @Override
  public void onDetach() {
    // Clears the view model when the fragment leaves its activity; this throws if onViewCreated
    // never assigned viewModel.
    super.onDetach();
    OutfitUploadViewModel outfitUploadViewModel = viewModel;
    if (outfitUploadViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    outfitUploadViewModel.clear();
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, bundle);
    // The screen view is logged before the arguments are checked, so it is recorded even when no
    // image was supplied.
    BaseFragment.trackEvent$default(this, (AnalyticsEvent)new ScreenViewEvent(null, screenName, null, null, null, null, null, 125, null), false, 2, null);
    resetActionBar();
    Bundle bundle2 = getArguments();
    // Without the image key nothing else is set up: no view model, no progress updates and no
    // image load.
    if (bundle2 != null && bundle2.containsKey("KEY_GALLERY_IMAGE")) {
      Bundle bundle3 = getArguments();
      if (bundle3 != null) {
        Parcelable parcelable = bundle3.getParcelable("KEY_GALLERY_IMAGE");
        Intrinsics.checkExpressionValueIsNotNull(parcelable, "bundle.getParcelable(Upl\u2026agment.KEY_GALLERY_IMAGE)");
        galleryImage = (GalleryImage)parcelable;

        // newInstance writes this key only when the flag is true, so its absence means false.
        fromInstagramImport = bundle3.containsKey("KEY_FROM_INSTAGRAM_IMPORT")
                ? bundle3.getBoolean("KEY_FROM_INSTAGRAM_IMPORT") : false;

        // The view model is built before the progress subscription below because that subscription
        // reads it; the image path and the import flag decide what it uploads.
        viewModel = new OutfitUploadViewModel(galleryImage.getPath(),  (DataSource)new ApiClient(requireContext()), fromInstagramImport);

        OutfitUploadViewModel outfitUploadViewModel = viewModel;
        if (outfitUploadViewModel == null) {
          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Progress is observed directly, with no scheduler applied here, unlike the result and
        // error streams in subscribeViewModel.
        outfitUploadViewModel.getProgress().subscribe(new ProgressConsumer(new Function1<Integer, Unit>() {
          @Override
          public Unit invoke(Integer progress) {
            handleUpdateProgressBar(progress.intValue());
            return Unit.INSTANCE;
          }
        }));

        // Shows the gallery placeholder drawable until the bitmap is ready.
        RequestOptions requestOption = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.d).placeholder(R.drawable.bg_item_gallery_place_holder);
        GlideRequest<Bitmap> request = GlideApp.with(this)
                                   .asBitmap()
                                   .apply(requestOption)
                                   .load(galleryImage.getPath())
                                   .signature(new ObjectKey(galleryImage.getId()));

        UploadImageUi ui = this.ui;
        if(ui == null){
          Intrinsics.throwUninitializedPropertyAccessException("ui");
        }

        // Reads the current ui, which onCreateView has already set by the time this runs.
        request.into(ui.getImageView());
      }
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Bit 2 of the mask marks isFromInstagram as omitted. For example, mask 2 gives false whatever
     * was passed, while mask 0 keeps the passed value.
     */
    public static UploadImageFragment newInstance$default(Companion companion, GalleryImage galleryImage, boolean isFromInstagram, int mask, Object marker) {
      return companion.newInstance(galleryImage, (mask & 2) != 0 ? false : isFromInstagram);
    }

    /**
     * Packs the image and, only when true, the import flag into the arguments that onViewCreated
     * reads back.
     */
    public final UploadImageFragment newInstance(GalleryImage galleryImage, boolean isFromInstagram){
        UploadImageFragment uploadImageFragment = new UploadImageFragment();
        Bundle bundle = new Bundle();
          // GalleryImage is cast to Parcelable so it can survive the fragment being recreated from
          // its arguments.
          bundle.putParcelable("KEY_GALLERY_IMAGE", (Parcelable)galleryImage);
          if (isFromInstagram) {
            bundle.putBoolean("KEY_FROM_INSTAGRAM_IMPORT", isFromInstagram);
          }

        uploadImageFragment.setArguments(bundle);
        return uploadImageFragment;
    }
  }
}
