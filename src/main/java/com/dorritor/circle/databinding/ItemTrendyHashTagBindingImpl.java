/*
 * Binds a HashTag and a prefix to the trendy hash tag row. The background is loaded from the tag's
 * outfit image with a placeholder drawable. The name text is the prefix joined to the keyword, and
 * the name view's visibility depends on whether a keyword exists. Setters mark 0x1 for the tag and
 * 0x2 for the prefix, and 0x4 marks a full refresh. executeBindings updates only the views that
 * depend on the bits it finds set.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.HashTag;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;

public class ItemTrendyHashTagBindingImpl extends ItemTrendyHashTagBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No view is looked up by id; the 3 slots passed to mapBindings are the root, the background
    // and the name, all found by their tags.
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ItemTrendyHashTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTrendyHashTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.hashTagBackground.setTag(null);
    this.hashTagName.setTag(null);
    // The root container is kept only so its tag can be cleared; no expression is bound to it.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 passes both the 0x5 and 0x7 masks, so a full refresh reloads the image, the
        // visibility and the text.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so the caller knows the variable was not taken.
    if (42 == variableId) {
      setHashTag((HashTag) variable);
    }
    else if (104 == variableId) {
      setPrefix((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHashTag(@Nullable HashTag HashTag) {
    this.mHashTag = HashTag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  public void setPrefix(@Nullable String Prefix) {
    this.mPrefix = Prefix;
    synchronized(this) {
      // Bit 0x2 passes only the 0x7 mask, so a prefix change resets just the text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(104);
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
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock keeps any bit set by a setter during this pass for the next one.
      mDirtyFlags = 0;
    }
    HashTag hashTag = mHashTag;
    String prefix = mPrefix;
    String hashTagNameKeyWordPrefix = null;
    String keyWord = null;
    String hashTagOutfitImage = null;
    boolean keyWordVisible = false;

    // Example: after setPrefix alone the flags are 0x2, so this block runs but skips its 0x5
    // parts. The image URL stays null but is never applied, because the 0x5 block below is skipped
    // too.
    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x5L) != 0) {
                if (hashTag != null) {
                    // read hashTag.outfitImage
                    hashTagOutfitImage = hashTag.getOutfitImage();
                }
        }
        // The keyword is read whenever this block runs, because the text needs it even when only
        // the prefix changed.
        if (hashTag != null) {
            // read hashTag.keyWord
            keyWord = hashTag.getKeyWord();
        }

        // read (prefix) + (hashTag.keyWord)
        hashTagNameKeyWordPrefix = (prefix) + (keyWord);

        // Visibility is worked out only under 0x1 or 0x4, matching the block below that applies
        // it; a null keyword gives false.
        if ((dirtyFlags & 0x5L) != 0) {
            // read hashTag.keyWord != null
            keyWordVisible = (keyWord) != (null);
        }
    }

    if ((dirtyFlags & 0x5L) != 0) {
        // Passes a possibly null URL, plus the placeholder drawable fetched from the view's own
        // context, to the imageUrl adapter.
        ViewBindingAdaptersKt.imageUrl(this.hashTagBackground, hashTagOutfitImage, AppCompatResources.getDrawable(this.hashTagBackground.getContext(), R.drawable.bg_image_placeholder));
        ViewBindingAdaptersKt.goneUnless(this.hashTagName, keyWordVisible);
    }
    // Runs for any of the three bits; for example, prefix "#" and keyword "summer" show "#summer".
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.hashTagName, hashTagNameKeyWordPrefix);
    }
  }
}
