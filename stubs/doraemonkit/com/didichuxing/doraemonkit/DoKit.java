// Stand-in for DoraemonKit's DoKit (the library is not served here): the debug tool panel is not built; the builder
// keeps the application it was given and build() records that the kit is installed for it.
package com.didichuxing.doraemonkit;

import android.app.Application;

public final class DoKit {

    private static Application installedFor;

    private DoKit() {
    }

    public static final class Builder {
        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        public void build() {
            installedFor = application;
        }
    }
}
