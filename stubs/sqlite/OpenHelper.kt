// Stand-in for a SQLite open-helper factory's config and helper; not served here under this shape.
package sqlite

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

interface OpenHelper

class OpenHelperConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SQLiteOpenHelper,
    @JvmField val noBackupDirectory: Boolean
)

interface OpenHelperFactory {
    fun createSession(config: OpenHelperConfig): OpenHelper
}
