package app.closet.api

import app.closet.model.MyClosetParams
import app.closet.model.RegisterFrMyClosetParams
import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.request.PostMyClosetItemRequest
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Data source implementation for 'MyCloset' screen.
 */
class MyClosetDataSourceImpl(private val api: RenleRiaService) : MyClosetDataSource {

    /**
     * Method for calling getMyCloset api
     *
     * @param parameters: params for request API.
     * @return Single containing MyClosetResponse or throwable.
     */
    override fun getMyCloset(parameters: MyClosetParams): Single<MyClosetResponse> {
        // Only gender, brand, page and result limit are forwarded; any other fields of the params
        // are not sent.
        return api.getMyClosetFromSever(
            parameters.gender,
            parameters.brand,
            parameters.page,
            parameters.resultLimit
        )
    }

    /**
     * Method for calling postMyCloset api.
     *
     * @param parameters: params for request API.
     * @return Completable.
     */
    override fun postMyCloset(parameters: RegisterFrMyClosetParams): Completable {
        // The request carries only the item name and size; the id field of the params is sent as
        // the item name.
        return api.postMyCloset(
            PostMyClosetItemRequest(
                pfName = parameters.idPfName,
                sizeName = parameters.sizeName
            )
        )
    }
}
