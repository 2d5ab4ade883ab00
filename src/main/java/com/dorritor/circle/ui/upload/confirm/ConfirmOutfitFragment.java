/*
 * Shows the items detected in an upload image so the user can confirm them, delete them or add one
 * by manual crop, and then passes everything on for tagging. onCreateView reads path and flags
 * from the arguments and takes the DetectItemResponse from the host UploadActivity. It then builds
 * a ConfirmOutfitViewModel over the response's result objects and a ConfirmOutfitUi over the view
 * model's images, and applies the view model's diff results to the adapter on the main thread.
 * itemCount records how many result objects are already in the UI list; addCroppedItem,
 * onDeleteItem and appendDetectedItems keep it in step. A manual crop returns through
 * onActivityResult with request code 1121, and its bitmap becomes a new image and outfit entry.
 */
package com.dorritor.circle.ui.upload.confirm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.dorritor.circle.data.model.CropRect;
import com.dorritor.circle.data.model.DetectImage;
import com.dorritor.circle.data.model.DetectItem;
import com.dorritor.circle.data.model.DetectedOutfit;
import com.dorritor.circle.data.repository.ApiClient;
import com.dorritor.circle.data.source.remote.response.DetectItemResponse;
import com.dorritor.circle.data.repository.source.DataSource;
import app.dialog.DialogUtils;
import com.dorritor.circle.util.RxUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.upload.UploadActivity;
import com.dorritor.circle.ui.upload.manualcrop.ManualCropFragment;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.anko.AnkoContext;

public final class ConfirmOutfitFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Read from KEY_PATH in onCreateView and passed to the view model, the manual crop screen and
     * the next step.
     */
    private String path;
    private ConfirmOutfitUi ui;
    private ConfirmOutfitViewModel viewModel;
    /**
     * -1 means no scale was reported by the crop screen; any other value scales the crop rectangle
     * in addCroppedItem.
     */
    private float initialScale = -1.0f;

    /**
     * Assigned only from the host activity in onCreateView. The host must be an UploadActivity
     * with a non-null response, because the size call that follows dereferences this field.
     */
    private DetectItemResponse detectItemResponse;
    private boolean showSizeDetect;
    private boolean startFromUpload;
    /**
     * Set by onActivityResult before the image load starts, so addCroppedItem can read it when the
     * bitmap arrives.
     */
    private CropRect cropResult;
    /**
     * Makes only the first applied diff scroll the list to the top; later diffs keep the scroll
     * position.
     */
    private boolean firstLoad = true;
    /**
     * Index of the first result object not yet added to the UI list; appendDetectedItems starts
     * copying from here.
     */
    private int itemCount;


    /**
     * The index i is both logged with the event and used for removal. itemCount is re-read
     * afterwards so that later appends start from the list's current size.
     */
    private final void onDeleteItem(int i) {
        BaseFragment.logEvent$default(this, new ButtonClickEvent(null, null, "BtnDeleteDetectItem", null, null, null, null, null, i, 251, null), false, 2, null);
        viewModel.removeItem(i);
        itemCount = detectItemResponse.getResultObjects().size();
    }

    /**
     * Cuts a square of side value from the loaded bitmap. Example: top 100, left 50, value 200
     * with scale 0.5 gives createBitmap(bitmap, 25, 50, 100, 100). The scaled square must lie
     * inside the bitmap or Bitmap.createBitmap throws IllegalArgumentException.
     */
    private final void addCroppedItem(Bitmap bitmap) {
        int top = cropResult.getTop();
        int left = cropResult.getLeft();
        int value = cropResult.getValue();
        // Scale the crop to the loaded bitmap when an initial scale was reported
        if (initialScale != -1.0f) {
            // The int casts truncate, so with a scale of 0.5 a top of 101 becomes 50.
            top = (int) (((float) top) * initialScale);
            value = (int) (((float) value) * initialScale);
            left = (int) (((float) left) * initialScale);
        }
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, left, top, value, value);

        DetectImage detectImage = new DetectImage(0.0f, createBitmap, false, false, 0, 16, null);
        ui.getItems().add(detectImage);
        // The new image was appended last, so its position is size - 1.
        ui.getAdapter().notifyItemInserted(ui.getItems().size() - 1);
        // The outfit's box uses the unscaled crop values top, left, top + value, left + value; for
        // top 100, left 50, value 200 that is 100, 50, 300, 250.
        DetectedOutfit detectedOutfit = new DetectedOutfit("", c.a.h.b(new Integer[]{Integer.valueOf(cropResult.getTop()),
                Integer.valueOf(cropResult.getLeft()),
                cropResult.getTop() + cropResult.getValue(),
                cropResult.getLeft() + cropResult.getValue()}),
                Double.valueOf(0.0d), Integer.valueOf(0), false, (List<DetectItem>) new ArrayList<DetectItem>());
        detectedOutfit.setImageDetect(detectImage);
        detectItemResponse.getResultObjects().add(detectedOutfit);
        // Raising itemCount here stops appendDetectedItems from adding this entry's image a second
        // time, since it was already added to the UI list above.
        itemCount = detectItemResponse.getResultObjects().size();
    }

    private final void applyDiff(DiffUtil.DiffResult diffResult) {
        // The diff must be dispatched to the same adapter whose backing items the view model
        // changed.
        diffResult.dispatchUpdatesTo((RecyclerView.Adapter) ui.getAdapter());
        if (firstLoad) {
            ui.getRecyclerView().scrollToPosition(0);
        }
        firstLoad = false;
    }

    private final void ignoreError(Throwable error) {
    }

    /**
     * The target fragment and request code 1121 route the crop result back to this fragment's
     * onActivityResult, which checks for the same code.
     */
    private final void openManualCrop() {
        BaseFragment.logEvent$default(this, new ButtonClickEvent(null, null, "BtnManualCrop", null, null, null, null, null, 0, 507, null), false, 2, null);
        ManualCropFragment.Companion companion = ManualCropFragment.Companion;
        ManualCropFragment manualCropFragment = ManualCropFragment.Companion.newInstance$default(companion, path, false, "OutfitUpload-ItemConfirm", 0, 0, false, startFromUpload, 56, null);
        manualCropFragment.setTargetFragment((Fragment) this, 1121);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The fragment goes into the gallery container with TransactionCallback applying the
            // transition. The last string appends the current time, so each call passes a
            // different value.
            DialogUtils.addFragment(activity, com.fastretailing.renleria.R.id.baseGalleryActivityContainer, (BaseFragment) manualCropFragment, (kotlin.jvm.functions.Function1) TransactionCallback.instance, "javaClass", "javaClass" + System.currentTimeMillis());
        }
    }

    public final boolean isStartFromUploadScreen() {
        return this.startFromUpload;
    }

    @Override
    public void onInitialize() {
    }

    /**
     * Pops every fragment on an UploadActivity host; any other host, or none, makes this only log
     * the click.
     */
    public final void onCloseClicked() {
        BaseFragment.logEvent$default(this, new ButtonClickEvent(null, null,
                "BtnClose",
                null, null, null, null, null, 0, 507,
                null), false, 2, null);
        FragmentActivity activity = getActivity();
        UploadActivity uploadActivity = (UploadActivity) (activity instanceof UploadActivity ? activity : null);
        if (uploadActivity != null) {
            uploadActivity.popAllFragments();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Cancelled results, other request codes and missing data are
        // ignored.
        if (resultCode == -1 && requestCode == 1121 && data != null) {
            this.cropResult = (CropRect) data.getExtras().getParcelable("crop_result");
            // A missing scale falls back to the -1 sentinel.
            this.initialScale = data.getExtras().getFloat("key_initial_scale", -1.0f);
            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
            if (initialScale != -1.0f) {
                // Glide's override with one size sets both target width and height to that value;
                // it is applied only when a scale came back.
                options.override(1600);
            }
            final class AddCroppedItemReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
                AddCroppedItemReference(ConfirmOutfitFragment fragment) {
                    super(1, fragment);
                }

                @Override
                public final kotlin.reflect.KDeclarationContainer getOwner() {
                    return Reflection.getOrCreateKotlinClass(ConfirmOutfitFragment.class);
                }

                public final void handle(Bitmap p1) {
                    Intrinsics.checkParameterIsNotNull(p1, "p1");
                    ((ConfirmOutfitFragment) receiver).addCroppedItem(p1);
                }

                @Override
                public final String getName() {
                    return "handleBitmapImage";
                }

                @Override
                public final String getSignature() {
                    return "handleBitmapImage(Landroid/graphics/Bitmap;)V";
                }

                @Override
                public Object invoke(Object o) {
                    handle((Bitmap) o);
                    return kotlin.Unit.INSTANCE;
                }
            }
            // The loaded bitmap is passed to addCroppedItem through the bound reference.
            RxUtils.applySchedulers(viewModel.loadImage(options)).subscribe((io.reactivex.functions.Consumer) new CallbackConsumer((kotlin.jvm.functions.Function1) new AddCroppedItemReference(this)));
        }
    }

    /**
     * The steps must run in this order. Arguments and the response come first because the view
     * model and UI are built from them. Listeners are attached before initialize, and the diff
     * subscription starts before the view is built.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");

        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("KEY_PATH");
            // Throws IllegalStateException when the arguments have no KEY_PATH, so the fragment
            // must be created through newInstance.
            Intrinsics.checkExpressionValueIsNotNull(string, "it.getString(KEY_PATH)");
            this.path = string;
            this.startFromUpload = arguments.getBoolean("KEY_START_FROM_UPLOAD_SCREEN");
            this.showSizeDetect = arguments.getBoolean("key_show_size_detect");
        }

        FragmentActivity activity = getActivity();
        UploadActivity uploadActivity = (UploadActivity) (!(activity instanceof UploadActivity) ? null : activity);
        if (uploadActivity != null) {
            DetectItemResponse detectItemResponse = uploadActivity.getDetectItemResponse();
            if (detectItemResponse != null) {
                this.detectItemResponse = detectItemResponse;
            }
        }
        // All result objects present at creation count as already shown, because the UI is built
        // from the view model's images for them.
        this.itemCount = detectItemResponse.getResultObjects().size();

        Object companion = ApiClient.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        this.viewModel = new ConfirmOutfitViewModel((DataSource) new ApiClient(requireContext), detectItemResponse.getResultObjects(), this.path);
        int i = 0;
        // With size detection on, the UI receives the count of detected objects, for example 3 for
        // three results; otherwise it receives 0.
        if (this.showSizeDetect) {
            i = detectItemResponse.getResultObjects().size();
        }
        this.ui = new ConfirmOutfitUi(this.viewModel.getDetectImages(), i);

        ConfirmOutfitFragment fragment = this;
        final class DeleteItemReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
            DeleteItemReference(ConfirmOutfitFragment fragment1) {
                super(1, fragment1);
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ConfirmOutfitFragment.class);
            }

            public final void handle(int position) {
                ((ConfirmOutfitFragment) receiver).onDeleteItem(position);
            }

            @Override
            public final String getName() {
                return "eventOnDeleteItemClicked";
            }

            @Override
            public final String getSignature() {
                return "eventOnDeleteItemClicked(I)V";
            }

            @Override
            public Object invoke(Object o) {
                handle(((Number) o).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }
        // The adapter reports a position, which the reference unboxes from Number to int before
        // calling onDeleteItem.
        this.ui.getAdapter().setOnDeleteItemClickListener((kotlin.jvm.functions.Function1) new DeleteItemReference(fragment));
        final class OpenManualCropReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function0 {
            OpenManualCropReference(ConfirmOutfitFragment fragment1) {
                super(0, fragment1);
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ConfirmOutfitFragment.class);
            }

            @Override
            public final String getName() {
                return "eventOnAddTagClicked";
            }

            @Override
            public final String getSignature() {
                return "eventOnAddTagClicked()V";
            }

            public final void handle() {
                ((ConfirmOutfitFragment) receiver).openManualCrop();
            }

            @Override
            public Object invoke() {
                handle();
                return kotlin.Unit.INSTANCE;
            }
        }
        // The add-tag action in the adapter opens the manual crop screen.
        this.ui.getAdapter().setOnAddTagClickListener((kotlin.jvm.functions.Function0) new OpenManualCropReference(fragment));
        this.viewModel.initialize(DialogUtils.fromContext(requireContext()));
        // observeOn moves diff delivery to the Android main thread, where adapter updates and
        // scrolling must run.
        Observable<DiffUtil.DiffResult> diffResults = this.viewModel.getDiffResults().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final class ApplyDiffReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
            ApplyDiffReference(ConfirmOutfitFragment fragment1) {
                super(1, fragment1);
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ConfirmOutfitFragment.class);
            }

            public final void handle(DiffUtil.DiffResult p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                ((ConfirmOutfitFragment) receiver).applyDiff(p1);
            }

            @Override
            public final String getName() {
                return "handleGetItemDetectFromServiceCompleted";
            }

            @Override
            public final String getSignature() {
                return "handleGetItemDetectFromServiceCompleted(Landroid/support/v7/util/DiffUtil$DiffResult;)V";
            }

            @Override
            public Object invoke(Object o) {
                handle((DiffUtil.DiffResult) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        io.reactivex.functions.Consumer diffConsumer = new CallbackConsumer((kotlin.jvm.functions.Function1) new ApplyDiffReference(fragment));
        final class IgnoreErrorReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function1 {
            IgnoreErrorReference(ConfirmOutfitFragment fragment1) {
                super(1, fragment1);
            }

            @Override
            public final kotlin.reflect.KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ConfirmOutfitFragment.class);
            }

            public final void handle(Throwable p1) {
                Intrinsics.checkParameterIsNotNull(p1, "p1");
                ((ConfirmOutfitFragment) receiver).ignoreError(p1);
            }

            @Override
            public final String getName() {
                return "handleGetItemDetectFromServiceError";
            }

            @Override
            public final String getSignature() {
                return "handleGetItemDetectFromServiceError(Ljava/lang/Throwable;)V";
            }

            @Override
            public Object invoke(Object o) {
                handle((Throwable) o);
                return kotlin.Unit.INSTANCE;
            }
        }
        // The error consumer takes failures from the diff stream, so they do not reach RxJava's
        // global error handler.
        diffResults.subscribe((io.reactivex.functions.Consumer) diffConsumer, (io.reactivex.functions.Consumer) new CallbackConsumer((kotlin.jvm.functions.Function1) new IgnoreErrorReference(fragment)));

        AnkoContext.Companion ankoCompanion = AnkoContext.Companion;
        Context requireContext2 = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext2, "requireContext()");
        // false leaves the activity's content view alone; the built view is returned to the
        // fragment framework.
        AnkoContext ankoContext = ankoCompanion.create(requireContext2, this, false);
        return this.ui.a(ankoContext);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        BaseFragment.logEvent$default(this, new ScreenViewEvent(null, null,
                null, null, null, null, null, 127, null), false, 2, null);
    }

    /**
     * The host receives the same path, response and start flag this fragment holds; the click is
     * logged after the navigation call.
     */
    public final void onNextClicked() {
        FragmentActivity activity = getActivity();
        UploadActivity uploadActivity = (UploadActivity) (!(activity instanceof UploadActivity) ? null : activity);
        if (uploadActivity != null) {
            uploadActivity.showTagItemsFromDetectOption(this.path, detectItemResponse, this.startFromUpload);
        }
        BaseFragment.logEvent$default(this, new ButtonClickEvent(null, null, "BtnNext", null, null, null, null, null, 0, 507, null), false, 2, null);
    }

    /**
     * Appends images for result objects added after itemCount. Example: itemCount 2 and 5 results
     * add entries 2, 3 and 4; with 7 UI items afterwards, the range starts at 7 - 3 = 4 with count
     * 3. A size at or below itemCount does nothing, and an entry without an image throws
     * NullPointerException.
     */
    public final void appendDetectedItems() {
        if (itemCount < detectItemResponse.getResultObjects().size()) {
            for (int size = itemCount; size < detectItemResponse.getResultObjects().size(); size++) {
                DetectImage imageDetect = detectItemResponse.getResultObjects().get(size).getImageDetect();
                if (imageDetect == null) {
                    Intrinsics.throwNpe();
                }
                ui.getItems().add(imageDetect);
            }
            // Every added position is notified as one inserted range.
            ui.getAdapter().notifyItemRangeInserted(ui.getItems().size() - (detectItemResponse.getResultObjects().size() - itemCount), detectItemResponse.getResultObjects().size() - itemCount);
            this.itemCount = detectItemResponse.getResultObjects().size();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores path and both flags under the keys onCreateView reads back.
         */
        public final ConfirmOutfitFragment newInstance(String path, boolean showSizeDetect, boolean startFromUploadScreen) {
            Intrinsics.checkParameterIsNotNull(path, "path");
            ConfirmOutfitFragment confirmOutfitFragment = new ConfirmOutfitFragment();
            Bundle bundle = new Bundle();
            bundle.putString("KEY_PATH", path);
            bundle.putBoolean("key_show_size_detect", showSizeDetect);
            bundle.putBoolean("KEY_START_FROM_UPLOAD_SCREEN", startFromUploadScreen);
            confirmOutfitFragment.setArguments(bundle);
            return confirmOutfitFragment;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
