/*
 * Each constant of this enum carries a fixed integer code, which getType returns.
 */
package com.dorritor.circle.widgets.textview;

public enum CustomViewSpannableType {
    CLICK(0x0000),
    CLICK_WITHOUT_UNDER_LINE(0x0001),
    URL(0x0002),
    BackGround(0x0003),
    STRIKETHROUGH(0x0004),
    UNDER_LINER(0x0005),
    TEXT_COLOR(0x0006),
    STYLE_SPAN(0x0007);


    /**
     * The codes run 0 through 7 in declaration order, so each equals the constant's ordinal().
     */
    private final int type;

    CustomViewSpannableType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
