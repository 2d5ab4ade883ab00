// Stand-in for PageIndicatorView's AnimationType (the library is not served here).
package com.rd.animation.type;

public enum AnimationType {
    NONE, DROP
}
