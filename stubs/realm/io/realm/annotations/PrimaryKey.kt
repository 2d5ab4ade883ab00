// Stand-in for Realm Java's @PrimaryKey (see ../Realm.kt): copyToRealmOrUpdate replaces by this field.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
