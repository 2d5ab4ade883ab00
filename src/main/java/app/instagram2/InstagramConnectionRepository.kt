package app.instagram2

import app.extensions.singleIoToMain
import com.dorritor.circle.data.source.datasource.UserDataSource
import com.dorritor.circle.data.source.remote.response.InstagramConnectionResponse
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class InstagramConnectionRepository(
        private val userRepository: UserDataSource
) : InstagramConnectionGateway {
    /**
     * Replays the latest result to late subscribers. After onError the subject is terminated, so
     * the next connectInstagram call starts a fresh subject, available from getSubject.
     */
    private var subject: BehaviorSubject<InstagramConnectionResponse> = BehaviorSubject.create()

    override fun getSubject() = subject

    override fun connectInstagram(code: String) {
        if (subject.hasThrowable()) subject = BehaviorSubject.create()
        userRepository.connectionInstagram(code)
                .singleIoToMain()
                .subscribe(Consumer { subject.onNext(it) }, Consumer { subject.onError(it) })
        // Observers must call getSubject again after an error to receive later results.
    }
}
