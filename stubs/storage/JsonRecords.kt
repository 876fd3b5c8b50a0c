// Stand-in for the layout library's raw-JSON database and its cached repository; not served here.
package storage

import android.database.sqlite.SQLiteDatabase
import app.adapters2.MultiplexLambda
import org.json.JSONObject
import records.JsonRecord
import statements.DbStatement

class RecordError(message: String, cause: Throwable? = null) : Exception(message, cause)

class RecordLoadResult(@JvmField val items: List<*>, @JvmField val errors: List<*>) {
    companion object {
        @JvmField val EMPTY = RecordLoadResult(emptyList<Any>(), emptyList<Any>())
    }
}

class JsonRecordDatabase(@JvmField val db: SQLiteDatabase) {
    init {
        db.execSQL("CREATE TABLE IF NOT EXISTS raw_json (raw_json_id TEXT PRIMARY KEY, raw_json_data TEXT)")
    }

    class RunResult(@JvmField val errors: List<Throwable>)

    /** Runs statements in one transaction; a failure becomes the result's error. */
    inner class Runner {
        fun run(kind: Int, vararg statements: DbStatement): RunResult = try {
            db.beginTransaction()
            try {
                statements.forEach { it.execute(db) }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
            RunResult(emptyList())
        } catch (e: Exception) {
            RunResult(listOf(e))
        }
    }

    @JvmField val runner = Runner()

    fun readByIds(ids: Set<*>): List<JsonRecord> {
        val cursor = MultiplexLambda(ids, 20).invoke(DatabaseReadScope(db)) as android.database.Cursor
        return cursor.use {
            generateSequence { if (it.moveToNext()) JsonRecord(it.getString(0), JSONObject(it.getString(1))) else null }.toList()
        }
    }

    companion object {
        @JvmStatic fun wrapError(database: JsonRecordDatabase, e: Exception, operation: String) = RecordError(operation, e)
    }
}

class JsonRecordRepository(@JvmField val database: JsonRecordDatabase) {
    @JvmField val cache = HashMap<String, JsonRecord>()

    companion object {
        @JvmStatic fun toRecordErrors(failures: List<*>): List<RecordError> =
            failures.map { it as? RecordError ?: RecordError("Database error", it as Throwable) }
    }
}
