/*
 * Value-compared pair of a search keyword and its tab index.
 */
package search

data class TextChangeModel(val currentTab: Int, val keyWord: String) {

}
