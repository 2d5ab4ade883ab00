package com.dorritor.circle.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's entry to Glide: a request manager tied to the lifecycle of what it is given.
 */
public final class GlideApp {
  private GlideApp() {
  }

  public static RequestManager with(Context context) {
    return Glide.with(context);
  }

  public static RequestManager with(Activity activity) {
    return Glide.with(activity);
  }

  public static RequestManager with(FragmentActivity activity) {
    return Glide.with(activity);
  }

  public static RequestManager with(Fragment fragment) {
    return Glide.with(fragment);
  }

  public static RequestManager with(View view) {
    return Glide.with(view);
  }
}
