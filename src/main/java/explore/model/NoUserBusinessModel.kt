/*
 * Model with one nullable text field that defaults to empty.
 */
package explore.model

data class NoUserBusinessModel(val text: String? = "") : BusinessModel()
