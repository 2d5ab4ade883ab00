// Stand-in for Realm Java's RealmConfiguration (see Realm.kt): the name picks the in-memory store.
package io.realm

class RealmConfiguration private constructor(val name: String, val schemaVersion: Long) {
    class Builder {
        private var name = "default.realm"
        private var schemaVersion = 0L

        fun name(name: String) = apply { this.name = name }

        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        /** Data lives only in memory, so there is never an old schema to migrate. */
        fun deleteRealmIfMigrationNeeded() = this

        fun build() = RealmConfiguration(name, schemaVersion)
    }
}
