/*
 * Wraps a list of translators whose element type is left unspecified.
 */
package app.translation

class TranslatorList(val translators: List<*>)
