/*
 * Holds the closet ids that ItemRepository.deleteMyCloset receives as its request.
 */
package app.di.factory

data class DeleteMyClosetRequest(
  @F5.c_2("id_my_closet_list") val idList: List<Int>
)
