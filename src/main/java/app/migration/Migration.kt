package app.migration

import app.sqlite.SqliteDatabase
import app.sqlite.bundled.BundledConnection
import app.sqlite2.NavigationService

/**
 * Each migration moves the schema from startVersion to endVersion; both values are read directly
 * as public fields.
 */
abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    // Only bundled connections can be unwrapped to a database; any other connection needs an override.
    open fun migrate(connection: SqliteDatabase) {
        if (connection is BundledConnection) {
            return migrateDatabase(connection.unwrap())
        }

        throw NotImplementedError("Migration functionality with a provided " +
                "SQLiteDriver requires overriding the " +
                "migrate(SQLiteConnection) function.")
    }
    /**
     * Called only for bundled connections, with the unwrapped database; other connections must
     * override migrate instead.
     */
    abstract fun migrateDatabase(db: NavigationService)
}
