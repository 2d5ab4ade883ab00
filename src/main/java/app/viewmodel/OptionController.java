package app.viewmodel;

import com.dorritor.circle.architecture.widget.foryou.OptionType;

/**
 * Option selection: change with setOptionChecked, then confirm, cancel or reset.
 */
public interface OptionController {
    androidx.lifecycle.A_2 getOptionListEvent();
    androidx.lifecycle.A_2 getOptionLoadingEvent();
    androidx.lifecycle.A_2 getOptionErrorEvent();
    androidx.lifecycle.A_2 getOptionSelectedEvent();

    void setOptionChecked(OptionType type, boolean selected);
    void confirmOption();
    void cancelOption();
    void resetOption();
}
