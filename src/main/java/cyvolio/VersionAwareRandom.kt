/*
 * Picks the random source by Android SDK level. Level 34 or higher, or a level that can't be read,
 * gets a ThreadLocalRandomSource; lower levels get the platform default.
 */
package cyvolio

import app.random.ThreadLocalRandomSource
import baseplatform.PlatformRandom
import kotlin.random.Random

public open class VersionAwareRandom : PlatformRandom() {
    // An unknown SDK version counts as new enough.
    private fun isSdkAtLeast(minSdk: Int): Boolean {
        val sdkInt = SdkVersionHolder.sdkInt ?: return true
        return sdkInt >= minSdk
    }

    override fun createRandom(): Random {
        return if (isSdkAtLeast(34)) ThreadLocalRandomSource() else super.createRandom()
    }

    private object SdkVersionHolder {
        @JvmField
        public val sdkInt: Int?

        init {
            // The level is read once by reflection. A missing class, a failed lookup or a
            // non-positive value leaves it null.
            sdkInt = try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null) as? Int
            }
            catch (_: Throwable) {
                null
            }?.takeIf { it > 0 }
        }
    }
}
