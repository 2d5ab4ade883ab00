// Stand-in for Realm's RealmObject: the base of the classes the app stores.
package io.realm;

public abstract class RealmObject {
}
