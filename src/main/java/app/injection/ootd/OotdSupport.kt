/*
 * An abstract class with a private constructor, so no code outside it can create or extend it.
 */
package app.injection.ootd

abstract class OotdSupport private constructor()
