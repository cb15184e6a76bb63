/*
 * Keeps one SQLite helper a process for push_event.db at version 1, made lazily. The constructor
 * opens the writable database at once and leaves database null when that fails, so callers must
 * check it.
 */
package app.push.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The push module's event store, for events logged outside the main process: one "event" table
 * (category, tag, label, value, ext_value, ext_json). Writers lock on the instance.
 */
public class PushEventDb extends SQLiteOpenHelper {

    private static volatile PushEventDb instance;

    public SQLiteDatabase database;

    private PushEventDb(Context context) {
        super(context, "push_event.db", null, 1);
        try {
            database = getWritableDatabase();
        } catch (Throwable e) {
            database = null;
        }
    }

    public static PushEventDb getInstance(Context context) {
        if (instance == null) {
            synchronized (PushEventDb.class) {
                // A null context with no instance yet makes nothing, and null is returned.
                if (instance == null && context != null) {
                    // The application context is kept, so the singleton holds no activity; the
                    // given context is used only when it has none.
                    instance = new PushEventDb(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS event (_id INTEGER PRIMARY KEY AUTOINCREMENT, category TEXT, tag TEXT,"
                + " label TEXT, value INTEGER, ext_value INTEGER, ext_json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
