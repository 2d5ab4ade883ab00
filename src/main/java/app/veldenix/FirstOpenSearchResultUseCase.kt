/*
 * Reads the stored VeldeNix first-open result flag. map delegates to getFirstOpenVeldeNixResult,
 * which returns preference storage's nullable isFirstOpenVeldeNixResult unchanged.
 */
package app.veldenix

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import usecase.BooleanLiveMapper

class FirstOpenSearchResultUseCase(
    private val preferenceStorage: PreferenceStorage
) : BooleanLiveMapper<Unit, Boolean?>() {

    override fun map(parameter: Unit): Boolean? {
        return getFirstOpenVeldeNixResult(parameter)
    }

    /**
     * Null passes straight through; no default is put in its place here.
     */
    protected fun getFirstOpenVeldeNixResult(parameter: Unit): Boolean? {
        return preferenceStorage.isFirstOpenVeldeNixResult
    }
}
