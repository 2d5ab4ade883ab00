// Stand-in for Realm Java's RealmObject (see Realm.kt): base class of stored models.
package io.realm

abstract class RealmObject
