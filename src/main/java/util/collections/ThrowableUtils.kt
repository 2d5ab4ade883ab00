package util.collections

val Throwable.isProcessCanceled: Boolean
    get() {
        var c: Class<*>? = javaClass
        do {
            // Compares names, not types, so there is no dependency on that class; subclasses match
            // through the superclass walk.
            if (c!!.canonicalName == "com.intellij.openapi.progress.ProcessCanceledException") return true
            c = c.superclass
        } while (c != null)
        return false
    }

// Rethrows the throwable; the return type lets callers write `throw throwUnchecked(e)`
fun throwUnchecked(e: Throwable): RuntimeException = throw e
