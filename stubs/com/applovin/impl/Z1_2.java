// Stand-in for datatransport's merged store transaction (kind 2: add to a log source's dropped-event count).
package com.applovin.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import dropped.DropReason;
import eventstore.SqlEventStore;

public class Z1_2 implements SqlEventStore.Transaction {
    private final String logSource;
    private final DropReason reason;
    private final long count;

    /**
     * The kind is ignored here, so every instance adds to the dropped count, unlike the real
     * class, which picks its work by kind.
     */
    public Z1_2(String logSource, DropReason reason, long count, int kind) {
        this.logSource = logSource;
        this.reason = reason;
        this.count = count;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        String[] key = {logSource, Integer.toString(reason.number)};
        try (Cursor c = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key)) {
            if (c.getCount() > 0) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                        new Object[]{count, logSource, reason.number});
            } else {
                db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                        new Object[]{logSource, reason.number, count});
            }
        }
        return null;
    }
}
