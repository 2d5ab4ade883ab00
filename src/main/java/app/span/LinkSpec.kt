package app.span

/**
 * A link that a caller marks out in a CustomTextView caption through setSpanEvent; the view keeps
 * it while it trims the caption to its line limit.
 */
class LinkSpec
