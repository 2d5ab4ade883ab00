/*
 * Marker interface that gives CreatorProvider a local name; ScopedProvider both implements it and
 * wraps it.
 */
package app.di.scope;

import provider.CreatorProvider;

public interface ProviderContract extends CreatorProvider {
}
