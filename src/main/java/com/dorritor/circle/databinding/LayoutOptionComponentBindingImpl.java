/*
 * Pushes the option component's gender and region values into its views. Setters record the value
 * and set one dirty bit (gender selected 0x1, gender name 0x2, region selected 0x4, region count
 * 0x8), then notify property observers and schedule a rebind. invalidateAll uses bit 0x10 instead.
 * executeBindings snapshots and clears the flags under the instance lock and updates a view only
 * if its value's bit or 0x10 is set. The views come from a nine-slot array that mapBindings builds
 * from layout tags and from the id table in the static block.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class LayoutOptionComponentBindingImpl extends LayoutOptionComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 8 are found by view id, and the remaining slots 0 to 4 come from binding tags in
    // the layout.
    sViewsWithIds.put(R.id.genderContainer, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.regionContainer, 7);
    sViewsWithIds.put(R.id.region, 8);
  }
  /**
   * Slot 0, the layout's root ConstraintLayout. The constructor uses it only to clear its tag.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutOptionComponentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 sizes the array for slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutOptionComponentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot-to-parameter order differs from the closet filter layout: here slot 8 is region and
    // slot 3 is regionCount. Reordering the id table or the tags means editing these casts too.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    // Only the tag-found views (slots 0 to 4) have their tags cleared, and the views found by id
    // keep theirs.
    this.gender.setTag(null);
    this.genderArrow.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.regionArrow.setTag(null);
    this.regionCount.setTag(null);
    // Ties this binding to the root view, so binding that view again finds the same instance.
    setRootTag(root);
    // Overwrites the all-ones starting flags with 0x10 and schedules the first full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resetting to just 0x10 is enough, since every view mask in executeBindings contains it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit, from construction or a setter not yet applied, means the views lag
        // behind the stored values.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Dispatches by the same ids the setters notify with: 36 and 35 for gender, 108 and 107 for
    // region. False means this layout has no variable with that id, and a value of the wrong type
    // fails the cast.
    if (36 == variableId) {
      setGenderSelected((Boolean) variable);
    }
    else if (35 == variableId) {
      setGenderName((String) variable);
    }
    else if (108 == variableId) {
      setRegionSelected((Boolean) variable);
    }
    else if (107 == variableId) {
      setRegionNum((Integer) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setGenderSelected(@Nullable Boolean GenderSelected) {
    this.mGenderSelected = GenderSelected;
    // Done under the lock so the bit is not lost when executeBindings swaps the flags to zero at
    // the same moment.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(36);
    // The rebind is only requested, and the gender arrow changes when executeBindings next runs.
    super.requestRebind();
  }
  @Override
  public void setGenderName(@Nullable String GenderName) {
    this.mGenderName = GenderName;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setRegionSelected(@Nullable Boolean RegionSelected) {
    this.mRegionSelected = RegionSelected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }
  @Override
  public void setRegionNum(@Nullable Integer RegionNum) {
    // Bit 0x8 drives both the region count text and its visibility argument.
    this.mRegionNum = RegionNum;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen together, so a setter firing during the rest of this method sets
    // its bit anew and the next pass picks it up.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean genderSelected = mGenderSelected;
    java.lang.String genderName = mGenderName;
    java.lang.Boolean regionSelected = mRegionSelected;
    java.lang.Integer regionNum = mRegionNum;
    boolean genderSelectedJavaLangObjectNull = false;
    boolean genderSelectedJavaLangObjectNullGenderSelectedBooleanValue = false;
    boolean regionSelectedJavaLangObjectNull = false;
    java.lang.String regionNumJavaLangObjectNullRegionNumRegionNumToString = null;
    boolean regionNumJavaLangObjectNullRegionNum0 = false;
    java.lang.String regionNumJavaLangObjectNull = null;
    java.lang.String regionNumJavaLangObjectNullRegionNum0RegionNumJavaLangObjectNullRegionNumRegionNumToStringJavaLangString32 = null;

    // Mask 0x11 pairs gender selected with full invalidate. After setRegionNum alone the flags are
    // 0x8, so this block and the region-selected block (0x14) skip, and only the 0x18 block runs.
    if ((dirtyFlags & 0x11L) != 0) {



                // read genderSelected == null
                genderSelectedJavaLangObjectNull = (genderSelected) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(genderSelectedJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
    }
    if ((dirtyFlags & 0x14L) != 0) {



                // read regionSelected == null
                regionSelectedJavaLangObjectNull = (regionSelected) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(regionSelectedJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
    }
    // Region count suffix: 12 gives " (12)" and true, since 12 > 0, while 0 gives " (0)" and
    // false. For null, toString is skipped, concatenation yields " (null)", and safeUnbox maps
    // null to 0, giving false.
    if ((dirtyFlags & 0x18L) != 0) {


        if (regionNum != null) {
            // read regionNum.toString()
            regionNumJavaLangObjectNullRegionNumRegionNumToString = regionNum.toString();
        }


        // read regionNum > 0
        regionNumJavaLangObjectNullRegionNum0 = (androidx.databinding.ViewDataBinding.safeUnbox(regionNum)) > (0);
        // read (" (") + (regionNum.toString())
        regionNumJavaLangObjectNull = (" (") + (regionNumJavaLangObjectNullRegionNumRegionNumToString);


        // read (" (") + (regionNum.toString()) + (")")
        regionNumJavaLangObjectNullRegionNum0RegionNumJavaLangObjectNullRegionNumRegionNumToStringJavaLangString32 = (regionNumJavaLangObjectNull) + (")");
            if((dirtyFlags & 0x18L) != 0) {
                if(regionNumJavaLangObjectNullRegionNum0RegionNumJavaLangObjectNullRegionNumRegionNumToStringJavaLangString32 == null) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
    }

    boolean regionSelectedJavaLangObjectNullRegionSelectedBooleanValue1 = false;
    java.lang.String regionNumJavaLangObjectNullRegionNum0RegionNumJavaLangObjectNullRegionNumRegionNumToStringJavaLangString = null;

    if (((dirtyFlags & 0x11L) != 0)) {
            // read genderSelected == null ? false : genderSelected
            genderSelectedJavaLangObjectNullGenderSelectedBooleanValue = ((genderSelectedJavaLangObjectNull) ? (false) : (genderSelected.booleanValue()));
    }
    // A null region selection is read as false, which avoids calling booleanValue on null.
    if (((dirtyFlags & 0x14L) != 0)) {
            // read regionSelected == null ? false : regionSelected
            regionSelectedJavaLangObjectNullRegionSelectedBooleanValue1 = ((regionSelectedJavaLangObjectNull) ? (false) : (regionSelected.booleanValue()));
    }
    if (((dirtyFlags & 0x18L) != 0)) {
        // read (" (" + regionNum.toString() + ")") == null ? "" : (" (" + regionNum.toString() + ")")
        regionNumJavaLangObjectNullRegionNum0RegionNumJavaLangObjectNullRegionNumRegionNumToStringJavaLangString = ((regionNumJavaLangObjectNullRegionNum0RegionNumJavaLangObjectNullRegionNumRegionNumToStringJavaLangString32 == null) ? ("") : (regionNumJavaLangObjectNullRegionNum0RegionNumJavaLangObjectNullRegionNumRegionNumToStringJavaLangString32));
    }
    // Mask 0x12 is gender name or invalidate, and the name, possibly null, goes to setText as is.
    if ((dirtyFlags & 0x12L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gender, genderName);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.genderArrow, genderSelectedJavaLangObjectNullGenderSelectedBooleanValue);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.regionArrow, regionSelectedJavaLangObjectNullRegionSelectedBooleanValue1);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regionCount, regionNumJavaLangObjectNullRegionNum0RegionNumJavaLangObjectNullRegionNumRegionNumToStringJavaLangString);
            // The > 0 result is handed to setVisibleForBinding with two null arguments, and the
            // text above is set regardless.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.regionCount, regionNumJavaLangObjectNullRegionNum0, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
