/*
 * execute delegates to searchEncoded, which URL-encodes the string as UTF-8 form data and passes
 * the encoded value to repository.getChangeUserID. For example, "a b&c" is sent as "a+b%26c".
 */
package search.history

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.setting.change.ChangeUserIDRepository as SearchHistoryRepository
import com.dorritor.circle.architecture.data.entities.SignUpUserNameResponse

import io.reactivex.Single

import java.net.URLEncoder

class EncodedSearchUseCase(
    private val repository: SearchHistoryRepository
) : SingleUseCase<String, SignUpUserNameResponse>() {

    /**
     * The parameter is the user id to check.
     */
    override fun execute(parameter: String): Single<SignUpUserNameResponse> {
        return searchEncoded(parameter)
    }

    fun searchEncoded(parameter: String): Single<SignUpUserNameResponse> {
        // The charset is named as "utf-8", a charset every Java platform supports, and spaces
        // become '+' rather than "%20".
        val encode = URLEncoder.encode(parameter, "utf-8")
        return repository.getChangeUserID(encode)
    }

    companion object {
    }
}
