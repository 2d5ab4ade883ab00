/*
 * Abstract data binding that holds a card's title text, icon and root ConstraintLayout as public
 * final fields, all filled in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardBinding extends androidx.databinding.ViewDataBinding {

	public final TextView titleText;

	public final ImageView iconView;

	public final ConstraintLayout root;

	protected CardBinding(Object bindingComponent,
			View root,
			int localFieldCount,
			TextView titleText,
			ImageView iconView,
			ConstraintLayout rootLayout) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.iconView = iconView;
		// The public field root holds the rootLayout argument, while the constructor's root View
		// argument goes to the superclass.
		this.root = rootLayout;
	}

}
