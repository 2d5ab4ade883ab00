/*
 * Declares one operation: prefetch from an integer offset, completing as an RxJava Completable.
 */
package app.actions;

import io.reactivex.Completable;

public interface PrefetchAction {

    Completable prefetch(int offset);

}
