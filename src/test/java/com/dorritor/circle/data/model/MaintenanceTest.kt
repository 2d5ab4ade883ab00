package com.dorritor.circle.data.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The "maintenance_mode" config value is read into Maintenance by its serialized names, as BaseActivity does. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    @Test
    fun readsMaintenanceConfigBySerializedNames() {
        val json = """{"maintenance_mode": true, "message": "Back at 10:00"}"""
        val maintenance = Gson().fromJson(json, Maintenance::class.java)
        assertTrue(maintenance.maintenanceMode)
        assertEquals("Back at 10:00", maintenance.message)
    }
}
