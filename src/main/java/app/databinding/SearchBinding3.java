/*
 * Binds a search layout whose views follow four bound values: label, hint, hasMore and loading.
 * Their setters store the value, OR in a dirty bit and request a rebind. executeBindings then
 * takes the bits and refreshes only views whose mask overlaps them. hasMore, with null read as
 * false, drives most of the layout: true shows the hint text, divider and result list, and false
 * shows the group and history list. Two click listeners are built once and call whatever listener
 * is set when the click happens.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import adapter.TextBindingAdapter;
import callback.ClickHandler;
import app.tag.search.TagSearchViewModel;
import app.support.BindingAdapters;

public class SearchBinding3 extends FragmentSearchBinding2 implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 12 to 15 are found by ID. Slots 0 to 11 come from binding tags in the layout,
        // which is why those views have their tags cleared in the constructor.
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tabTopLine, 12);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tabBottomLine, 13);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.switcher, 14);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.my_closet, 15);
    }
    private long dirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;

    public SearchBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private SearchBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the tenth view and slot 15 as the fifth. Each cast must
        // match the view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            );
        // Clears the marker tags on slots 0 to 11 after mapping. The four ID-mapped views keep
        // their tags.
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.searchLayout.setTag(null);
        this.group.setTag(null);
        this.searchInput.setTag(null);
        this.historyLayout.setTag(null);
        this.historyList.setTag(null);
        this.resultLayout.setTag(null);
        this.clearIcon.setTag(null);
        this.divider.setTag(null);
        this.resultList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        // Source ids 1 (mCallback4) and 2 are the values _internalCallbackOnClick switches on.
        // Both callbacks are built before invalidateAll, so the first pass can attach them.
        mCallback5 = new ClickHandler(this, 2);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-pass bit. Every mask that executeBindings tests includes it,
                // so one pass after this refreshes every bound view.
                dirtyFlags = 0x800L;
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
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets a
            // fresh bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String label = this.label;
        java.lang.Boolean hasMore = this.hasMore;
        java.lang.String hint = this.hint;
        java.lang.Boolean loading = this.loading;
        boolean hasMoreGetValue;
        float groupDynamicStartMargin;
        boolean hasMoreNot;
        // 0xa0c covers label (0x4), hasMore (0x8), loading (0x200) and the full pass, which are
        // all the inputs that need hasMore's value.
        if ((dirtyFlags & 0xa0cL) != 0) {
            // safeUnbox reads a null hasMore as false.
            hasMoreGetValue = androidx.databinding.ViewDataBinding.safeUnbox(hasMore);
            // For the close button, 0x2000 records hasMore true and 0x1000 records false. Only the
            // true case reads loading below.
            if ((dirtyFlags & 0xa08L) != 0) {
                if (hasMoreGetValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x808L) != 0) {
                dirtyFlags |= hasMoreGetValue ? 32768L : 16384L;
            }
            // For the clear icon, 0x10000 records hasMore false. That is the only case in which
            // the label is examined.
            if ((dirtyFlags & 0x80cL) != 0) {
                if (hasMoreGetValue) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // The margin and the inverse flag are only needed when hasMore changed or a full pass
            // runs.
            if ((dirtyFlags & 0x808L) != 0) {
                boolean noMore = !hasMoreGetValue;
                Resources resources;
                int dimenId;
                if (hasMoreGetValue) {
                    resources = this.historyLayout.getResources();
                    dimenId = com.fastretailing.renleria.R.dimen.s_spacing;
                } else {
                    resources = this.historyLayout.getResources();
                    dimenId = com.fastretailing.renleria.R.dimen.spacing_20;
                }
                // getDimension returns pixels as a float. With hasMore true it is the s_spacing
                // dimension, otherwise spacing_20.
                groupDynamicStartMargin = resources.getDimension(dimenId);
                // hasMoreNot is the inverse of the unboxed value, so a null hasMore shows the
                // group and the history list.
                hasMoreNot = androidx.databinding.ViewDataBinding.safeUnbox(noMore);
            } else {
                // These defaults are never applied to a view, because the views that use them are
                // updated only under mask 0x808.
                groupDynamicStartMargin = 0.0F;
                hasMoreNot = false;
            }
        } else {
            hasMoreGetValue = false;
            groupDynamicStartMargin = 0.0F;
            hasMoreNot = false;
        }
        // 0x810 covers hint (0x10) plus the full-pass bit.
        long hintDirty = dirtyFlags & 0x810L;
        // Only evaluated when hasMore is false. A null label gives true, "" gives false and "abc"
        // gives true.
        boolean labelNotEmpty = (dirtyFlags & 0x10000L) != 0 ? !(label != null ? label.isEmpty() : false) : false;
        // Example: with hasMore TRUE and loading TRUE, bit 0x2000 is set and this yields true. A
        // null loading unboxes to false.
        boolean closeButtonVisible = (dirtyFlags & 0x2000L) != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(loading) : false;
        long closeButtonDirty = dirtyFlags & 0xa08L;
        // Forces false when the close button's mask is clean or hasMore is false, so loading alone
        // never shows the button.
        if (closeButtonDirty == 0L || !hasMoreGetValue) {
            closeButtonVisible = false;
        }
        long clearIconDirty = dirtyFlags & 0x80cL;
        // Enabled whenever hasMore is true. Otherwise it follows labelNotEmpty, so hasMore false
        // with label "" disables the icon.
        boolean clearIconEnabled = clearIconDirty != 0L ? (!hasMoreGetValue ? labelNotEmpty : true) : false;
        // 0x800 is set by invalidateAll, so the listeners are bound once
        if ((dirtyFlags & 0x800L) != 0) {
            // closeButton gets source id 2 (keyword clear) and hintText gets id 1 (input cancel).
            // searchLayout is hidden on every full pass and changed nowhere else here.
            this.closeButton.setOnClickListener(mCallback5);
            this.hintText.setOnClickListener(mCallback4);
            BindingAdapters.setVisible(this.searchLayout, false, null, null);
        }
        if (closeButtonDirty != 0L) {
            BindingAdapters.setVisible(this.closeButton, closeButtonVisible, null, null);
        }
        if (hintDirty != 0L) {
            // The hint text goes to titleText, not to hintText, and a null hint is passed straight
            // to the adapter.
            TextBindingAdapter.setText(this.titleText, hint);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            BindingAdapters.setVisible(this.hintText, hasMoreGetValue, null, null);
            BindingAdapters.setVisible(this.group, hasMoreNot, null, null);
            // Long-press on the input is allowed only while hasMore is true.
            this.searchInput.setLongClickable(hasMoreGetValue);
            // Applies the pixel value chosen above to historyLayout.
            BindingAdapters.setDimension(this.historyLayout, groupDynamicStartMargin);
            BindingAdapters.setVisible(this.historyList, hasMoreNot, null, null);
            BindingAdapters.setVisible(this.divider, hasMoreGetValue, null, null);
            BindingAdapters.setVisible(this.resultList, hasMoreGetValue, null, null);
        }
        if (clearIconDirty != 0L) {
            BindingAdapters.setEnabled(this.clearIcon, clearIconEnabled);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Do not execute if listener is null.
        switch(sourceId) {
        // Reached from hintText, the receiver of mCallback4.
        case 1: {
            TagSearchViewModel listener = this.listener;
            boolean listenerJavaLangObjectNull = false;
            // A null listener makes the click do nothing. The field is read at click time, so a
            // new listener takes effect without a rebind.
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.inputCancelClickEvent();
            }
            break;
        }
        // Reached from closeButton, the receiver of mCallback5.
        case 2: {
            TagSearchViewModel listener = this.listener;
            boolean listenerJavaLangObjectNull = false;
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                listener.keyWordClearClickEvent();
            }
            break;
        }
        }
    }
    /**
     * Count, visible, keyword and selected are only stored: no dirty bit, no notification and no
     * rebind, so setting them alone updates no view here.
     */
    @Override
    public void setCount(java.lang.Integer Count) {
        this.Count = Count;
    }
    @Override
    public void setVisible(java.lang.Boolean visible) {
        this.visible = visible;
    }
    /**
     * Bit 0x4 reaches only the clear icon, through mask 0x80c. notifyPropertyChanged informs
     * observers of this binding before requestRebind schedules the pass.
     */
    @Override
    public void setLabel(java.lang.String label) {
        this.label = label;
        synchronized(this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setHint(java.lang.String hint) {
        // Bit 0x10 reaches only titleText, through mask 0x810.
        this.hint = hint;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setHasMore(java.lang.Boolean hasMore) {
        // Bit 0x8 lies in masks 0xa08, 0x808 and 0x80c, so it refreshes the close button, the
        // hasMore visibility set and the clear icon.
        this.hasMore = hasMore;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setLoading(java.lang.Boolean loading) {
        // Bit 0x200 lies only in 0xa08, so it refreshes the close button alone.
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setListener(TagSearchViewModel listener) {
        // Bit 0x400 is in no mask that executeBindings tests, so the scheduled pass changes no
        // view. Clicks read the field directly.
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 0x400;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setKeyword(java.lang.String keyword) {
        this.keyword = keyword;
    }
    @Override
    public void setSelected(java.lang.Boolean selected) {
        this.selected = selected;
    }
}
