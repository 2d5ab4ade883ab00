package app.ui.webview

import android.net.Uri
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import io.reactivex.Single

/**
 * アカウントに関する保存データを取扱うリポジトリの実装
 *
 * @param localRepository ローカルデータ
 * @param userRepository ユーザ
 */
class AccountRepositoryImpl(
  private val localRepository: LocalRepository,
  private val userRepository: UserRepository
) : AccountRepository {
  /**
   * ユーザーの最終ログインタイプデータを消す
   */
  override fun clearLastLoginType() {
    // Clearing stores -1 instead of removing the entry.
    localRepository.setLastLoginAccountType(-1)
  }

  /**
   * アカウントの削除を確定する
   *
   * @param accountId アカウントのID
   * @param code 削除用コード
   */
  override fun confirmDeleteAccount(accountId: Int, code: String): Single<*> {
    return userRepository.deleteAccountConfirm(accountId, code)
  }

  /**
   * URLのクエリからコードを取得する
   *
   * @param url URL
   */
  override fun extractCode(url: String): String {
    // Returns an empty string, not null, when there is no code parameter. The value comes back
    // percent-decoded. An opaque URI such as mailto:x makes getQueryParameter throw
    // UnsupportedOperationException.
    return Uri.parse(url).getQueryParameter("code").orEmpty()
  }

  /**
   * ログアウトする
   */
  override fun logout(): Single<*> {
    return localRepository.logout()
  }

  companion object
}
