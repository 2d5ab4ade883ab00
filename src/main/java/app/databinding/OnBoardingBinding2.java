/*
 * Binds an onboarding pager screen. The title, page indicator and skip views are shown only while
 * the current page is below 3, and taps on the title and skip views are routed to the view model.
 * Setters store the page (bit 0x1) or the view model (bit 0x2) and request a rebind. invalidateAll
 * sets 0x4, which is the only bit that attaches the click listeners. ClickHandler calls back into
 * _internalCallbackOnClick with the id it was built with.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fastretailing.renleria.R;
import com.rd.PageIndicatorView;
import com.dorritor.circle.ui.splash.tutorial.OnBoardingViewModel;

import app.support.BindingAdapters;
import callback.ClickHandler;

public class OnBoardingBinding2 extends OnBoardingBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      // The view pager has only an id, so it is mapped here and handed to the superclass without
      // any binding.
      sViewsWithIds.put(R.id.onBoardingViewPage, 4);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener skipClickListener;
    private final View.OnClickListener nextClickListener;

    private long mDirtyFlags = -1L;

    public OnBoardingBinding2(DataBindingComponent bindingComponent,
            View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OnBoardingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (TextView) bindings[2]
          , (PageIndicatorView) bindings[3]
          , (ViewPager2) bindings[4]
          , (TextView) bindings[1]
          );
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.titleView.setTag(null);
      this.indicator.setTag(null);
      this.skipView.setTag(null);
      setRootTag(root);
      // The ids 1 and 2 must match the branches in _internalCallbackOnClick: 1 is skip and 2 is next.
      skipClickListener = new ClickHandler(this, 1);
      nextClickListener = new ClickHandler(this, 2);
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
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      switch (localFieldId) {
        default:
          return false;
      }
    }
    @Override
    public void setCurrentPage(Integer CurrentPage) {
      // Stored in mSelectedPage, which both executeBindings and the next-click handler read.
      this.mSelectedPage = CurrentPage;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(17);
      super.requestRebind();
    }
    @Override
    public void setViewModel(OnBoardingViewModel ViewModel) {
      this.mViewModel = ViewModel;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      // Bit 0x2 is in no mask in executeBindings; a new view model is picked up at click time, not
      // by rebinding.
      notifyPropertyChanged(152);
      super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer currentPage = this.mSelectedPage;
        // 0x5 covers a page change or a full refresh.
        long currentPageDirty = dirtyFlags & 0x5L;
        // the views stay visible only before the last page
        boolean currentPageLessThanThree = false;

        // safeUnbox turns a null page into 0, so a missing page counts as the first and keeps the
        // views visible; page 2 shows them and page 3 hides them.
        if (currentPageDirty != 0 && ViewDataBinding.safeUnbox(currentPage) < 3) {
            currentPageLessThanThree = true;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on the full refresh, since they hold no per-bind state;
            // the title view gets the next action.
            this.titleView.setOnClickListener(nextClickListener);
            this.skipView.setOnClickListener(skipClickListener);
        }
        if (currentPageDirty != 0) {
            BindingAdapters.bindVisibility(this.titleView, currentPageLessThanThree, null, null);
            BindingAdapters.bindVisibility(this.indicator, currentPageLessThanThree, null, null);
            BindingAdapters.bindVisibility(this.skipView, currentPageLessThanThree, null, null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackViewId, View callbackArg_0) {
        // Any id other than 1 or 2 is ignored.
        if (_internalCallbackViewId != 1) {
            if (_internalCallbackViewId != 2) {
                return;
            }
            // The page is read at click time and passed even if null; nothing happens when no view
            // model is set.
            Integer currentPage = this.mSelectedPage;
            OnBoardingViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onNextClicked(currentPage);
            }
            return;
        }
        OnBoardingViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.onSkipClicked();
        }
    }
}
