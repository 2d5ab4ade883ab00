/*
 * Implements the tag-item detail binding. It casts the mapped layout slots into the base class's
 * views, turns the four bindable values into view state, and routes three click listeners to the
 * view model. Each setter marks one dirty bit and requests a rebind. executeBindings then takes
 * the bits and updates only the views whose inputs changed, with bit 0x10 standing for a full
 * refresh. Clicks come back through _internalCallbackOnClick and are dropped while no view model
 * is set.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentNewTagItemDetailBindingImpl extends FragmentNewTagItemDetailBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only views without expressions are listed, in slots 5 to 10. Slots 1 to 4 (close button,
    // search tab, manual tab, tutorial group) are still read from the mapped array by the
    // constructor, which clears their tags.
    sViewsWithIds.put(R.id.tool_bar_layout, 5);
    sViewsWithIds.put(R.id.tabLayout, 6);
    sViewsWithIds.put(R.id.viewPager, 7);
    sViewsWithIds.put(R.id.tutorial_tip_triangle, 8);
    sViewsWithIds.put(R.id.tutorial_layout, 9);
    sViewsWithIds.put(R.id.tutorial_msg, 10);
  }

  /**
   * The root ConstraintLayout from slot 0; it is held only so its tag can be cleared, since the
   * base class has no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Built once in the constructor and reused on every pass; the ids 3, 2 and 1 are the sourceId
   * values that _internalCallbackOnClick switches on.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback99;
  @Nullable
  private final android.view.View.OnClickListener mCallback98;
  @Nullable
  private final android.view.View.OnClickListener mCallback97;

  public FragmentNewTagItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 slots run from the root at 0 up to tutorial_msg at 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentNewTagItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[8]
        , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        );
    this.closeButton.setTag(null);
    this.manualTab.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.searchTab.setTag(null);
    this.tutorialGroup.setTag(null);
    setRootTag(root);
    // When executeBindings attaches them, id 3 goes on manualTab, 2 on searchTab and 1 on
    // closeButton.
    mCallback99 = new com.dorritor.circle.generated.callback.OnClickListener(this, 3);
    mCallback98 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
    mCallback97 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every mask that executeBindings tests (0x11, 0x12, 0x14, 0x10) includes 0x10. So this
        // one bit refreshes all views and reattaches the listeners on the next pass.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false. The casts unbox selectTab and isFromCloset, so passing null for
    // either throws NullPointerException.
    if (123 == variableId) {
      setShowTutorial((java.lang.Boolean) variable);
    }
    else if (112 == variableId) {
      setSelectTab((int) variable);
    }
    else if (63 == variableId) {
      setIsFromCloset((boolean) variable);
    }
    else if (151 == variableId) {
      setViewModel((com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter stores its value, sets its bit under the lock, notifies property observers, then
   * requests a rebind that will see the bit.
   */
  public void setShowTutorial(@Nullable Boolean ShowTutorial) {
    this.mShowTutorial = ShowTutorial;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(123);
    super.requestRebind();
  }
  /**
   * Any int is accepted, but only 0 and 1 select a tab.
   */
  public void setSelectTab(int SelectTab) {
    this.mSelectTab = SelectTab;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }
  public void setIsFromCloset(boolean IsFromCloset) {
    this.mIsFromCloset = IsFromCloset;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
  /**
   * Bit 0x8 is in no mask that executeBindings tests, so the pass it triggers changes no view. The
   * click handlers read mViewModel when a click happens, so a new model takes effect at once.
   */
  public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(151);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Bits are copied and zeroed under the lock. A setter that runs during this pass therefore
    // sets its bit again for the next pass instead of losing it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each value is read once, so every view update in this pass uses the same snapshot.
    java.lang.Boolean showTutorial = mShowTutorial;
    int selectTab = mSelectTab;
    boolean isFromCloset = mIsFromCloset;
    com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel viewModel = mViewModel;
    boolean showTutorialValue = false;
    int manualTabBackgroundColor = 0;
    int searchTabBackgroundColor = 0;
    android.graphics.drawable.Drawable closeButtonDrawable = null;
    boolean manualTabSelected = false;
    boolean searchTabSelected = false;

    if ((dirtyFlags & 0x11L) != 0) {



      // safeUnbox maps null to false, so an unset showTutorial counts as false.
      showTutorialValue = androidx.databinding.ViewDataBinding.safeUnbox(showTutorial);
    }
    // Example: selectTab 1 gives manualTab white and searchTab background_dark, and selectTab 0
    // gives the reverse. selectTab 2 leaves both on background_dark.
    if ((dirtyFlags & 0x12L) != 0) {



        // selectTab == 1
        manualTabSelected = (selectTab) == (1);
        // selectTab == 0
        searchTabSelected = (selectTab) == (0);

      if((dirtyFlags & 0x12L) != 0) {
        if(manualTabSelected) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      if((dirtyFlags & 0x12L) != 0) {
        if(searchTabSelected) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }

        // selectTab == 1 ? white : background_dark
        manualTabBackgroundColor = ((manualTabSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(manualTab, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(manualTab, R.color.background_dark)));
        // selectTab == 0 ? white : background_dark
        searchTabBackgroundColor = ((searchTabSelected) ? (androidx.databinding.ViewDataBinding.getColorFromResource(searchTab, R.color.white)) : (androidx.databinding.ViewDataBinding.getColorFromResource(searchTab, R.color.background_dark)));
    }
    // Both drawables are loaded through AppCompatResources with the close button's own context.
    if ((dirtyFlags & 0x14L) != 0) {

      if((dirtyFlags & 0x14L) != 0) {
        if(isFromCloset) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }

        // isFromCloset ? ic_toolbar_back : ic_close_black24
        closeButtonDrawable = ((isFromCloset) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.closeButton.getContext(), R.drawable.ic_toolbar_back)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.closeButton.getContext(), R.drawable.ic_close_black24)));
    }
    // The listeners never change, so they are set only when the full-refresh bit 0x10 is present,
    // not on single value changes.
    if ((dirtyFlags & 0x10L) != 0) {

      this.closeButton.setOnClickListener(mCallback97);
      this.manualTab.setOnClickListener(mCallback99);
      this.searchTab.setOnClickListener(mCallback98);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.closeButton, closeButtonDrawable);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      // The colors are wrapped as ColorDrawables before they become backgrounds.
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.manualTab, androidx.databinding.adapters.Converters.convertColorToDrawable(manualTabBackgroundColor));
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.searchTab, androidx.databinding.adapters.Converters.convertColorToDrawable(searchTabBackgroundColor));
    }
    if ((dirtyFlags & 0x11L) != 0) {

      // A ConstraintLayout Group applies its visibility to the views it references, so this one
      // call covers the tutorial views together.
      com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.tutorialGroup, showTutorialValue, null, null);
    }
  }
  /**
   * sourceId is the id a listener was built with: 1 calls closeEvent, 2 calls clickSearchTab and 3
   * calls clickManualTabTab on the view model.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        boolean viewModelNotNull = false;
        // mViewModel is read at click time; if no model is set, the click is ignored.
        com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel viewModel = mViewModel;



        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {




          viewModel.closeEvent();
        }
        break;
      }
      case 2: {
        boolean viewModelNotNull = false;
        com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel viewModel = mViewModel;



        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {




          viewModel.clickSearchTab();
        }
        break;
      }
      case 3: {
        boolean viewModelNotNull = false;
        com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel viewModel = mViewModel;



        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {




          viewModel.clickManualTabTab();
        }
        break;
      }
    }
  }
  /**
   * All ones at construction. The constructor's invalidateAll then lowers it to 0x10, which every
   * mask still matches.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): showTutorial
      flag 1 (0x2L): selectTab
      flag 2 (0x4L): isFromCloset
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): selectTab != 0
      flag 6 (0x40L): selectTab == 0
      flag 7 (0x80L): selectTab != 1
      flag 8 (0x100L): selectTab == 1
      flag 9 (0x200L): !isFromCloset
      flag 10 (0x400L): isFromCloset
    flag mapping end*/
}
