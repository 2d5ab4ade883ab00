// Stand-in for firebase-dynamic-links' ShortDynamicLink: the link handed back by buildShortDynamicLink.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();
}
