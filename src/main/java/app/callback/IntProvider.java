/*
 * Callback contract with a single method that returns an int count.
 */
package app.callback;

public interface IntProvider {
    int count();
}
