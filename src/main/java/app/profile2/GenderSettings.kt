/*
 * Holds a gender choice that starts at Gender.ALL, next to an injected LocalRepository.
 */
package app.profile2

import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.source.LocalRepository

class GenderSettings(
        private val localRepository: LocalRepository
) {

    private var gender: Gender = Gender.ALL
}
