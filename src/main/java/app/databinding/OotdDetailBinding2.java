/*
 * Shows the fourth, fifth and sixth outfits of an ootd detail as three images in one row and
 * forwards taps on them to the detail view model. setOotdDetail sets dirty bit 1, setPresenter bit
 * 2 and invalidateAll bit 4. executeBindings snapshots and clears the bits, derives visibility and
 * image URLs from the outfit list size when bit 1 or 4 is set, and attaches the three listeners
 * only on bit 4. Bits 8 to 256 live only within one pass and record which of the three outfits
 * exist. Clicks read the current detail and view model when they fire, so bit 2 alone updates no
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.fastretailing.renleria.R;
import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse;
import com.dorritor.circle.data.source.remote.response.OotdDetailOutfitResponse;
import ootd.detail.items.OotdDetailViewModel;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;

import java.util.List;

public class OotdDetailBinding2 extends OotdDetailItemBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views; all five slots are tagged views in the layout.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags;
    private final View.OnClickListener outfitListener1;
    private final View.OnClickListener outfitListener2;
    private final View.OnClickListener outfitListener3;

    public OotdDetailBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private OotdDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[0]);
        // -1 is replaced by bit 4 when invalidateAll runs at the end of the constructor.
        dirtyFlags = -1L;
        main.setTag(null);
        imageIcon.setTag(null);
        imageMain.setTag(null);
        imageView.setTag(null);
        footerLayout.setTag(null);
        setRootTag(view);
        // Handler ids 1, 2 and 3 open the outfits at index 3, 4 and 5, the same ones that
        // imageIcon, imageMain and imageView show.
        outfitListener3 = new ClickHandler(this, 3);
        outfitListener1 = new ClickHandler(this, 1);
        outfitListener2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 5, so it reruns the size-derived pass as well as attaching
            // the listeners.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldIndex, Object object, int propertyId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        OotdDetailOotdResponse detail;
        OotdDetailViewModel viewModel;
        List<OotdDetailOutfitResponse> outfits;
        switch (sourceId) {
            case 1:
                detail = mOotdDetail;
                viewModel = mPresenter;
                // Nothing is posted while the view model, the detail or its outfit list is null.
                if (viewModel != null && detail != null) {
                    outfits = detail.getOutfits();
                    if (outfits != null)
                        viewModel.postOutfitData(outfits.get(3));
                }
                break;
            case 2:
                detail = mOotdDetail;
                viewModel = mPresenter;
                if (viewModel != null && detail != null) {
                    outfits = detail.getOutfits();
                    if (outfits != null)
                        viewModel.postOutfitData(outfits.get(4));
                }
                break;
            case 3:
                detail = mOotdDetail;
                viewModel = mPresenter;
                if (viewModel != null && detail != null) {
                    outfits = detail.getOutfits();
                    if (outfits != null)
                        viewModel.postOutfitData(outfits.get(5));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        OotdDetailOotdResponse detail = mOotdDetail;
        // Mask 5 means the detail changed or a full refresh is pending; either redoes all
        // size-derived state.
        long detailChanged = flags & 5L;
        List<OotdDetailOutfitResponse> list;
        boolean hasFourth;
        boolean hasFifth;
        boolean hasSixth;
        boolean fourthGone;
        boolean fifthGone;
        boolean sixthGone;
        boolean rowVisible;
        if (detailChanged != 0L) {
            if (detail != null) {
                list = detail.getOutfits();
            } else {
                list = null;
            }
            int size;
            int count;
            if (list != null) {
                // size and count hold the same value; count only feeds rowVisible.
                size = list.size();
                count = list.size();
            } else {
                size = 0;
                count = 0;
            }
            // Example: five outfits give hasFourth and hasFifth true and hasSixth false, so the
            // row shows, the first two images load their URLs and the third image is gone with an
            // empty URL.
            hasFourth = size >= 4;
            sixthGone = size < 6;
            hasSixth = size >= 6;
            fourthGone = size < 4;
            hasFifth = size >= 5;
            fifthGone = size < 5;
            // This equals hasFourth: the row appears only when a fourth outfit exists, and a null
            // list counts as size 0.
            rowVisible = count > 3;
            // Mark which outfit image URLs have to be read below
            if (detailChanged != 0L) {
                // 64 marks the fourth outfit as present and 32 as absent; the next two checks do
                // the same with 16 and 8 for the sixth and 256 and 128 for the fifth.
                if (hasFourth) {
                    flags |= 64L;
                } else {
                    flags |= 32L;
                }
            }
            // Inside this branch mask 5 is set, since flags only gain bits, so this check and the
            // next always pass.
            if ((flags & 5L) != 0L) {
                if (hasSixth) {
                    flags |= 16L;
                } else {
                    flags |= 8L;
                }
            }
            if ((flags & 5L) != 0L) {
                if (hasFifth) {
                    flags |= 256L;
                } else {
                    flags |= 128L;
                }
            }
        } else {
            // Setters and invalidateAll set only bits 1, 2 and 4, so with 1 and 4 clear none of
            // bits 16, 64 or 256 is set and no URL is read below.
            list = null;
            hasSixth = false;
            fifthGone = false;
            rowVisible = false;
            sixthGone = false;
            fourthGone = false;
            hasFourth = false;
            hasFifth = false;
        }
        String sixthUrl;
        // Bit 16 is set only when the list has six or more entries, so get(5) stays in range.
        if ((flags & 16L) != 0L) {
            OotdDetailOutfitResponse outfit;
            if (list != null) {
                outfit = list.get(5);
            } else {
                outfit = null;
            }
            // A null entry at that index gives a null URL, which reaches loadImage unchanged.
            if (outfit != null) {
                sixthUrl = outfit.getSourceImageUrl();
            } else {
                sixthUrl = null;
            }
        } else {
            sixthUrl = null;
        }
        String fourthUrl;
        // Bit 64 implies at least four entries, so get(3) stays in range.
        if ((flags & 64L) != 0L) {
            OotdDetailOutfitResponse outfit;
            if (list != null) {
                outfit = list.get(3);
            } else {
                outfit = null;
            }
            if (outfit != null) {
                fourthUrl = outfit.getSourceImageUrl();
            } else {
                fourthUrl = null;
            }
        } else {
            fourthUrl = null;
        }
        String fifthUrl;
        // Bit 256 implies at least five entries, so get(4) stays in range.
        if ((flags & 256L) != 0L) {
            OotdDetailOutfitResponse outfit;
            if (list != null) {
                outfit = list.get(4);
            } else {
                outfit = null;
            }
            if (outfit != null) {
                fifthUrl = outfit.getSourceImageUrl();
            } else {
                fifthUrl = null;
            }
        } else {
            fifthUrl = null;
        }
        long imagesChanged = flags & 5L;
        // Absent outfits get an empty string instead of null, so a null URL reaches loadImage only
        // from an existing outfit without one.
        if (imagesChanged != 0L) {
            if (!hasSixth) {
                sixthUrl = "";
            }
            if (!hasFourth) {
                fourthUrl = "";
            }
            if (!hasFifth) {
                fifthUrl = "";
            }
        } else {
            fifthUrl = null;
            sixthUrl = null;
            fourthUrl = null;
        }
        if (imagesChanged != 0L) {
            BindingAdapters.setVisible(main, rowVisible, null, null);
            // Each image first gets its gone flag and then a load with the placeholder drawable,
            // looked up from that image's own context.
            BindingAdapters.setGone(imageIcon, fourthGone);
            ImageView firstImage = imageIcon;
            BindingAdapters.loadImage(firstImage, fourthUrl, ContextCompat.getDrawable(firstImage.getContext(), R.drawable.bg_image_placeholder));
            BindingAdapters.setGone(imageMain, fifthGone);
            ImageView secondImage = imageMain;
            BindingAdapters.loadImage(secondImage, fifthUrl, ContextCompat.getDrawable(secondImage.getContext(), R.drawable.bg_image_placeholder));
            BindingAdapters.setGone(imageView, sixthGone);
            ImageView thirdImage = imageView;
            BindingAdapters.loadImage(thirdImage, sixthUrl, ContextCompat.getDrawable(thirdImage.getContext(), R.drawable.bg_image_placeholder));
        }
        // The listeners are final objects, so they are attached only on a full refresh.
        if ((flags & 4L) != 0L) {
            imageIcon.setOnClickListener(outfitListener1);
            imageMain.setOnClickListener(outfitListener2);
            imageView.setOnClickListener(outfitListener3);
        }
    }

    @Override
    public void setOotdDetail(OotdDetailOotdResponse response) {
        mOotdDetail = response;
        synchronized (this) {
            // Bit 1 reruns the whole size-derived pass on the next executeBindings.
            dirtyFlags = 1L | dirtyFlags;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPresenter(OotdDetailViewModel viewModel) {
        mPresenter = viewModel;
        synchronized (this) {
            // Bit 2 changes no view; the new view model is used by the next click.
            dirtyFlags = 2L | dirtyFlags;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
}
