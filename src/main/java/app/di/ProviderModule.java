/*
 * Abstract type with no members, so it declares no bindings itself.
 */
package app.di;

public abstract class ProviderModule {

}
