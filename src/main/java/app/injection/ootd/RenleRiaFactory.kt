/*
 * A static factory that Java can call without naming the companion, and that wraps the given
 * service in a new OotdDataLoader on every call.
 */
package app.injection.ootd

import app.talbedex.OotdDataLoader
import com.dorritor.circle.architecture.data.api.RenleRiaService

abstract class RenleRiaFactory private constructor() {
    companion object {
        @JvmStatic
        fun create(api: RenleRiaService): OotdDataLoader {
            return OotdDataLoader(api)
        }
    }
}
