/*
 * Fills a weather card from a HeaderData: ten strings and an image string are read from the model
 * and pushed into text views and an image view. One variable, viewModel (bit 0x1), and the refresh
 * bit 0x2 share mask 0x3, so any change re-reads and re-sets every field. The views mapped by id
 * (slots 12 to 20) are only handed to the parent, and executeBindings never writes to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.support.BindingAdapters;
import app.weather.HeaderData;
import androidx.core.content.ContextCompat;

public class OotdWeatherBinding extends OotdDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray mViewsWithIds = new SparseIntArray();

    static {
        // Slots 12 to 20 come from these ids; slots 0 to 11 are views the layout itself marks,
        // with slot 0 the CardView root.
        mViewsWithIds.put(com.fastretailing.renleria.R.id.dateLayout, 12);
        mViewsWithIds.put(com.fastretailing.renleria.R.id.highestCl, 13);
        mViewsWithIds.put(com.fastretailing.renleria.R.id.highest, 14);
        mViewsWithIds.put(com.fastretailing.renleria.R.id.line, 15);
        mViewsWithIds.put(com.fastretailing.renleria.R.id.lowestCl, 16);
        mViewsWithIds.put(com.fastretailing.renleria.R.id.lowest, 17);
        mViewsWithIds.put(com.fastretailing.renleria.R.id.rainfallRainfallRai, 18);
        mViewsWithIds.put(com.fastretailing.renleria.R.id.humidityHumidity, 19);
        mViewsWithIds.put(com.fastretailing.renleria.R.id.wind, 20);
    }

    // views
    private final androidx.cardview.widget.CardView cardView;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2, the refresh
     * bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public OotdWeatherBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 21, mIncludes, mViewsWithIds));
    }

    private OotdWeatherBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order: slot 1 goes first
        // and slot 12 second. Swapping two entries of different types would make the casts fail.
        super(component, root, 0
                , (TextView) bindings[1]
                , (com.dorritor.circle.architecture.ui.ootd.OotdAutoTextSizeLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (View) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (TextView) bindings[2]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        );
        // Clears the binding tags on the views that executeBindings writes, after mapBindings has
        // used those tags to find them.
        this.avatarImage.setTag(null);
        this.dateText.setTag(null);
        this.likeCountText.setTag(null);
        this.nameText.setTag(null);
        this.handleText.setTag(null);
        this.priceText.setTag(null);
        this.badgeText.setTag(null);
        this.shareText.setTag(null);
        this.usernameText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);

        setRootTag(root);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.weather.HeaderData _viewModel = viewModel;
        java.lang.String _viewModelHighest = null;
        java.lang.String _viewModelWeather = null;
        java.lang.String _viewModelLowest = null;
        java.lang.String _viewModelUnit = null;
        java.lang.String _viewModelHumidity = null;
        java.lang.String _viewModelImage = null;
        java.lang.String _viewModelUpdateDate = null;
        java.lang.String _viewModelDate = null;
        java.lang.String _viewModelRainfall = null;
        java.lang.String _viewModelWind = null;

        // When viewModel is null, every string stays null, so each text view receives null and the
        // image loader receives a null image string with the placeholder.
        if ((dirtyFlags & 0x3L) != 0) {
                if (_viewModel != null) {
                    // read viewModel.highest
                    _viewModelHighest = _viewModel.getHighest();
                    // read viewModel.weather
                    _viewModelWeather = _viewModel.getWeather();
                    // read viewModel.lowest
                    _viewModelLowest = _viewModel.getLowest();
                    // read viewModel.unit
                    _viewModelUnit = _viewModel.getUnit();
                    // read viewModel.humidity
                    _viewModelHumidity = _viewModel.getHumidityHumidity();
                    // read viewModel.image
                    _viewModelImage = _viewModel.getImage();
                    // read viewModel.updateDate
                    _viewModelUpdateDate = _viewModel.getUpdateDate();
                    // read viewModel.date
                    _viewModelDate = _viewModel.getDate();
                    // read viewModel.rainfall
                    _viewModelRainfall = _viewModel.getRainfallRainfallRai();
                    // read viewModel.wind
                    _viewModelWind = _viewModel.getWind();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The model values go to these views: highest to dateText, unit to both likeCountText
            // and handleText, lowest to nameText, rainfall to priceText, updateDate to badgeText,
            // humidity to shareText, date to usernameText, weather to subtitleText and wind to
            // actionText.
            TextBindingAdapter.setText(this.dateText, _viewModelHighest);
            TextBindingAdapter.setText(this.likeCountText, _viewModelUnit);
            TextBindingAdapter.setText(this.nameText, _viewModelLowest);
            TextBindingAdapter.setText(this.handleText, _viewModelUnit);
            TextBindingAdapter.setText(this.priceText, _viewModelRainfall);
            TextBindingAdapter.setText(this.badgeText, _viewModelUpdateDate);
            // The placeholder drawable is looked up from the avatar image's context on every pass
            // and passed to loadImage along with the image string.
            BindingAdapters.loadImage(this.avatarImage, _viewModelImage, ContextCompat.getDrawable(this.avatarImage.getContext(), com.fastretailing.renleria.R.drawable.bg_image_placeholder));
            TextBindingAdapter.setText(this.shareText, _viewModelHumidity);
            TextBindingAdapter.setText(this.usernameText, _viewModelDate);
            TextBindingAdapter.setText(this.subtitleText, _viewModelWeather);
            TextBindingAdapter.setText(this.actionText, _viewModelWind);
        }
    }

    @Override
    public void setViewModel(HeaderData ViewModel) {
        // Marking 0x1 is enough to fall in the 0x3 mask; property id 18 goes to this binding's
        // observers before the rebind is requested.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
}
