/*
 * Binds an OotdDetailOotdResponse to a layout with three outfit images and a theme label, and
 * passes taps on those images to an OotdDetailViewModel. setOotd and setListener store their
 * value, set dirty bit 0x1 or 0x2 and request a rebind; invalidateAll sets 0x4. executeBindings
 * takes and clears the bits under the lock. On 0x1 or 0x4 it reads the theme and outfit list, then
 * sets each image's gone flag and url by the list size. On 0x4 it attaches the three click
 * callbacks. Their ids, 1 to 3, select a case in _internalCallbackOnClick, which reads the fields
 * again at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.data.source.remote.response.OotdDetailOotdResponse;
import com.dorritor.circle.data.source.remote.response.OotdDetailOutfitResponse;

import java.util.List;

import app.adapters.TextBindingAdapter;
import callback.ClickHandler;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;
import ootd.detail.items.OotdDetailViewModel;

public class OotdDetailBinding extends OotdDetailBaseBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the one layout found by its id to slot 5 of the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv1Root, 5);
    }

    /**
     * All bits set marks the binding as pending until the constructor's invalidateAll replaces the
     * value with 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * The three click callbacks are final and built once; the bind pass attaches them only when
     * bit 0x4 is set.
     */
    private final View.OnClickListener mCallback2;

    private final View.OnClickListener mCallback1;

    private final View.OnClickListener mCallback3;

    public OotdDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OotdDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 hold the views that get bound and slot 5 holds the id-mapped layout. The
        // order of the casts must follow the base constructor's parameters, or views land in the
        // wrong fields.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ConstraintLayout) bindings[5], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        // Clearing the tags frees each bound view's tag slot after mapBindings has used the tags
        // to find the views.
        this.imageView.setTag(null);
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.labelView.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        // The ids passed here select the case in _internalCallbackOnClick; the bind pass gives id
        // 1 to imageView, 2 to avatarView and 3 to badgeView.
        mCallback1 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 3);
        // Called after the callbacks exist, so the bind pass it requests finds them ready to
        // attach.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, yet the bind pass tests 0x5 for the ootd-driven views, so a full
            // invalidation refreshes the images and label and also re-attaches the click
            // listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids are the same ones that setOotd and setListener pass to notifyPropertyChanged.
        // Any other id returns false and leaves the state untouched, and a value of the wrong type
        // fails the cast with ClassCastException.
        if (18 == variableId) {
            setOotd((OotdDetailOotdResponse) variable);
        } else if (154 == variableId) {
            setListener((OotdDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOotd(OotdDetailOotdResponse ootd) {
        mOotd = ootd;
        synchronized (this) {
            // Bit 0x1 is tested together with 0x4 before the bind pass reads the theme and the
            // outfits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setListener(OotdDetailViewModel listener) {
        mListener = listener;
        synchronized (this) {
            // Bit 0x2 requests a rebind, but no view depends on it; the listener is read only when
            // an image is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case uses the same guard: it needs a listener, an ootd and a non-null outfit list,
        // otherwise the tap does nothing. Case n posts element n minus 1 of the list.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // ootd
                OotdDetailOotdResponse ootd = mOotd;
                // ootd.outfits
                List<OotdDetailOutfitResponse> ootdOutfits = null;
                // listener
                OotdDetailViewModel listener = mListener;

                boolean listenerJavaLangObjectNull = false;
                // ootd != null
                boolean ootdOutfitsJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    ootdOutfitsJavaLangObjectNull = (ootd) != (null);
                    if (ootdOutfitsJavaLangObjectNull) {
                        ootdOutfits = ootd.getOutfits();

                        if (ootdOutfits != null) {
                            // For example, with outfits [A, B], a tap on imageView posts A, and a
                            // tap on avatarView reaches case 2 and posts B.
                            listener.postOutfitData((ootdOutfits.get(0)));
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ootd
                OotdDetailOotdResponse ootd = mOotd;
                // ootd.outfits
                List<OotdDetailOutfitResponse> ootdOutfits = null;
                // listener
                OotdDetailViewModel listener = mListener;

                boolean listenerJavaLangObjectNull = false;
                // ootd != null
                boolean ootdOutfitsJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    ootdOutfitsJavaLangObjectNull = (ootd) != (null);
                    if (ootdOutfitsJavaLangObjectNull) {
                        ootdOutfits = ootd.getOutfits();

                        if (ootdOutfits != null) {
                            listener.postOutfitData((ootdOutfits.get(1)));
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ootd
                OotdDetailOotdResponse ootd = mOotd;
                // ootd.outfits
                List<OotdDetailOutfitResponse> ootdOutfits = null;
                // listener
                OotdDetailViewModel listener = mListener;

                boolean listenerJavaLangObjectNull = false;
                // ootd != null
                boolean ootdOutfitsJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    ootdOutfitsJavaLangObjectNull = (ootd) != (null);
                    if (ootdOutfitsJavaLangObjectNull) {
                        ootdOutfits = ootd.getOutfits();

                        if (ootdOutfits != null) {
                            listener.postOutfitData((ootdOutfits.get(2)));
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean ootdJavaLangObjectNull = false;
        boolean ootdOutfitsJavaLangObjectNull = false;
        boolean ootdOutfitsJavaLangObjectNull2 = false;
        boolean rawValueGetSize3Int = false;
        int rawValueGetSize = 0;
        boolean rawValueGetSize2Int = false;
        boolean rawValueGetSize3 = false;
        boolean rawValueGetSize2 = false;
        String ootdTheme = null;
        boolean rawValueGetSize1 = false;
        boolean rawValueGetSize1Int = false;
        boolean ootdOutfitsJavaLangObjectNull1 = false;
        // ootd
        OotdDetailOotdResponse ootd = mOotd;
        // ootd.outfits
        List<OotdDetailOutfitResponse> ootdOutfits1 = null;
        String ootdOutfitsRawValueGetSizeGetSourceImageUrl = null;
        OotdDetailOutfitResponse ootdOutfitsRawValueGetSize = null;
        String ootdOutfitsRawValueGetSizeGetSourceImageUrl1 = null;
        OotdDetailOutfitResponse ootdOutfitsRawValueGetSize1 = null;
        String ootdOutfitsRawValueGetSizeGetSourceImageUrl2 = null;
        OotdDetailOutfitResponse ootdOutfitsRawValueGetSize2 = null;

        // Bit 0x1 (new ootd) or 0x4 (full invalidation) recomputes everything that is derived from
        // the ootd.
        if ((dirtyFlags & 0x5L) != 0) {

            ootdJavaLangObjectNull = (ootd) != (null);
            if (ootdJavaLangObjectNull) {
                // read ootd.theme
                ootdTheme = ootd.getTheme();
                // read ootd.outfits
                ootdOutfits1 = ootd.getOutfits();
            }
            // A null ootd or a null list leaves the size at 0, which the thresholds below treat
            // like an empty list.
            ootdOutfitsJavaLangObjectNull2 = (ootdOutfits1) != (null);
            if (ootdOutfitsJavaLangObjectNull2) {
                rawValueGetSize = ootdOutfits1.size();
            }
            // Six flags compare the size with 1, 2 and 3. The >= forms decide which list elements
            // exist, and the < forms go to setGone for the three images. Example: size 2 makes
            // size>=1 and size>=2 true and size>=3 false, so of the three < flags only size<3, the
            // badgeView flag, is true.
            rawValueGetSize2Int = (rawValueGetSize) < (3);
            rawValueGetSize3 = (rawValueGetSize) >= (2);
            rawValueGetSize2 = (rawValueGetSize) >= (1);
            rawValueGetSize3Int = (rawValueGetSize) < (2);
            rawValueGetSize1 = (rawValueGetSize) >= (3);
            rawValueGetSize1Int = (rawValueGetSize) < (1);

            if ((dirtyFlags & 0x5L) != 0) {
                // The local bits 0x40, 0x10 and 0x100 mark that elements 0, 1 and 2 may be read;
                // 0x20, 0x8 and 0x80 are set when they are absent.
                if(rawValueGetSize3) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(rawValueGetSize2) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if(rawValueGetSize1) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // Element 0 is read only when the size is at least 1, so get never runs past the end of a
        // shorter list; elements 1 and 2 below follow the same rule with sizes 2 and 3.
        if ((dirtyFlags & 0x40L) != 0) {
            if ((ootdOutfits1) != (null)) {

                ootdOutfitsRawValueGetSize = ootdOutfits1.get(0);
            }
            ootdOutfitsJavaLangObjectNull1 = (ootdOutfitsRawValueGetSize) != (null);
            if (ootdOutfitsJavaLangObjectNull1) {

                ootdOutfitsRawValueGetSizeGetSourceImageUrl = ootdOutfitsRawValueGetSize.getSourceImageUrl();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if ((ootdOutfits1) != (null)) {

                ootdOutfitsRawValueGetSize1 = ootdOutfits1.get(1);
            }
            ootdOutfitsJavaLangObjectNull = (ootdOutfitsRawValueGetSize1) != (null);
            if (ootdOutfitsJavaLangObjectNull) {

                ootdOutfitsRawValueGetSizeGetSourceImageUrl1 = ootdOutfitsRawValueGetSize1.getSourceImageUrl();
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if ((ootdOutfits1) != (null)) {

                ootdOutfitsRawValueGetSize2 = ootdOutfits1.get(2);
            }
            // The null flag variable from the list check is reused here for element 2.
            ootdOutfitsJavaLangObjectNull2 = (ootdOutfitsRawValueGetSize2) != (null);
            if (ootdOutfitsJavaLangObjectNull2) {

                ootdOutfitsRawValueGetSizeGetSourceImageUrl2 = ootdOutfitsRawValueGetSize2.getSourceImageUrl();
            }
        }
        // missing outfits fall back to an empty image url
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: size 1 gives an empty url for avatarView and badgeView. An element that
            // exists but is null, or has a null url, leaves a null url instead.
            if (!rawValueGetSize3) {
                ootdOutfitsRawValueGetSizeGetSourceImageUrl1 = "";
            }
            if (!rawValueGetSize2) {
                ootdOutfitsRawValueGetSizeGetSourceImageUrl = "";
            }
            if (!rawValueGetSize1) {
                ootdOutfitsRawValueGetSizeGetSourceImageUrl2 = "";
            }
        }
        // The click listeners depend on no variable, so only a full invalidation (0x4) attaches
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.avatarView.setOnClickListener(mCallback2);
            this.badgeView.setOnClickListener(mCallback3);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Each image has its own threshold: imageView gets size<1, avatarView gets size<2 and
            // badgeView gets size<3, each with the matching element's url and the same placeholder
            // drawable.
            BindingAdapters.setGone(this.imageView, rawValueGetSize1Int);
            BindingAdapters.loadImage(this.imageView, ootdOutfitsRawValueGetSizeGetSourceImageUrl, ContextCompat.getDrawable(imageView.getContext(), R.drawable.bg_image_placeholder));
            BindingAdapters.setGone(this.avatarView, rawValueGetSize3Int);
            BindingAdapters.loadImage(this.avatarView, ootdOutfitsRawValueGetSizeGetSourceImageUrl1, ContextCompat.getDrawable(avatarView.getContext(), R.drawable.bg_image_placeholder));
            BindingAdapters.setGone(this.badgeView, rawValueGetSize2Int);
            BindingAdapters.loadImage(this.badgeView, ootdOutfitsRawValueGetSizeGetSourceImageUrl2, ContextCompat.getDrawable(badgeView.getContext(), R.drawable.bg_image_placeholder));
            // A null ootd passes a null theme to the label.
            TextBindingAdapter.setText(this.labelView, ootdTheme);
        }
    }
}
