/*
 * Resource state that carries the throwable from a failed operation.
 */
package app.resource

class Error(val throwable: Throwable) : Resource()
