package app.initialpage.usecase

/**
 * Input of InitialPageHistoryUseCase: page is sent as result_limit and count as tab_category.
 */
data class InitialPageHistoryParams(val page: Int, val count: Int)

typealias KeywordHistoryRequest = InitialPageHistoryParams
