/*
 * Implements the account repository by sending account deletion to the user repository and logout
 * and last-login tracking to the local repository, and reads a "code" query parameter out of a
 * URL.
 */
package account

import android.net.Uri
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import io.reactivex.Single

class AccountRepositoryImpl(private val localRepository: LocalRepository, private val userRepository: UserRepository) : AccountRepository {
    override fun getCodeFromUrl(url: String): String? {
        // Yields null when the URL has no code query parameter.
        return Uri.parse(url).getQueryParameter("code")
    }

    override fun deleteAccount(accountType: Int, code: String): Single<*> {
        return userRepository.deleteAccountConfirm(accountType, code)
    }

    override fun logout(): Single<*> {
        return localRepository.logout()
    }

    override fun clearLastLoginAccountType() {
        // Stores -1 as the cleared value.
        localRepository.setLastLoginAccountType(-1)
    }

    companion object
}
