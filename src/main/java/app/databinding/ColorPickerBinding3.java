/*
 * Concrete data binding for a color picker screen that wraps an included results layout. The
 * constructor maps views from the inflated tree into a nine-slot array and hands them to the
 * superclass. It then registers the included binding and marks everything dirty. Pending work,
 * invalidation and the lifecycle owner all pass through to the included binding. executeBindings
 * only clears this binding's own flags and runs the included binding's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class ColorPickerBinding3 extends AbstractRecyclerBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			new IncludedLayouts(9);

	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot 0 (the root) includes the results layout, whose binding lands in slot 1 of the
		// array that mapBindings fills.
		sIncludes.setIncludes(0, new String[] {"layout_results"},
				new int[] {1},
				new int[] {R.layout.layout_results});
		// Views without binding expressions, mapped by id to slots 2 to 8 of that array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.left_guide_line, 2);
		sViewsWithIds.put(R.id.right_guide_line, 3);
		sViewsWithIds.put(R.id.color_picker_title, 4);
		sViewsWithIds.put(R.id.color_inner_ring_view, 5);
		sViewsWithIds.put(R.id.default_color_palette_view, 6);
		sViewsWithIds.put(R.id.tutorial, 7);
		sViewsWithIds.put(R.id.color_recycler, 8);
	}

	/**
	 * Starts with all bits set, so the binding reports pending work until executeBindings first
	 * clears the flags.
	 */
	private long dirtyFlags = -1L;

	public ColorPickerBinding3(DataBindingComponent bindings, View root) {
		this(bindings, root, mapBindings(bindings, root, 9, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L)
				return true;
		}
		// Checked outside the lock, because the included binding keeps its own dirty state.
		if (includedSection.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
		}
		includedSection.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
			case 0 :
				// Local field 0 is the included results binding; any other id reports no change.
				return onLayoutResultsChanged(
						(IncludedLayoutBinding) object, fieldId);
		}
		return false;
	}

	private boolean onLayoutResultsChanged(IncludedLayoutBinding layoutResults,
			int fieldId) {
		switch (fieldId) {
			// any property of the included layout
			case 0: {
				synchronized(this) {
					// A property change in the included layout sets bit 1 and returns true, so a
					// rebind is scheduled.
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		includedSection.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
		executeBindingsOn(includedSection);
	}

	private ColorPickerBinding3(DataBindingComponent bindings, View root,
			Object[] bindings2) {
		super(bindings, root, 1, (View) bindings2[5], (ConstraintLayout) bindings2[0],
				(LinearLayout) bindings2[4], (RecyclerView) bindings2[8], (View) bindings2[6],
				(Guideline) bindings2[2], (IncludedLayoutBinding) bindings2[1], (Guideline) bindings2[3],
				(TextView) bindings2[7]);

		// initialize
		this.contentLayout.setTag(null);
		// Makes this binding the container of the included one, so rebind requests from the
		// included layout go through this binding.
		setContainedBinding(this.includedSection);
		setRootTag(root);
		invalidateAll();
	}

}
