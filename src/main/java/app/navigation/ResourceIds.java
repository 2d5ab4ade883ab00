/*
 * Single shared resource ID constant, named navControllerId.
 */
package app.navigation;

public abstract class ResourceIds {

    public static final int navControllerId = 2131363327;
}
