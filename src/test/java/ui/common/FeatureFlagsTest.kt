package ui.common

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The splash keeps the signed-in user under "user_data" and reads it back on a later launch;
 * settings empty it on sign-out; rollout switches keep what was set.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun valueIsReadBackUnderTheKeyItWasWrittenWith() {
        assertNull(FeatureFlags.getValue(context, "user_data"))
        FeatureFlags.putValue(context, "user_data", """{"id":7}""")
        assertEquals("""{"id":7}""", FeatureFlags.getValue(context, "user_data"))

        FeatureFlags.saveString(context, "user_data", "")
        assertEquals("", FeatureFlags.getValue(context, "user_data"))
    }

    @Test
    fun flagKeepsWhatWasSetAndFallsBackToTheDefault() {
        assertFalse(FeatureFlags.isEnabled(context, "wave_us_rollout", false))
        FeatureFlags.setFlag(context, "wave_us_rollout", true)
        assertTrue(FeatureFlags.isEnabled(context, "wave_us_rollout", false))
        assertTrue(FeatureFlags.isFlagEnabled(context, "canary_env_mode", true))
    }
}
