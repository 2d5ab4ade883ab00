package app.deeplink

/** A span's place in a text: [start] inclusive, [end] exclusive. */
data class SpanRange(val start: Int, val end: Int)
