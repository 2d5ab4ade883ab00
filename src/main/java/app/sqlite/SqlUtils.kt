/*
 * SQLite helpers. execute runs one statement by stepping it once and then closing it, and
 * throwSqlException builds a code-and-message text and throws SQLException.
 */
package app.sqlite

import android.database.SQLException

fun SqliteDatabase.execute(sql: String) {
    prepare(sql).use { it.step() }
}

fun throwSqlException(code: Int, errorMsg: String?): Nothing {
    val builder = StringBuilder()
    builder.append("Error code: $code")
    if (errorMsg != null) {
        builder.append(", message: $errorMsg")
    }
    throw SQLException(builder.toString())
}
