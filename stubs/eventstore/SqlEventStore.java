// Stand-in for Firebase datatransport's SQLite event store: events and dropped-event counts.
package eventstore;

import android.database.sqlite.SQLiteDatabase;

public class SqlEventStore {
    public interface Transaction {
        Object apply(SQLiteDatabase db);
    }

    private SQLiteDatabase db;

    public synchronized SQLiteDatabase openDatabase() {
        if (db == null) {
            // An in-memory database with just these two tables, so nothing outlives the process,
            // unlike the library's store, which keeps its events in a database file.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, payload TEXT)");
            db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        }
        return db;
    }

    public Object runInTransaction(Transaction transaction) {
        SQLiteDatabase db = openDatabase();
        db.beginTransaction();
        try {
            Object result = transaction.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** "(1, 2, 3)" for the given event ids. */
    public static String toIdList(Iterable<?> ids) {
        StringBuilder sb = new StringBuilder("(");
        for (Object id : ids) {
            sb.append(sb.length() > 1 ? ", " : "").append(((Number) id).longValue());
        }
        return sb.append(')').toString();
    }
}
