/*
 * Binds one search result row. setItem stores an item and sets bit 0x1, invalidateAll sets 0x2,
 * and executeBindings fills a thumbnail and two texts whenever either bit is set. No ids are
 * mapped, so all four slots are found through tags: 0 is the root, 1 the image, 2 the title and 3
 * the subtitle. A null item or a null value map leaves both texts and the image url null.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fastretailing.renleria.R;
import app.support.ImageBindingAdapter;
import app.text.TextBindingAdapter;
import androidx.core.content.ContextCompat;

public class SearchResultItemBinding2 extends SearchResultItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public SearchResultItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SearchResultItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Tags are cleared after mapping, so the views no longer carry the binding markers.
    this.thumbnailImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 stands for a full invalidation and is set at construction, so the row binds once
        // even before any item is set.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.dorritor.circle.data.model.ItemSearchResult item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies observers with the generated id for the item variable before the rebind is
    // requested.
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the flags under the lock keeps a setItem made during binding for the
      // next pass.
      this.dirtyFlags = 0;
    }
    java.lang.String itemSearchValueMapTitle = null;
    java.lang.String itemSearchResultBranchName4 = null;
    com.dorritor.circle.data.model.ItemSearchValueMap itemSearchResultValueMap1 = null;
    java.lang.String itemSearchValueMapImageUrl3 = null;
    com.dorritor.circle.data.model.ItemSearchResult item = this.item;

    // 0x3 covers both bits, so a full invalidation with no item still runs and writes nulls.
    if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.valueMap
                    itemSearchResultValueMap1 = item.getValueMap();
                    // read item.branchName
                    itemSearchResultBranchName4 = item.getBranchName();
                }
                // The value map is checked separately, so an item without one still shows its
                // branch name.
                if (itemSearchResultValueMap1 != null) {
                    // read item.valueMap.title
                    itemSearchValueMapTitle = itemSearchResultValueMap1.getTitle();
                    // read item.valueMap.imageUrl
                    itemSearchValueMapImageUrl3 = itemSearchResultValueMap1.getImageUrl();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The placeholder drawable is resolved from the image's context on every pass, and the url
        // passed may be null.
        ImageBindingAdapter.loadImage(this.thumbnailImage, itemSearchValueMapImageUrl3, ContextCompat.getDrawable(thumbnailImage.getContext(), R.drawable.bg_item_gallery_place_holder), true, false);
        // The title view shows the branch name, while the subtitle view shows the value map's
        // title.
        TextBindingAdapter.setText(this.titleText, itemSearchResultBranchName4);
        TextBindingAdapter.setText(this.subtitleText, itemSearchValueMapTitle);
    }
  }
}
