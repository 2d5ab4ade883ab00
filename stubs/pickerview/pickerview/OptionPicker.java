// Stand-in for contrarywind Android-PickerView's OptionsPickerView (the library is not served here): a bottom dialog showing the caller's layout and a wheel of the options; submit() hands the chosen row to the select listener.
package pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

import pickerlistener.CustomListener;
import pickerlistener.OnOptionSelectListener;

public class OptionPicker {

    /** Tag of the view in the caller's layout that holds the wheel; without one the wheel goes below the layout. */
    public static final String WHEEL_CONTAINER_TAG = "optionspicker";

    private final Dialog dialog;
    private final NumberPicker wheel;
    private final View root;
    private final OnOptionSelectListener listener;
    private final int selectedOption;

    public OptionPicker(Context context, int layoutRes, CustomListener customListener,
                        OnOptionSelectListener listener, String label, Typeface typeface,
                        int centerTextColor, int selectedOption,
                        boolean outsideCancelable) {
        this.listener = listener;
        this.selectedOption = selectedOption;
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker's text colour can only be set from API 29, so on older versions the
        // builder's centre colour does not reach the rows, unlike the library's wheel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(centerTextColor);
        }
        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setGravity(Gravity.CENTER);
        wheelRow.addView(wheel);
        if (label != null && !label.trim().isEmpty()) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTypeface(typeface);
            labelView.setTextColor(centerTextColor);
            wheelRow.addView(labelView);
        }

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(custom);
            View container = custom.findViewWithTag(WHEEL_CONTAINER_TAG);
            if (container instanceof ViewGroup) {
                ((ViewGroup) container).addView(wheelRow);
            } else {
                content.addView(wheelRow);
            }
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            content.addView(wheelRow);
        }
        root = content;

        // The library attaches its picker to the activity's decor view unless dialog mode is asked
        // for; this stub always uses a platform Dialog placed at the bottom.
        dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(outsideCancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setItems(List<? extends IPickerViewData> items) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.get(i).getPickerViewText();
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(texts.length - 1, 0));
        wheel.setDisplayedValues(texts.length == 0 ? null : texts);
        wheel.setValue(Math.max(0, Math.min(selectedOption, texts.length - 1)));
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the row under the wheel's centre to the select listener. */
    public void submit() {
        if (listener != null) {
            listener.onOptionsSelect(wheel.getValue(), 0, 0, root);
        }
    }
}
