package res;

/**
 * The attributes SHSearchView reads from its layout and style, and their indices in that array
 * (obtainStyledAttributes needs the ids in ascending order).
 */
public final class StyleableRes {
    public static final int[] SEARCH_VIEW_ATTRS = {
            android.R.attr.textAppearance, android.R.attr.textColorHint
    };
    public static final int TEXT_APPEARANCE = 0;
    public static final int HINT_TEXT_COLOR = 1;

    private StyleableRes() {
    }
}
