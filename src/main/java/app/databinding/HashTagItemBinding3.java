/*
 * Binds a hashtag card: a title built from the tag name, a plural post-count subtitle, and up to
 * three preview images. Each preview is hidden when the model has too few images. Setters store
 * the card model or the delegate and set dirty bits. executeBindings copies and clears those bits
 * under the lock, derives display values from the model, then pushes them to the views. Clicks go
 * through ClickHandler objects that call _internalCallbackOnClick with an id. That method reads
 * the current model and delegate at click time and forwards the click to the delegate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import java.util.List;

import app.adapters.TextBindingAdapter;
import callback.ClickHandler;
import androidx.core.content.ContextCompat;
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel;
import app.hashtag.HashTagImage;
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate;
import app.support.BindingAdapters;

import com.fastretailing.renleria.R;

public class HashTagItemBinding3 extends HashTagItemBinding2 implements ClickHandler.Listener {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
			null;

	private static final SparseIntArray sViewsWithIds;

	static {
		// Views without binding expressions, mapped by id to slots 7 and 8 of the nine-slot array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.hashTagMore, 7);
		sViewsWithIds.put(R.id.hashTagIcon, 8);
	}

	// views
	private final ConstraintLayout root;
	/**
	 * Each listener carries the id it passes to _internalCallbackOnClick; id 1 goes on the card's
	 * root layout and ids 2 to 4 on the three image views.
	 */
	private final View.OnClickListener clickListenerOne;
	private final View.OnClickListener clickListenerTwo;
	private final View.OnClickListener clickListenerThree;
	private final View.OnClickListener clickListenerFour;
	// dirty bits: 1 = card model, 2 = delegate, 4 = click listeners
	private long dirtyFlags = -1L;

	public HashTagItemBinding3(DataBindingComponent bindings, View root) {
		this(bindings, root, mapBindings(bindings, root, 9, sIncludes, sViewsWithIds));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L)
				return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets only bit 4, but the model mask is 5, so a full invalidation rebinds the texts
			// and images as well as the click listeners.
			dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int androidViewView, View callbackArg_0) {
		// data binding update callback
		switch(androidViewView) {
			// Id 1, from the root layout, reports a hashtag click; the click does nothing while no
			// delegate is set.
			case 1: {
				HashTagCardModel imageModel = this.imageModel;
				HashTagViewModelDelegate imageListModel = this.imageListModel;
				if (imageListModel != null) {
					imageListModel.onHashTagClicked(imageModel, false);
				}
				break;
			}
			// Ids 2, 3 and 4 pass outfit index 0, 1 and 2, matching the image views that show
			// images 0, 1 and 2.
			case 2: {
				HashTagCardModel imageModel = this.imageModel;
				HashTagViewModelDelegate imageListModel = this.imageListModel;
				if (imageListModel != null) {
					imageListModel.onOutfitClicked(imageModel, 0);
				}
				break;
			}
			case 3: {
				HashTagCardModel imageModel = this.imageModel;
				HashTagViewModelDelegate imageListModel = this.imageListModel;
				if (imageListModel != null) {
					imageListModel.onOutfitClicked(imageModel, 1);
				}
				break;
			}
			case 4: {
				HashTagCardModel imageModel = this.imageModel;
				HashTagViewModelDelegate imageListModel = this.imageListModel;
				if (imageListModel != null) {
					imageListModel.onOutfitClicked(imageModel, 2);
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Works on a local copy, so a setter called during this pass sets its bit for a fresh
			// pass instead of losing it.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		HashTagCardModel imageModel = this.imageModel;
		// Bit 1 (new model) and bit 4 (full invalidation) both require the model-derived values to
		// be recomputed.
		long modelDirty = dirtyFlags & 5L;
		List images;
		String title;
		boolean hasPosts;
		String postCountText;
		boolean hasFirstImage;
		boolean hasSecondImage;
		boolean hasThirdImage;
		boolean hideFirstImage;
		boolean hideSecondImage;
		boolean hideThirdImage;
		if (modelDirty != 0L) {
			String hashTagName;
			String formattedCount;
			int postCount;
			if (imageModel != null) {
				hashTagName = imageModel.getHashTagName();
				postCount = imageModel.getPostCount();
				images = imageModel.getImages();
				formattedCount = imageModel.getFormattedCount();
			} else {
				// A null model is treated as one with no posts and no images, so the subtitle and
				// all three images get their empty states.
				postCount = 0;
				formattedCount = null;
				hashTagName = null;
				images = null;
			}
			title = "#" + hashTagName;
			hasPosts = postCount > 0;
			// Chooses the plural form by postCount and formats it with the model's preformatted
			// count string.
			postCountText = subtitleText.getResources()
					.getQuantityString(R.plurals.comment_hastagSearch_postNumber, postCount, formattedCount);
			int size;
			if (images != null) {
				size = images.size();
			} else {
				size = 0;
			}
			// Example: with two images, the first two has flags are true and hideThirdImage is
			// true, so only the third preview view is hidden.
			hasFirstImage = size >= 1;
			hasSecondImage = size >= 2;
			hideThirdImage = size < 3;
			hasThirdImage = size >= 3;
			hideSecondImage = size < 2;
			hideFirstImage = size < 1;
			if (modelDirty != 0L) {
				// Local bits 0x100, 0x40 and 0x10 record that images 0, 1 and 2 exist, so the
				// lookups below call get only with an index below the list size.
				if (hasFirstImage) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}
			}
			if ((dirtyFlags & 5L) != 0L) {
				if (hasSecondImage) {
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x20L;
				}
			}
			if ((dirtyFlags & 5L) != 0L) {
				if (hasThirdImage) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 8L;
				}
			}
		} else {
			hideThirdImage = false;
			hideFirstImage = false;
			hasPosts = false;
			hasFirstImage = false;
			hasSecondImage = false;
			hasThirdImage = false;
			hideSecondImage = false;
			postCountText = null;
			title = null;
			images = null;
		}
		String firstImageUrl;
		if ((dirtyFlags & 0x100L) != 0L) {
			HashTagImage image;
			if (images != null) {
				image = (HashTagImage) images.get(0);
			} else {
				image = null;
			}
			if (image != null) {
				firstImageUrl = image.getImageUrl();
			} else {
				firstImageUrl = null;
			}
		} else {
			firstImageUrl = null;
		}
		String secondImageUrl;
		if ((dirtyFlags & 0x40L) != 0L) {
			HashTagImage image;
			if (images != null) {
				image = (HashTagImage) images.get(1);
			} else {
				image = null;
			}
			if (image != null) {
				secondImageUrl = image.getImageUrl();
			} else {
				secondImageUrl = null;
			}
		} else {
			secondImageUrl = null;
		}
		String thirdImageUrl;
		if ((dirtyFlags & 0x10L) != 0L) {
			HashTagImage image;
			if (images != null) {
				image = (HashTagImage) images.get(2);
			} else {
				image = null;
			}
			if (image != null) {
				thirdImageUrl = image.getImageUrl();
			} else {
				thirdImageUrl = null;
			}
		} else {
			thirdImageUrl = null;
		}
		long bindDirty = dirtyFlags & 5L;
		if (bindDirty != 0L) {
			// Clears the URL of any slot the list is too short for, so a hidden view gets a null
			// URL.
			if (!hasThirdImage) {
				thirdImageUrl = null;
			}
			if (!hasSecondImage) {
				secondImageUrl = null;
			}
			if (!hasFirstImage) {
				firstImageUrl = null;
			}
		} else {
			secondImageUrl = null;
			firstImageUrl = null;
			thirdImageUrl = null;
		}
		if (bindDirty != 0L) {
			TextBindingAdapter.setText(this.titleText, title);
			TextBindingAdapter.setText(this.subtitleText, postCountText);
			BindingAdapters.setVisibility(this.subtitleText, hasPosts, null, null);
			// thirdImage, fourthImage and fifthImage show images 0, 1 and 2; each is hidden when
			// the list is too short and otherwise loads its URL with a placeholder drawable.
			BindingAdapters.setGone(this.thirdImage, hideFirstImage);
			BindingAdapters.loadImage(this.thirdImage, firstImageUrl, ContextCompat.getDrawable(this.thirdImage.getContext(), R.drawable.bg_image_placeholder));
			BindingAdapters.setGone(this.fourthImage, hideSecondImage);
			BindingAdapters.loadImage(this.fourthImage, secondImageUrl, ContextCompat.getDrawable(this.fourthImage.getContext(), R.drawable.bg_image_placeholder));
			BindingAdapters.setGone(this.fifthImage, hideThirdImage);
			BindingAdapters.loadImage(this.fifthImage, thirdImageUrl, ContextCompat.getDrawable(this.fifthImage.getContext(), R.drawable.bg_image_placeholder));
		}
		// Listeners are attached only when bit 4 is set, which invalidateAll does from the
		// constructor, so they are reattached only on a full invalidation.
		if ((dirtyFlags & 4L) != 0L) {
			this.thirdImage.setOnClickListener(clickListenerTwo);
			this.fourthImage.setOnClickListener(clickListenerFour);
			this.fifthImage.setOnClickListener(clickListenerThree);
			this.rootLayout.setOnClickListener(clickListenerOne);
		}
	}

	@Override
	public void setImageModel(HashTagCardModel imageModel) {
		this.imageModel = imageModel;
		synchronized (this) {
			// Bit 1 is inside the model mask, so the next pass recomputes the texts and images.
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(93);
		super.requestRebind();
	}

	@Override
	public void setImageListModel(HashTagViewModelDelegate imageListModel) {
		this.imageListModel = imageListModel;
		synchronized (this) {
			// Bit 2 is never tested in executeBindings, because the delegate is read only when a
			// click arrives.
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(152);
		super.requestRebind();
	}

	private HashTagItemBinding3(DataBindingComponent bindings, View root,
			Object[] bindings2) {
		// Slots 1 to 6 hold the root layout, the title, the subtitle and the three image views;
		// slot 0 is the outer root, which this class keeps privately.
		super(bindings, root, 0, (ImageView) bindings2[8], (ImageView) bindings2[7],
				(TextView) bindings2[2], (TextView) bindings2[3], (ImageView) bindings2[4],
				(ImageView) bindings2[5], (ImageView) bindings2[6],
				(ConstraintLayout) bindings2[1]);

		// initialize
		this.titleText.setTag(null);
		this.root = (ConstraintLayout) bindings2[0];
		this.root.setTag(null);
		this.subtitleText.setTag(null);
		this.thirdImage.setTag(null);
		this.fourthImage.setTag(null);
		this.fifthImage.setTag(null);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// listeners
		clickListenerOne = new ClickHandler(this, 1);
		clickListenerTwo = new ClickHandler(this, 2);
		// Ids 4 and 3 are swapped relative to the field names, so clickListenerFour on fourthImage
		// delivers id 3 (outfit 1) and clickListenerThree on fifthImage delivers id 4 (outfit 2).
		clickListenerThree = new ClickHandler(this, 4);
		clickListenerFour = new ClickHandler(this, 3);
		// Called last, after the listeners exist, because the first binding pass attaches them.
		invalidateAll();
	}

}
