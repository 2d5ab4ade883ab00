/*
 * Declares untyped LiveData for the option list, loading, errors and selection, plus calls that
 * check an OptionType on or off and confirm, cancel or reset.
 */
package app.viewmodel;

import com.dorritor.circle.architecture.widget.foryou.OptionType;

public interface OptionController {
    androidx.lifecycle.LiveData getOptionListEvent();
    androidx.lifecycle.LiveData getOptionLoadingEvent();
    androidx.lifecycle.LiveData getOptionErrorEvent();
    androidx.lifecycle.LiveData getOptionSelectedEvent();

    void setOptionChecked(OptionType type, boolean selected);
    void confirmOption();
    void cancelOption();
    void resetOption();
}
