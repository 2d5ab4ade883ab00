/*
 * Applies the closet filter's four values to its views. Each setter stores its value and ORs in
 * its own bit (brand selected 0x1, brand count 0x2, gender selected 0x4, gender name 0x8). It then
 * notifies property observers and requests a rebind, while invalidateAll uses bit 0x10 instead.
 * executeBindings takes and clears the flags under the instance lock, then updates each view only
 * when its value's bit or 0x10 is set, so one change touches only the views that depend on it. The
 * constructor's mapBindings fills a nine-slot array from layout tags and from the id table in the
 * static block.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class LayoutMyClosetFilterBindingImpl extends LayoutMyClosetFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 5 to 8 of the bindings array. Slots 0 to 4 come from binding tags in
   * the layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.genderContainer, 5);
    sViewsWithIds.put(R.id.divider, 6);
    sViewsWithIds.put(R.id.brandContainer, 7);
    sViewsWithIds.put(com.fastretailing.renleria.R.id.brand, 8);
  }
  /**
   * Slot 0, the layout's root ConstraintLayout. The constructor uses it only to clear its tag.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutMyClosetFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 sizes the array for slots 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutMyClosetFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the superclass constructor's parameter order: slot 8 is the brand
    // TextView and slot 4 the brand arrow. A mismatch would fail the casts or wire the wrong
    // views.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
    // Clears the tags mapBindings used to find these views (slots 0 to 4). The views found by id
    // keep their tags.
    this.brandArrow.setTag(null);
    this.brandCount.setTag(null);
    this.gender.setTag(null);
    this.genderArrow.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Associates this binding with the root, so a later bind on the same view can find it.
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x10 and schedules the first full pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 appears in every mask executeBindings tests, so this alone forces all four view
        // groups to be recomputed.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction, or after any setter, until executeBindings zeroes the flags.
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
    // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An unknown
    // id returns false, so a caller can tell the variable is not in this layout. A value of the
    // wrong type fails the cast.
    if (8 == variableId) {
      setBrandSelected((Boolean) variable);
    }
    else if (7 == variableId) {
      setBrandNum((Integer) variable);
    }
    else if (36 == variableId) {
      setGenderSelected((Boolean) variable);
    }
    else if (35 == variableId) {
      setGenderName((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Null is accepted, and executeBindings reads a null selection as false.
   */
  @Override
  public void setBrandSelected(@Nullable Boolean BrandSelected) {
    this.mBrandSelected = BrandSelected;
    // The lock keeps this OR from racing with executeBindings swapping the flags to zero, so a
    // change arriving mid-rebind keeps its bit for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property observers hear of the change now, but the views change only when the scheduled
    // rebind runs.
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public void setBrandNum(@Nullable Integer BrandNum) {
    this.mBrandNum = BrandNum;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setGenderSelected(@Nullable Boolean GenderSelected) {
    this.mGenderSelected = GenderSelected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  public void setGenderName(@Nullable String GenderName) {
    this.mGenderName = GenderName;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen in one locked step, so a setter called while the views are being
    // updated marks a new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean brandSelected = mBrandSelected;
    java.lang.String brandNumJavaLangObjectNullBrandNumBrandNumToString = null;
    java.lang.Integer brandNum = mBrandNum;
    java.lang.Boolean genderSelected = mGenderSelected;
    java.lang.String brandNumJavaLangObjectNull = null;
    boolean brandNumJavaLangObjectNullBrandNum0 = false;
    boolean brandSelectedJavaLangObjectNull = false;
    boolean genderSelectedJavaLangObjectNull = false;
    java.lang.String genderName = mGenderName;
    java.lang.String brandNumJavaLangObjectNullBrandNum0BrandNumJavaLangObjectNullBrandNumBrandNumToStringJavaLangString32 = null;

    // Mask 0x11 is brand selected or full invalidate. After setBrandSelected alone the flags are
    // 0x1: 0x1 & 0x11 is nonzero, so the arrow is rebound, while 0x1 & 0x12 is zero, so the count
    // text is left alone.
    if ((dirtyFlags & 0x11L) != 0) {



                // read brandSelected == null
                brandSelectedJavaLangObjectNull = (brandSelected) == (null);
            if((dirtyFlags & 0x11L) != 0) {
                if(brandSelectedJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
    }
    // Builds the count suffix. For brandNum 3, toString gives "3", the text becomes " (3)" and 3 >
    // 0 is true. For null, toString is skipped, concatenation yields " (null)", and safeUnbox
    // gives 0, so the visibility argument is false.
    if ((dirtyFlags & 0x12L) != 0) {


        if (brandNum != null) {
            // read brandNum.toString()
            brandNumJavaLangObjectNullBrandNumBrandNumToString = brandNum.toString();
        }


        // read brandNum > 0
        brandNumJavaLangObjectNullBrandNum0 = (androidx.databinding.ViewDataBinding.safeUnbox(brandNum)) > (0);
        // read (" (") + (brandNum.toString())
        brandNumJavaLangObjectNull = (" (") + (brandNumJavaLangObjectNullBrandNumBrandNumToString);


        // read (" (") + (brandNum.toString()) + (")")
        brandNumJavaLangObjectNullBrandNum0BrandNumJavaLangObjectNullBrandNumBrandNumToStringJavaLangString32 = (brandNumJavaLangObjectNull) + (")");
            if((dirtyFlags & 0x12L) != 0) {
                if(brandNumJavaLangObjectNullBrandNum0BrandNumJavaLangObjectNullBrandNumBrandNumToStringJavaLangString32 == null) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
    }
    if ((dirtyFlags & 0x14L) != 0) {


        // read genderSelected == null
        genderSelectedJavaLangObjectNull = (genderSelected) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(genderSelectedJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
    }

    boolean brandSelectedJavaLangObjectNullBrandSelectedBooleanValue1 = false;
    boolean genderSelectedJavaLangObjectNullGenderSelectedBooleanValue = false;
    java.lang.String brandNumJavaLangObjectNullBrandNum0BrandNumJavaLangObjectNullBrandNumBrandNumToStringJavaLangString = null;

    // A null Boolean is read as false, so booleanValue is never called on null.
    if (((dirtyFlags & 0x11L) != 0)) {
            // read brandSelected == null ? false : brandSelected
            brandSelectedJavaLangObjectNullBrandSelectedBooleanValue1 = ((brandSelectedJavaLangObjectNull) ? (false) : (brandSelected.booleanValue()));
    }
    if (((dirtyFlags & 0x12L) != 0)) {
        // read (" (" + brandNum.toString() + ")") == null ? "" : (" (" + brandNum.toString() + ")")
        brandNumJavaLangObjectNullBrandNum0BrandNumJavaLangObjectNullBrandNumBrandNumToStringJavaLangString = ((brandNumJavaLangObjectNullBrandNum0BrandNumJavaLangObjectNullBrandNumBrandNumToStringJavaLangString32 == null) ? ("") : (brandNumJavaLangObjectNullBrandNum0BrandNumJavaLangObjectNullBrandNumBrandNumToStringJavaLangString32));
    }
    if (((dirtyFlags & 0x14L) != 0)) {
            // read genderSelected == null ? false : genderSelected
            genderSelectedJavaLangObjectNullGenderSelectedBooleanValue = ((genderSelectedJavaLangObjectNull) ? (false) : (genderSelected.booleanValue()));
    }
    // setSelect receives the unboxed flag, and its effect on the arrow is defined in
    // ViewBindingAdaptersKt.
    if ((dirtyFlags & 0x11L) != 0) {

        com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.brandArrow, brandSelectedJavaLangObjectNullBrandSelectedBooleanValue1);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandCount, brandNumJavaLangObjectNullBrandNum0BrandNumJavaLangObjectNullBrandNumBrandNumToStringJavaLangString);
            // The brandNum > 0 result is passed as the visibility argument, with two null
            // arguments, and the text above is set in every case.
            com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setVisibleForBinding(this.brandCount, brandNumJavaLangObjectNullBrandNum0, null, null);
    }
    // The gender name has no derived value, so the raw string, null included, goes to setText
    // whenever bit 0x8 or 0x10 is set.
    if ((dirtyFlags & 0x18L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gender, genderName);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt.setSelect(this.genderArrow, genderSelectedJavaLangObjectNullGenderSelectedBooleanValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
