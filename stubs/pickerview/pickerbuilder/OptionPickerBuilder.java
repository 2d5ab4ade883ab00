// Stand-in for contrarywind Android-PickerView's OptionsPickerBuilder (the library is not served here): collects the options of an OptionPicker.
package pickerbuilder;

import android.content.Context;
import android.graphics.Typeface;

import com.contrarywind.view.WheelView;

import pickerlistener.CustomListener;
import pickerlistener.OnOptionSelectListener;
import pickerview.OptionPicker;

public class OptionPickerBuilder {

    private final Context context;
    private final OnOptionSelectListener listener;
    private int layoutRes;
    private CustomListener customListener;
    private String label = "";
    private Typeface typeface = Typeface.DEFAULT;
    private int centerTextColor = 0xFF2A2A2A;
    private int selectedOption;
    private boolean outsideCancelable = true;

    public OptionPickerBuilder(Context context, OnOptionSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    // Only the first wheel exists here, so only its label is shown.
    public OptionPickerBuilder setLabels(String label1, String label2, String label3) {
        this.label = label1;
        return this;
    }

    public OptionPickerBuilder setTypeface(Typeface font) {
        this.typeface = font;
        return this;
    }

    // The wheel is the platform NumberPicker, which shows three rows and draws its own dividers,
    // spacing and outer rows.
    public OptionPickerBuilder setVisibleItemCount(int count) {
        return this;
    }

    public OptionPickerBuilder setDividerType(WheelView.DividerType dividerType) {
        return this;
    }

    public OptionPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public OptionPickerBuilder setOuterTextColor(int textColorOut) {
        return this;
    }

    /**
     * Ignored here, whereas in the library this chooses whether the label shows only beside the
     * centre row or on every row.
     */
    public OptionPickerBuilder setLabelCentered(boolean isCenterLabel) {
        return this;
    }

    public OptionPickerBuilder setCenterTextColor(int textColorCenter) {
        this.centerTextColor = textColorCenter;
        return this;
    }

    public OptionPickerBuilder setSelectedOption(int option1) {
        this.selectedOption = option1;
        return this;
    }

    public OptionPickerBuilder setOutsideCancelable(boolean cancelable) {
        this.outsideCancelable = cancelable;
        return this;
    }

    public OptionPicker build() {
        return new OptionPicker(context, layoutRes, customListener, listener, label, typeface,
                centerTextColor, selectedOption, outsideCancelable);
    }
}
