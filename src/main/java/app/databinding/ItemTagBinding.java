/*
 * Abstract data binding for a tag item layout: a root ConstraintLayout, left and right icons,
 * start and end guidelines and an overlay view. It also holds an AddTagViewModel and an ItemData
 * variable, which subclasses assign through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorritor.circle.architecture.ui.tag.ItemData;

import app.jallero.AddTagViewModel;

public abstract class ItemTagBinding extends androidx.databinding.ViewDataBinding {

	public final ConstraintLayout root;

	public final ImageView leftIcon;

	public final ImageView rightIcon;

	public final Guideline startGuide;

	public final Guideline endGuide;

	public final View overlayView;

	protected AddTagViewModel dataValue;

	protected ItemData itemData;

	protected ItemTagBinding(Object bindingComponent,
			View root,
			int localFieldCount,
			ConstraintLayout rootLayout,
			ImageView leftIcon,
			ImageView rightIcon,
			Guideline startGuide,
			Guideline endGuide,
			View overlayView) {
		super(bindingComponent, root, localFieldCount);
		// The field root holds the rootLayout argument, while the root View argument goes to the
		// superclass.
		this.root = rootLayout;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;
		this.startGuide = startGuide;
		this.endGuide = endGuide;
		this.overlayView = overlayView;
	}

	public abstract void setDataValue(AddTagViewModel dataValue);
	public abstract void setItemData(ItemData itemData);

}
