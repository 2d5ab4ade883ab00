/*
 * Abstract data binding for an item layout with title, subtitle and price texts, a tag flow
 * layout, image and thumbnail views, an animation view, a label, an action button and a footer.
 * The views come in through the constructor and are kept as public final fields. Four variables, a
 * LocalStore, an ItemDetail, an ItemDetailViewModel and an Integer, sit in protected fields.
 * Subclasses set them through the abstract setters at the end.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.data.model.ItemDetail;

import app.storage.LocalStore;
import itemdetail.ItemDetailViewModel;

public abstract class GalroLioBinding3 extends androidx.databinding.ViewDataBinding {

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView priceText;

	public final FlexboxLayout tagLayout;

	public final ImageView imageView;

	public final LinearLayout imageContainer;

	public final ImageView thumbView;

	public final LottieAnimationView animationView;

	public final TextView labelText;

	public final MaterialButton actionButton;

	public final TextView footerText;

	/**
	 * Named colorValue but typed LocalStore; it is assigned through setColorValue.
	 */
	protected LocalStore colorValue;

	protected ItemDetail itemDetail;

	/**
	 * Named statusValue but holds the item detail view model.
	 */
	protected ItemDetailViewModel statusValue;

	/**
	 * A boxed Integer, so it can be null until a value is set.
	 */
	protected Integer sizeValue;

	protected GalroLioBinding3(Object bindingComponent,
			View root,
			int localFieldCount,
			TextView titleText,
			TextView subtitleText,
			TextView priceText,
			FlexboxLayout tagLayout,
			ImageView imageView,
			LinearLayout imageContainer,
			ImageView thumbView,
			LottieAnimationView animationView,
			TextView labelText,
			MaterialButton actionButton,
			TextView footerText) {
		super(bindingComponent, root, localFieldCount);
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.priceText = priceText;
		this.tagLayout = tagLayout;
		this.imageView = imageView;
		this.imageContainer = imageContainer;
		this.thumbView = thumbView;
		this.animationView = animationView;
		this.labelText = labelText;
		this.actionButton = actionButton;
		this.footerText = footerText;
	}

	public abstract void setColorValue(LocalStore colorValue);
	public abstract void setItemDetail(ItemDetail itemDetail);
	public abstract void setStatusValue(ItemDetailViewModel statusValue);
	public abstract void setSizeValue(Integer sizeValue);

}
