/*
 * Shows an error screen for image processing and records analytics for it. Factory.newInstance
 * packs an image resource, three texts and an upload flag into the arguments Bundle. onCreateView
 * unpacks them, keeps the flag in a field and builds the view from ProcessingImageErrorLayout
 * through Anko. Each logged event takes its screen tag from the parent fragment when that parent
 * is a VeldeNixContainerFragment.
 */
package com.dorritor.circle.ui.veldenix.processing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.circle.data.model.BackPressEvent;
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent;
import com.dorritor.circle.ui.base.BaseActivity;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.definition.SourceType;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.veldenix.container.VeldeNixContainerFragment;

import org.jetbrains.anko.AnkoContext;

public final class ProcessingImageErrorFragment extends BaseFragment {

    /**
     * Holds the layout that onCreateView builds; it stays null when no arguments were set.
     */
    private ProcessingImageErrorLayout ui;
    /**
     * Stays false until onCreateView reads the argument, so earlier reads through isUnableUpload
     * see false.
     */
    private boolean unableUpload;

    /**
     * The Factory constructor is private, so this field is the only Factory instance.
     */
    public static final Factory factory = new Factory();

    public static final class Factory {
        private Factory() {
        }

        /**
         * Null strings are stored as they are, and onCreateView reads them back unchanged. The
         * keys must match the ones onCreateView reads, or the values come back as 0, null or
         * false.
         */
        public final ProcessingImageErrorFragment newInstance(int resImageId, String subHeading, String desc, String txtBtn, boolean unableUpload) {
            ProcessingImageErrorFragment fragment = new ProcessingImageErrorFragment();
            Bundle arg = new Bundle();
            arg.putInt("KEY_IMAGE_RESOURCE", resImageId);
            arg.putString("KEY_SUB_HEADING_TEXT", subHeading);
            arg.putString("KEY_DESCRIPTION_TEXT", desc);
            arg.putString("KEY_COME_BACK_BUTTON", txtBtn);
            arg.putBoolean("KEY_UNABLE_UPLOAD", unableUpload);
            fragment.setArguments(arg);
            return fragment;
        }
    }

    /**
     * Only records a click named "BtnDeviceBack"; this method does no navigation of its own.
     */
    @Override
    public void handleBackPress(BackPressEvent event) {
        // The trailing numbers are bit masks of the constructor and method arguments left at their defaults
        BaseFragment.logEvent(this, new ButtonClickEvent(null,
                ((VeldeNixContainerFragment) (!(getParentFragment() instanceof VeldeNixContainerFragment) ? null : getParentFragment())) != null ? ((VeldeNixContainerFragment) (!(getParentFragment() instanceof VeldeNixContainerFragment) ? null : getParentFragment())).getScreenTag() : null, "BtnDeviceBack", null, null, null, null, null, 0, 505, null), false, 2, null);
    }

    @Override
    public void handleComeBackFromBackground(ComeBackFromBackGroundEvent event) {
        // Marks the screen view as coming from the background source type, unlike onViewCreated,
        // which passes null as the source.
        BaseFragment.logEvent(this, new ScreenViewEvent(SourceType.BACKGROUND.getType(),
                ((VeldeNixContainerFragment) (!(getParentFragment() instanceof VeldeNixContainerFragment) ? null : getParentFragment())) != null ? ((VeldeNixContainerFragment) (!(getParentFragment() instanceof VeldeNixContainerFragment) ? null : getParentFragment())).getScreenTag() : null, null, null, null, null, null, 124, null), false, 2, null);
    }

    @Override
    public void onHidden() {
    }

    /**
     * Logs a click whose label is the caller's actionOn, using the same event shape as the device
     * back press.
     */
    public final void sendButtonAction(String actionOn) {
        BaseFragment.logEvent(this, new ButtonClickEvent(null,
                ((VeldeNixContainerFragment) (!(getParentFragment() instanceof VeldeNixContainerFragment) ? null : getParentFragment())) != null ? ((VeldeNixContainerFragment) (!(getParentFragment() instanceof VeldeNixContainerFragment) ? null : getParentFragment())).getScreenTag() : null, actionOn, null, null, null, null, null, 0, 505, null), false, 2, null);
    }

    public final void dismissActivity() {
        // The instanceof guard makes this do nothing when the fragment is detached or hosted by an
        // activity that is not a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) (!(getActivity() instanceof BaseActivity) ? null : getActivity());
        if (baseActivity != null)
            baseActivity.closeScreen();
    }

    public final boolean isUnableUpload() {
        return unableUpload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are null when the fragment was built without the Factory; that path returns no
        // view.
        Bundle config = getArguments();
        if (config != null) {
            int imageResource = config.getInt("KEY_IMAGE_RESOURCE");
            String subHeading = config.getString("KEY_SUB_HEADING_TEXT");
            String description = config.getString("KEY_DESCRIPTION_TEXT");
            String comeBack = config.getString("KEY_COME_BACK_BUTTON");
            unableUpload = config.getBoolean("KEY_UNABLE_UPLOAD");
            // The layout gets the unpacked values; unableUpload stays on the fragment, where
            // isUnableUpload exposes it.
            ui = new ProcessingImageErrorLayout(imageResource, subHeading, description, comeBack);
            AnkoContext.Companion companion = AnkoContext.Companion;
            Context context = requireContext();
            // Passing false to Anko's create means the built view is not set as the activity
            // content; it is returned to the fragment framework instead.
            AnkoContext<ProcessingImageErrorFragment> owner = companion.create(context, this, false);
            return ui.createView(owner);
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Calls the base class before logging, so any setup it does is finished before the screen
        // view event is sent.
        super.onViewCreated(view, savedInstanceState);
        // The screen tag is taken from the parent only when the parent is a
        // VeldeNixContainerFragment; under any other parent the tag is null and the event is
        // still logged.
        BaseFragment.logEvent(this, new ScreenViewEvent(null,
                ((VeldeNixContainerFragment) (!(getParentFragment() instanceof VeldeNixContainerFragment) ? null : getParentFragment())) != null ? ((VeldeNixContainerFragment) (!(getParentFragment() instanceof VeldeNixContainerFragment) ? null : getParentFragment())).getScreenTag() : null, null, null, null, null, null, 125, null), false, 2, null);
    }

}
