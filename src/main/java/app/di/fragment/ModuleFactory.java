/*
 * Returns a new TipsUploadReviewPreviewViewModel on every get, from one shared factory that the
 * holder class creates on the first getInstance call.
 */
package app.di.fragment;

import inject.ProviderFactory;

public final class ModuleFactory implements ProviderFactory {
    public static ModuleFactory getInstance() {
        return SingletonHolder2.INSTANCE;
    }

    public static TipsUploadReviewPreviewViewModel newInstance() {
        return new TipsUploadReviewPreviewViewModel();
    }

    @Override
    public TipsUploadReviewPreviewViewModel get() {
        return newInstance();
    }

    /**
     * The JVM initializes INSTANCE once, thread-safely, when getInstance first touches this class.
     */
    private static abstract class SingletonHolder2 {
        static final ModuleFactory INSTANCE = new ModuleFactory();
    }
}
