// Stand-in for firebase-dynamic-links' DynamicLink: builds the long form of a dynamic link (domain prefix with the
// deep link and the platform parameters as query parameters). No link-shortening server is reachable here, so
// buildShortDynamicLink hands back that long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private final Uri.Builder query = new Uri.Builder();
        private String domainUriPrefix = "";

        Builder() {
        }

        /**
         * Each call appends another query parameter, and so do the two parameter setters below, so
         * calling one twice leaves the key in the link twice; the library's builder keeps its
         * parameters in a Bundle, where a later call replaces the earlier value.
         */
        public Builder setLink(Uri link) {
            query.appendQueryParameter("link", link.toString());
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            domainUriPrefix = prefix;
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            query.appendQueryParameter("ibi", parameters.bundleId);
            appendIfSet("imv", parameters.minimumVersion);
            appendIfSet("ifl", parameters.fallbackUrl);
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            query.appendQueryParameter("apn", parameters.packageName);
            appendIfSet("amv", parameters.minimumVersion);
            appendIfSet("afl", parameters.fallbackUrl);
            return this;
        }

        private void appendIfSet(String name, Object value) {
            if (value != null) {
                query.appendQueryParameter(name, value.toString());
            }
        }

        /**
         * With no domain prefix set, this builds a link that starts with a bare slash;
         * firebase-dynamic-links instead throws IllegalArgumentException when the domain is
         * missing.
         */
        public DynamicLink buildDynamicLink() {
            String prefix = domainUriPrefix.endsWith("/") ? domainUriPrefix.substring(0, domainUriPrefix.length() - 1) : domainUriPrefix;
            return new DynamicLink(Uri.parse(prefix + "/" + query.build().toString()));
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            final Uri link = buildDynamicLink().getUri();
            return Tasks.forResult((ShortDynamicLink) () -> link);
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String minimumVersion;
        final Uri fallbackUrl;

        private IosParameters(Builder builder) {
            bundleId = builder.bundleId;
            minimumVersion = builder.minimumVersion;
            fallbackUrl = builder.fallbackUrl;
        }

        public static final class Builder {
            private final String bundleId;
            private String minimumVersion;
            private Uri fallbackUrl;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public Builder setMinimumVersion(String version) {
                minimumVersion = version;
                return this;
            }

            public Builder setFallbackUrl(Uri url) {
                fallbackUrl = url;
                return this;
            }

            public IosParameters build() {
                return new IosParameters(this);
            }
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final Integer minimumVersion;
        final Uri fallbackUrl;

        private AndroidParameters(Builder builder) {
            packageName = builder.packageName;
            minimumVersion = builder.minimumVersion;
            fallbackUrl = builder.fallbackUrl;
        }

        public static final class Builder {
            private final String packageName;
            private Integer minimumVersion;
            private Uri fallbackUrl;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public Builder setMinimumVersion(int version) {
                minimumVersion = version;
                return this;
            }

            public Builder setFallbackUrl(Uri url) {
                fallbackUrl = url;
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(this);
            }
        }
    }
}
