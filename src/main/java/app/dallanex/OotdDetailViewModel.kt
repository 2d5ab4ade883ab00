package app.dallanex

import app.brariza.OotdDetailUseCase

/**
 * Adds a load flag on top of the app.brariza view model and passes the use case through unchanged.
 */
class OotdDetailViewModel(
    getOotdDetailUseCase: OotdDetailUseCase
) :
    app.brariza.OotdDetailViewModel(
        getOotdDetailUseCase
    ) {

    var isDetailLoaded: Boolean = false
}
