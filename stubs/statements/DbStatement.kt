// Stand-in for the layout library's database statements; not served here.
package statements

import actions.RecordRemoval
import android.database.sqlite.SQLiteDatabase

interface DbStatement {
    fun execute(db: SQLiteDatabase)
}

/** kind 1 runs a removal; kind 0 deletes the raw records whose ids it holds. */
class SimpleDbStatement(private val payload: Any, private val kind: Int) : DbStatement {
    override fun execute(db: SQLiteDatabase) {
        if (kind == 1) {
            (payload as RecordRemoval).run(db)
        } else {
            for (id in payload as Set<*>) db.delete("raw_json", "raw_json_id = ?", arrayOf(id as String))
        }
    }
}
