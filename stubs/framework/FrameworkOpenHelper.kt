// Stand-in for a framework-backed SQLite open helper: hands on to the callback's platform helper.
package framework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import sqlite.OpenHelper

class FrameworkOpenHelper(
    val context: Context,
    val name: String?,
    private val callback: SQLiteOpenHelper,
    val noBackupDirectory: Boolean
) : OpenHelper {
    override val writableDatabase: SQLiteDatabase get() = callback.writableDatabase
}
