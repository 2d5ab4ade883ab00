/*
 * Attribute ID arrays for reading styled attributes, with index constants that name each position
 * in those arrays.
 */
package app.navigation;

public abstract class StyleableAttrs {

    // First entry is android:name
    public static final int[] nameAttrs = {16842755, 2130968578, 2130969015, 2130969016, 2130969908};

    public static final int[] singleAttrs = {2130969591};

    public static final int[] otherSingleAttrs = {2130969197};
    /**
     * Each index constant is a position in an array above: nameAttrsFifth is 4, the last slot of
     * nameAttrs, and both single-entry arrays use index 0.
     */
    public static final int nameAttrsName = 0;
    public static final int nameAttrsSecond = 1;
    public static final int nameAttrsThird = 2;

    public static final int nameAttrsFourth = 3;

    public static final int nameAttrsFifth = 4;
    public static final int singleAttrsFirst = 0;

    public static final int otherSingleAttrsFirst = 0;
}
