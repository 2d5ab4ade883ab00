/*
 * Declares a sealed base type for update statuses; its body is empty.
 */
package app.itemedit

sealed class UpdateStatus {
}
