/*
 * Stores app analytics in a local SQLite database and turns it into upload-ready JSON packs.
 * Sessions, page durations, events and misc logs are written as rows keyed by a session row id.
 * batchSession reads one session's rows, packs them with launch and terminate records and a header
 * into a single JSON string, and inserts that into the queue table, deleting the source rows in
 * the same transaction. getLog walks the queue in id order, and onLogSent either deletes a log or
 * counts a failed retry until the log is five days old or has failed ten times. Most methods are
 * synchronized on the single instance from getInstance, and DatabaseHelper creates and migrates
 * the schema at version 11.
 */
package app.log.reaper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.ss.android.common.applog.AppLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.CommonUtils;
import app.monitor.util.MonitorUtils;
import app.monitor2.MonitorHandler;

/**
 * SQLite store for app log sessions, pages, events and packed logs.
 */
public class AppLogDatabase {

    /**
     * onDowngrade drops every table named here before calling onCreate. A table created in
     * onCreate but missing from this list would survive a downgrade with its old schema, because
     * onCreate only uses CREATE TABLE IF NOT EXISTS.
     */
    public final static String[] TABLE_NAMES = new String[]{
            "event", "page", "session", "misc_log", "succ_rate", "queue"
    };

    /**
     * Cursors built from these arrays are read by position, so the order matters. The page loop in
     * batchSession reads index 1 as the page name and index 2 as the duration.
     */
    public static final String[] pageColumns = new String[]{
            "_id", "name", "duration", "session_id"
    };

    /**
     * getLog reads indexes 0, 1 and 3 to 6 of this projection. Index 2, is_crash, is selected but
     * never read.
     */
    public static final String[] queueColumns = new String[]{
            "_id", "value", "is_crash", "timestamp", "retry_count", "retry_time", "log_type"
    };

    /**
     * getLastSession maps these positions onto Session fields. Index 1, the value column, becomes
     * the string session id, and index 3, duration, is not read.
     */
    public static final String[] sessionColumns = new String[]{
            "_id", "value", "timestamp", "duration", "non_page", "app_version",
            "version_code", "pausetime", "launch_sent", "event_index"
    };

    /**
     * batchSession reads every index here except 9, session_id, because the query already filters
     * on the session row. Reordering these names would shift every getLong and getInt in that
     * loop.
     */
    public static final String[] eventColumns = new String[]{
            "_id", "category", "tag", "label", "value", "ext_value", "ext_json", "user_id",
            "timestamp", "session_id", "event_index", "user_type", "user_is_login", "user_is_auth"
    };
    /**
     * getMiscLogs reads index 0 as the row id, 1 as the log type and 2 as the JSON value.
     */
    public static final String[] miscLogColumns = new String[]{
            "_id", "log_type", "value", "session_id"
    };

    /**
     * Guards only the lazy creation of instance. The database methods synchronize on the instance
     * itself.
     */
    public static final Object lock = new Object();
    /**
     * Assigned once under lock by getInstance and never cleared in this class.
     */
    public static AppLogDatabase instance;
    /**
     * Read only when DatabaseHelper is constructed, which happens once, when the singleton is
     * created. Changing it after the first getInstance call does not change the open database.
     */
    public volatile static String databaseName = "ss_app_log.db";
    /**
     * Holds the application context passed in by getInstance.
     */
    public final Context context;
    /**
     * Opened in the constructor. Methods check for null or closed first and return -1, null or
     * false instead of touching it.
     */
    public SQLiteDatabase database;
    /**
     * Within this class this set is only read: batchSession reports a repeat first launch when the
     * previous session's row id is in both this set and firstLaunchSessionIds.
     */
    public final Set<Long> launchedSessionIds = new HashSet<Long>();
    public final Set<Long> firstLaunchSessionIds = new HashSet<Long>();

    /**
     * getWritableDatabase opens the file and runs onCreate, onUpgrade or onDowngrade on the
     * calling thread. It throws if the database cannot be opened, so a failed open leaves no
     * instance.
     */
    public AppLogDatabase(Context context) {
        DatabaseHelper helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();
        this.context = context;
    }

    /**
     * Locks on every call, not just the first. It stores the application context, so the
     * long-lived singleton holds no reference to the caller's own context.
     */
    public static AppLogDatabase getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new AppLogDatabase(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * Null-safe and idempotent. Any exception from close is swallowed so that cleanup in finally
     * blocks cannot hide the original result.
     */
    public static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Ends the transaction only if one is still open. When setTransactionSuccessful was not called
     * first, endTransaction rolls back every write made since beginTransaction.
     */
    public static void closeCursorAndEndTransaction(Cursor cursor, SQLiteDatabase db) {
        closeCursor(cursor);
        try {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Packs the terminate record, events, misc logs and launches of a session into one queue log.
     * Returns the id of the queue log, 0 if nothing was packed or packing failed, -1 if the db is not open.
     */
    public synchronized long batchSession(
            Session prevSession, Session session, JSONObject header, boolean isTerminate,
            long[] lastSessionEventId, String[] packString,
            List<AppLog.LogSessionListener> sessionListeners,
            boolean failRemoveSession, JSONObject timeSyncValue) {
        // Returns -1, not 0, so callers can tell a closed database apart from a call that had
        // nothing to pack.
        if (database == null || !database.isOpen()) {
            CommonUtils.logWarn("batchSession db not establish and open");
            return -1;
        }
        // Binds the previous session's row id. It is reused for the page query, the plain event
        // query and every delete below.
        long prevSessionId = prevSession.rowId;
        String[] whereArgs = new String[]{String.valueOf(prevSessionId)};

        //diagnose
        StringBuilder sizeSb = new StringBuilder("log size monitor: ");
        //diagnose
        StringBuilder batchSb = new StringBuilder("batch log: ");

        // Collects the pack's sections: terminate, event, event_v3, log_data and launch. This
        // method never puts item_impression itself; that key is checked later in case a listener
        // added it to this same object during notifyBatchEvent.
        JSONObject packer = new JSONObject();
        // Stays 0 when nothing is packed or when an exception is caught, which is the value
        // returned on those paths.
        long packerId = 0;
        Cursor cursor = null;
        // sizes checked when packing runs out of memory
        int length = 0;
        // length and largeSize are declared outside the try so the OutOfMemoryError handler can
        // decide from them whether to rethrow.
        int largeSize = 0;
        try {
            // The pack header defaults to the current header. If the stored session has both an
            // app version and a positive version code, a copy limited to HeaderKeys.NAMES is made
            // and those two values are overwritten. For example, a current header with app_version
            // 2.0 and a session stored under 1.9 and 19 gives a pack header of 1.9 and 19.
            JSONObject prevSessionHeader = header;
            if (!MonitorUtils.isEmptyString(prevSession.appVersion)
                    && prevSession.versionCode > 0) {
                prevSessionHeader = new JSONObject(header, HeaderKeys.NAMES);
                prevSessionHeader.put("app_version", prevSession.appVersion);
                prevSessionHeader.put("version_code", prevSession.versionCode);
            }

            HeaderKeys.prepare();

            // Every delete below, the inserts made by getMiscLogs and the queue insert share this
            // transaction. If an exception escapes before setTransactionSuccessful, the finally
            // block rolls everything back and the rows stay for the next call.
            database.beginTransaction();

            // Holds at most two records: the previous session's launch and the current session's
            // launch.
            JSONArray launches = new JSONArray();
            boolean debug = AppLog.isDebug;
            // whether the previous session still needs a launch record
            boolean needPrevLaunch = false;

            // page durations of the previous session become its terminate record
            if (!prevSession.nonPage && !isTerminate) {
                // Page durations are read only for a foreground session outside a terminate call.
                // At most 500 rows are read, in insertion order.
                cursor = database.query(DatabaseHelper.PAGE_TABLE_NAME, pageColumns,
                        "session_id = ?", whereArgs, null, null, "_id ASC", "500");
                int pageRecordCount = 0;
                int totalDuration = 0;
                JSONArray pages = new JSONArray();

                while (cursor.moveToNext()) {
                    String name = cursor.getString(1);
                    int duration = cursor.getInt(2);

                    // Rows with an empty name or a duration of zero or less are skipped and count
                    // toward neither the total nor the page list.
                    if (MonitorUtils.isEmptyString(name) || duration <= 0) {
                        continue;
                    }

                    JSONArray activity = new JSONArray();
                    activity.put(0, name);
                    activity.put(1, duration);
                    // Example: rows (A,30), (B,0) and (C,45) give pages [[A,30],[C,45]],
                    // totalDuration 75 and pageRecordCount 2.
                    totalDuration += duration;

                    pageRecordCount++;
                    pages.put(activity);
                }
                // Closed explicitly because cursor is reassigned to the event query next, and the
                // finally block only closes the last cursor assigned.
                cursor.close();

                // With no usable pages there is no terminate record, so needPrevLaunch asks for a
                // launch record to stand in for the session.
                if (pageRecordCount > 0) {
                    JSONObject terminate = new JSONObject();
                    terminate.put("duration", totalDuration);
                    terminate.put("datetime", AppLog.formatTime(prevSession.startTime));
                    terminate.put("session_id", prevSession.sessionId);
                    terminate.put("activites", pages);
                    terminate.put("local_time_ms", System.currentTimeMillis());
                    // The static launchFrom is reset to 0 after use, so only one terminate record
                    // carries it.
                    int launchFrom = AppLog.launchFrom;
                    if (launchFrom > 0) {
                        terminate.put("launch_from", launchFrom);
                        AppLog.launchFrom = 0;
                    }
                    if (!TextUtils.isEmpty(AppLog.getAbSdkVersion())) {
                        terminate.put("ab_sdk_version", AppLog.getAbSdkVersion());
                    }
                    if (!TextUtils.isEmpty(null)) {
                        terminate.put("user_unique_id", null);
                    }

                    AppLog.fillEventIndex(terminate);
                    // Listeners get the same terminate object that is then put into the pack, so
                    // any change they make to it is sent.
                    notifyTerminate(sessionListeners, prevSession.rowId, prevSession.sessionId, terminate);
                    JSONArray terminates = new JSONArray();
                    terminates.put(terminate);
                    // terminate is always an array, here holding a single record.
                    packer.put("terminate", terminates);
                    batchSb.append("terminate: ").append(prevSession.sessionId).append(",")
                            .append(prevSession.startTime).append(",").append(totalDuration).append(",")
                            .append(pages.length()).append(";");

                    EventMonitor.onEvent(MonitorHandler.EventType2.terminate, MonitorHandler.EventState.init);
                } else {
                    needPrevLaunch = true;
                }
            }

            String sid;
            String[] where;
            // lastSessionEventId is a one-element in/out array. On a terminate call with a
            // positive value, only events after the last id already packed are selected. For
            // example, if an earlier call packed ids up to 812, this query selects _id > 812 for
            // the same session row.
            if (isTerminate) {
                if (lastSessionEventId[0] > 0L) {
                    sid = DatabaseHelper.EVENT_COLUMN_ID + " > ?"
                            + " AND " + DatabaseHelper.EVENT_COLUMN_SESSION_ID + "=?";
                    where = new String[]{
                            String.valueOf(lastSessionEventId[0]),
                            String.valueOf(prevSession.rowId)
                    };
                } else {
                    sid = DatabaseHelper.EVENT_COLUMN_SESSION_ID + " = ?";
                    where = whereArgs;
                }
            } else {
                sid = DatabaseHelper.EVENT_COLUMN_SESSION_ID + " = ?";
                where = whereArgs;
            }

            // Despite the names, lastEventId ends as the smallest id read and firstEventId as the
            // largest. For ids 5, 6 and 9, lastEventId is 5 and firstEventId is 9. Both keep their
            // sentinel values when no row is read.
            long lastEventId = Long.MAX_VALUE;
            long firstEventId;

            // Reads at most 200 events, oldest first. The 200 limit ties in with the allEventCount
            // check that decides below whether to delete only part of the session's events.
            cursor = database.query(DatabaseHelper.EVENT_TABLE_NAME,
                    eventColumns, sid, where, null, null, "_id ASC", "200");

            JSONArray events = new JSONArray();
            JSONArray eventsV3 = new JSONArray();
            int eventCount = 0;
            int allEventCount = 0;
            firstEventId = Long.MIN_VALUE;
            //diagnose data.
            int totalSize = 0;
            int size = 0;
            String largeCategory = null;

            while (cursor.moveToNext() && allEventCount <= 200) {
                long eventLogId = cursor.getLong(0);
                String category = cursor.getString(1);
                String tag = cursor.getString(2);
                // NULL columns become null or 0, so the optional fields below are simply left out
                // of the JSON.
                String label = cursor.isNull(3) ? null : cursor.getString(3);
                long value = cursor.isNull(4) ? 0 : cursor.getLong(4);
                long extValue = cursor.isNull(5) ? 0 : cursor.getLong(5);
                String extJson = cursor.isNull(6) ? null : cursor.getString(6);
                long eventUserId = cursor.isNull(7) ? 0 : cursor.getLong(7);
                long eventTime = cursor.getLong(8);
                // Index 10 is event_index. Index 9, session_id, is skipped because the query
                // already filtered on it.
                long eventIndex = cursor.getLong(10);
                int eUserType = cursor.isNull(11) ? 0 : cursor.getInt(11);
                int eUserIsLogin = cursor.isNull(12) ? 0 : cursor.getInt(12);
                int eUserIsAuth = cursor.isNull(13) ? 0 : cursor.getInt(13);

                if (lastEventId > eventLogId) {
                    lastEventId = eventLogId;
                }
                if (firstEventId < eventLogId) {
                    firstEventId = eventLogId;
                }

                JSONObject eventObj = null;
                // Malformed ext_json is reported and the event continues with an empty object, so
                // it is still packed but without its extra fields.
                if (!MonitorUtils.isEmptyString(extJson)) {
                    try {
                        eventObj = new JSONObject(extJson);
                    } catch (Exception e) {
                        EventMonitor.onNamedEvent(category, MonitorHandler.EventState.f_to_pack);
                    }
                }
                if (eventObj == null) {
                    eventObj = new JSONObject();
                }
                int event_v3_tag = eventObj.optInt("_event_v3", 0);
                // The v3 format is used only when ext_json carries _event_v3 equal to 1 and the
                // category is event_v3, ignoring case. Any other row takes the legacy path, even
                // if it carries the flag.
                boolean isEventV3 = (event_v3_tag == 1) && !MonitorUtils.isEmptyString(category)
                        && category.equalsIgnoreCase("event_v3");
                if (isEventV3) {
                    try {
                        JSONObject event = new JSONObject();
                        // nt and the _event_v3 flag are taken out of params, and ab_sdk_version is
                        // lifted from params to the top level of the v3 record.
                        if (eventObj.has("nt")) {
                            event.put("nt", eventObj.optInt("nt"));
                        }
                        eventObj.remove("nt");
                        eventObj.remove("_event_v3");

                        // User fields are written only when positive, so rows that defaulted to 0
                        // leave them out.
                        if (eventUserId > 0) {
                            event.put("user_id", eventUserId);
                        }
                        if (eUserIsLogin > 0) {
                            event.put("user_is_login", eUserIsLogin);
                        }
                        if (eUserType > 0) {
                            event.put("user_type", eUserType);
                        }
                        if (eUserIsAuth > 0) {
                            event.put("user_is_auth", eUserIsAuth);
                        }
                        if (!TextUtils.isEmpty(null)) {
                            event.put("user_unique_id", null);
                        }
                        if (eventObj.has("ab_sdk_version")) {
                            event.put("ab_sdk_version", eventObj.optString("ab_sdk_version"));
                            eventObj.remove("ab_sdk_version");
                        }

                        // In a v3 record, the tag becomes the event name and whatever remains of
                        // ext_json becomes params. event_id is the local row id, and session_id is
                        // the string id of the previous session.
                        event.put("event", tag);
                        event.put("params", eventObj);
                        event.put("event_id", eventLogId);
                        event.put("tea_event_index", eventIndex);
                        event.put("local_time_ms", eventTime);
                        event.put("session_id", prevSession.sessionId);
                        event.put("datetime", AppLog.formatTime(eventTime));

                        // Lengths are counted in chars of the serialized record. largeSize and
                        // largeCategory track the single longest event across both formats and
                        // feed the size summary and the OutOfMemoryError check.
                        String eventContent = event.toString();
                        if (eventContent != null) {
                            int eventContentLength = eventContent.length();
                            totalSize += eventContentLength;
                            if (eventContentLength > largeSize) {
                                largeSize = eventContentLength;
                                largeCategory = tag;
                            }
                        }

                        eventsV3.put(event);
                        // eventCount counts only v3 records that were built. A failure while
                        // building one reports it and skips only that record.
                        eventCount++;
                    } catch (Exception e) {
                        // diagnose log.
                        EventMonitor.onEvent(MonitorHandler.EventType2.event_v3, MonitorHandler.EventState.f_to_pack);
                    }
                } else {
                    // Legacy records merge the columns into the ext_json object itself. label,
                    // value and ext_value are added only when non-empty or non-zero, so a value of
                    // 0 is never sent.
                    eventObj.put("category", category);
                    eventObj.put("tag", tag);
                    if (!MonitorUtils.isEmptyString(label)) {
                        eventObj.put("label", label);
                    }
                    if (value != 0) {
                        eventObj.put("value", value);
                    }
                    if (extValue != 0) {
                        eventObj.put("ext_value", extValue);
                    }
                    if (eventUserId > 0) {
                        eventObj.put("user_id", eventUserId);
                    }

                    if (eUserIsLogin > 0) {
                        eventObj.put("user_is_login", eUserIsLogin);
                    }
                    if (eUserType > 0) {
                        eventObj.put("user_type", eUserType);
                    }
                    if (eUserIsAuth > 0) {
                        eventObj.put("user_is_auth", eUserIsAuth);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        eventObj.put("user_unique_id", null);
                    }

                    // session_id here is the string id of the previous session, not the numeric
                    // row id used for storage.
                    eventObj.put("session_id", prevSession.sessionId);
                    eventObj.put("datetime", AppLog.formatTime(eventTime));
                    eventObj.put("event_id", eventLogId);

                    String eventContent = eventObj.toString();
                    if (eventContent != null) {
                        int eventContentLength = eventContent.length();
                        totalSize += eventContentLength;
                        if (eventContentLength > largeSize) {
                            largeSize = eventContentLength;
                            largeCategory = tag;
                        }
                    }

                    events.put(eventObj);
                    // size counts only legacy records. allEventCount below counts every row read,
                    // including v3 rows that failed to build.
                    size++;
                }
                allEventCount++;
            }

            // Each section is added only when it has content. v3 records are left out while event
            // sending is disabled, but their rows are still deleted below along with the rest.
            if (size > 0) {
                packer.put("event", events);
            }

            if (eventCount > 0 && AppLog.isEventSendEnabled()) {
                packer.put("event_v3", eventsV3);
            }

            // Any event read marks the previous session as needing a launch record, in case no
            // terminate record was packed.
            if (allEventCount > 0) {
                batchSb.append("event: ").append(size).append(",").
                        append(eventCount).append(",").
                        append(lastEventId).append(",")
                        .append(firstEventId).append(";");
                needPrevLaunch = true;
            }

            // Example of the appended text: 3 events totalling 512 chars whose longest, tagged
            // click, is 300 chars gives event:3-512-click-300;.
            sizeSb.append("event:").append(allEventCount).append("-")
                    .append(totalSize).append("-")
                    .append(largeCategory).append("-").append(largeSize).append(";");

            //fill log_data
            JSONArray miscLogs = getMiscLogs(prevSession.rowId, prevSessionHeader, timeSyncValue);
            // getMiscLogs has already deleted the misc rows it read, inside this transaction. Only
            // its first batch of up to 100 comes back here; later batches went into queue logs of
            // their own.
            if (miscLogs != null && miscLogs.length() > 0) {
                packer.put("log_data", miscLogs);

                String miscLogsData = miscLogs.toString();

                sizeSb.append("misc:").append(miscLogs.length()).append("-")
                        .append(miscLogsData != null ? miscLogsData.length() : 0)
                        .append(";");

                batchSb.append("misc: ").append(miscLogs.length()).append(";");
                needPrevLaunch = true;
            }

            // Listeners see the pack before launches, the header, magic_tag and _gen_time are
            // added, so those parts are not visible to them.
            notifyBatchEvent(sessionListeners, prevSession.rowId, prevSession.sessionId, packer);

            // A previous launch already marked as sent, or a terminate call with
            // failRemoveSession, suppresses the launch record even if events or misc logs were
            // found.
            if (prevSession.isLaunchSent) {
                needPrevLaunch = false;
            }
            if (isTerminate && failRemoveSession) {
                needPrevLaunch = false;
            }

            // launch of the previous session, when it was not sent and there is no terminate record
            if (needPrevLaunch && packer.isNull("terminate")) {
                // A previous-session launch is built only when no terminate record exists, because
                // a terminate record already covers that session.
                JSONObject launch = new JSONObject();
                launch.put("datetime", AppLog.formatTime(prevSession.startTime));
                launch.put("session_id", prevSession.sessionId);
                launch.put("local_time_ms", prevSession.startTime);
                launch.put("tea_event_index", prevSession.eventIndex);
                if (prevSession.nonPage) {
                    launch.put("is_background", true);
                }
                if (!TextUtils.isEmpty(AppLog.getAbSdkVersion())) {
                    launch.put("ab_sdk_version", AppLog.getAbSdkVersion());
                }
                if (!TextUtils.isEmpty(null)) {
                    launch.put("user_unique_id", null);
                }
                launches.put(launch);

                batchSb.append("launch: ").append(prevSession.sessionId)
                        .append(",").append(prevSession.startTime)
                        .append(",").append(prevSession.nonPage).append(";");

                if (!prevSession.nonPage) {
                    EventMonitor.onEvent(MonitorHandler.EventType2.launch, MonitorHandler.EventState.init);
                }
                // Row ids in both sets raise a repeat_first_launch monitor event; the launch
                // record is still packed.
                if (this.launchedSessionIds.contains(prevSession.rowId)
                        && firstLaunchSessionIds.contains(prevSession.rowId)) {
                    EventMonitor.onEvent(MonitorHandler.EventType2.launch,
                            MonitorHandler.EventState.repeat_first_launch);
                }
            }

            // launch of the current session goes into this pack
            if (session != null && !session.nonPage) {
                // The current session's launch is added whenever that session is a foreground one,
                // independent of needPrevLaunch.
                JSONObject launch = new JSONObject();
                launch.put("datetime", AppLog.formatTime(session.startTime));
                launch.put("session_id", session.sessionId);
                launch.put("local_time_ms", session.startTime);
                launch.put("tea_event_index", session.eventIndex);
                if (!TextUtils.isEmpty(AppLog.getAbSdkVersion())) {
                    launch.put("ab_sdk_version", AppLog.getAbSdkVersion());
                }
                if (!TextUtils.isEmpty(null)) {
                    launch.put("user_unique_id", null);
                }
                launches.put(launch);

                batchSb.append("launch: ").append(session.sessionId)
                        .append(",").append(session.startTime)
                        .append(",").append(session.nonPage).append(";");

                EventMonitor.onEvent(MonitorHandler.EventType2.launch, MonitorHandler.EventState.init);
            }

            // delete records from sqlite
            if (allEventCount >= 200) {
                where = new String[]{
                        String.valueOf(prevSession.rowId),
                        String.valueOf(firstEventId)
                };
                // Reaching 200 events means more may remain, so only rows up to the largest id
                // read are deleted, and that id is stored in lastSessionEventId for a later
                // terminate call to resume from. Example: ids 1001 to 1200 are read, rows up to
                // 1200 are deleted, and lastSessionEventId[0] becomes 1200.
                database.delete(DatabaseHelper.EVENT_TABLE_NAME, DatabaseHelper.EVENT_COLUMN_SESSION_ID + "= ? AND "
                        + DatabaseHelper.EVENT_COLUMN_ID + "<= ?", where);
                lastSessionEventId[0] = firstEventId;

            } else {
                // Fewer than 200 events means all of them were read, so every event row of the
                // session is deleted. The session row itself is removed only when
                // failRemoveSession is set.
                database.delete(DatabaseHelper.EVENT_TABLE_NAME, DatabaseHelper.EVENT_COLUMN_SESSION_ID + " = ?", whereArgs);
                if (failRemoveSession) {
                    database.delete(DatabaseHelper.SESSION_TABLE_NAME, DatabaseHelper.GENERAL_COLUMN_ID + " = ?", whereArgs);
                }
            }

            // Page and misc rows are removed only with failRemoveSession. Otherwise page rows
            // stay, while misc rows were already deleted by getMiscLogs.
            if (failRemoveSession) {
                database.delete(DatabaseHelper.PAGE_TABLE_NAME, DatabaseHelper.PAGE_COLUMN_SESSION_ID + " = ?", whereArgs);
                database.delete(DatabaseHelper.MISC_TABLE_NAME, DatabaseHelper.MISC_COLUMN_SESSION_ID + " = ?", whereArgs);
            }

            // launch is put only now, after listeners were notified and after the deletes.
            if (launches.length() > 0) {
                packer.put("launch", launches);
            }

            //nothing to pack
            if (packer.isNull("terminate")
                    && packer.isNull("event")
                    && packer.isNull("launch")
                    && packer.isNull("item_impression")
                    && packer.isNull("log_data")
                    && packer.isNull("event_v3")) {
                // No queue row is written, but the transaction still commits, so any deletes above
                // stand.
                packerId = 0;
            } else {
                // Errors while handing sections to PackObserver or counting impressions are
                // swallowed so they cannot stop the pack from being stored.
                try {
                    if (PackObserver.getInstance().isEnabled()) {
                        if (!packer.isNull("terminate")) {
                            PackObserver.getInstance().onData("terminate", packer.optJSONArray("terminate"));
                        }
                        if (!packer.isNull("launch")) {
                            PackObserver.getInstance().onData("launch", packer.optJSONArray("launch"));
                        }
                        if (!packer.isNull("item_impression")) {
                            PackObserver.getInstance().onData("item_impression",
                                    packer.optJSONArray("item_impression"));
                        }
                    }
                    if (!packer.isNull("item_impression")) {
                        JSONArray impressions = packer.optJSONArray("item_impression");
                        EventMonitor.onEventCount(MonitorHandler.EventType2.item_impression,
                                MonitorHandler.EventState.init, impressions.length());
                        String impressionsData = impressions.toString();
                        sizeSb.append("impr:").append(impressions.length()).append("-")
                                .append(impressionsData != null ? impressionsData.length() : 0)
                                .append(";");
                        batchSb.append("impr: ").append(impressions.length()).append(";");
                    }
                } catch (Exception e) {
                    //ignore
                }

                // The envelope fields are added after all counting, so they are not included in
                // any of the size figures above.
                packer.put("magic_tag", "ss_app_log");
                if (timeSyncValue != null) {
                    packer.put("time_sync", timeSyncValue);
                }
                packer.put("header", prevSessionHeader);
                packer.put("_gen_time", System.currentTimeMillis());
                AppLog.fillEncryptKeyIv(packer, true);

                String data = packer.toString();

                // packString is an out parameter. It receives the pack text even when the queue
                // insert then fails.
                packString[0] = data;

                length = data != null ? data.length() : 0;
                // Stored as a queue row with log_type 0. A return of -1 means SQLite rejected the
                // insert.
                packerId = insertLog(data);

                // Any id of 0 or less is reported. Only a negative id, an insert error, also
                // raises f_db_insert.
                if (packerId <= 0) {
                    LogReporter.report(4, 0, new Object[]{LogText.describe(data)});

                    if (packerId < 0) {
                        EventMonitor.onPack(data, MonitorHandler.EventState.f_db_insert);
                    }
                }

                // Packs of 950000 chars or more are still stored; they are only reported together
                // with the size summary.
                if (length >= 950000) {
                    LogReporter.report(6, 0, new Object[]{sizeSb.toString()});
                    EventMonitor.onPack(data, MonitorHandler.EventState.f_size_limit);
                }

                batchSb.append("pack: ").append(packerId).append(",").append(length);
            }
            // The only place the transaction is marked successful. Every other exit from the try
            // is rolled back in finally.
            database.setTransactionSuccessful();
            CommonUtils.logInfo(batchSb.toString());
            return packerId;
        } catch (OutOfMemoryError e) {
            // only oversized packs or events are reported
            if (length >= 950000 || largeSize >= 50000) {
                // An OutOfMemoryError is rethrown, with the size summary as its message, only when
                // the pack reached 950000 chars or one event reached 50000. For example, a
                // 62000-char event throws, while smaller data falls through, rolls back and
                // returns 0.
                throw new RuntimeException(sizeSb.toString(), e);
            }
        } catch (Throwable e) {
            // Reports whatever was packed so far, logs the error and falls through to return 0
            // after the rollback in finally.
            EventMonitor.onPack(packer.toString(), MonitorHandler.EventState.f_to_pack);
            CommonUtils.logError("batchSession exception ", e);
        } finally {
            // Closes the last cursor and ends the transaction on every path, including the early
            // return inside the try.
            closeCursorAndEndTransaction(cursor, database);
        }
        return 0;
    }

    //================ get & put

    public synchronized LogEntry getLog(long afterId) {
        // Returns the queue row with the smallest id greater than afterId, so passing 0 gives the
        // oldest row and passing the last returned id gives the next one. Returns null when the
        // database is closed, no such row exists or the query fails.
        if (database == null || !database.isOpen()) {
            CommonUtils.logWarn("getLog db not establish and open");
            return null;
        }
        LogEntry log = null;
        Cursor cursor = null;
        try {
            String[] whereArgs = {String.valueOf(afterId)};
            cursor = database.query(DatabaseHelper.QUEUE_TABLE_NAME, queueColumns,
                    "_id > ?", whereArgs, null, null, "_id ASC", "1");
            if (cursor.moveToNext()) {
                log = new LogEntry();
                log.id = cursor.getInt(0);
                log.value = cursor.getString(1);
                log.timestamp = cursor.getLong(3);
                log.retryCount = cursor.getInt(4);
                log.retryTime = cursor.getLong(5);
                log.logType = cursor.getInt(6);
            }
        } catch (Exception e) {
            CommonUtils.logError("getLog exception ", e);
            log = null;
        } finally {
            closeCursor(cursor);
        }
        return log;
    }

    /**
     * Returns the newest session row. When afterId is positive, it returns the newest row with an
     * id below afterId, so afterId 7 gives row 6 or lower. afterId of 0 or less applies no filter.
     */
    public synchronized Session getLastSession(long afterId) {
        if (database == null || !database.isOpen()) {
            CommonUtils.logWarn("getSession db not establish and open");
            return null;
        }
        Session session = null;
        Cursor cursor = null;
        try {
            String selection = null;
            String[] selectArgs = null;
            if (afterId > 0) {
                selection = "_id < ?";
                selectArgs = new String[]{String.valueOf(afterId)};
            }
            cursor = database.query(DatabaseHelper.SESSION_TABLE_NAME, sessionColumns,
                    selection, selectArgs, null, null, "_id DESC", "1");

            if (cursor.moveToNext()) {
                session = new Session();
                session.rowId = cursor.getInt(0);
                session.sessionId = cursor.getString(1);
                session.startTime = cursor.getLong(2);
                // Integer flags become booleans: any value above 0 is true. isRestored always
                // starts as false for a row read here.
                session.nonPage = cursor.getInt(4) > 0;
                session.appVersion = cursor.getString(5);
                session.versionCode = cursor.getInt(6);
                session.pauseTime = cursor.getInt(7);
                session.isLaunchSent = cursor.getInt(8) > 0;
                session.eventIndex = cursor.getLong(9);
                session.isRestored = false;
            }
        } catch (Exception e) {
            CommonUtils.logError("getLastSession exception ", e);
            session = null;
        } finally {
            closeCursor(cursor);
        }
        return session;
    }

    /**
     * Returns the new row id, or -1 when the database is closed or the insert fails. Empty label
     * and ext_json are left NULL, and batchSession reads those back as null and leaves them out of
     * the JSON.
     */
    public synchronized long insertEvent(Event event) {
        if (database == null || !database.isOpen()) {
            CommonUtils.logWarn("insertEvent db not establish and open");
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.EVENT_COLUMN_CATEGORY, event.category);
        values.put(DatabaseHelper.EVENT_COLUMN_TAG, event.tag);
        if (!MonitorUtils.isEmptyString(event.label)) {
            values.put(DatabaseHelper.EVENT_COLUMN_LABEL, event.label);
        }
        values.put(DatabaseHelper.EVENT_COLUMN_VALUE, event.value);
        values.put(DatabaseHelper.EVENT_COLUMN_TIME, event.timestamp);
        values.put(DatabaseHelper.EVENT_COLUMN_SESSION_ID, event.sessionRowId);
        values.put(DatabaseHelper.EVENT_COLUMN_EVENT_INDEX, event.eventIndex);
        values.put(DatabaseHelper.EVENT_COLUMN_EXT_VALUE, event.extValue);
        values.put(DatabaseHelper.EVENT_COLUMN_USER_ID, event.userId);
        if (!MonitorUtils.isEmptyString(event.extJson)) {
            values.put(DatabaseHelper.EVENT_COLUMN_JSON, event.extJson);
        }
        values.put(DatabaseHelper.EVENT_COLUMN_USER_TYPE, event.userType);
        values.put(DatabaseHelper.EVENT_COLUMN_USER_IS_LOGIN, event.userIsLogin);
        values.put(DatabaseHelper.EVENT_COLUMN_USER_IS_AUTH, event.userIsAuth);

        return database.insert(DatabaseHelper.EVENT_TABLE_NAME, null, values);
    }

    /**
     * Stores a pack with log_type 0. This method adds no open-database check of its own.
     */
    public final long insertLog(String logValue) {
        return insertQueueLog(logValue, 0);
    }

    /**
     * New queue rows start with a retry count of 0 and a retry time of 0, and take the current
     * time as timestamp. onLogSent later compares against that timestamp to decide whether a log
     * is too old. is_crash takes its column default.
     */
    public synchronized long insertQueueLog(String logValue, int log_type) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.GENERAL_COLUMN_VALUE, logValue);
        values.put(DatabaseHelper.GENERAL_COLUMN_TIME, System.currentTimeMillis());
        values.put(DatabaseHelper.GENERAL_COLUMN_RETRY_COUNT, 0);
        values.put(DatabaseHelper.GENERAL_COLUMN_RETRY_TIME, 0L);
        values.put(DatabaseHelper.QUEUE_COLUMN_LOG_TYPE, log_type);
        return database.insert(DatabaseHelper.QUEUE_TABLE_NAME, null, values);
    }

    /**
     * sessionId must be the session row id, because getMiscLogs selects and deletes misc rows by
     * that id.
     */
    public synchronized long insertMiscLog(long sessionId, String type, String value) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.MISC_COLUMN_LOG_TYPE, type);
        values.put(DatabaseHelper.MISC_COLUMN_VALUE, value);
        values.put(DatabaseHelper.MISC_COLUMN_SESSION_ID, sessionId);
        return database.insert(DatabaseHelper.MISC_TABLE_NAME, null, values);
    }

    /**
     * Holds the listener list's own lock while iterating, so code that locks the same list cannot
     * change it mid-loop. A listener that throws is logged and the rest still run. A null list
     * does nothing.
     */
    public final void notifyBatchEvent(List<AppLog.LogSessionListener> listeners, long sessionId, String iid, JSONObject packer) {
        if (listeners == null) {
            return;
        }
        synchronized (listeners) {
            for (AppLog.LogSessionListener l : listeners) {
                try {
                    l.onBatchEvent(sessionId, iid, packer);
                } catch (Exception ex) {
                    CommonUtils.logError("onLogSessionBatchEvent exception: ", ex);
                }
            }
        }
    }

    /**
     * Same pattern as notifyBatchEvent, but for the terminate record, and called before that
     * record is put into the pack.
     */
    public final void notifyTerminate(List<AppLog.LogSessionListener> listeners, long sessionId, String iid, JSONObject terminate) {
        if (listeners == null) {
            return;
        }
        synchronized (listeners) {
            for (AppLog.LogSessionListener l : listeners) {
                try {
                    l.onTerminate(sessionId, iid, terminate);
                } catch (Exception ex) {
                    CommonUtils.logError("onLogSessionTerminate exception: ", ex);
                }
            }
        }
    }

    /**
     * A successful send deletes the queue row. A failed send either bumps the retry count or, once
     * the row is too old or has failed too often, deletes it anyway. Returns true only when a
     * delete statement ran; ids of 0 or less return false.
     */
    public synchronized boolean onLogSent(long logId, boolean success) {
        if (database == null || !database.isOpen()) {
            CommonUtils.logWarn("onLogSent db not establish and open");
            return false;
        }
        if (logId <= 0) return false;
        String[] whereArgs = {String.valueOf(logId)};
        boolean canDelete;
        Cursor cursor = null;
        if (!success) {
            canDelete = false;
            try {
                String[] columns = {DatabaseHelper.GENERAL_COLUMN_TIME, DatabaseHelper.GENERAL_COLUMN_RETRY_COUNT,
                        DatabaseHelper.GENERAL_COLUMN_RETRY_TIME};
                cursor = database.query(DatabaseHelper.QUEUE_TABLE_NAME, columns, "_id = ?", whereArgs, null, null, null);
                // A row that no longer exists returns false; the finally block still closes the
                // cursor.
                if (!cursor.moveToNext()) {
                    return false;
                }
                // 432000000 ms is 5 × 86400000, i.e. five days. Example: a row created six days
                // ago is deleted even at retry count 2, and a row at retry count 10 is deleted
                // whatever its age. Otherwise the count goes up by one and retry_time is set to
                // now.
                long timestamp = cursor.getLong(0);
                int retryCount = cursor.getInt(1);
                long now = System.currentTimeMillis();
                boolean debug = AppLog.isDebug;
                // 5 days
                if (((now - timestamp) >= 432000000L) || (retryCount >= 10)) {
                    canDelete = true;
                } else {
                    ContentValues values = new ContentValues();
                    values.put(DatabaseHelper.GENERAL_COLUMN_RETRY_COUNT, retryCount + 1);
                    values.put(DatabaseHelper.GENERAL_COLUMN_RETRY_TIME, now);
                    database.update(DatabaseHelper.QUEUE_TABLE_NAME, values, "_id = ?", whereArgs);
                }
            } catch (Exception ex) {
                CommonUtils.logError("onLogSent excepiton: ", ex);
            } finally {
                closeCursor(cursor);
            }
            // A query or update error leaves canDelete false, so the row is kept and false is
            // returned.
            if (!canDelete) {
                return false;
            }
        }

        boolean deleted = false;
        try {
            int count = database.delete(DatabaseHelper.QUEUE_TABLE_NAME, "_id = ?", whereArgs);
            // Set even when count is 0. In that case the missing row is only reported as
            // f_db_delete, and true is still returned.
            deleted = true;
            CommonUtils.logInfo("delete app_log: " + logId + ", " + count);
            if (count <= 0) {
                EventMonitor.onEvent(MonitorHandler.EventType2.pack, MonitorHandler.EventState.f_db_delete);
            }
        } catch (Throwable ex) {
            CommonUtils.logError("delete app_log: " + logId, ex);
        }
        return deleted;
    }

    /**
     * Reads the misc logs of a session in batches of 100. The first batch is returned,
     * later batches are packed into queue logs of their own.
     */
    public final JSONArray getMiscLogs(long sessionId, JSONObject header, JSONObject timeSync) {
        // Not synchronized itself: batchSession calls it while holding the instance lock and
        // inside its transaction. Misc rows are read in pages of 100 by id. Each page is deleted
        // right after reading; the first page is returned and every later non-empty page becomes
        // its own queue log. Example: ids 1 to 250 give pages 1–100, returned; 101–200 and
        // 201–250, each queued; then an empty read ends the loop.
        long lastLogId = 0;
        JSONArray miscLogs = null;
        Cursor cursor = null;
        // Both arrays are reused across passes, with only index 0 rewritten before each query or
        // delete.
        String[] whereArgs = {"0", String.valueOf(sessionId)};
        String[] delWhereArgs = {"0", String.valueOf(sessionId)};
        while (true) {
            try {
                whereArgs[0] = String.valueOf(lastLogId);
                JSONArray tmpLogs = new JSONArray();
                cursor = database.query(DatabaseHelper.MISC_TABLE_NAME, miscLogColumns,
                        "_id > ?" + " AND " + DatabaseHelper.MISC_COLUMN_SESSION_ID + "=?",
                        whereArgs, null, null, "_id ASC", "100");
                cursor.getCount();
                // Stays 0 when the page is empty, which makes the check below end the loop.
                long maxLogId = 0;
                while (cursor.moveToNext()) {
                    long logId = cursor.getLong(0);
                    if (logId <= 0) continue;
                    if (logId > maxLogId) {
                        maxLogId = logId;
                    }
                    String logType = cursor.getString(1);
                    String logValue = cursor.getString(2);
                    // Rows with an empty value or type are not packed, but they already raised
                    // maxLogId, so the delete below still removes them.
                    if (MonitorUtils.isEmptyString(logValue) || MonitorUtils.isEmptyString(logType)) {
                        continue;
                    }

                    try {
                        JSONObject json = new JSONObject(logValue);
                        // Each packed object gains its row id as log_id and its type as log_type,
                        // beside the stored fields.
                        json.put("log_id", logId);
                        if (!MonitorUtils.isEmptyString(logType)) {
                            json.put("log_type", logType);
                        }
                        tmpLogs.put(json);
                    } catch (Exception ex) {
                        //if json-conversion error.
                        EventMonitor.onEvent(MonitorHandler.EventType2.log_data, MonitorHandler.EventState.f_to_pack);
                    }
                }
                boolean isLaterBatch;
                // Only the first pass, with lastLogId 0, sets the returned array. It may be empty,
                // which the caller checks through its length.
                if (lastLogId == 0) {
                    miscLogs = tmpLogs;
                    isLaterBatch = false;
                } else {
                    isLaterBatch = true;
                }
                // Ends once a pass finds no id above the previous maximum. miscLogs can only be
                // null if the first pass failed before it was assigned.
                if (lastLogId >= maxLogId) {
                    return miscLogs;
                }

                try {
                    delWhereArgs[0] = String.valueOf(maxLogId);
                    // Deletes every misc row of this session up to the largest id read, including
                    // rows skipped as empty or unparsable, and including the first page that is
                    // handed back to the caller.
                    database.delete(DatabaseHelper.MISC_TABLE_NAME, DatabaseHelper.MISC_COLUMN_ID + "<= ? AND "
                            + DatabaseHelper.MISC_COLUMN_SESSION_ID + "=?", delWhereArgs);
                    if (isLaterBatch && tmpLogs.length() > 0) {
                        JSONObject packer = new JSONObject();
                        packer.put("magic_tag", "ss_app_log");
                        if (timeSync != null) {
                            packer.put("time_sync", timeSync);
                        }
                        packer.put("log_data", tmpLogs);
                        if (header != null) {
                            packer.put("header", header);
                        }
                        packer.put("_gen_time", System.currentTimeMillis());
                        // Each later page becomes a standalone queue log with log_type 0, carrying
                        // the same header and time sync as the main pack but no launch or
                        // terminate.
                        if (insertQueueLog(packer.toString(), 0) < 0L) {
                            MonitorHandler handler = EventMonitor.handler;
                            if (handler != null) {
                                handler.report(MonitorHandler.EventType2.log_data,
                                        MonitorHandler.EventState.f_db_insert, tmpLogs.length());
                            }
                        }
                    }
                } catch (Exception e) {
                    // go on with the next batch
                }
                // Moves the window past this page so that the next query starts after the largest
                // id just read.
                lastLogId = maxLogId;
            } catch (Exception e) {
                // the remaining misc logs stay for a later pack
                return miscLogs;
            } finally {
                // Runs on every pass, including the returning ones, so each page's cursor is
                // closed before the next query replaces it.
                closeCursor(cursor);
            }
        }
    }

    /**
     * Sets launch_sent to 1. getLastSession then reports the session as isLaunchSent, and
     * batchSession stops adding a launch record for it.
     */
    public synchronized void setSessionLaunchSent(long sessionId) {
        if (database == null || !database.isOpen()) {
            CommonUtils.logWarn("setSessionLaunchSent db not establish and open");
            return;
        }
        try {
            String[] args = new String[]{String.valueOf(sessionId)};
            ContentValues values = new ContentValues();
            values.put(DatabaseHelper.SESSION_COLUMN_LAUNCH_SENT, 1);
            database.update(DatabaseHelper.SESSION_TABLE_NAME, values, DatabaseHelper.GENERAL_COLUMN_ID + "=?", args);
        } catch (Exception e) {
            CommonUtils.logError("setSessionLaunchSent exception: ", e);
        }
    }

    /**
     * Database access SQLiteOpenHelper
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {

        private static final String SESSION_TABLE_NAME = "session";
        private static final String EVENT_TABLE_NAME = "event";
        private static final String QUEUE_TABLE_NAME = "queue";
        private static final String PAGE_TABLE_NAME = "page";
        private static final String MISC_TABLE_NAME = "misc_log";
        /**
         * The GENERAL_ names are shared by the session and queue tables. Both use _id, value and
         * timestamp.
         */
        private static final String GENERAL_COLUMN_ID = "_id";
        private static final String GENERAL_COLUMN_TIME = "timestamp";
        private static final String GENERAL_COLUMN_RETRY_COUNT = "retry_count";
        private static final String GENERAL_COLUMN_RETRY_TIME = "retry_time";
        private static final String QUEUE_COLUMN_IS_CRASH = "is_crash";
        private static final String QUEUE_COLUMN_LOG_TYPE = "log_type";
        private static final String GENERAL_COLUMN_VALUE = "value";
        private static final String SESSION_COLUMN_APP_VERSION = "app_version";
        private static final String SESSION_COLUMN_VERSION_CODE = "version_code";
        private static final String SESSION_COLUMN_PAUSE_TIME = "pausetime";
        private static final String SESSION_COLUMN_IS_BACKGROUND = "non_page";
        private static final String SESSION_COLUMN_LAUNCH_SENT = "launch_sent";
        private static final String SESSION_COLUMN_EVENT_INDEX = "event_index";
        private static final String EVENT_COLUMN_ID = "_id";
        private static final String EVENT_COLUMN_USER_ID = "user_id";
        private static final String EVENT_COLUMN_USER_TYPE = "user_type";
        private static final String EVENT_COLUMN_USER_IS_LOGIN = "user_is_login";
        private static final String EVENT_COLUMN_USER_IS_AUTH = "user_is_auth";
        private static final String EVENT_COLUMN_CATEGORY = "category";
        private static final String EVENT_COLUMN_TAG = "tag";
        private static final String EVENT_COLUMN_EVENT_INDEX = "event_index";
        private static final String EVENT_COLUMN_LABEL = "label";
        private static final String EVENT_COLUMN_VALUE = "value";
        private static final String EVENT_COLUMN_EXT_VALUE = "ext_value";
        private static final String EVENT_COLUMN_JSON = "ext_json";
        private static final String EVENT_COLUMN_TIME = "timestamp";
        private static final String EVENT_COLUMN_SESSION_ID = "session_id";
        private static final String PAGE_COLUMN_ID = "_id";
        private static final String PAGE_COLUMN_NAME = "name";
        private static final String PAGE_COLUMN_DURATION = "duration";
        private static final String PAGE_COLUMN_SESSION_ID = "session_id";
        private static final String MISC_COLUMN_ID = "_id";
        private static final String MISC_COLUMN_LOG_TYPE = "log_type";
        private static final String MISC_COLUMN_VALUE = "value";
        private static final String MISC_COLUMN_SESSION_ID = "session_id";
        private static final String SUCCESS_RATE_TABLE_NAME = "succ_rate";
        private static final String SUCCESS_RATE_COLUMN_ID = "_id";
        private static final String SUCCESS_RATE_COLUMN_EVENT_NAME = "event_name";
        private static final String SUCCESS_RATE_COLUMN_EVENT_FAIL_REASON = "event_fail_reason";
        private static final String SUCCESS_RATE_COLUMN_EVENT_FAIL_COUNT = "event_fail_cnt";
        private static final String SUCCESS_RATE_COLUMN_EVENT_DATE = "event_date";

        /**
         * Constructor
         */
        public DatabaseHelper(Context context) {
            // Schema version 11. Opening an older file runs onUpgrade, and opening a newer one
            // runs onDowngrade.
            super(context, databaseName, null, 11);
        }

        /**
         * Create DB
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // Exceptions are logged and not rethrown, so opening the database still succeeds if a
            // statement here fails.
            try {
                // value is NOT NULL and holds the string session id that getLastSession reads back
                // as sessionId.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + SESSION_TABLE_NAME + " ( "
                        + GENERAL_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + GENERAL_COLUMN_VALUE + " VARCHAR NOT NULL, "
                        + GENERAL_COLUMN_TIME + " INTEGER, "
                        + "duration INTEGER, "
                        + SESSION_COLUMN_IS_BACKGROUND + " INTEGER, "
                        + SESSION_COLUMN_APP_VERSION + " VARCHAR, "
                        + SESSION_COLUMN_VERSION_CODE + " INTEGER, "
                        + SESSION_COLUMN_PAUSE_TIME + " INTEGER,"
                        + SESSION_COLUMN_LAUNCH_SENT + " INTEGER NOT NULL DEFAULT 0, "
                        + SESSION_COLUMN_EVENT_INDEX + " INTEGER NOT NULL DEFAULT 0 "
                        + " )");

                db.execSQL("CREATE TABLE IF NOT EXISTS " + EVENT_TABLE_NAME + " ( "
                        + EVENT_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + EVENT_COLUMN_CATEGORY + " VARCHAR, "
                        + EVENT_COLUMN_TAG + " VARCHAR, "
                        + EVENT_COLUMN_LABEL + " VARCHAR, "
                        + EVENT_COLUMN_VALUE + " INTEGER, "
                        + EVENT_COLUMN_EXT_VALUE + " INTEGER, "
                        + EVENT_COLUMN_JSON + " TEXT, "
                        + EVENT_COLUMN_USER_ID + " INTEGER, "
                        + EVENT_COLUMN_TIME + " INTEGER, "
                        + EVENT_COLUMN_SESSION_ID + " INTEGER, "
                        + EVENT_COLUMN_EVENT_INDEX + " INTEGER NOT NULL DEFAULT 0, "
                        + EVENT_COLUMN_USER_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + EVENT_COLUMN_USER_IS_LOGIN + " INTEGER NOT NULL DEFAULT 0, "
                        + EVENT_COLUMN_USER_IS_AUTH + " INTEGER NOT NULL DEFAULT 0 "
                        + " )");

                db.execSQL("CREATE TABLE IF NOT EXISTS " + PAGE_TABLE_NAME + " ( "
                        + PAGE_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + PAGE_COLUMN_NAME + " VARCHAR, "
                        + PAGE_COLUMN_DURATION + " INTEGER, "
                        + PAGE_COLUMN_SESSION_ID + " INTEGER "
                        + " )");
                // Each queue row holds one serialized pack plus the retry bookkeeping used by
                // onLogSent.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + QUEUE_TABLE_NAME + " ( "
                        + GENERAL_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + GENERAL_COLUMN_VALUE + " TEXT, "
                        + QUEUE_COLUMN_IS_CRASH + " INTEGER NOT NULL DEFAULT 0, "
                        + QUEUE_COLUMN_LOG_TYPE + " INTEGER NOT NULL DEFAULT 0, "
                        + GENERAL_COLUMN_TIME + " INTEGER, "
                        + GENERAL_COLUMN_RETRY_COUNT + " INTEGER, "
                        + GENERAL_COLUMN_RETRY_TIME + " INTEGER "
                        + " )");
                db.execSQL("CREATE TABLE IF NOT EXISTS " + MISC_TABLE_NAME + " ( "
                        + MISC_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + MISC_COLUMN_LOG_TYPE + " VARCHAR, "
                        + MISC_COLUMN_VALUE + " TEXT, "
                        + MISC_COLUMN_SESSION_ID + " INTEGER "
                        + " )");


                db.execSQL("CREATE TABLE IF NOT EXISTS " + SUCCESS_RATE_TABLE_NAME + " ( "
                        + SUCCESS_RATE_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + SUCCESS_RATE_COLUMN_EVENT_NAME + " VARCHAR, "
                        + SUCCESS_RATE_COLUMN_EVENT_FAIL_REASON + " INTEGER, "
                        + SUCCESS_RATE_COLUMN_EVENT_FAIL_COUNT + " INTEGER NOT NULL DEFAULT 0, "
                        + SUCCESS_RATE_COLUMN_EVENT_DATE + " INTEGER "
                        + " )");
            } catch (Exception e) {
                CommonUtils.logError("create db exception ", e);
            }
        }

        /**
         * Update DB
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Steps run in order for every version above oldVersion. Example: from version 6, the
            // steps for 7 to 11 run: the misc table is created, event_index is added to events and
            // sessions, the succ_rate table is created, and the user columns are added.
            if (oldVersion < 2) {
                db.execSQL("ALTER TABLE " + EVENT_TABLE_NAME + " ADD COLUMN " + EVENT_COLUMN_USER_ID + " INTEGER");
            }
            if (oldVersion < 3) {
                db.execSQL("ALTER TABLE " + SESSION_TABLE_NAME + " ADD COLUMN " + SESSION_COLUMN_LAUNCH_SENT + " INTEGER NOT NULL DEFAULT 0");
            }
            if (oldVersion < 4) {
                db.execSQL("ALTER TABLE " + QUEUE_TABLE_NAME + " ADD COLUMN " + QUEUE_COLUMN_IS_CRASH + " INTEGER NOT NULL DEFAULT 0");
            }
            if (oldVersion < 5) {
                db.execSQL("ALTER TABLE " + EVENT_TABLE_NAME + " ADD COLUMN " + EVENT_COLUMN_JSON + " TEXT");
            }
            if (oldVersion < 6) {
                db.execSQL("ALTER TABLE " + QUEUE_TABLE_NAME + " ADD COLUMN " + QUEUE_COLUMN_LOG_TYPE + " INTEGER NOT NULL DEFAULT 0");
            }
            if (oldVersion < 7) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + MISC_TABLE_NAME + " ( "
                        + MISC_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + MISC_COLUMN_LOG_TYPE + " VARCHAR, "
                        + MISC_COLUMN_VALUE + " TEXT, "
                        + MISC_COLUMN_SESSION_ID + " INTEGER "
                        + " )");
            }
            if (oldVersion < 8) {
                db.execSQL("ALTER TABLE " + EVENT_TABLE_NAME + " ADD COLUMN " + EVENT_COLUMN_EVENT_INDEX + " INTEGER NOT NULL DEFAULT 0");
            }
            if (oldVersion < 9) {
                db.execSQL("ALTER TABLE " + SESSION_TABLE_NAME + " ADD COLUMN " + SESSION_COLUMN_EVENT_INDEX + " INTEGER NOT NULL DEFAULT 0");
            }
            if (oldVersion < 10) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + SUCCESS_RATE_TABLE_NAME + " ( "
                        + SUCCESS_RATE_COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + SUCCESS_RATE_COLUMN_EVENT_NAME + " VARCHAR, "
                        + SUCCESS_RATE_COLUMN_EVENT_FAIL_REASON + " INTEGER, "
                        + SUCCESS_RATE_COLUMN_EVENT_FAIL_COUNT + " INTEGER NOT NULL DEFAULT 0, "
                        + SUCCESS_RATE_COLUMN_EVENT_DATE + " INTEGER"
                        + " )");
            }
            // Only this step is wrapped in a try. If one of its three statements fails, the error
            // is logged and the statements after it do not run.
            if (oldVersion < 11) {
                try {

                    db.execSQL("ALTER TABLE " + EVENT_TABLE_NAME + " ADD COLUMN " +  EVENT_COLUMN_USER_TYPE + " INTEGER NOT NULL DEFAULT 0");
                    db.execSQL("ALTER TABLE " + EVENT_TABLE_NAME + " ADD COLUMN " +  EVENT_COLUMN_USER_IS_LOGIN + " INTEGER NOT NULL DEFAULT 0");
                    db.execSQL("ALTER TABLE " + EVENT_TABLE_NAME + " ADD COLUMN " +  EVENT_COLUMN_USER_IS_AUTH + " INTEGER NOT NULL DEFAULT 0");

                } catch (Throwable e) {
                    CommonUtils.logError("alter table add column failed", e);
                }
            }
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            String dbName = AppLogDatabase.databaseName;
            // Dropping every listed table discards all stored logs, queued packs included.
            // onCreate then rebuilds the schema at version 11.
            for (String table : TABLE_NAMES) {
                try {
                    db.execSQL("DROP TABLE IF EXISTS " + table);
                } catch (Throwable ex) {
                    CommonUtils.logError("drop table failed, " + table, ex);
                }
            }
            onCreate(db);
        }
    }
}
