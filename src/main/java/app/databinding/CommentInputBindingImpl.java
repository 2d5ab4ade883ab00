/*
 * Binds a search or comment input layout from five inputs: hint, title, search text, loading and
 * empty. Each setter sets its own dirty bit. executeBindings takes and clears the bits under the
 * lock. It then derives the trimmed-text check, the text emptiness and the loading branch, each
 * only when the bits of the inputs it reads are set. Finally it updates just the views whose
 * inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TextBindingAdapter;
import app.adapters.ViewBindingAdapters;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;

import com.fastretailing.renleria.R;

public class CommentInputBindingImpl extends SearchScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 9 hold views that no expression updates. Slots 0 to 5 are filled for the root
        // and the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycleView, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.inputLayout, 8);
        sViewsWithIds.put(R.id.snackBarAnchorView, 9);
    }

    /**
     * Bit layout: 0x1 hint, 0x2 title, 0x4 search text, 0x8 loading, 0x10 empty, 0x20 full rebind.
     * Bits 0x40 to 0x800 are scratch bits that executeBindings ORs into its local copy only.
     */
    private long mDirtyFlags = -1L;

    public CommentInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 10 slots: six bound views including the root, plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CommentInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[7]
                , (EditText) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[1]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[6]
                , (CoordinatorLayout) bindings[9]
        );
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        this.resultCount.setTag(null);
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // The bits are replaced rather than ORed, so pending per-input bits are dropped. This
            // loses nothing, because every view guard in executeBindings includes 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and reset under the lock. A setter that runs after this point
        // sets a fresh bit and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once here. A setter running during the pass therefore only affects
        // the next pass.
        String hintText = this.hintText;
        String titleText = this.titleText;
        String searchText = this.searchText;
        boolean isLoading = this.isLoading;
        boolean isEmpty = this.isEmpty;
        // 38 = 0x26 covers search text, title or full rebind: the inputs whose updates need the
        // search text length.
        long searchTextDirtyFlags = dirtyFlags & 38L;
        int searchTextLength;
        boolean searchTextEmpty;
        boolean searchTextNotBlank;
        if (searchTextDirtyFlags != 0) {
            // 36 = 0x24: the not-blank check only feeds the emptyText enabled state, which depends
            // on the search text alone. Example: "  " trims to "" and yields false, while "a "
            // yields true.
            if ((dirtyFlags & 36L) != 0) {
                String trimmedSearchText;
                if (searchText != null) {
                    trimmedSearchText = searchText.trim();
                } else {
                    trimmedSearchText = null;
                }
                // A null text counts as length 0, so null also yields false.
                searchTextNotBlank = (trimmedSearchText != null ? trimmedSearchText.length() : 0) != 0;
            } else {
                searchTextNotBlank = false;
            }
            if (searchText != null) {
                searchTextLength = searchText.length();
            } else {
                searchTextLength = 0;
            }
            // Example: null and "" are both empty, but "  " is not, because this uses the
            // untrimmed length.
            searchTextEmpty = (searchTextLength) == (0);
            if (searchTextDirtyFlags != 0) {
                if (searchTextEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            if ((dirtyFlags & 1024L) != 0) {
                if (searchTextEmpty) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
        } else {
            searchTextNotBlank = false;
            searchTextLength = 0;
            searchTextEmpty = false;
        }
        // 44 = 0x2C covers loading, search text or full rebind. The loading value picks scratch
        // bit 0x800 when loading and 0x400 otherwise.
        if ((dirtyFlags & 44L) != 0) {
            if (isLoading) {
                dirtyFlags |= 2048L;
            } else {
                dirtyFlags |= 1024L;
            }
        }
        boolean searchTextNotEmpty;
        // Text emptiness matters for the emptyText visibility only when not loading, because
        // loading alone makes it true.
        if ((dirtyFlags & 1024L) != 0) {
            searchTextEmpty = (searchText != null ? searchText.length() : searchTextLength) == 0;
            if ((dirtyFlags & 38L) != 0) {
                if (searchTextEmpty) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            if ((dirtyFlags & 1024L) != 0) {
                if (searchTextEmpty) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            searchTextNotEmpty = !searchTextEmpty;
        } else {
            searchTextNotEmpty = false;
        }
        long emptyTextDirtyFlags = dirtyFlags & 44L;
        // Example: loading gives true; not loading with "ab" gives true; not loading with "" or
        // null gives false.
        boolean showEmptyText = emptyTextDirtyFlags != 0 ? (isLoading ? true : searchTextNotEmpty) : false;
        // Example: title "Results" with search "" stays "Results", but with search "x" it becomes
        // "", so resultCount is blanked while text is present. The null set in the else branch
        // never reaches a view.
        long titleDirtyFlags = dirtyFlags & 38L;
        if (titleDirtyFlags != 0) {
            // the title is only shown while the search text is empty
            if (!searchTextEmpty) {
                titleText = "";
            }
        } else {
            titleText = null;
        }
        if ((dirtyFlags & 33L) != 0) {
            // Runs on a hint change or a full rebind. The hint string is passed as the image
            // source for backButton, together with the default avatar drawable.
            BindingAdapters.loadImage(this.backButton, hintText, ContextCompat.getDrawable(this.backButton.getContext(), R.drawable.ic_default_avatar), false, false);
        }
        if ((dirtyFlags & 32L) != 0) {
            // The background depends on no input, so it is set only on a full rebind.
            ViewBindingAdapters.setBackground(this.clearButton, ContextCompat.getDrawable(this.clearButton.getContext(), R.drawable.shape_post_comment_input));
        }
        if (titleDirtyFlags != 0) {
            TextBindingAdapter.setText(this.resultCount, titleText);
        }
        if ((dirtyFlags & 48L) != 0) {
            // The visibility of searchInput follows isEmpty directly, with no derived value.
            BindingAdapters.setVisible(this.searchInput, isEmpty, null, null);
        }
        if ((dirtyFlags & 36L) != 0) {
            // Enabled only when the trimmed search text has at least one character.
            this.emptyText.setEnabled(searchTextNotBlank);
        }
        if (emptyTextDirtyFlags != 0) {
            BindingAdapters.setVisible(this.emptyText, showEmptyText, null, null);
        }
    }

    /**
     * Every setter follows the same order: store the value, OR its bit under the lock, notify
     * observers of the property, then request a rebind. The bit must be set before requestRebind
     * so the scheduled pass sees it.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.isLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setHint(String Hint) {
        this.hintText = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.titleText = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setSearchText(String SearchText) {
        this.searchText = SearchText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean Empty) {
        this.isEmpty = Empty;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
}
