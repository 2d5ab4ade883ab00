/*
 * Binds one title-data object to a ConstraintLayout row that holds an icon image and a title text.
 * Bit 0x1 comes from setTitleData and 0x2 from invalidateAll. When either bit is pending,
 * executeBindings reads the data, picks dimension resources from two of its flags, and writes
 * visibility, padding and text in one go. setVariable lets generic code supply the data by id 18.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.BindingAdapters;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixTitleData;
import adapters.TextBindingAdapter;
import adapters.ViewBindingAdapters;

/**
 * Binds a SolmeRixTitleData to a title row, setting icon visibility, text and the start and end
 * padding.
 */
public class SolmeRixTitleBinding2 extends SolmeRixTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    public SolmeRixTitleBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: index 0 is the root layout, kept as mboundView0, while indexes 2
        // and 1 go to the superclass as the image and the title views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SolmeRixTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 18 is accepted; a value of the wrong type for that id throws a
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (18 == variableId) {
            setTitleData((SolmeRixTitleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleDataTitle = null;
        boolean titleDataIsBrandItem = false;
        boolean isFlexLayout = false;
        boolean titleDataRequired = false;
        float brandItemPadding = 0.0F;
        float flexLayoutPadding = 0.0F;
        SolmeRixTitleData titleData = this.titleData;

        // With null title data every flag stays false and the title stays null. The image then
        // gets visibility false, and the row takes the non-brand and non-flex padding.
        if ((dirtyFlags & 0x3L) != 0) {
            if (titleData != null) {
                titleDataTitle = titleData.getTitle();
                titleDataIsBrandItem = titleData.isBrandItem();
                isFlexLayout = titleData.isFlexLayout();
                titleDataRequired = titleData.isRequired();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (titleDataIsBrandItem) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isFlexLayout) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Start padding is s_spacing for a brand item and xl_spacing otherwise; getDimension
            // returns that size in pixels for the current display.
            brandItemPadding = this.mboundView0.getResources().getDimension((titleDataIsBrandItem) ? (R.dimen.s_spacing) : (R.dimen.xl_spacing));
            // End padding is xxs_spacing for a flex layout and m_spacing otherwise. Example: a
            // brand item in a flex layout gets s_spacing at the start and xxs_spacing at the end.
            flexLayoutPadding = this.mboundView0.getResources().getDimension((isFlexLayout) ? (R.dimen.xxs_spacing) : (R.dimen.m_spacing));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setVisible(this.image, titleDataRequired, null, null);
            ViewBindingAdapters.setPaddingStart(this.mboundView0, brandItemPadding);
            ViewBindingAdapters.setPaddingEnd(this.mboundView0, flexLayoutPadding);
            TextBindingAdapter.setText(this.title, titleDataTitle);
        }
    }

    @Override
    public void setTitleData(SolmeRixTitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 18, the same id that setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

}
