/*
 * Fills the first-item card from a HeaderData value using two dirty bits. setData stores the
 * value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * later takes and clears the bits under a lock; if either bit is set, it copies the HeaderData
 * strings into the text views and passes the image string to weatherIcon. The constructor resolves
 * the layout's 21 views through mapBindings, hands them positionally to the superclass, and ends
 * with invalidateAll so a first pass is scheduled. mDirtyFlags is the state these methods share,
 * and each of them touches it only inside synchronized(this).
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class ItemOotdFirstItemBindingImpl extends ItemOotdFirstItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12 to 20 of the bindings array. Slots 0 to 11 are not listed
        // here: they hold the root card and the eleven views written in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateLayout, 12);
        sViewsWithIds.put(R.id.highestCl, 13);
        sViewsWithIds.put(R.id.highest, 14);
        sViewsWithIds.put(R.id.line, 15);
        sViewsWithIds.put(R.id.lowestCl, 16);
        sViewsWithIds.put(R.id.lowest, 17);
        sViewsWithIds.put(R.id.rainfallRainfallRai, 18);
        sViewsWithIds.put(R.id.humidityHumidity, 19);
        sViewsWithIds.put(R.id.wind, 20);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemOotdFirstItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, slots 0 to 20; the highest slot is wind at 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemOotdFirstItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable fields, which fits onFieldChange always returning false.
        // Each cast picks a slot by index, so the slot order must line up with the superclass
        // constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.dorritor.circle.architecture.ui.ootd.OotdAutoTextSizeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tags on the root card and the eleven data-bound views before setRootTag
        // records this binding on root.
        this.date.setTag(null);
        this.highestValue.setTag(null);
        this.highestValueUnit.setTag(null);
        this.humidityHumidityValue.setTag(null);
        this.lowestValue.setTag(null);
        this.lowestValueUnit.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rainfallRainfallRaiValue.setTag(null);
        this.updateDate.setTag(null);
        this.weatherIcon.setTag(null);
        this.weatherValue.setTag(null);
        this.windValue.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a rebind, so the views are written once even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing can drop a pending 0x1, but nothing is lost: 0x2
                // alone passes the 0x3 test and every view is rewritten.
                mDirtyFlags = 0x2L;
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
        // Only id 18 is accepted, and any other id returns false. A non-null value that is not a
        // HeaderData makes the cast throw ClassCastException.
        if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.ootd.base.model.HeaderData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dorritor.circle.architecture.ui.ootd.base.model.HeaderData Data) {
        // The field is written before the bit is set, so the pass that clears the bit reads the
        // new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 18, then requests a rebind that runs executeBindings
        // later.
        notifyPropertyChanged(18);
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
            // Copying and clearing the flags in one locked step means a setData arriving during
            // the rest of this pass sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRainfallRainfallRai = null;
        java.lang.String dataWeather = null;
        java.lang.String dataWind = null;
        java.lang.String dataUnit = null;
        java.lang.String dataUpdateDate = null;
        java.lang.String dataHumidityHumidity = null;
        java.lang.String dataHighest = null;
        java.lang.String dataDate = null;
        com.dorritor.circle.architecture.ui.ootd.base.model.HeaderData Data = mData;
        java.lang.String dataImage = null;
        java.lang.String dataLowest = null;

        // Mask 0x3 covers both bits. After only setData the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Either way the values are read, and
        // with null Data every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read Data.rainfallRainfallRai
                    dataRainfallRainfallRai = Data.getRainfallRainfallRai();
                    // read Data.weather
                    dataWeather = Data.getWeather();
                    // read Data.wind
                    dataWind = Data.getWind();
                    // read Data.unit
                    dataUnit = Data.getUnit();
                    // read Data.updateDate
                    dataUpdateDate = Data.getUpdateDate();
                    // read Data.humidityHumidity
                    dataHumidityHumidity = Data.getHumidityHumidity();
                    // read Data.highest
                    dataHighest = Data.getHighest();
                    // read Data.date
                    dataDate = Data.getDate();
                    // read Data.image
                    dataImage = Data.getImage();
                    // read Data.lowest
                    dataLowest = Data.getLowest();
                }
        }
        // Uses the same mask test as above, so the views are written exactly when the values were
        // read; with null Data each view receives null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highestValue, dataHighest);
            // The single unit string labels both the highest and the lowest values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.highestValueUnit, dataUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.humidityHumidityValue, dataHumidityHumidity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowestValue, dataLowest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lowestValueUnit, dataUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rainfallRainfallRaiValue, dataRainfallRainfallRai);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateDate, dataUpdateDate);
            // Passes the image string to the app's imageUrl adapter, with a placeholder drawable
            // looked up from resources on every pass.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.imageUrl(this.weatherIcon, dataImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.weatherIcon.getContext(),
                R.drawable.bg_image_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherValue, dataWeather);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windValue, dataWind);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
