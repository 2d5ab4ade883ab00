/*
 * Abstract binding base with an image view and a label view plus three variables (a position, a
 * suggestion view model and a suggestion business model), each kept in a protected field alongside
 * its abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import explore.model.SuggestionBusinessModel;
import searchsuggestion.SearchSuggestionViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView label;
    protected int position;
    protected SearchSuggestionViewModel item;
    protected SuggestionBusinessModel icon;

    public abstract void setItem(SearchSuggestionViewModel searchSuggestionViewModel);

    public abstract void setIcon(SuggestionBusinessModel suggestionBusinessModel);

    public abstract void setPosition(int i);

    /**
     * Stores only the two views; the three variables start at their defaults of 0 and null.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.label = label;
    }
}
