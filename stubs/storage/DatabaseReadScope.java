// Stand-in for the layout library's raw-JSON database read scope.
package storage;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseReadScope {
    public final SQLiteDatabase db;

    public DatabaseReadScope(SQLiteDatabase db) {
        this.db = db;
    }
}
