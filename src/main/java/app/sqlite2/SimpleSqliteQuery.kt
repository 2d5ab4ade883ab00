/*
 * Pairs an SQL string with an optional argument array. When bindTo is called, the ArgBinder
 * companion binds each argument to the statement by position. bindArg picks the bind method from
 * each value's runtime type.
 */
package app.sqlite2

/**
 * An SQLiteQuery implementation that can directly take values to be bound.
 */
class SimpleSqliteQuery constructor(
  override val query: String,
  private val bindArgs: Array<Any?>?
) : DiffAdapter {

  /**
   * With no arguments, bindArgs binds nothing because the array is null.
   */
  constructor(query: String) : this(query, null) {}

  override fun bindTo(statement: AppComponent) {
    ArgBinder.bindArgs(statement, bindArgs)
  }

  companion object ArgBinder {
    private fun bindArg(statement: AppComponent, index: Int, arg: Any?) {
      // Float, Int, Short and Byte are widened, and Boolean becomes 1 or 0; for example, true
      // binds as 1L and 2.5f as 2.5. Any other type throws IllegalArgumentException.
      when (arg) {
        null -> statement.bindNull(index)
        is ByteArray -> statement.bindBlob(index, arg)
        is Float -> statement.bindDouble(index, arg.toDouble())
        is Double -> statement.bindDouble(index, arg)
        is Long -> statement.bindLong(index, arg)
        is Int -> statement.bindLong(index, arg.toLong())
        is Short -> statement.bindLong(index, arg.toLong())
        is Byte -> statement.bindLong(index, arg.toLong())
        is String -> statement.bindString(index, arg)
        is Boolean -> statement.bindLong(index, (if (arg) 1 else 0).toLong())
        else -> throw IllegalArgumentException(
            "Cannot bind $arg at index $index Supported types: Null, ByteArray, Float, Double, " +
                "Long, Int, Short, Byte, String")
      }
    }

    fun bindArgs(statement: AppComponent, bindArgs: Array<Any?>?) {
      statement.run {
        // Binding indices are 1-based.
        bindArgs?.forEachIndexed { index, arg ->
          bindArg(this, index + 1, arg)
        }
      }
    }
  }

}
