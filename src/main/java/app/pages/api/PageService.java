/*
 * Declares an RxJava contract: load pages as a Single, prefetch one page as a Completable.
 */
package app.pages.api;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface PageService {

    Single loadPages();

    Completable prefetch(int page);
}
