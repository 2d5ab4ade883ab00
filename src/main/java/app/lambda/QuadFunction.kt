package app.lambda

/** Combines the latest values of four sources into one. */
typealias QuadFunction = (Any?, Any?, Any?, Any?) -> Any?
