/*
 * Resolves the tutorial layout's root and pager from the inflated tree and keeps the dirty state
 * that the binding framework queries. The setters only store the view model and the page index.
 * executeBindings clears the flags and updates no view, and setVariable reports every id as not
 * handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.onboarding.OnBoardingViewModel2;
import com.fastretailing.renleria.R;

public class PostTipsTutorialBindingImpl extends PostTipsTutorialBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the pager has an id; it sits in slot 1 of the two slots given to mapBindings, with the
    // root in slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.onBoardingViewPage, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts fully set; the constructor's invalidateAll replaces it with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PostTipsTutorialBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 2, sIncludes, sViewsWithIds));

  }

  private PostTipsTutorialBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      @NonNull Object[] bindings) 
  {
    super(
        bindingComponent,
        root,
        0,
        (ViewPager2) (bindings[1])
         );

    this.rootLayout =
        (ConstraintLayout)
        (bindings[0]);

    this.rootLayout.setTag(null);

    this.setRootTag(root);

    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  public void setPageIndex(@Nullable Integer pageIndex) {
    // Stores the value only; no dirty bit is set and no rebind is requested.
    this.pageIndex = pageIndex;
  }

  @Override
  public void setViewData(@Nullable OnBoardingViewModel2 viewData) {
    this.viewData = viewData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so generic variable setting does not reach setViewData or
    // setPageIndex.
    return false;
  }

  @Override
  protected boolean onFieldChange(
    int localFieldId,
    Object object, 
    int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
