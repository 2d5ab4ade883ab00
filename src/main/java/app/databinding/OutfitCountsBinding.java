/*
 * Binds a user header from a GalleryViewModel: an avatar, an @user name, an outfit-count area and
 * an included badge layout. The badge binding is contained in this one. invalidateAll,
 * hasPendingBindings and executeBindings all pass through to it, so it refreshes in the same pass.
 * Bit 0x1 marks a badge change and 0x4 the full refresh from invalidateAll. The view model is read
 * only when 0x2 or 0x4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import app.feed.model.GalleryViewModel;
import app.support.BindingAdapters;
import adapters.TextBindingAdapter;
import androidx.core.content.ContextCompat;

public class OutfitCountsBinding extends ImageHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
    new ViewDataBinding.IncludedLayouts(7);
    static {
        // Includes component_badge into the root at slot 5; this include is what gives ratingView
        // its own binding.
        sIncludes.setIncludes(
        0
        , new String[] {"component_badge"}
        , new int[] {5}
        , new int[] {R.layout.component_badge});
    }

    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.outfitCounts, 6);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public OutfitCountsBinding(DataBindingComponent bindingComponent,
            View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OutfitCountsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 1 is the count of observed local fields: the included badge binding, watched as field
      // 0.
      super(bindingComponent, root, 1
          , (ImageView) bindings[1]
          , (SuggestBindingBase) bindings[5]
          , (TextView) bindings[6]
          , (ConstraintLayout) bindings[3]
          , (TextView) bindings[4]
          , (TextView) bindings[2]
          );
      this.thumbnail.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      // Makes this binding the badge binding's container, so the outer binding drives its rebinds.
      setContainedBinding(this.ratingView);
      this.container.setTag(null);
      this.subtitleView.setTag(null);
      this.priceView.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x4L;
      }
      // The included binding is invalidated too, since it keeps its own dirty flags.
      this.ratingView.invalidateAll();
      requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      // Pending work in the badge binding counts as pending here, because executeBindings flushes
      // it.
      if (this.ratingView.hasPendingBindings()) {
          return true;
      }
      return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onBadgeChanged((SuggestBindingBase) variable, fieldId);
        default:
          return false;
      }
    }
    /**
     * Only field id 0 marks the badge dirty; any other badge property change returns false and
     * schedules nothing.
     */
    private boolean onBadgeChanged(SuggestBindingBase ratingView, int fieldId) {
      switch (fieldId) {
        case 0: {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
      }
      return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryViewModel viewModel = this.viewModel;
        long viewModelDirty = dirtyFlags & 0x6L;
        String badgeText;
        String avatarUrl;
        String badgeImage;
        // "@" + viewModel.getUserName()
        String userNameText;
        // viewModel.getOutfitCount() <= 0
        boolean noOutfits;
        // viewModel.getOutfitCount() > 0
        boolean hasOutfits;

        if (viewModelDirty != 0) {
            String userName;
            int outfitCount;
            if (viewModel != null) {
                badgeText = viewModel.getBadgeText();
                userName = viewModel.getUserName();
                outfitCount = viewModel.getOutfitCount();
                avatarUrl = viewModel.getAvatarUrl();
                badgeImage = viewModel.getBadgeImage();
            } else {
                // A null view model binds as zero outfits with null texts and images.
                outfitCount = 0;
                badgeText = null;
                badgeImage = null;
                userName = null;
                avatarUrl = null;
            }
            // String concatenation gives "@null" when the user name is null.
            userNameText = "@" + userName;
            noOutfits = true;
            // Worked example: 3 outfits gives hasOutfits true and noOutfits false, so the count
            // container shows and the price view hides; 0 or a negative count does the reverse.
            hasOutfits = outfitCount > 0;
            if (outfitCount > 0) {
                noOutfits = false;
            }
        } else {
            noOutfits = false;
            hasOutfits = false;
            badgeText = null;
            badgeImage = null;
            userNameText = null;
            avatarUrl = null;
        }

        if (viewModelDirty != 0) {
            ImageView thumbnailView = this.thumbnail;
            // The default avatar drawable is passed to loadImage alongside the URL, which may be
            // null.
            BindingAdapters.loadImage(thumbnailView, avatarUrl, ContextCompat.getDrawable(thumbnailView.getContext(), R.drawable.ic_default_avatar), false, false);
            // Badge values are only handed to the included binding here; it applies them when
            // flushed at the end.
            this.ratingView.setBadgeImage(badgeImage);
            this.ratingView.setBadgeText(badgeText);
            BindingAdapters.bindVisibility(this.container, hasOutfits, null, null);
            TextBindingAdapter.setText(this.subtitleView, userNameText);
            TextBindingAdapter.setText(this.priceView, userNameText);
            BindingAdapters.bindVisibility(this.priceView, noOutfits, null, null);
        }
        // Runs even when nothing here was dirty, so a badge change alone still rebinds the
        // included layout.
        ViewDataBinding.executeBindingsOn(this.ratingView);
    }
}
