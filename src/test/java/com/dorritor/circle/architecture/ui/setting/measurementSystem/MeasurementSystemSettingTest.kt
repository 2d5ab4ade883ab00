package com.dorritor.circle.architecture.ui.setting.measurementSystem

import com.dorritor.circle.architecture.ui.setting.SettingsRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The measurement units picked in the settings (inches for a user on centimetres) are stored by the backend. */
@RunWith(RobolectricTestRunner::class)
class MeasurementSystemSettingTest {

    @Test
    fun pickingUnitsIsStored() {
        val s = SettingsRun()
        s.run.store.users[1]!!.addProperty("unit", 0)
        s.openSettings()
        s.tap("Measurement units")
        assertTrue(s.shown() is MeasurementSystemFragment)
        s.tap("in")
        s.tapDialog("Change")
        assertEquals("PATCH", s.run.server.lastCall("settings")!!.method)
        assertEquals(1, s.run.store.users[1]!!.get("unit").asInt)
    }
}
