/*
 * Carries the optional region and gender for a recommendation list request.
 */
package recommendation

data class RecommendationRequestParameter(val region: String?,
    val gender: Int?) {

    override fun toString()
        : String = "GetRecommendationListRequestParameter(region=$region, gender=$gender)"
}
