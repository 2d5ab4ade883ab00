/*
 * Hosts the upload flow as one activity that swaps fragments in a single container: the about page
 * or camera, the gallery picker, image upload, an error screen, item tagging, outfit confirmation
 * and review. A ReportAdapter created in onCreate holds the selected GalleryImage and the latest
 * DetectItemResponse. Fragments read and write that state through this activity's public getters
 * and show methods, so onCreate must run before any of them. onCreate picks the first screen from
 * intent extras, and a back-stack listener keeps the toolbar and fullscreen state in line with
 * whichever fragment is current. onBackPressed reroutes back presses from tagging, review and
 * error screens, and activity results are routed by request code.
 */
package com.dorritor.circle.ui.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;

import com.fastretailing.renleria.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.DetectedOutfit;
import com.dorritor.circle.data.model.GalleryImage;
import com.dorritor.circle.data.source.remote.network.RxBus;
import com.dorritor.circle.data.source.remote.response.DetectItemResponse;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.FragmentNavigator;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.gallery.BaseGalleryActivity;
import com.dorritor.circle.ui.upload.about.UploadAboutFragment;
import com.dorritor.circle.ui.upload.camera.UploadCameraFragment;
import com.dorritor.circle.ui.upload.confirm.ConfirmOutfitFragment;
import com.dorritor.circle.ui.upload.gallery.UploadGalleryFragment;
import com.dorritor.circle.ui.upload.outfit.UploadImageErrorFragment;
import com.dorritor.circle.ui.upload.outfit.UploadImageFragment;
import com.dorritor.circle.ui.upload.review.UploadReviewFragment;
import com.dorritor.circle.ui.upload.tagitems.TagItemsFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContextKt;

public final class UploadActivity extends BaseGalleryActivity {

  /**
   * Assigned only in onCreate. Every method that reads it first checks for null and throws
   * UninitializedPropertyAccessException, so calling them before onCreate fails at once rather
   * than with a later NullPointerException.
   */
  private ReportAdapter viewModel;
  /**
   * Set in onCreate from the KEY_OPEN_FROM_URL_SCHEME extra, but only when that extra is present;
   * otherwise it stays false.
   */
  private boolean openedFromUrlScheme;
  /**
   * Read from KEY_OPEN_ABOUT_UPLOAD_OUFIT_HIDEN only when no gallery image was passed. It decides
   * whether the disclaimer flag can open the about page, and it is handed to
   * UploadCameraFragment.newInstance.
   */
  private boolean outfitAboutHidden;
  /**
   * Supplies the content view through Anko in onCreate and the progress layout that
   * setProgressVisibility toggles.
   */
  private final ChangePasswordViewModel layoutHolder = new ChangePasswordViewModel();
  /**
   * When true, handleBackNavigation starts a new UploadActivity instead of the default back
   * handling.
   */
  private boolean fromNotification;
  /**
   * Non-null by contract: setScreenName rejects null, and the field starts as an empty string.
   */
  private String screenName = "";

  private void showAboutFragment() {
    // Replaces the container content without a transaction callback, so toolbar and fullscreen
    // state are left to the back-stack listener.
    DialogUtils.replaceFragment$default(
        this,
        R.id.baseGalleryActivityContainer,
        (BaseFragment) UploadAboutFragment.Companion.newInstance(),
        null,
        null,
        12,
        null);
  }

  public final boolean isOutfitAboutHidden() {
    return this.outfitAboutHidden;
  }

  public final String getScreenName() {
    return this.screenName;
  }

  public final void setScreenName(String screenName) {
    Intrinsics.checkParameterIsNotNull(screenName, "screenName");
    this.screenName = screenName;
  }

  public final boolean isOpenedFromUrlScheme() {
    return this.openedFromUrlScheme;
  }

  /**
   * Tagging screen used after detection. It hides the keyboard first and pushes the fragment onto
   * the back stack with the option flag fixed to true. One string argument has the current time in
   * milliseconds appended, so it never equals the plain "javaClass" value that onBackPressed
   * compares against.
   */
  private void showTagItems(String path, String sourceImageFileName) {
    DialogUtils.hideKeyboard(this);
    DialogUtils.replaceFragmentToBackStack(
        this,
        R.id.baseGalleryActivityContainer,
        (BaseFragment) TagItemsFragment.Companion.newInstance(path, sourceImageFileName, true),
        (Function1) (new Function1() {
          // Runs on the transaction before it is committed: it restores the toolbar and applies
          // the default enter and exit animation.
          public final void applyTransaction(FragmentTransaction it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            UploadActivity activity = UploadActivity.this;
            activity.showToolbar();
            FragmentNavigator.applyDefaultAnimation(it);
          }

          @Override
          public Object invoke(Object transaction) {
            this.applyTransaction((FragmentTransaction) transaction);
            return Unit.INSTANCE;
          }
        }),
        "tag_skip_on_back",
        "javaClass" + System.currentTimeMillis());
  }

  /**
   * Same as showTagItems except that the caller chooses showOption, the keyboard is not hidden,
   * and both string arguments are "javaClass". That equality check in onBackPressed lets a tagging
   * screen reached this way fall through to the normal pop instead of jumping to the confirm
   * screen.
   */
  private void showTagItemsOption(String path, String sourceImageFileName, boolean showOption) {
    DialogUtils.replaceFragmentToBackStack(
        this,
        R.id.baseGalleryActivityContainer,
        (BaseFragment) TagItemsFragment.Companion.newInstance(path, sourceImageFileName, showOption),
        (Function1) (new Function1() {
          public final void applyTransaction(FragmentTransaction it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            UploadActivity activity = UploadActivity.this;
            activity.showToolbar();
            FragmentNavigator.applyDefaultAnimation(it);
          }

          @Override
          public Object invoke(Object transaction) {
            this.applyTransaction((FragmentTransaction) transaction);
            return Unit.INSTANCE;
          }
        }),
        "javaClass",
        "javaClass");
  }

  /**
   * Replaces the container content with the confirm screen. The DetectItemResponse it shows must
   * already be stored in viewModel, which showConfirmFromDetect does first.
   */
  private void showConfirmOutfit(String path, boolean startFromUpload, boolean isCropped) {
    DialogUtils.replaceFragment(
        this,
        R.id.baseGalleryActivityContainer,
        (BaseFragment) ConfirmOutfitFragment.Companion.newInstance(path, startFromUpload, isCropped),
        (Function1) (new Function1() {
          public final void applyTransaction(FragmentTransaction it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            UploadActivity activity = UploadActivity.this;
            activity.exitFullscreen();
            activity = UploadActivity.this;
            activity.showToolbar();
            // The fromCamera flag is set to true in onCreate when a gallery_image extra arrives.
            // In that case the camera transition is used; otherwise the default animation is used.
            if (UploadActivity.access$getFromCamera(UploadActivity.this)) {
              FragmentNavigator.applyCameraAnimation(it);
            } else {
              FragmentNavigator.applyDefaultAnimation(it);
            }
          }

          @Override
          public Object invoke(Object transaction) {
            this.applyTransaction((FragmentTransaction) transaction);
            return Unit.INSTANCE;
          }
        }),
        "javaClass");
  }

  /**
   * Pops the top back-stack entry before showing the upload screen, so the upload screen takes the
   * place of the picker or previous screen instead of stacking on it.
   */
  private void showUploadImage(boolean fromInstagramImport) {
    this.getSupportFragmentManager().popBackStack();
    // The import path, which onCreate uses, adds the fragment on top without a callback. The other
    // path replaces the content and hides the toolbar.
    if (fromInstagramImport) {
      UploadImageFragment.Companion companion = UploadImageFragment.Companion;
      ReportAdapter model = this.viewModel;
      if (model == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      DialogUtils.addFragment$default(
          this,
          R.id.baseGalleryActivityContainer,
          (Fragment) companion.newInstance(model.getGalleryImage(), fromInstagramImport),
          null,
          false,
          12,
          null);
    } else {
      UploadImageFragment.Companion companion = UploadImageFragment.Companion;
      ReportAdapter model = this.viewModel;
      if (model == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      DialogUtils.replaceFragment(
          this,
          R.id.baseGalleryActivityContainer,
          (BaseFragment) UploadImageFragment.Companion.newInstance$default(
              companion, model.getGalleryImage(), false, 2, null),
          (Function1) (new Function1() {
            public final void applyTransaction(FragmentTransaction it) {
              Intrinsics.checkParameterIsNotNull(it, "it");
              UploadActivity activity = UploadActivity.this;
              activity.hideToolbar();
              // The trailing 0, 1, null arguments run updateStatusBar with its default value.
              BaseActivity.updateStatusBar$default(UploadActivity.this, 0, 1, null);
              FragmentNavigator.applyDefaultAnimation(it);
            }

            @Override
            public Object invoke(Object transaction) {
              this.applyTransaction((FragmentTransaction) transaction);
              return Unit.INSTANCE;
            }
          }),
          "tag_skip_on_back");
      // Runs again after replaceFragment returns, so the status bar is updated both immediately
      // and when the transaction callback runs.
      BaseActivity.updateStatusBar$default(this, 0, 1, null);
    }
  }

  @Override
  public void handleBackNavigation() {
    if (this.fromNotification) {
      Intent intent = new Intent((Context) this, UploadActivity.class);
      intent.putExtra("not_match_found", true);
      this.startActivityForResult(intent, 2203);
    } else {
      super.handleBackNavigation();
    }
  }

  /**
   * Stores the picked image before navigating, because showUploadImage reads it back from
   * viewModel. The mask value 1 makes the default helper force fromInstagramImport to false, so
   * this always takes the replace path.
   */
  public final void onGalleryImageSelected(GalleryImage galleryImage) {
    Intrinsics.checkParameterIsNotNull(galleryImage, "galleryImage");
    ReportAdapter model = this.viewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    model.setGalleryImage(galleryImage);
    showUploadImage$default(this, false, 1, null);
  }

  /**
   * The camera screen's transaction hides the toolbar and enters fullscreen, but it sets no
   * animation, unlike most other screens here.
   */
  public final void showCamera() {
    DialogUtils.replaceFragment$default(
        this,
        R.id.baseGalleryActivityContainer,
        (BaseFragment) UploadCameraFragment.Companion.newInstance(this.outfitAboutHidden),
        (Function1) (new Function1() {
          public final void applyTransaction(FragmentTransaction it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            UploadActivity.this.hideToolbar();
            UploadActivity.this.enterFullscreen();
          }

          @Override
          public Object invoke(Object transaction) {
            this.applyTransaction((FragmentTransaction) transaction);
            return Unit.INSTANCE;
          }
        }),
        null,
        8,
        null);
  }

  public final DetectItemResponse getDetectItemResponse() {
    ReportAdapter model = this.viewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    return model.getDetectItemResponse();
  }

  public final void setDetectItemResponse(DetectItemResponse detectItemResponse) {
    Intrinsics.checkParameterIsNotNull(detectItemResponse, "detectItemResponse");
    ReportAdapter model = this.viewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    model.setDetectItemResponse(detectItemResponse);
  }

  /**
   * Appends to the stored response's result list in place. If there is no response yet, or its
   * list is null, the object is silently dropped.
   */
  public final void addResultObject(DetectedOutfit detectObject) {
    Intrinsics.checkParameterIsNotNull(detectObject, "detectObject");
    ReportAdapter model = this.viewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    DetectItemResponse response = model.getDetectItemResponse();
    if (response != null) {
      List<DetectedOutfit> resultObjects = response.getResultObjects();
      if (resultObjects != null) {
        resultObjects.add(detectObject);
      }
    }
  }

  public final List<DetectedOutfit> getDetectedObjects() {
    ReportAdapter model = this.viewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    return model.getDetectedObjects();
  }

  public final List<DetectedOutfit> getResultObjects() {
    ReportAdapter model = this.viewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    return model.getResultObjects();
  }

  public final void showGallery() {
    DialogUtils.replaceFragment(
        this,
        R.id.baseGalleryActivityContainer,
        (BaseFragment) UploadGalleryFragment.Companion.newInstance(),
        (Function1) (new Function1() {
          public final void applyTransaction(FragmentTransaction it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            FragmentNavigator.applyGalleryAnimation(it);
          }

          @Override
          public Object invoke(Object transaction) {
            this.applyTransaction((FragmentTransaction) transaction);
            return Unit.INSTANCE;
          }
        }),
        "tag_skip_on_back");
  }

  /**
   * Pops the most recent back-stack entry.
   */
  public final void popFragment2() {
    this.getSupportFragmentManager().popBackStack();
  }

  /**
   * setBackForced(true) is set before onBackPressed, so the forced flag is already in effect when
   * the base back handling runs.
   */
  public final void exitToPrevious() {
    this.setBackForced(true);
    this.onBackPressed();
  }

  /**
   * Looks up the camera fragment by its simple class name as a tag and releases its camera;
   * nothing happens if no such fragment exists.
   */
  public final void triggerCameraCapture() {
    Fragment fragment =
        this.getSupportFragmentManager()
            .findFragmentByTag(UploadCameraFragment.class.getSimpleName());
    UploadCameraFragment cameraFragment =
        (UploadCameraFragment) (!(fragment instanceof UploadCameraFragment) ? null : fragment);
    if (cameraFragment != null) {
      cameraFragment.releaseCamera();
    }
  }

  /**
   * Checks only the fragment currently in the container, not the back stack.
   */
  public final boolean isTagItemsShowing() {
    Fragment currentFragment =
        DialogUtils.getCurrentFragment(this, R.id.baseGalleryActivityContainer);
    Intrinsics.checkExpressionValueIsNotNull(
        currentFragment, "getCurrentFragment(R.id.…GalleryActivityContainer)");
    return currentFragment instanceof TagItemsFragment;
  }

  /**
   * The four string parameters are checked for null before the error fragment is built. Its
   * transaction applies the default animation and then switches to the error toolbar.
   */
  public final void showImageError(
      int errorCode,
      String subHeading,
      String description,
      String comeBackText,
      String path,
      boolean retry,
      boolean showError) {
    Intrinsics.checkParameterIsNotNull(subHeading, "subHeading");
    Intrinsics.checkParameterIsNotNull(description, "description");
    Intrinsics.checkParameterIsNotNull(comeBackText, "comeBackText");
    Intrinsics.checkParameterIsNotNull(path, "path");
    DialogUtils.replaceFragment(
        this,
        R.id.baseGalleryActivityContainer,
        (BaseFragment) UploadImageErrorFragment.Companion.newInstance(
            errorCode, subHeading, description, comeBackText, path, retry, showError),
        (Function1) (new Function1() {
          public final void applyTransaction(FragmentTransaction it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            FragmentNavigator.applyDefaultAnimation(it);
            UploadActivity.this.showErrorToolbar();
          }

          @Override
          public Object invoke(Object transaction) {
            this.applyTransaction((FragmentTransaction) transaction);
            return Unit.INSTANCE;
          }
        }),
        "tag_skip_on_back");
  }

  /**
   * Stores the response before navigating, because the tagging screen and the later back handling
   * read it from viewModel. The source file name is taken from the response itself.
   */
  public final void showTagItemsFromDetect(String path, DetectItemResponse detectItemResponse) {
    Intrinsics.checkParameterIsNotNull(path, "path");
    Intrinsics.checkParameterIsNotNull(detectItemResponse, "detectItemResponse");
    ReportAdapter model = this.viewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    model.setDetectItemResponse(detectItemResponse);
    String sourceImageFileName = detectItemResponse.getSourceImageFileName();
    this.showTagItems(path, sourceImageFileName);
  }

  public final void showTagItemsFromDetectOption(
      String path, DetectItemResponse detectItemResponse, boolean showOption) {
    Intrinsics.checkParameterIsNotNull(path, "path");
    Intrinsics.checkParameterIsNotNull(detectItemResponse, "detectItemResponse");
    ReportAdapter model = this.viewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    model.setDetectItemResponse(detectItemResponse);
    String sourceImageFileName = detectItemResponse.getSourceImageFileName();
    this.showTagItemsOption(path, sourceImageFileName, showOption);
  }

  /**
   * Stores the response, then replaces the content with the confirm screen. onBackPressed uses
   * this with startFromUpload false and cropped true when leaving the tagging screen.
   */
  public final void showConfirmFromDetect(
      String path, DetectItemResponse detectItemResponse, boolean startFromUpload, boolean cropped) {
    Intrinsics.checkParameterIsNotNull(path, "path");
    Intrinsics.checkParameterIsNotNull(detectItemResponse, "detectItemResponse");
    ReportAdapter model = this.viewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    model.setDetectItemResponse(detectItemResponse);
    this.showConfirmOutfit(path, startFromUpload, cropped);
  }

  public final void showReview(
      String source,
      String path,
      String sourceImageFileName,
      boolean clearResult,
      boolean isEditImage) {
    Intrinsics.checkParameterIsNotNull(source, "source");
    Intrinsics.checkParameterIsNotNull(path, "path");
    Intrinsics.checkParameterIsNotNull(sourceImageFileName, "sourceImageFileName");
    DetectItemResponse response;
    // With clearResult set, the stored response's results are swapped for a new empty list, which
    // any later addResultObject calls append to. With no stored response there is nothing to
    // clear.
    if (clearResult) {
      ReportAdapter model = this.viewModel;
      if (model == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      response = model.getDetectItemResponse();
      if (response != null) {
        response.setResultObjects((List) (new ArrayList()));
      }
    }

    UploadReviewFragment.Companion companion = UploadReviewFragment.Companion;
    ReportAdapter model = this.viewModel;
    if (model == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    // The image may be null, for example when the flow started from the camera without a gallery
    // pick; the caption then passed is null.
    GalleryImage galleryImage = model.getGalleryImage();
    DialogUtils.replaceFragment(
        this,
        R.id.baseGalleryActivityContainer,
        (BaseFragment) companion.newInstance(
            source,
            path,
            sourceImageFileName,
            galleryImage != null ? galleryImage.getCaption() : null,
            isEditImage),
        (Function1) (new Function1() {
          public final void applyTransaction(FragmentTransaction it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            FragmentNavigator.applyDefaultAnimation(it);
          }

          @Override
          public Object invoke(Object transaction) {
            this.applyTransaction((FragmentTransaction) transaction);
            return Unit.INSTANCE;
          }
        }),
        "javaClass");
  }

  public final void setProgressVisibility(int visibility) {
    // The value 0 is View.VISIBLE, so loading is on only while the progress layout is shown; GONE
    // or INVISIBLE turns it off. onBackPressed ignores back presses while loading is on.
    this.setLoading(visibility == 0);
    RelativeLayout progressLayout = this.layoutHolder.getProgressLayout();
    if (progressLayout != null) {
      progressLayout.setVisibility(visibility);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch(requestCode) {
      // The review screen owns the location permission check; when another fragment is current,
      // the result is ignored.
      case 1001:
        Fragment reviewCandidate = this.getCurrentFragment2();
        UploadReviewFragment reviewFragment =
            (UploadReviewFragment)
                (reviewCandidate instanceof UploadReviewFragment ? reviewCandidate : null);
        if (reviewFragment != null) {
          reviewFragment.checkLocationPermission();
          return;
        }

        return;
      // When the camera is not the current fragment, the upload outcome is copied onto this
      // activity's own intent and returned with RESULT_OK (-1), then the activity finishes. A null
      // data intent is reported as false.
      case 2202:
        Fragment currentFragment = this.getCurrentFragment2();
        UploadCameraFragment cameraFragment =
            (UploadCameraFragment)
                (currentFragment instanceof UploadCameraFragment ? currentFragment : null);
        if (cameraFragment == null) {
          Intent resultIntent = this.getIntent();
          boolean uploadSuccess = false;
          boolean extraValue;
          if (data != null) {
            uploadSuccess = data.getBooleanExtra("KEY_UPLOAD_IMAGE_SUCCESS", false);
            extraValue = uploadSuccess;
          } else {
            extraValue = uploadSuccess;
          }

          resultIntent.putExtra("KEY_UPLOAD_IMAGE_SUCCESS", extraValue);
          this.setResult(-1, resultIntent);
          this.finish();
          break;
        } else {
          // With the camera current, the result is forwarded unchanged to the camera fragment.
          Fragment fragment = this.getCurrentFragment2();
          UploadCameraFragment camera =
              (UploadCameraFragment) (fragment instanceof UploadCameraFragment ? fragment : null);
          if (camera != null) {
            camera.onActivityResult(requestCode, resultCode, data);
            return;
          }

          return;
        }
      // The result of the child started by handleBackNavigation; its result code is passed on
      // before finishing.
      case 2203:
        this.setResult(resultCode);
        this.finish();
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // While loading, back presses are dropped entirely.
    if (!this.isLoading()) {
      Fragment currentFragment =
          DialogUtils.getCurrentFragment(this, R.id.baseGalleryActivityContainer);
      Intrinsics.checkExpressionValueIsNotNull(
          currentFragment, "getCurrentFragment(R.id.…GalleryActivityContainer)");
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
      // The entry just below the top is the one a pop would return to. For example, with count 3
      // it reads index 1; with count 0 or 1 the name stays an empty string.
      int count = fragmentManager.getBackStackEntryCount();
      String previousFragment = "";
      if (count > 1) {
        FragmentManager.BackStackEntry entry =
            this.getSupportFragmentManager().getBackStackEntryAt(count - 2);
        Intrinsics.checkExpressionValueIsNotNull(
            entry, "supportFragmentManager.g…ckStackEntryAt(count - 2)");
        previousFragment = entry.getName();
        Intrinsics.checkExpressionValueIsNotNull(
            previousFragment, "supportFragmentManager.g…ckEntryAt(count - 2).name");
      }

      // From tagging, back goes to the confirm screen instead of popping, unless the entry below
      // is named "javaClass". A stored response is required here: a null one makes the throwNpe
      // call fail.
      if (currentFragment instanceof TagItemsFragment
          && !Intrinsics.areEqual(previousFragment, "javaClass")) {
        RxBus.INSTANCE.post(new BackPressEvent());
        DialogUtils.hideKeyboard(this);
        String path = ((TagItemsFragment) currentFragment).getPath();
        DetectItemResponse response = this.getDetectItemResponse();
        if (response == null) {
          Intrinsics.throwNpe();
        }

        this.showConfirmFromDetect(path, response, false, true);
      } else if (currentFragment instanceof UploadReviewFragment) {
        RxBus.INSTANCE.post(new BackPressEvent());
        DialogUtils.hideKeyboard(this);
      } else {
        // An error screen that asks to finish on back closes the whole activity. Any other error
        // screen is marked as popping before the base class handles back.
        if (currentFragment instanceof UploadImageErrorFragment
            && ((UploadImageErrorFragment) currentFragment).shouldFinishOnBack()) {
          RxBus.INSTANCE.post(new BackPressEvent());
          this.finish();
          return;
        }

        if (currentFragment instanceof UploadImageErrorFragment) {
          this.markPopping();
        }

        super.onBackPressed();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content view must be set before any fragment is shown, because every transaction targets
    // the container it creates.
    AnkoContextKt.setContentView((AnkoComponent) this.layoutHolder, (Activity) this);
    // Created before any intent handling, because both the gallery path and the screens opened
    // from here read it.
    this.viewModel = new ReportAdapter();
    Intent intent = this.getIntent();
    Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
    boolean openedFromNotification = false;
    boolean hasGalleryImage = false;
    Bundle extras = intent.getExtras();
    if (extras != null) {
      intent = this.getIntent();
      Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
      // A gallery_image extra means the flow starts at the upload screen with that image. The
      // fromCamera flag is set so the later confirm screen uses the camera transition.
      if (intent.getExtras().containsKey("gallery_image")) {
        hasGalleryImage = true;
        this.setFromCamera(true);
        intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        if (intent.getExtras().containsKey("KEY_FROM_NOTIFICATION")) {
          intent = this.getIntent();
          Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
          openedFromNotification = intent.getExtras().getBoolean("KEY_FROM_NOTIFICATION");
        }

        this.fromNotification = openedFromNotification;
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing);

        try {
          ReportAdapter model = this.viewModel;
          if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          }

          Gson gson = new Gson();
          Intent galleryIntent = this.getIntent();
          Intrinsics.checkExpressionValueIsNotNull(galleryIntent, "intent");
          // The extra holds the image as JSON. A malformed string raises JsonSyntaxException, and
          // the catch below substitutes a placeholder image, so the upload screen is still shown.
          model.setGalleryImage(
              gson.fromJson(galleryIntent.getExtras().getString("gallery_image"), GalleryImage.class));
          this.showUploadImage(true);
        } catch (JsonSyntaxException exception) {
          ReportAdapter model = this.viewModel;
          if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
          }

          // Placeholder image with id -1 and empty strings, used when parsing fails.
          GalleryImage fallbackImage = new GalleryImage(-1, "", "", null, false, false, false, false, false,
                  504, null);
          model.setGalleryImage(fallbackImage);
          this.showUploadImage(true);
        }
      }
    }

    // Without a gallery image the screen opens on the about page or the camera
    if (!hasGalleryImage) {
      if (this.getIntent().hasExtra("not_match_found")) {
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing);
      }

      if (this.getIntent().hasExtra("KEY_OPEN_ABOUT_UPLOAD_OUFIT_HIDEN")) {
        intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        this.outfitAboutHidden =
            intent.getExtras().getBoolean("KEY_OPEN_ABOUT_UPLOAD_OUFIT_HIDEN", false);
      }

      // The about page opens only when both the hidden flag and the disclaimer flag are true; any
      // other combination opens the camera.
      if (this.outfitAboutHidden) {
        intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        if (intent.getExtras().getBoolean("KEY_OPEN_ABOUT_UPLOAD_OUTFIT_DISCLAIMER")) {
          this.showAboutFragment();
        } else {
          this.showCamera();
        }
      } else {
        this.showCamera();
      }
    }

    if (this.getIntent().hasExtra("KEY_OPEN_FROM_URL_SCHEME")) {
      this.openedFromUrlScheme =
          this.getIntent().getBooleanExtra("KEY_OPEN_FROM_URL_SCHEME", false);
    }

    // Runs after each back-stack change so that screen chrome follows the fragment now showing.
    // Camera and gallery get fullscreen with no toolbar; all others get the toolbar back. A
    // confirm screen also re-appends detected items, since tagging may have added some while it
    // was covered.
    this.getSupportFragmentManager()
        .addOnBackStackChangedListener(
            (FragmentManager.OnBackStackChangedListener) (new FragmentManager.OnBackStackChangedListener() {
              @Override
              public final void onBackStackChanged() {
                Fragment currentFragment =
                    DialogUtils.getCurrentFragment(UploadActivity.this, R.id.baseGalleryActivityContainer);
                Intrinsics.checkExpressionValueIsNotNull(
                    currentFragment, "getCurrentFragment(R.id.…GalleryActivityContainer)");
                if (!(currentFragment instanceof UploadCameraFragment)
                    && !(currentFragment instanceof UploadGalleryFragment)) {
                    UploadActivity.this.exitFullscreen();
                    UploadActivity.this.showToolbar();
                } else {
                  UploadActivity.this.hideToolbar();
                  UploadActivity.this.enterFullscreen();
                }

                ConfirmOutfitFragment confirmFragment =
                    (ConfirmOutfitFragment)
                        (!(currentFragment instanceof ConfirmOutfitFragment) ? null : currentFragment);
                if (confirmFragment != null) {
                  confirmFragment.appendDetectedItems();
                }
              }
            }));
  }

  @Override
  protected void onResume() {
    // Looks the camera fragment up by tag on resume and pause, so the camera is reopened and
    // released with the activity's visibility; nothing happens when no camera fragment is
    // attached.
    super.onResume();
    Fragment fragment =
        this.getSupportFragmentManager()
            .findFragmentByTag(UploadCameraFragment.class.getSimpleName());
    UploadCameraFragment cameraFragment =
        (UploadCameraFragment) (!(fragment instanceof UploadCameraFragment) ? null : fragment);
    if (cameraFragment != null) {
      cameraFragment.resumeCamera();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    Fragment fragment =
        this.getSupportFragmentManager()
            .findFragmentByTag(UploadCameraFragment.class.getSimpleName());
    UploadCameraFragment cameraFragment =
        (UploadCameraFragment) (!(fragment instanceof UploadCameraFragment) ? null : fragment);
    if (cameraFragment != null) {
      cameraFragment.releaseCameraAsync();
    }
  }

  /**
   * Static accessor that lets the confirm-screen transaction callback read the fromCamera flag.
   */
  public static final boolean access$getFromCamera(UploadActivity uploadActivity) {
    return uploadActivity.getFromCamera();
  }

  /**
   * Bit 1 of mask means the caller left fromInstagramImport unset, so it is forced to false; the
   * marker argument is ignored.
   */
  static void showUploadImage$default(
      UploadActivity activity, boolean fromInstagramImport, int mask, Object marker) {
    if ((mask & 1) != 0) {
      fromInstagramImport = false;
    }

    activity.showUploadImage(fromInstagramImport);
  }

  /**
   * Holds the Companion instance, which has no members of its own.
   */
  public static final UploadActivity.Companion Companion2 =
      new UploadActivity.Companion((DefaultConstructorMarker) null);

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker constructorMarker) {
      this();
    }
  }
}
