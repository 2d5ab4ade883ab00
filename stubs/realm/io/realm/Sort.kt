// Stand-in for Realm Java's Sort (see Realm.kt).
package io.realm

enum class Sort { ASCENDING, DESCENDING }
