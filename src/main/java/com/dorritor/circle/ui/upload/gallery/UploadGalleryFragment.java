/*
 * A gallery page for the upload flow, built on BaseGalleryFragment. A screen view is logged once
 * the view exists. A tap logs a finish click and passes the chosen image to the host, but only
 * when the host is an UploadActivity. The adapter is built from the view model's set of selected
 * images.
 */
package com.dorritor.circle.ui.upload.gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.dorritor.circle.data.model.GalleryImage;
import com.dorritor.circle.ui.base.BaseFragment;
import com.dorritor.circle.ui.base.firebase.event.AnalyticsEvent;
import com.dorritor.circle.ui.base.firebase.event.ButtonClickEvent;
import com.dorritor.circle.ui.base.firebase.event.ScreenViewEvent;
import com.dorritor.circle.ui.base.gallery.BaseGalleryFragment;
import com.dorritor.circle.architecture.ui.media.GalleryAdapter;
import com.dorritor.circle.ui.upload.UploadActivity;

import java.util.Set;

public final class UploadGalleryFragment extends BaseGalleryFragment {

  @Override
  public void onImageClicked(GalleryImage image) {
    // The click is tracked before the null check, so a tap with a null image is still logged even
    // though nothing is selected.
    BaseFragment.trackEvent$default(this, (AnalyticsEvent) new ButtonClickEvent(
        null, null, "BtnFinish", null, null, null, null, null, 0, 507, null
    ), false, 2, null);
    if(image != null) {
      FragmentActivity activity = getActivity();
      // Any host other than UploadActivity makes this null, so the selection is silently dropped.
      UploadActivity uploadActivity = activity instanceof UploadActivity ? (UploadActivity) activity : null;
      if(uploadActivity != null) {
        uploadActivity.onGalleryImageSelected(image);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    BaseFragment.trackEvent$default(this, (AnalyticsEvent) new ScreenViewEvent(
        null, null, null, null, null, null, null, 127, null
    ), false, 2, null);
  }

  @Override
  public GalleryAdapter createAdapter() {
    // The adapter receives the view model's selected-images set, so both read the same selection
    // state.
    Set selectedImages = getViewModel().getSelectedImages();
    Context contextNotNull = requireContext();
    return new UploadGalleryAdapter(selectedImages, contextNotNull);
  }

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Each call builds a fresh fragment with no arguments.
     */
    public final UploadGalleryFragment createFragment() {
      return new UploadGalleryFragment();
    }
  }

  public static final UploadGalleryFragment.Companion Companion = new UploadGalleryFragment.Companion(null);

}
