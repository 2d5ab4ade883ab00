/*
 * Declares a store of ProductInfo items addressed both by int key and by name, plus clear and a
 * session id.
 */
package app.storage;

import app.explore3.ProductInfo;

public interface LocalStore {
    void clear();

    boolean contains(int i);

    boolean hasKey(String key);

    ProductInfo getItem(int i);

    ProductInfo getItemByName(String name);

    String getSessionId();

    void setItem(int i, ProductInfo productInfo);

    void putItem(String name, ProductInfo item);
}
