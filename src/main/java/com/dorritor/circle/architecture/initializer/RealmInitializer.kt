/*
 * Initialises Realm and sets the default configuration used by later
 * Realm.getDefaultInstance-style calls.
 */
package com.dorritor.circle.architecture.initializer

import android.app.Application
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject

class RealmInitializer @Inject constructor() : AppInitializer {
    override fun init(application: Application) {
        // Realm.init must run before the configuration is built, because the builder needs the
        // initialised context.
        Realm.init(application)
        val config = RealmConfiguration.Builder().apply {
            name("renleria.realm")
            schemaVersion(0)
            // Schema version stays at 0. Any model change deletes the local file instead of
            // migrating it, so that data is lost.
            deleteRealmIfMigrationNeeded()
        }.build()
        Realm.setDefaultConfiguration(config)
    }
}
