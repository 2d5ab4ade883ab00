/*
 * Base of a sealed hierarchy that when-expressions can match exhaustively.
 */
package explore.model

sealed class BusinessModel
