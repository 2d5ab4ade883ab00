/*
 * Declares a video collections screen with an included header layout, a toolbar, a container and a
 * recycler list, plus a bindable callback for empty or error states. The static inflate methods
 * give callers the typed binding. The three-argument form delegates to the four-argument form with
 * a null component. The four-argument form inflates R.layout.fragment_video_collections through
 * the library and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public abstract class VideoCollectionsBinding extends ViewDataBinding {
  @Bindable
  protected EmptyErrorCallback emptyErrorCallback;

  /**
   * This is a nested binding for an included layout, not a plain view, so its own views and
   * variables are reached through it.
   */
  @NonNull
  public final TextViewLayoutBinding headerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  protected VideoCollectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewLayoutBinding headerLayout, Toolbar toolbar, RecyclerView recyclerView,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  public abstract void setEmptyErrorCallback(@Nullable EmptyErrorCallback emptyErrorCallback);

  @NonNull
  public static VideoCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static VideoCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    // inflateInternal returns a ViewDataBinding, so the result is cast to this type. When
    // attachToRoot is false, root only supplies layout parameters.
    return (VideoCollectionsBinding) inflateInternal(inflater, R.layout.fragment_video_collections, root, attachToRoot, dataBindingComponent);
  }
}
