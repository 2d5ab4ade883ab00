package app.dallanex

import app.brariza.OotdDetailUseCase

/**
 * Adds a load flag on top of the ootd.detail.items view model and passes the use case through unchanged.
 */
class OotdDetailViewModel(
    getOotdDetailUseCase: OotdDetailUseCase
) :
    ootd.detail.items.OotdDetailViewModel(
        getOotdDetailUseCase
    ) {

    var isDetailLoaded: Boolean = false
}
