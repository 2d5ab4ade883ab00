// Stand-in for PageIndicatorView's RtlMode.
package com.rd.draw.data;

public enum RtlMode {
    Off
}
