/*
 * Camera screen that shows a live preview, takes a picture, crops it and hands the result to its
 * container fragment. onCreateView reads the camera and storage permissions and builds the
 * CameraControllerImpl view model and the CameraUi. onViewCreated sets the crop rectangle and asks
 * for camera permission unless the guide is still showing. A shutter press captures a bitmap and
 * the view model crops it; the path it emits comes back through bindViewModel to
 * handleCropImageSuccess, which selects the image in the container and releases the camera. The
 * permission flags and isSavePhoto are state shared by these steps.
 */
package com.dorritor.circle.ui.veldenix.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.GalleryImage;
import com.dorritor.circle.data.source.remote.network.ApiClient;
import com.dorritor.circle.data.source.ApiRepository;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.FragmentNavigator;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.ui.GlideApp;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.camera.BaseCameraFragment;
import com.dorritor.circle.ui.base.camera.CameraController;
import com.dorritor.circle.ui.base.camera.CameraControllerImpl;
import com.dorritor.circle.ui.base.view.camera.CameraFlashMode;
import com.dorritor.circle.ui.base.firebase.definition.SourceType;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.veldenix.container.VeldeNixContainerFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import org.jetbrains.anko.AnkoContext;

/**
 * Camera screen of the visual search flow. It expects to be hosted inside a
 * VeldeNixContainerFragment; every call to the parent is skipped when the parent is of another
 * type.
 */
public final class VeldeNixCameraFragment extends BaseCameraFragment {
    /**
     * Holds the no-argument factory create().
     */
    public static final Companion Companion = new Companion();
    private CameraUi ui;
    /**
     * Crop rectangle in screen pixels, filled by initCropSize from onViewCreated and read when a
     * picture is cropped in onShutterClick.
     */
    private int cropLeft;
    private int cropTop;
    private int cropRight;
    private int cropBottom;
    /**
     * Read from the system in onCreateView; after that the code here only ever sets them to true,
     * on a grant result or a granted re-check in onActivityResult.
     */
    private boolean hasCameraPermission;
    private boolean hasStoragePermission;
    /**
     * True once a cropped path has been handled; while true, bindViewModel drops further paths,
     * and onShutterClick sets it back to false so the next crop gets through.
     */
    private boolean isSavePhoto;

    @Override
    public boolean isToolbarVisible() {
        return false;
    }

    @Override
    public void bindViewModel() {
        // The subscription is handed to disposeOnStop, so it ends with the stop lifecycle; errors
        // on the path stream are ignored.
        Disposable[] disposables = new Disposable[1];
        Observable<String> path = getViewModel().getPath().filter(it -> !isSavePhoto);
        disposables[0] = RxUtils.called(path).subscribe(this::handleCropImageSuccess, SilentErrorHandlerForCropPath.INSTANCE);
        disposeOnStop(disposables);
    }

    private final void initCropSize() {
        cropLeft = 0;
        cropTop = 0;
        // The rectangle spans the full screen width from the top edge; for a 1080-pixel-wide
        // screen it is (0, 0, 1080, 1440).
        cropRight = DialogUtils.getScreenWidth(requireContext());
        // 4:3 crop area below the top edge
        cropBottom = (int) (DialogUtils.getScreenWidth(requireContext()) * 1.3333334F);
    }

    private final void setControlsEnabled(boolean b) {
        // The gallery thumbnail is only touched when camera permission is held; the other five
        // controls follow b in every case.
        if (hasCameraPermission) {
            ui.getImgGallery().setEnabled(b);
        }
        ui.getImgLibrary().setEnabled(b);
        ui.getLayoutLibrary().setEnabled(b);
        ui.getImgClose().setEnabled(b);
        ui.getImgSwitchCamera().setEnabled(b);
        ui.getImgShutter().setEnabled(b);
    }

    private final void observeNewestImage() {
        // Called from onActivityResult once storage permission is found granted, so the grant is
        // recorded in the field and the view model before the newest image is loaded.
        hasStoragePermission = true;
        getViewModel().setStoragePermissionGranted(true);
        RxUtils.called(getViewModel().getNewestImage()).subscribe(this::setNewestImage, SilentErrorHandlerForNewestImage.INSTANCE);
    }

    private final void setNewestImage(String str) {
        // A non-blank path with storage permission shows its thumbnail through Glide in place of
        // the library icon (8 is View.GONE, 0 is View.VISIBLE); otherwise the icon comes back.
        if (!StringsKt.isBlank(str) && hasStoragePermission) {
            ui.getImgLibrary().setVisibility(8);
            ui.getImgGallery().setVisibility(0);
            GlideApp.with(requireContext()).asBitmap().load(str).diskCacheStrategy(DiskCacheStrategy.d).into(ui.getImgGallery());
        } else {
            ui.getImgLibrary().setVisibility(0);
            ui.getImgGallery().setVisibility(8);
        }
    }

    private final void handleCropImageSuccess(String str) {
        // Setting the flag first makes the filter in bindViewModel ignore any later path until the
        // shutter is pressed again.
        isSavePhoto = true;
        setNewestImage(str);
        Fragment parentFragment = getParentFragment();
        VeldeNixContainerFragment veldeNixContainerFragment = parentFragment instanceof VeldeNixContainerFragment ? (VeldeNixContainerFragment) parentFragment : null;
        if (veldeNixContainerFragment != null) {
            // The id is the current time in milliseconds narrowed to int; the path is the cropped
            // file just emitted.
            veldeNixContainerFragment.selectImage(new GalleryImage((int) System.currentTimeMillis(), str, null, null, false, false, false, false, false, 508, null));
        }
        // The camera is released after the hand-off; onReturnFromFragment clears the released mark
        // and restarts the preview.
        ui.getCameraView().releaseCamera();
    }

    private final void updateFlashVisibility() {
        if (ui.getCameraView().hasFlash()) {
            ui.getImgFlash().setVisibility(0);
        } else {
            ui.getImgFlash().setVisibility(8);
        }
    }

    private final void updateSwitchCameraVisibility() {
        // The switch button appears only when the camera view reports more than one camera.
        if (ui.getCameraView().getNumberOfCamera$app_release() > 1) {
            ui.getImgSwitchCamera().setVisibility(0);
        } else {
            ui.getImgSwitchCamera().setVisibility(8);
        }
    }

    private final void updateControlVisibility() {
        updateFlashVisibility();
        updateSwitchCameraVisibility();
    }

    /**
     * Used when moving to the library: the container shows its gallery, and the camera is stopped
     * whether or not a container is present.
     */
    private final void closeCameraAndNotifyParent() {
        Fragment parentFragment = getParentFragment();
        VeldeNixContainerFragment veldeNixContainerFragment = parentFragment instanceof VeldeNixContainerFragment ? (VeldeNixContainerFragment) parentFragment : null;
        if (veldeNixContainerFragment != null) {
            veldeNixContainerFragment.showGalleryFragment();
        }
        ui.getCameraView().stopCamera();
    }

    /**
     * Run from the preview-started callback: if the container's current fragment is not this
     * camera screen, the camera that just started is stopped again; without a container nothing
     * happens.
     */
    private final void releaseCameraIfNotActive() {
        Fragment parentFragment = getParentFragment();
        VeldeNixContainerFragment veldeNixContainerFragment = parentFragment instanceof VeldeNixContainerFragment ? (VeldeNixContainerFragment) parentFragment : null;
        if (veldeNixContainerFragment != null) {
            int id = veldeNixContainerFragment.getContainerId();
            Fragment currentFragment = FragmentNavigator.getCurrentFragment(veldeNixContainerFragment, id);
            if (!(currentFragment instanceof VeldeNixCameraFragment)) {
                ui.getCameraView().stopCamera();
            }
        }
    }

    @Override
    public void onBackPressed(BackPressEvent backPressEvent) {
        // Records the device back press before delegating to closeScreen.
        BaseFragment.trackEvent$default(this, new ButtonClickEvent(null, null, "BtnDeviceBack", null, null, null, null, null, 0, 507, null), false, 2, null);
        closeScreen();
    }

    @Override
    public void onVisibleChanged(boolean visible) {
    }

    @Override
    public void onStoragePermissionDenied() {
        super.onStoragePermissionDenied();
        // Only the thumbnail is hidden; hasStoragePermission keeps its value.
        ui.getImgGallery().setVisibility(8);
    }

    @Override
    public void onPermissionResult(int i) {
        super.onPermissionResult(i);
        // 1002: camera permission
        if (i == 1002) {
            ui.getImgCameraPlaceholder().setVisibility(8);
            hasCameraPermission = true;
            // Shows flash and switch buttons according to what the camera view reports, then opens
            // the camera and hides the permission prompt.
            updateControlVisibility();
            ui.getCameraView().openCamera();
            ui.getCameraView().requestLayout();
            ui.getLayoutCameraPermission().setVisibility(8);
        } else {
            hasStoragePermission = true;
            getViewModel().setStoragePermissionGranted(true);
            RxUtils.called(getViewModel().getNewestImage()).subscribe(this::setNewestImage, SilentErrorHandlerForPermissionCheck.INSTANCE);
            closeCameraAndNotifyParent();
        }
    }

    @Override
    public void onReturnFromFragment(Fragment fragment) {
        super.onReturnFromFragment(fragment);
        // Hides the keyboard, re-enables controls left disabled by onShutterClick, refreshes the
        // thumbnail, then brings the preview back.
        FragmentActivity activity = getActivity();
        BaseActivity baseActivity = activity instanceof BaseActivity ? (BaseActivity) activity : null;
        if (baseActivity != null) {
            baseActivity.hideKeyboard();
        }
        setControlsEnabled(true);
        RxUtils.called(getViewModel().getNewestImage()).subscribe(this::setNewestImage, SilentErrorHandlerForActivityEvent.INSTANCE);
        // Clears the released mark set when handleCropImageSuccess released the camera, then sets
        // the camera up again and restarts the preview.
        ui.getCameraView().setCameraReleased$app_release(false);
        CameraFlashMode.setUpCamera$default(ui.getCameraView(), 0, 1, null);
        ui.getCameraView().startPreview();
    }

    @Override
    public void onFragmentRemoved(KClass<?> fragmentClass) {
        super.onFragmentRemoved(fragmentClass);
        // Controls disabled for a capture are enabled again when a child fragment is removed.
        setControlsEnabled(true);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Request and result codes are not read; both permissions are re-checked (0 is
        // PackageManager.PERMISSION_GRANTED). A granted camera runs the same steps as a 1002
        // result, a granted storage starts loading the newest image without leaving the camera.
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.CAMERA") == 0) {
            onPermissionResult(1002);
        }
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            observeNewestImage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Permissions are read first because the controller takes the storage flag and CameraUi
        // takes both flags plus the guide flag.
        this.hasCameraPermission = ContextCompat.checkSelfPermission(requireActivity(), "android.permission.CAMERA") == 0;
        this.hasStoragePermission = ContextCompat.checkSelfPermission(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        Object companion = ApiClient.Companion;
        Context context = requireActivity();
        CameraController cameraController = new CameraControllerImpl(new ApiClient(context), this.hasStoragePermission, new ApiRepository());
        setViewModel(cameraController);
        boolean showGuide = getViewModel().shouldShowGuide();
        boolean hasCameraPermission = this.hasCameraPermission;
        boolean hasStoragePermission = this.hasStoragePermission;
        this.ui = new CameraUi(showGuide, hasCameraPermission, hasStoragePermission);
        Context context2 = requireContext();
        return this.ui.createView(AnkoContext.Companion.create$default(AnkoContext.Companion, context2, this, false, 4, null));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released on a new thread, so onDestroy returns without waiting for the camera to be
        // freed.
        new Thread(() -> ui.getCameraView().releaseCamera()).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the thumbnail, prepares then opens the camera, and re-enables the
        // controls.
        RxUtils.called(getViewModel().getNewestImage()).subscribe(this::setNewestImage, SilentErrorHandlerForResume.INSTANCE);
        ui.getCameraView().prepareCamera();
        ui.getCameraView().openCamera();
        setControlsEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The callback runs whenever the preview starts, so a preview that starts after the user
        // has moved to another fragment of the container is stopped at once.
        ui.getCameraView().setCameraPreviewStartedCallback$app_release(() -> {
            releaseCameraIfNotActive();
            return Unit.INSTANCE;
        });
        // Runs before any shutter press can happen, since the capture reads the crop rectangle
        // from these fields.
        initCropSize();
        if (getParentFragment() instanceof VeldeNixContainerFragment) {
            Fragment parentFragment = getParentFragment();
            VeldeNixContainerFragment veldeNixContainerFragment = parentFragment instanceof VeldeNixContainerFragment ? (VeldeNixContainerFragment) parentFragment : null;
            if (veldeNixContainerFragment != null) {
                // A busy container reports the screen view with the URL scheme source type;
                // otherwise no source is given.
                BaseFragment.trackEvent$default(this, veldeNixContainerFragment.isBusy() ? new ScreenViewEvent(SourceType.URL_SCHEME.getType(), null, null, null, null, null, null, 126, null) : new ScreenViewEvent(null, null, null, null, null, null, null, 127, null), false, 2, null);
            }
        }
        // While the guide is shown, the permission request waits for onOkClick.
        if (!getViewModel().shouldShowGuide()) {
            requestCameraPermission();
        }
    }

    public void onCloseClick() {
        BaseFragment.trackEvent$default(this, new ButtonClickEvent(null, null, "BtnClose", null, null, null, null, null, 0, 507, null), false, 2, null);
        Fragment parentFragment = getParentFragment();
        VeldeNixContainerFragment veldeNixContainerFragment = parentFragment instanceof VeldeNixContainerFragment ? (VeldeNixContainerFragment) parentFragment : null;
        if (veldeNixContainerFragment != null) {
            // Without a container the click is only tracked.
            veldeNixContainerFragment.leaveCamera(true);
        }
    }

    public void onSwitchCameraClick() {
        BaseFragment.trackEvent$default(this, new ButtonClickEvent(null, null, "BtnSwitchCamera", null, null, null, null, null, 0, 507, null), false, 2, null);
        // The flash button's visibility follows the boolean returned by switchCamera rather than
        // hasFlash.
        if (ui.getCameraView().switchCamera()) {
            ui.getImgFlash().setVisibility(0);
        } else {
            ui.getImgFlash().setVisibility(8);
        }
    }

    public void onFlashClick() {
        // The camera view cycles its flash mode; the icon is set to match the mode it returns, and
        // any other mode leaves the icon unchanged.
        CameraFlashMode.Mode mode = ui.getCameraView().changeFlashMode();
        switch (mode) {
            case AUTO:
                ui.getImgFlash().setImageResource(R.drawable.ic_default_flash);
                break;
            case ON:
                ui.getImgFlash().setImageResource(R.drawable.ic_flash_on);
                break;
            case OFF:
                ui.getImgFlash().setImageResource(R.drawable.ic_flash_off);
                break;
            default:
                break;
        }
        BaseFragment.trackEvent$default(this, new ButtonClickEvent(null, null, "BtnFlash", null, null, null, null, null, 0, 507, null), false, 2, null);
    }

    public void onShutterClick() {
        BaseFragment.trackEvent$default(this, new ButtonClickEvent(null, null, "BtnShutter", null, null, null, null, null, 0, 507, null), false, 2, null);
        Fragment parentFragment = getParentFragment();
        VeldeNixContainerFragment veldeNixContainerFragment = parentFragment instanceof VeldeNixContainerFragment ? (VeldeNixContainerFragment) parentFragment : null;
        if (veldeNixContainerFragment != null) {
            // The container is told the result comes from the camera before the capture starts.
            veldeNixContainerFragment.setResultSubject(SourceType.CAMERA);
        }
        if (hasCameraPermission) {
            // Reset so the cropped path produced by this capture passes the filter in
            // bindViewModel.
            isSavePhoto = false;
            if (ui.getCameraView().isCameraReady()) {
                // Controls stay disabled while the picture is taken; the second callback
                // re-enables them, as do onResume, onReturnFromFragment and onFragmentRemoved.
                setControlsEnabled(false);
                ui.getCameraView().takePicture(bitmap -> {
                    CameraController cameraController = getViewModel();
                    // On a 1080-pixel-wide screen the bitmap is cropped with rect (0, 0, 1080,
                    // 1440) and target size 1080 x 1440; the view model then emits the path to
                    // bindViewModel.
                    Rect rect = new Rect(cropLeft, cropTop, cropRight, cropBottom);
                    int width = DialogUtils.getScreenWidth(requireContext());
                    cameraController.cropImage(bitmap, rect, width, (int) (DialogUtils.getScreenWidth(requireContext()) * 1.3333334F));
                    return Unit.INSTANCE;
                }, () -> {
                    setControlsEnabled(true);
                    return Unit.INSTANCE;
                });
            } else {
                setControlsEnabled(true);
            }
        } else {
            // Without camera permission the shutter only asks for it; a grant arrives in
            // onPermissionResult with 1002.
            requestCameraPermission();
        }
    }

    public void onLibraryClick() {
        BaseFragment.trackEvent$default(this, new ButtonClickEvent(null, null, "BtnLibrary", null, null, null, null, null, 0, 507, null), false, 2, null);
        // With storage permission the screen moves straight to the gallery; otherwise a later
        // grant takes the same route through onPermissionResult.
        if (hasStoragePermission) {
            closeCameraAndNotifyParent();
        } else {
            requestStoragePermission();
        }
    }

    public void releaseCameraAsync() {
        // Same off-thread release as onDestroy, for callers outside this class.
        new Thread(() -> ui.getCameraView().releaseCamera()).start();
    }

    public final void onOkClick() {
        BaseFragment.trackEvent$default(this, new ButtonClickEvent(null, null, "BtnOK", null, null, null, null, null, 0, 507, null), false, 2, null);
        // Records the guide as seen in the view model, hides the guide and its button, then asks
        // for the camera permission that onViewCreated held back.
        getViewModel().setGuideShown();
        ui.getLayoutGuide().setVisibility(8);
        ui.getBtnOk().setVisibility(8);
        requestCameraPermission();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a new fragment with no arguments.
         */
        public final VeldeNixCameraFragment create() {
            return new VeldeNixCameraFragment();
        }
    }
}
