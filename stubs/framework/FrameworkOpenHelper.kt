// Stand-in for a framework-backed SQLite open helper: hands on to the callback's platform helper.
package framework

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import sqlite.OpenHelper

class FrameworkOpenHelper(
    context: Context,
    name: String?,
    callback: SQLiteOpenHelper,
    noBackupDirectory: Boolean
) : OpenHelper
