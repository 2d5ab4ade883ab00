/*
 * Marker interface tying this package's Provider to CreatorProvider, adding no methods.
 */
package di.internal;

import provision.CreatorProvider;

public interface Provider extends CreatorProvider {
}
