/*
 * Declares a class with no members that only its own code could instantiate.
 */
package markers

class MarkerHolder private constructor()
