package common

/**
 * The same observer under the package these screens import.
 */
typealias ResultObserver<T> = observer.ResultObserver<T>
