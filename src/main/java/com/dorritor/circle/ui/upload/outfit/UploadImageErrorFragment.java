/*
 * Shows an upload-error screen built from Bundle arguments, logs analytics events, and sends the
 * user either back or on to manual cropping. Factory.newInstance packs an image resource, three
 * texts, a path and two flags into the arguments, and onCreateView unpacks them into fields and
 * builds the view through UploadImageView. Because of this, path, unableUpload and
 * fromInstagramImport hold their defaults until the view has been created. Every tracking call
 * reads the screen name from the host UploadActivity and passes null when the host is any other
 * activity.
 */
package com.dorritor.circle.ui.upload.outfit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import app.dialog.DialogUtils;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.base.firebase.definition.SourceType;
import com.dorritor.circle.ui.upload.UploadActivity;
import com.dorritor.circle.ui.upload.manualcrop.ManualCropFragment;

import org.jetbrains.anko.AnkoContext;

public final class UploadImageErrorFragment extends BaseFragment {
    /**
     * Stays null until onCreateView runs; openManualCrop does nothing while it is null.
     */
    private String path;
    /**
     * False until onCreateView reads it from the arguments.
     */
    private boolean unableUpload;
    private boolean fromInstagramImport;

    /**
     * Factory's constructor is private, so this shared instance is the only way to reach
     * newInstance.
     */
    public static final UploadImageErrorFragment.Factory factory = new Factory();
    /**
     * Rebuilt on each onCreateView from the texts held in the arguments.
     */
    private UploadImageView ui;

    @Override
    public void onEventReceived(c.i.b_2<?> event) {
        FragmentActivity activity = getActivity();
        // The cast yields null for a non-UploadActivity host, and the screen name is then sent as
        // null.
        UploadActivity uploadActivity = activity instanceof UploadActivity ? (UploadActivity) activity : null;
        // The trailing mask and marker leave the omitted arguments at their defaults.
        BaseFragment.trackEventWithDefaults(this, new ScreenViewEvent(null, uploadActivity != null ? uploadActivity.getScreenName() : null, null, null, null, null, null, 125, null), false, 2, null);
    }

    @Override
    public void onBackPressEvent(BackPressEvent backPressEvent) {
        // Only records the device back press as a BtnDeviceBack click; it does no navigation
        // itself.
        FragmentActivity activity = getActivity();
        UploadActivity uploadActivity = activity instanceof UploadActivity ? (UploadActivity) activity : null;
        BaseFragment.trackEventWithDefaults(this, new ButtonClickEvent(null, uploadActivity != null ? uploadActivity.getScreenName() : null, "BtnDeviceBack", null, null, null, null, null, 0, 505, null), false, 2, null);
    }

    @Override
    public void onComeBackFromBackground(ComeBackFromBackGroundEvent comeBackFromBackGroundEvent) {
        FragmentActivity activity = getActivity();
        UploadActivity uploadActivity = activity instanceof UploadActivity ? (UploadActivity) activity : null;
        // Mask 124 differs from the 125 used elsewhere only in bit 0, because the source type is
        // passed here as the first argument.
        BaseFragment.trackEventWithDefaults(this, new ScreenViewEvent(SourceType.BACKGROUND.getType(), uploadActivity != null ? uploadActivity.getScreenName() : null, null, null, null, null, null, 124, null), false, 2, null);
    }

    /**
     * Mask 505 has bits 1 and 2 clear, so the screen name and the caller's actionOn are the only
     * arguments passed explicitly.
     */
    public final void trackButtonClick(String actionOn) {
        FragmentActivity activity = getActivity();
        UploadActivity uploadActivity = activity instanceof UploadActivity ? (UploadActivity) activity : null;
        BaseFragment.trackEventWithDefaults(this, new ButtonClickEvent(null, uploadActivity != null ? uploadActivity.getScreenName() : null, actionOn, null, null, null, null, null, 0, 505, null), false, 2, null);
    }

    public final boolean isFromInstagramImport() {
        return fromInstagramImport;
    }

    public UploadImageErrorFragment() {
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Strings are stored as given, null included; a null path makes openManualCrop a no-op
         * later.
         */
        public final UploadImageErrorFragment newInstance(int imageResource, String subHeading, String description, String comeBackText, String path, boolean unableUpload, boolean fromInstagramImport) {
            UploadImageErrorFragment fragment = new UploadImageErrorFragment();
            Bundle args = new Bundle();
            args.putInt("KEY_IMAGE_RESOURCE", imageResource);
            args.putString("KEY_SUB_HEADING_TEXT", subHeading);
            args.putString("KEY_DESCRIPTION_TEXT", description);
            args.putString("KEY_COME_BACK_BUTTON", comeBackText);
            args.putString("KEY_PATH", path);
            args.putBoolean("KEY_UNABLE_UPLOAD", unableUpload);
            args.putBoolean("KEY_FROM_INSTAGRAM_IMPORT", fromInstagramImport);
            // Keeping the values in the arguments rather than in fields lets onCreateView rebuild
            // them after the fragment is recreated.
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onSkip() {
    }

    public final boolean isUnableUpload() {
        return unableUpload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments no view is made, a null view is returned, and every field keeps its
        // default.
        if (arguments != null) {
            int imageResource = arguments.getInt("KEY_IMAGE_RESOURCE");
            String subHeading = arguments.getString("KEY_SUB_HEADING_TEXT");
            String description = arguments.getString("KEY_DESCRIPTION_TEXT");
            String comeBackText = arguments.getString("KEY_COME_BACK_BUTTON");
            path = arguments.getString("KEY_PATH");
            unableUpload = arguments.getBoolean("KEY_UNABLE_UPLOAD");
            fromInstagramImport = arguments.getBoolean("KEY_FROM_INSTAGRAM_IMPORT");
            ui = new UploadImageView(imageResource, subHeading, description, comeBackText);
            Context context = requireContext();
            // Passing false keeps Anko from installing the view as content, so the fragment
            // returns the view to the framework itself.
            return ui.createView(AnkoContext.Companion.create(context, this, false));
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        UploadActivity uploadActivity = activity instanceof UploadActivity ? (UploadActivity) activity : null;
        // A screen view is logged each time the view is created, using the same mask as
        // onEventReceived.
        BaseFragment.trackEventWithDefaults(this, new ScreenViewEvent(null, uploadActivity != null ? uploadActivity.getScreenName() : null, null, null, null, null, null, 125, null), false, 2, null);
    }

    public final void navigateBack() {
        // Instagram imports leave through exitToPrevious; every other case runs markPopping and
        // then handleBackNavigation, and both are skipped without an UploadActivity host.
        if (this.fromInstagramImport) {
            FragmentActivity activity = getActivity();
            UploadActivity uploadActivity = activity instanceof UploadActivity ? (UploadActivity) activity : null;
            if (uploadActivity != null) {
                uploadActivity.exitToPrevious();
            }
        } else {
            FragmentActivity activity = getActivity();
            UploadActivity uploadActivity = activity instanceof UploadActivity ? (UploadActivity) activity : null;
            if (uploadActivity != null) {
                uploadActivity.markPopping();
            }
            FragmentActivity currentActivity = getActivity();
            UploadActivity currentUploadActivity = currentActivity instanceof UploadActivity ? (UploadActivity) currentActivity : null;
            if (currentUploadActivity != null) {
                currentUploadActivity.handleBackNavigation();
            }
        }
    }

    public final void openManualCrop() {
        // The local copy keeps the null check and the use below on one value.
        String currentPath = this.path;
        if (currentPath != null) {
            // Mask 56 leaves the fourth to sixth arguments at their defaults.
            ManualCropFragment fragment = ManualCropFragment.Factory.createWithDefaults(ManualCropFragment.factory, currentPath, true, "OutfitUpload-NoMatchFound", 0, 0, false, true, 56, null);
            // Request code 1121 identifies the crop result when it is reported back to this
            // fragment as the target.
            fragment.setTargetFragment(this, 1121);
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                // Appending the current time makes the back-stack name differ on each call;
                // nothing is added while getActivity returns null.
                DialogUtils.addFragment(activity, R.id.baseGalleryActivityContainer, fragment, FragmentTransactionAction.INSTANCE, "tag_skip_on_back", "javaClass" + System.currentTimeMillis());
            }
        }

    }
}
