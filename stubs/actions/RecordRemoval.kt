// Stand-in for the layout library's stored-record removal: collects the ids its matcher accepts.
package actions

import android.database.sqlite.SQLiteDatabase
import storage.JsonRecordDatabase
import storedvalues.KeyMatcher

class RecordRemoval(database: JsonRecordDatabase, private val matcher: KeyMatcher, private val removedIds: MutableSet<String>) {
    fun run(db: SQLiteDatabase) {
        db.rawQuery("SELECT raw_json_id FROM raw_json", null).use {
            while (it.moveToNext()) if (matcher.matches(it.getString(0))) removedIds.add(it.getString(0))
        }
    }
}
