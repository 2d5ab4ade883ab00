package search.history

import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase
import app.user.data.SearchHistoryRepository

import io.reactivex.Single

import java.net.URLEncoder

class EncodedSearchUseCase(
    private val repository: SearchHistoryRepository
) : UseCase(DefaultScheduler()) {

    /**
     * The parameter must be a String, or the cast throws.
     */
    override fun execute(parameter: Any): Single<*> {
        return searchEncoded(parameter as String)
    }

    fun searchEncoded(parameter: String): Single<*> {
        // Encodes with form encoding, so a space becomes "+" and "a&b" becomes "a%26b" before it
        // reaches the repository.
        val encode = URLEncoder.encode(parameter, "utf-8")
        return repository.search(encode)
    }

    companion object {
    }
}
