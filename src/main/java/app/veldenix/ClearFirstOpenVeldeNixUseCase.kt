/*
 * Sets the stored VeldeNix first-open flag to false. map delegates to clearFirstOpenVeldeNix,
 * which writes through preference storage and returns nothing.
 */
package app.veldenix

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import usecase.BooleanLiveMapper

class ClearFirstOpenVeldeNixUseCase(
    private val preferenceStorage: PreferenceStorage
) : BooleanLiveMapper<Unit, Unit>() {

    override fun map(parameter: Unit) {
        return clearFirstOpenVeldeNix(parameter)
    }

    protected fun clearFirstOpenVeldeNix(parameter: Unit) {
        return preferenceStorage.setFirstOpenVeldeNix(false)
    }

}
