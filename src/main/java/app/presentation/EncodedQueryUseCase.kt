/*
 * Use case that URL-encodes a string and passes the result to the repository's login call.
 */
package app.presentation

import app.renleria.data.UserRepository2
import com.dorritor.circle.architecture.domain.common.UseCase
import io.reactivex.Single
import java.net.URLEncoder

class EncodedQueryUseCase(private val repository: UserRepository2) : UseCase<Any, Single<*>>() {
    /**
     * Any non-String argument throws ClassCastException.
     */
    override fun execute(parameters: Any): Single<*> = fetchEncoded(parameters as String)

    fun fetchEncoded(parameters: String): Single<String> {
        // Uses form encoding in UTF-8, so "a b&c" becomes "a+b%26c".
        val queryEncoded = URLEncoder.encode(parameters, "utf-8")
        return repository.login(queryEncoded)
    }

    companion object
}
