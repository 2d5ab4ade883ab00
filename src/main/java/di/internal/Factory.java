/*
 * Marker interface that makes a Factory a Provider, adding no methods.
 */
package di.internal;

public interface Factory extends Provider {
}
