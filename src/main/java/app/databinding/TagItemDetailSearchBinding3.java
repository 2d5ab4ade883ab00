/*
 * Binds search-screen state to its views: a text field with clear and cancel actions, a suggestion
 * list, a result list and group, an icon and an included filter layout. Each setter stores one
 * value, sets one dirty bit and requests a rebind. executeBindings derives helper bits from the
 * loading and emptyResult fields, updates just the views whose inputs changed, and then flushes
 * the included binding. Both click listeners lead back through _internalCallbackOnClick to the
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.support.BindingAdapters;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

public class TagItemDetailSearchBinding3 extends TagItemDetailSearchBinding2 implements ClickHandler.Listener {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long dirtyFlags;
   private final OnClickListener inputCancelClickListener;
   private final OnClickListener keyWordClearClickListener;

   static {
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
      sIncludes = includes;
      includes.setIncludes(0, new String[]{"layout_my_closet_filter"}, new int[]{11}, new int[]{R.layout.layout_my_closet_filter});
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // Slot 11 holds the included filter layout's binding; slots 12 to 16 are views located by
      // id, while slots 0 to 10 are located by binding tags.
      viewsWithIds.put(R.id.filter, 12);
      viewsWithIds.put(R.id.tabTopLine, 13);
      viewsWithIds.put(R.id.tabBottomLine, 14);
      viewsWithIds.put(R.id.switcher, 15);
      viewsWithIds.put(R.id.my_closet, 16);
   }

   public TagItemDetailSearchBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
   }

   private TagItemDetailSearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A localFieldCount of 1 gives one observed slot, which onFieldChange treats as the included
      // filter binding.
      super(bindingComponent, root, 1, (ImageButton)bindings[5], (TextView)bindings[12], (TextView)bindings[1], (ConstraintLayout)bindings[8], (TextView)bindings[16], (Group)bindings[6], (EditText)bindings[4], (LinearLayout)bindings[2], (com.dorritor.circle.databinding.LayoutMyClosetFilterBinding)bindings[11], (RecyclerView)bindings[7], (ConstraintLayout)bindings[0], (AppCompatImageView)bindings[3], (View)bindings[9], (RecyclerView)bindings[10], (ImageView)bindings[15], (View)bindings[14], (View)bindings[13]);
      this.dirtyFlags = -1L;
      this.clearButton.setTag(null);
      this.hintTextView.setTag(null);
      this.rootLayout.setTag(null);
      this.resultGroup.setTag(null);
      this.searchEditText.setTag(null);
      this.container.setTag(null);
      this.setContainedBinding(this.includedToolbar);
      this.resultList.setTag(null);
      this.contentLayout.setTag(null);
      this.iconView.setTag(null);
      this.dividerView.setTag(null);
      this.suggestionList.setTag(null);
      this.setRootTag(root);
      // The ids 1 and 2 must match the branches in _internalCallbackOnClick.
      this.inputCancelClickListener = new ClickHandler(this, 1);
      this.keyWordClearClickListener = new ClickHandler(this, 2);
      this.invalidateAll();
   }

   private boolean onFilterChanged(com.dorritor.circle.databinding.LayoutMyClosetFilterBinding binding, int fieldId) {
      // Field id 0 is the data-binding id for all properties; it marks bit 1 and returns true to
      // request a rebind.
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      }
      return false;
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // The included binding keeps its own dirty state, so pending work there also counts as
      // pending here.
      if (this.includedToolbar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 4096 (0x1000) means everything: every mask that drives a view in executeBindings
         // includes it, and the included binding is invalidated too.
         this.dirtyFlags = 4096L;
      }

      this.includedToolbar.invalidateAll();
      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return localFieldId != 0 ? false : this.onFilterChanged((com.dorritor.circle.databinding.LayoutMyClosetFilterBinding)object, fieldId);
   }

   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      // Id 2 comes from the clear button's listener and id 1 from the hint text's; when the view
      // model is null, the click does nothing.
      if (sourceId != 1) {
         if (sourceId == 2) {
            TagItemDetailSearchViewModel viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.keyWordClearClickEvent();
            }
         }
      } else {
         TagItemDetailSearchViewModel viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.inputCancelClickEvent();
         }

      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.includedToolbar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Integer resultCount = this.resultCount;
      String titleText = this.title;
      Boolean emptyResult = this.emptyResult;
      Boolean loading = this.loading;
      Boolean searchFocused = this.searchFocused;
      Boolean listVisible = this.listVisible;
      String searchText = this.searchText;
      Boolean clearVisible = this.clearVisible;
      // 0x1030 covers the all bit, bit 16 (the emptyResult field) and bit 32 (the loading field);
      // isEmptyResult and hasResult are derived only when one of these changed and otherwise stay
      // false.
      long resultFlags = dirtyFlags & 0x1030L;
      boolean isEmptyResult;
      boolean hasResult;
      if (resultFlags != 0L) {
         isEmptyResult = safeUnbox(emptyResult);
         if (resultFlags != 0L) {
            // 0x1000000 marks an empty result and 0x800000 a non-empty one; the later 0x1010000
            // block relies on 0x1000000 or 0x10000 being set here.
            dirtyFlags |= isEmptyResult ? 16777216L : 8388608L;
         }

         hasResult = !isEmptyResult;
         if ((dirtyFlags & 0x1030L) != 0L) {
            dirtyFlags |= !isEmptyResult ? 65536L : 32768L;
         }
      } else {
         isEmptyResult = false;
         hasResult = false;
      }

      boolean isLoading;
      boolean notLoading;
      float spacing;
      boolean showResultList;
      // 0x1428 covers the all bit, clearVisible (1024), loading (32) and title (8), which are all
      // inputs whose views depend on isLoading.
      if ((dirtyFlags & 0x1428L) != 0L) {
         isLoading = safeUnbox(loading);
         // Helper pairs mark the loading field true or false; later, 0x4000 gates reading
         // clearVisible and 0x200000 gates reading the title.
         if ((dirtyFlags & 0x1420L) != 0L) {
            if (isLoading) {
               dirtyFlags |= 0x4000L;
            } else {
               dirtyFlags |= 0x2000L;
            }
         }

         if ((dirtyFlags & 0x1020L) != 0L) {
            if (isLoading) {
               dirtyFlags |= 0x40000L;
            } else {
               dirtyFlags |= 0x20000L;
            }
         }

         if ((dirtyFlags & 0x1028L) != 0L) {
            if (isLoading) {
               dirtyFlags |= 0x400000L;
            } else {
               dirtyFlags |= 0x200000L;
            }
         }

         if ((dirtyFlags & 0x1020L) != 0L) {
            notLoading = !isLoading;
            // Example: loading true picks R.dimen.s_spacing and false picks R.dimen.spacing_20;
            // the result list shows only when loading is false.
            spacing = this.container.getResources().getDimension(isLoading ? R.dimen.s_spacing : R.dimen.spacing_20);
            showResultList = safeUnbox(notLoading);
         } else {
            spacing = 0.0F;
            showResultList = false;
            notLoading = false;
         }
      } else {
         spacing = 0.0F;
         showResultList = false;
         isLoading = false;
         notLoading = false;
      }

      // This block runs whenever the empty-result block ran, because that block sets 0x1000000 or
      // 0x10000; re-reading loading keeps notLoading correct when only bit 16 changed and the
      // block above was skipped.
      if ((dirtyFlags & 0x1010000L) != 0L) {
         isLoading = safeUnbox(loading);
         if ((dirtyFlags & 0x1420L) != 0L) {
            if (isLoading) {
               dirtyFlags |= 0x4000L;
            } else {
               dirtyFlags |= 0x2000L;
            }
         }

         if ((dirtyFlags & 0x1020L) != 0L) {
            if (isLoading) {
               dirtyFlags |= 0x40000L;
            } else {
               dirtyFlags |= 0x20000L;
            }
         }

         if ((dirtyFlags & 0x1028L) != 0L) {
            if (isLoading) {
               dirtyFlags |= 0x400000L;
            } else {
               dirtyFlags |= 0x200000L;
            }
         }

         notLoading = !isLoading;
      }

      long visibilityFlags = dirtyFlags & 0x1030L;
      boolean showResultGroup;
      int filterVisibility;
      if (visibilityFlags != 0L) {
         // Example: emptyResult false and loading false show the result group and hide the filter;
         // emptyResult true and loading false hide the group and make the filter visible.
         showResultGroup = hasResult ? notLoading : false;
         // from here on the flag means: empty result while not loading
         if (!isEmptyResult) {
            notLoading = false;
         }

         if (visibilityFlags != 0L) {
            dirtyFlags |= notLoading ? 1048576L : 524288L;
         }

         filterVisibility = notLoading ? View.VISIBLE : View.GONE;
      } else {
         filterVisibility = 0;
         showResultGroup = false;
      }

      boolean iconWhileLoading = true;
      // The title counts only when 0x200000 says loading is false; a null or empty title gives
      // false.
      boolean hasTitleText = (dirtyFlags & 0x200000L) != 0L ? !(titleText != null ? titleText.isEmpty() : true) : false;
      boolean showClearButton = (dirtyFlags & 0x4000L) != 0L ? safeUnbox(clearVisible) : false;
      long clearButtonFlags = dirtyFlags & 0x1420L;
      // The clear button shows only when both the loading field and clearVisible are true; any
      // other case leaves it false.
      if (clearButtonFlags == 0L || !isLoading) {
         showClearButton = false;
      }

      long iconFlags = dirtyFlags & 0x1028L;
      // Example: loading true shows the icon whatever the title is; with loading false, a
      // non-empty title shows it and a null title hides it.
      boolean showIcon = iconFlags != 0L ? !isLoading ? hasTitleText : iconWhileLoading : false;
      if ((dirtyFlags & 0x1000L) != 0L) {
         // Both listeners and the root's setVisible(false) call are applied only on a full
         // invalidate.
         this.clearButton.setOnClickListener(this.keyWordClearClickListener);
         this.hintTextView.setOnClickListener(this.inputCancelClickListener);
         BindingAdapters.setVisible(this.rootLayout, false, null, null);
      }

      if (clearButtonFlags != 0L) {
         BindingAdapters.setVisible(this.clearButton, showClearButton, null, null);
      }

      if ((dirtyFlags & 0x1020L) != 0L) {
         // The hint text, divider and suggestion list follow isLoading directly, and the edit text
         // is long-clickable only while isLoading is true.
         BindingAdapters.setVisible(this.hintTextView, isLoading, null, null);
         this.searchEditText.setLongClickable(isLoading);
         BindingAdapters.setSpacing(this.container, spacing);
         BindingAdapters.setVisible(this.resultList, showResultList, null, null);
         BindingAdapters.setVisible(this.dividerView, isLoading, null, null);
         BindingAdapters.setVisible(this.suggestionList, isLoading, null, null);
      }

      if ((dirtyFlags & 0x1030L) != 0L) {
         BindingAdapters.setVisible(this.resultGroup, showResultGroup, null, null);
         this.includedToolbar.getRoot().setVisibility(filterVisibility);
      }

      // Each of these blocks forwards one stored value, null included, into the included binding,
      // which then marks its own bits.
      if ((dirtyFlags & 0x1080L) != 0L) {
         this.includedToolbar.setGenderSelected(listVisible);
      }

      if ((dirtyFlags & 0x1100L) != 0L) {
         this.includedToolbar.setGenderName(searchText);
      }

      if ((dirtyFlags & 0x1004L) != 0L) {
         this.includedToolbar.setBrandNum(resultCount);
      }

      if ((dirtyFlags & 0x1040L) != 0L) {
         this.includedToolbar.setBrandSelected(searchFocused);
      }

      if (iconFlags != 0L) {
         BindingAdapters.setShown(this.iconView, showIcon);
      }

      // Runs the included binding's own pass after the setters above have marked it dirty.
      executeBindingsOn(this.includedToolbar);
   }

   @Override
   public void setClearVisible(Boolean value) {
      // Stores the value in the emptyResult field and marks bit 16, which executeBindings reads as
      // the empty-result input.
      this.emptyResult = value;
      synchronized (this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(69);
      super.requestRebind();
   }

   @Override
   public void setEmptyResult(Boolean value) {
      // Stores the value in the searchFocused field under bit 64; it is forwarded to the included
      // binding's setBrandSelected.
      this.searchFocused = value;
      synchronized (this) {
         this.dirtyFlags |= 64L;
      }

      this.notifyPropertyChanged(8);
      super.requestRebind();
   }

   @Override
   public void setListVisible(Boolean value) {
      this.listVisible = value;
      synchronized (this) {
         this.dirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(36);
      super.requestRebind();
   }

   @Override
   public void setLoading(Boolean value) {
      // Stores the value in the clearVisible field under bit 1024; it is used only while the
      // loading field is true.
      this.clearVisible = value;
      synchronized (this) {
         this.dirtyFlags |= 1024L;
      }

      this.notifyPropertyChanged(116);
      super.requestRebind();
   }

   @Override
   public void setResultCount(Integer value) {
      // Bit 4; the value is forwarded unchanged to the included binding's setBrandNum.
      this.resultCount = value;
      synchronized (this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(7);
      super.requestRebind();
   }

   @Override
   public void setSearchFocused(Boolean value) {
      // Stores the value in the loading field under bit 32, which drives most of the visibility
      // choices in executeBindings.
      this.loading = value;
      synchronized (this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(39);
      super.requestRebind();
   }

   @Override
   public void setSearchText(String value) {
      this.searchText = value;
      synchronized (this) {
         this.dirtyFlags |= 256L;
      }

      this.notifyPropertyChanged(35);
      super.requestRebind();
   }

   @Override
   public void setTitle(String value) {
      // Bit 8; the title matters only for the icon while the loading field is false.
      this.title = value;
      synchronized (this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(16);
      super.requestRebind();
   }

   @Override
   public void setViewModel(TagItemDetailSearchViewModel value) {
      // Bit 2048 only triggers a rebind; the view model itself is read by _internalCallbackOnClick
      // when a click arrives.
      this.viewModel = value;
      synchronized (this) {
         this.dirtyFlags |= 2048L;
      }

      this.notifyPropertyChanged(152);
      super.requestRebind();
   }
}
