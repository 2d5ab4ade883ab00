/*
 * Dagger factory assembling CameraRollGalleryViewModel from three Providers: an all-albums use
 * case, an images-by-album use case and an analytics helper. create stores the providers. Each
 * get() resolves them in constructor-argument order and hands the values to newInstance, which
 * returns a new view model per call. Nothing is cached between calls, so any sharing of the use
 * cases depends only on how their providers were bound.
 */
package app.gallery2;

import analytics2.AnalyticsHelper;
import com.dorritor.circle.architecture.domain.usecases.media.GetAllAlbumsUseCase;
import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CameraRollPresenterFactory implements Factory<CameraRollGalleryViewModel> {
    private final Provider<GetAllAlbumsUseCase> getAllAlbumsUseCase;
    private final Provider<GetGalleryImagesByAlbumUseCase> getGalleryImgUseCase;
    private final Provider<AnalyticsHelper> analyticsHelper;

    /**
     * The constructor is private, so factories come only from create. The field names hold the
     * same providers passed in, in the same order.
     */
    private CameraRollPresenterFactory(Provider<GetAllAlbumsUseCase> getAllAlbumsUseCase, Provider<GetGalleryImagesByAlbumUseCase> getGalleryImgUseCase, Provider<AnalyticsHelper> analyticsHelper) {
        this.getAllAlbumsUseCase = getAllAlbumsUseCase;
        this.getGalleryImgUseCase = getGalleryImgUseCase;
        this.analyticsHelper = analyticsHelper;
    }

    public static CameraRollPresenterFactory create(Provider<GetAllAlbumsUseCase> getAllAlbumsUseCase,
                                                    Provider<GetGalleryImagesByAlbumUseCase> getGalleryImgUseCase, Provider<AnalyticsHelper> analyticsHelper) {
        return new CameraRollPresenterFactory(getAllAlbumsUseCase, getGalleryImgUseCase, analyticsHelper);
    }

    public static CameraRollGalleryViewModel newInstance(GetAllAlbumsUseCase getAllAlbumsUseCase, GetGalleryImagesByAlbumUseCase getGalleryImgUseCase, AnalyticsHelper analyticsHelper) {
        return new CameraRollGalleryViewModel(getAllAlbumsUseCase, getGalleryImgUseCase, analyticsHelper);
    }

    @Override
    public CameraRollGalleryViewModel get() {
        // A new CameraRollGalleryViewModel is built on every call. Callers that need one shared
        // instance must keep it themselves.
        return newInstance(getAllAlbumsUseCase.get(), getGalleryImgUseCase.get(), analyticsHelper.get());
    }
}
