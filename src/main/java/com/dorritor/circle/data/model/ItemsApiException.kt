package com.dorritor.circle.data.model

/**
 * An item list request that succeeded but has nothing to show; [errorType] says which case.
 */
class ItemsApiException(val errorType: ErrorType) : Exception(errorType.name) {

    enum class ErrorType {
        TYPE_NO_SAVED_ITEMS_YET
    }
}
