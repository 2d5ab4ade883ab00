/*
 * Abstract data binding that exposes an OutfitStarsUserLayout and holds an
 * ExploreGalroLioViewModel variable; subclasses assign the variable through the abstract
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;
import com.dorritor.circle.architecture.widget.OutfitStarsUserLayout;

public abstract class OutfitStarsUserBinding extends androidx.databinding.ViewDataBinding {

	public final OutfitStarsUserLayout starsLayout;

	protected ExploreGalroLioViewModel viewModel;

	protected OutfitStarsUserBinding(Object bindingComponent,
			View root,
			int localFieldCount,
			OutfitStarsUserLayout starsLayout) {
		super(bindingComponent, root, localFieldCount);
		this.starsLayout = starsLayout;
	}

	public abstract void setViewModel(ExploreGalroLioViewModel viewModel);

}
