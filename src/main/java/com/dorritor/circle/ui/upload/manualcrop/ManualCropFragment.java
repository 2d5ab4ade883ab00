/*
 * Lets the user drag a square crop over one image and hands the result to whichever host started
 * it. onCreateView reads the arguments written by Factory.newInstance, builds the layout and a
 * ManualCropViewModel, and subscribes to its bitmap load. Each loaded bitmap reaches
 * handleBitmapImage, which either shows it as is or reloads it downscaled and records the scale.
 * confirmCrop cuts the square from the shown bitmap and maps the rectangle back to original-image
 * coordinates when needed. It then routes the result to UploadActivity, EditOutfitActivity or the
 * target fragment, while analytics events are logged under a screen name chosen from the host.
 */
package com.dorritor.circle.ui.upload.manualcrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;
import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import com.dorritor.circle.data.model.CropRect;
import com.dorritor.circle.data.model.DetectImage;
import com.dorritor.circle.data.model.DetectedOutfit;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.remote.response.DetectItemResponse;
import com.dorritor.circle.ui.GlideApp;
import glide.generated.GlideRequest;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.crop.overlay.CropOverlay;
import com.dorritor.circle.ui.base.widget.cropimage.TouchManager;
import com.dorritor.circle.ui.base.firebase.event.AnalyticsEvent;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.base.firebase.definition.SourceType;
import com.dorritor.circle.ui.explore.detail.edit.EditOutfitActivity;
import com.dorritor.circle.ui.upload.UploadActivity;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.ImageLoader;
import com.dorritor.circle.util.RxUtils;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.anko.AnkoContext;

public final class ManualCropFragment extends BaseFragment {
   /**
    * Ratio of 1600 to the shorter side of the loaded bitmap; 1.0 until a bitmap arrives, then set
    * to -1 by confirmCrop when no downscale happened, and sent to the target fragment as
    * key_initial_scale.
    */
   private float scale = 1.0F;
   /**
    * True once handleBitmapImage took the reload path; confirmCrop then divides the crop rectangle
    * by scale.
    */
   private boolean isDownscaled;
   private Bitmap bitmap;
   private View rootView;
   private ManualCropView ui;
   private ManualCropViewModel viewModel;
   /**
    * Display size from the arguments, 0 when absent; either one being 0 makes confirmCrop skip the
    * rescaled outfit for EditOutfitActivity.
    */
   private int imageWidth;
   private int imageHeight;
   /**
    * These four fields are static, so every instance shares them and the most recent onCreateView
    * decides their values for all.
    */
   private static boolean startFromUpload;
   private static String imagePath;
   /**
    * Passed to both the view model's load and ImageLoader, so the first load and the reload use
    * the same source.
    */
   private boolean fromServer;
   private boolean skipMargin;
   private static String previousScreenName;
   private static String screenName;
   
   /**
    * Decides whether a loaded bitmap can be shown directly. Example: a 4000x3000 bitmap gives
    * scale 1600/3000 ≈ 0.533, and its 12,000,000 pixels exceed the 2,560,000 limit (1600 x 1600),
    * so it is reloaded through Glide. A 1200x1000 bitmap from a 2 MB file passes both tests and is
    * shown as is; its scale of about 1.6 is never used, because isDownscaled stays false.
    */
   private final void handleBitmapImage(Bitmap bitmap) {
      String path = imagePath;
      if(path == null) {
         Intrinsics.throwUninitializedPropertyAccessException("path");
      }

      File file = new File(path);
      // Computed before the size check, but only the reload path relies on it later.
      this.scale = 1600.0F / (float)Math.min(bitmap.getWidth(), bitmap.getHeight());
      if(file.length() <= 10000000L && (float)(bitmap.getWidth() * bitmap.getHeight()) <= 2.56E6F) {
         this.bitmap = bitmap;
         ManualCropView manualCropView = this.ui;
         if(manualCropView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
         }

         manualCropView.getCropOverlay().setImageBitmap(bitmap);
      } else {
         // Too large to use directly: reload it downscaled through Glide
         this.isDownscaled = true;
         GlideRequest<Bitmap> request = GlideApp.with(this.requireContext()).asBitmap();
         Intrinsics.checkExpressionValueIsNotNull(request, "GlideApp.with(requireCon\u2026              .asBitmap()");
         String loadPath = imagePath;
         if(loadPath == null) {
            Intrinsics.throwUninitializedPropertyAccessException("path");
         }

         // The 1600 passed to override is the same constant the scale above was built from.
         com.bumptech.glide.RequestBuilder requestBuilder = ImageLoader.loadImage((com.bumptech.glide.RequestBuilder)request, loadPath, this.fromServer).apply(new RequestOptions().override((int)1600.0F));
         Target target = (Target)(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
               Intrinsics.checkParameterIsNotNull(resource, "resource");
               // Replaces the first bitmap, so confirmCrop crops the downscaled copy, and the
               // stored scale converts its coordinates back.
               ManualCropFragment.this.bitmap = resource;
               getUi(ManualCropFragment.this).getCropOverlay().setImageBitmap(resource);
            }
         });
         Intrinsics.checkExpressionValueIsNotNull(requestBuilder.into(target), "GlideApp.with(requireCon\u2026 }\n                    })");
      }

   }
   
   /**
    * Leaves the screen through whichever host is present. UploadActivity first gets its layout
    * shown again. EditOutfitActivity first gets the tag-skip flag, which onBackPressEvent checks
    * so this exit is not logged as a device-back click. Any other host leaves the fragment in
    * place.
    */
   private final void navigateBack() {
      FragmentActivity activity = this.getActivity();
      UploadActivity uploadActivity = (UploadActivity)(activity instanceof UploadActivity ? activity : null);
      if(uploadActivity != null) {
         uploadActivity.setLayoutVisibility(true);
         uploadActivity.onBackPressed();
      } else {
         FragmentActivity editActivity = this.getActivity();
         EditOutfitActivity editOutfitActivity = (EditOutfitActivity)(editActivity instanceof EditOutfitActivity ? editActivity : null);
         if(editOutfitActivity != null) {
            editOutfitActivity.setTagSkipOnBack(true);
            editOutfitActivity.onBackPressed();
         }
      }

   }
   
   /**
    * Does nothing while the overlay's touch manager is idle. Otherwise it logs BtnNext and reads
    * the crop rectangle from the overlay, measured against the view's crop area with a margin of
    * 0.
    */
   public final void confirmCrop() {
      CropRect cropResult;
      label50: {
         ManualCropView manualCropView = this.ui;
         if(manualCropView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
         }

         TouchManager touchManager = manualCropView.getCropOverlay().getTouchManager$app_release();
         if(touchManager == null) {
            Intrinsics.throwNpe();
         }

         if(touchManager.isIdle()) {
            cropResult = null;
            break label50;
         }

         String screenNameValue = screenName;
         if(screenNameValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenName");
         }

         AnalyticsEvent nextEvent = (AnalyticsEvent)(new ButtonClickEvent(null, screenNameValue, "BtnNext", null, null, null, null, null, 0, 505, null));
         BaseFragment.trackEvent$default((BaseFragment)this, nextEvent, false, 2, (Object)null);
         ManualCropView cropView = this.ui;
         if(cropView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
         }

         CropOverlay cropOverlay = cropView.getCropOverlay();
         Context context = this.requireContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
         ManualCropView areaView = this.ui;
         if(areaView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
         }

         cropResult = cropOverlay.getCropRect(context, areaView.getCropArea(), 0.0F);
      }

      CropRect cropRect = cropResult;
      if(cropResult != null) {
         Bitmap sourceBitmap = this.bitmap;
         if(sourceBitmap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bitmap");
         }

         // The crop is square because getValue serves as both width and height. It is cut from the
         // bitmap currently shown, possibly the downscaled one, so it must run before the
         // rectangle is rescaled below.
         Bitmap cropBitmap = Bitmap.createBitmap(sourceBitmap, cropRect.getLeft(), cropRect.getTop(), cropRect.getValue(), cropRect.getValue());
         if(this.isDownscaled) {
            // Maps the rectangle to original-image pixels. Example: with scale 0.533, left 800
            // becomes about 1500 and a 533 side becomes 1000.
            cropRect.setValue((int)((float)cropRect.getValue() / this.scale));
            cropRect.setTop((int)((float)cropRect.getTop() / this.scale));
            cropRect.setLeft((int)((float)cropRect.getLeft() / this.scale));
         } else {
            // -1 marks an image that was not downscaled
            this.scale = -1.0F;
         }

         // Coordinates are ordered top, left, bottom, right.
         List coordinates = c.a.h.b(new Integer[]{cropRect.getTop(), cropRect.getLeft(), cropRect.getTop() + cropRect.getValue(), cropRect.getLeft() + cropRect.getValue()});
         Matrix matrix;
         DetectedOutfit detectedOutfit;
         // With startFromUpload set, the crop goes straight to the host activity as a
         // DetectedOutfit and the method returns. If neither known host is present, execution
         // falls through to the target-fragment path below.
         if(startFromUpload) {
            DetectImage detectImage = new DetectImage(0.0F, cropBitmap, false, false, 0, 16, null);
            detectedOutfit = new DetectedOutfit("", coordinates, 0.0D, 0, false, (List)(new ArrayList()));
            detectedOutfit.setImageDetect(detectImage);
            FragmentActivity activity = this.getActivity();
            UploadActivity uploadActivity = (UploadActivity)(activity instanceof UploadActivity ? activity : null);
            if(uploadActivity != null) {
               uploadActivity.addResultObject(detectedOutfit);
               String path = imagePath;
               if(path == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("path");
               }

               // The activity must already hold a detect response; a null one raises a
               // NullPointerException here.
               DetectItemResponse response = uploadActivity.getDetectItemResponse();
               if(response == null) {
                  Intrinsics.throwNpe();
               }

               uploadActivity.showTagItemsFromDetect(path, response);
               return;
            }

            FragmentActivity editActivity = this.getActivity();
            EditOutfitActivity editOutfitActivity = (EditOutfitActivity)(editActivity instanceof EditOutfitActivity ? editActivity : null);
            if(editOutfitActivity != null) {
               // With both display dimensions known, the coordinates and the crop bitmap are
               // rescaled to that width; otherwise the unscaled detectedOutfit built above is
               // used.
               if(this.imageWidth != 0 && this.imageHeight != 0) {
                  float width = (float)this.imageWidth;
                  Bitmap currentBitmap = this.bitmap;
                  if(currentBitmap == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                  }

                  // Multiplying by display width over bitmap width gives display coordinates. In
                  // the downscaled case the rectangle was already divided by this.scale, so
                  // multiplying by it again first restores shown-bitmap units. Example: display
                  // width 1080, bitmap 2133 wide, scale 0.533: left 1500 times (0.506 x 0.533) ≈
                  // 405, the same as 800 x 0.506.
                  float scale = width / (float)currentBitmap.getWidth();
                  float coordScale = this.isDownscaled ? scale * this.scale : scale;
                  int top = (int)((float)cropRect.getTop() * coordScale);
                  int left = (int)((float)cropRect.getLeft() * coordScale);
                  int bottom = (int)((float)(cropRect.getTop() + cropRect.getValue()) * coordScale);
                  int right = (int)((float)(cropRect.getLeft() + cropRect.getValue()) * coordScale);
                  List outfits = c.a.h.b(new Integer[]{top, left, bottom, Integer.valueOf(right)});
                  DetectedOutfit outfit = new DetectedOutfit("", outfits, 0.0D, 0, false, (List)(new ArrayList()));
                  matrix = new Matrix();
                  matrix.postScale(scale, scale);
                  Intrinsics.checkExpressionValueIsNotNull(cropBitmap, "cropBitmap");
                  // The crop bitmap is scaled by the same display ratio so that the image matches
                  // its coordinates.
                  Bitmap resizedBitmap = Bitmap.createBitmap(cropBitmap, 0, 0, cropBitmap.getWidth(), cropBitmap.getHeight(), matrix, false);
                  outfit.setImageDetect(new DetectImage(0.0F, resizedBitmap, false, false, 0, 16, null));
                  editOutfitActivity.setOutfit(outfit);
               } else {
                  editOutfitActivity.setOutfit(detectedOutfit);
               }

               editOutfitActivity.showAddTagItemFragment();
               return;
            }
         }

         // The screen is left before the result is reported. The result then travels in the host
         // activity's own intent, with this.scale at -1 unless the image was downscaled.
         this.navigateBack();
         Fragment targetFragment = this.getTargetFragment();
         if(targetFragment != null) {
            FragmentActivity activity = this.getActivity();
            Intent intent;
            if(activity != null) {
               intent = activity.getIntent();
            } else {
               intent = null;
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("crop_result", (Parcelable)cropRect);
            bundle.putFloat("key_initial_scale", this.scale);
            if(intent != null) {
               // The extras are merged into the activity's intent, and the intent fetched again
               // below carries them as result data.
               intent.putExtras(bundle);
            }

            int requestCode = this.getTargetRequestCode();
            FragmentActivity resultActivity = this.getActivity();
            Intent resultIntent;
            if(resultActivity != null) {
               resultIntent = resultActivity.getIntent();
            } else {
               resultIntent = null;
            }

            // -1 is Activity.RESULT_OK, and the request code set with this fragment's target is
            // reused.
            targetFragment.onActivityResult(requestCode, -1, resultIntent);
         }
      }

   }

   @Override
   public void onEventReceived(c.i.b_2<?> event) {
   }

   @Override
   public void onBackPressEvent(BackPressEvent backPressEvent) {
      // In EditOutfitActivity, a tag-skip flag set by navigateBack suppresses the device-back
      // event; otherwise the event is logged. Both branches build the same event.
      Intrinsics.checkParameterIsNotNull(backPressEvent, "backPressEvent");
      ButtonClickEvent buttonEvent;
      if(this.getActivity() instanceof EditOutfitActivity) {
         FragmentActivity activity = this.getActivity();
         EditOutfitActivity editOutfitActivity = (EditOutfitActivity)(activity instanceof EditOutfitActivity ? activity : null);
         Boolean skipOnBack;
         if(editOutfitActivity != null) {
            skipOnBack = editOutfitActivity.isTagSkipOnBack();
         } else {
            skipOnBack = null;
         }

         if(skipOnBack == null) {
            Intrinsics.throwNpe();
         }

         if(skipOnBack.booleanValue()) {
            return;
         }

         String screenNameValue = screenName;
         if(screenNameValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenName");
         }

         buttonEvent = new ButtonClickEvent(null, screenNameValue, "BtnDeviceBack", null, null, null, null, null, 0, 505, null);
      } else {
         String screenNameValue = screenName;
         if(screenNameValue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screenName");
         }

         buttonEvent = new ButtonClickEvent(null, screenNameValue, "BtnDeviceBack", null, null, null, null, null, 0, 505, null);
      }

      BaseFragment.trackEvent$default((BaseFragment)this, (AnalyticsEvent)buttonEvent, false, 2, (Object)null);
   }

   @Override
   public void onComeBackFromBackground(ComeBackFromBackGroundEvent comeBackFromBackGroundEvent) {
      Intrinsics.checkParameterIsNotNull(comeBackFromBackGroundEvent, "comeBackFromBackGroundEvent");
      String screenNameValue = screenName;
      if(screenNameValue == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screenName");
      }

      String type = SourceType.BACKGROUND.getType();
      ScreenViewEvent event = new ScreenViewEvent(type, screenNameValue, null, null, null, null, null, 124, null);
      BaseFragment.trackEvent$default((BaseFragment)this, (AnalyticsEvent)event, false, 2, (Object)null);
   }

   @Override
   public void onSkip() {
   }

   /**
    * Logs BtnClose, then leaves through the same host-specific path as a confirmed crop.
    */
   public final void onCloseClicked() {
      String screenNameValue = screenName;
      if(screenNameValue == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screenName");
      }

      BaseFragment.trackEvent$default((BaseFragment)this, (AnalyticsEvent)(new ButtonClickEvent(null, screenNameValue, "BtnClose", null, null, null, null, null, 0, 505, null)), false, 2, (Object)null);
      this.navigateBack();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      Bundle arguments = this.getArguments();
      if(arguments != null) {
         String value;
         // A missing path becomes an empty string rather than null.
         if(arguments.containsKey("key_path")) {
            value = arguments.getString("key_path");
            Intrinsics.checkExpressionValueIsNotNull((Object)value, "it.getString(KEY_PATH)");
         } else {
            value = "";
         }

         imagePath = value;
         this.imageWidth = arguments.containsKey("key_width_image")?arguments.getInt("key_width_image"):0;
         this.imageHeight = arguments.containsKey("key_height_image")?arguments.getInt("key_height_image"):0;
         startFromUpload = arguments.containsKey("key_start_from_upload")?arguments.getBoolean("key_start_from_upload"):false;
         this.skipMargin = arguments.containsKey("skip_margin")?arguments.getBoolean("skip_margin"):false;
         this.fromServer = arguments.containsKey("key_from_server")?arguments.getBoolean("key_from_server"):false;
         // screenName is set only when a previous screen name is supplied. newInstance always
         // supplies one, but if it is missing and no earlier instance set these fields, the checks
         // below throw UninitializedPropertyAccessException.
         if(arguments.containsKey("previous_screen_name")) {
            value = arguments.getString("previous_screen_name");
            Intrinsics.checkExpressionValueIsNotNull((Object)value, "it.getString(KEY_PREVIOUS_SCREEN_NAME)");
            previousScreenName = value;
            // The screen name depends on the host: EditOutfitActivity gives the GalroLio name,
            // and any other host the OutfitUpload name.
            screenName = this.getActivity() instanceof EditOutfitActivity?"GalroLio-ManualCrop":"OutfitUpload-ManualCrop";
         }
      }

      String previousScreenNameValue = previousScreenName;
      if(previousScreenNameValue == null) {
         Intrinsics.throwUninitializedPropertyAccessException("previousScreenName");
      }

      String screenNameValue = screenName;
      if(screenNameValue == null) {
         Intrinsics.throwUninitializedPropertyAccessException("screenName");
      }

      BaseFragment.trackEvent$default((BaseFragment)this, (AnalyticsEvent)(new ScreenViewEvent(previousScreenNameValue, screenNameValue, null, null, null, null, null, 124, null)), false, 2, (Object)null);
      // ui must exist before the subscription below, because handleBitmapImage writes to its
      // overlay.
      this.ui = new ManualCropView();
      ManualCropView manualCropView = this.ui;
      if(manualCropView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ui");
      }
      AnkoContext.Companion ankoContextFactory = AnkoContext.Companion;
      Context context = this.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
      this.rootView = manualCropView.attachLayout(ankoContextFactory.a(context, this, false));
      String path = imagePath;
      if(path == null) {
         Intrinsics.throwUninitializedPropertyAccessException("path");
      }

      Object apiClientInstance = ApiClient.instance;
      Context context2 = this.requireContext();
      Intrinsics.checkExpressionValueIsNotNull(context2, "requireContext()");
      // The view model gets the resolved path and a new ApiClient for this context.
      this.viewModel = new ManualCropViewModel(path, new ApiClient(context2));
      ManualCropViewModel manualCropViewModel = this.viewModel;
      if(manualCropViewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }

      // The load honours fromServer, and RxUtils.applySchedulers is applied before subscribing.
      Single observable = RxUtils.applySchedulers(manualCropViewModel.loadBitmap(this.fromServer));
      ManualCropFragment receiver = (ManualCropFragment)this;
      // Function reference to handleBitmapImage
      class BitmapHandler extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
         @Override
         public final kotlin.reflect.KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ManualCropFragment.class);
         }

         public final void invokeWithBitmap(Bitmap p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ManualCropFragment.applyBitmap((ManualCropFragment)(this.b), p1);
         }

         @Override
         public final String getName() {
            return "handleBitmapImage";
         }

         @Override
         public final String getSignature() {
            return "handleBitmapImage(Landroid/graphics/Bitmap;)V";
         }

         BitmapHandler(ManualCropFragment fragment) {
            super(1, fragment);
         }

         @Override
         public Object invoke(Object o) {
            invokeWithBitmap((Bitmap)o);
            return kotlin.Unit.INSTANCE;
         }
      }

      // Successful loads reach handleBitmapImage through BitmapConsumer. Failures go to
      // ErrorIgnorer, so no bitmap is set and no error surfaces. The subscription is registered
      // with addDisposables.
      this.addDisposables(observable.subscribe((io.reactivex.functions.Consumer)(new BitmapConsumer((kotlin.jvm.functions.Function1)(new BitmapHandler(receiver)))), (io.reactivex.functions.Consumer)ErrorIgnorer.INSTANCE));
      View view = this.rootView;
      if(view == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewOwner");
      }

      return view;
   }


   @Override
   public void onResume() {
      // Inside EditOutfitActivity the host toolbar is hidden each time this fragment resumes.
      super.onResume();
      FragmentActivity activity = this.getActivity();
      EditOutfitActivity editOutfitActivity = (EditOutfitActivity)(activity instanceof EditOutfitActivity ? activity : null);
      if(editOutfitActivity != null) {
         editOutfitActivity.setToolbarVisible(false);
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Under UploadActivity, unless skipMargin was requested, the container is pushed below the
      // status bar.
      if(this.getActivity() instanceof UploadActivity && !this.skipMargin) {
         ManualCropView manualCropView = this.ui;
         if(manualCropView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ui");
         }

         ViewGroup.LayoutParams layoutParams = manualCropView.getContainer().getLayoutParams();
         // Only LinearLayout parameters are adjusted; any other type leaves the layout untouched.
         LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams)(layoutParams instanceof LinearLayout.LayoutParams?layoutParams:null);
         if(layoutParam != null) {
            Context context = this.requireContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
            layoutParam.topMargin = DialogUtils.getStatusBarHeight(context);
         }
      }

   }

   /**
    * These static accessors let the local and anonymous classes above reach private members of a
    * given fragment.
    */
   public static final void applyBitmap(ManualCropFragment fragment, Bitmap bitmap) {
      fragment.handleBitmapImage(bitmap);
   }

   public static final void setBitmapField(ManualCropFragment fragment, Bitmap bitmap) {
      fragment.bitmap = bitmap;
   }

   public static final ManualCropView getUi(ManualCropFragment fragment) {
      ManualCropView manualCropView = fragment.ui;
      if(manualCropView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("ui");
      }

      return manualCropView;
   }

   public static final ManualCropFragment.Factory Factory = new ManualCropFragment.Factory((kotlin.jvm.internal.DefaultConstructorMarker)null);

   public static final class Factory {
      private Factory() {
      }

      /**
       * Each set bit in defaultsMask resets one argument before delegating: 8 clears width, 16
       * clears height, 32 clears fromServer, and marker is ignored. Example: mask 56 gives width
       * 0, height 0 and fromServer false.
       */
      public static ManualCropFragment createWithDefaults(Factory factory, String path, boolean startedFromUpload, String previousScreenName, int width, int height, boolean fromServer, boolean skipMargin, int defaultsMask, Object marker) {
         if((defaultsMask & 8) != 0) {
            width = 0;
         }

         if((defaultsMask & 16) != 0) {
            height = 0;
         }

         if((defaultsMask & 32) != 0) {
            fromServer = false;
         }

         return factory.newInstance(path, startedFromUpload, previousScreenName, width, height, fromServer, skipMargin);
      }

      /**
       * Writes every argument under the keys onCreateView reads. path and previousScreenName must
       * be non-null. Because previous_screen_name is always written, fragments built here get a
       * screenName chosen from their host.
       */
      public final ManualCropFragment newInstance(String path, boolean startedFromUpload, String previousScreenName, int width, int height, boolean fromServer, boolean skipMargin) {
         Intrinsics.checkParameterIsNotNull(path, "path");
         Intrinsics.checkParameterIsNotNull(previousScreenName, "previousScreenName");
         ManualCropFragment fragment = new ManualCropFragment();
         Bundle bundle = new Bundle();
         bundle.putString("key_path", path);
         bundle.putString("previous_screen_name", previousScreenName);
         bundle.putBoolean("key_start_from_upload", startedFromUpload);
         bundle.putInt("key_width_image", width);
         bundle.putInt("key_height_image", height);
         bundle.putBoolean("key_from_server", fromServer);
         bundle.putBoolean("skip_margin", skipMargin);
         fragment.setArguments(bundle);
         return fragment;
      }

      public Factory(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
