/*
 * Binds a layout with a tab bar and a ViewPager2 from two variables held in superclass fields: the
 * query decides the flag passed to bindVisible for searchIcon, and the page index goes to
 * bindPageIndex for clearButton. setQuery sets bit 0x1, setPageIndex bit 0x2 and invalidateAll bit
 * 0x4. executeBindings reads and clears the bits under the lock, then updates searchIcon under
 * mask 0x5 and clearButton under mask 0x6, so each setter refreshes only its own view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchBinding2 extends TabPagerBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 8 are mapped by id. Slots 1 and 2 are views tagged in the layout, which
        // executeBindings() binds.
        sViewsWithIds.put(com.fastretailing.renleria.R.id.searchView, 3);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.searchViewEdit, 4);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.textSearchCancel, 5);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tabLayout, 6);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.line, 7);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.viewPager, 8);
    }

    // runtime
    private long mDirtyFlags = -1L;

    public SearchBinding2(DataBindingComponent bindingComponent, View root) {
        // 9 = root slot 0 plus slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: 0, 7, 3, 2, 4, 1, 6, 5,
        // 8. Each type must match the view found at that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Tags are cleared on the root and the two bound views only; the six id-mapped views keep
        // theirs.
        this.rootLayout.setTag(null);
        this.searchIcon.setTag(null);
        this.clearButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks in executeBindings(), so the first pass binds both icons.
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
        return false;
    }

    @Override
    public void setQuery(String Query) {
        this.mQuery = Query;
        synchronized(this) {
            // 0x1 lies only in mask 0x5, so a new query refreshes searchIcon and leaves
            // clearButton alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Override
    public void setPageIndex(int PageIndex) {
        // 0x2 lies only in mask 0x6. As an int, the page index has no null case.
        this.mPageIndex = PageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps bits that a setter sets during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // query != null
        boolean queryJavaLangObjectNull = false;
        // query
        String query = this.mQuery;
        // query.length()
        int queryLength = 0;
        // pageIndex
        int pageIndex = this.mPageIndex;
        // query.length() > 0
        boolean queryLengthGt0 = false;



        // The query test runs on every pass, even when only the page index changed; its result is
        // applied only under mask 0x5.
        queryJavaLangObjectNull = (query) != (null);
        if (queryJavaLangObjectNull) {
            // read query.length()
            queryLength = query.length();

            // Examples: null or "" leave false; "ab" has length 2 and gives true.
            queryLengthGt0 = (queryLength) > (0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            app.support.BindingAdapters.bindVisible(this.searchIcon, queryLengthGt0, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The page index is passed on as stored, with no range check made here.
            app.support.BindingAdapters.bindPageIndex(this.clearButton, pageIndex);
        }
    }
}
