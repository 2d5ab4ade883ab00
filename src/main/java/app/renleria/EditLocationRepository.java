/*
 * Declares one lookup that turns a location search query into an RxJava Single.
 */
package app.renleria;

import app.feed.model.LocationSearchQuery;

import io.reactivex.Single;

public interface EditLocationRepository {
    Single fetch(LocationSearchQuery query);
}
