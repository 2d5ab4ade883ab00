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
     * results from later connectInstagram calls are dropped.
     */
    private val subject: BehaviorSubject<InstagramConnectionResponse> = BehaviorSubject.create()

    override fun getSubject() = subject

    override fun connectInstagram(code: String) {
        userRepository.connectionInstagram(code)
                .singleIoToMain()
                .subscribe(Consumer { subject.onNext(it) }, Consumer { subject.onError(it) })
    }
}
