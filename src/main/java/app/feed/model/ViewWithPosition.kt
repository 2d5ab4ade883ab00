/*
 * Pairs an Android View with an integer position, and equality is identity.
 */
package app.feed.model

import android.view.View

class ViewWithPosition(val view: View, val position: Int)
