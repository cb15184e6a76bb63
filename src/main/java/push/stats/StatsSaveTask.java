/*
 * Adds one session's elapsed duration to a JSON record kept in per-process shared preferences
 * under the marker's current session id, then may flush. A new record gets the session id and
 * process name, while an existing one has the duration added to its bg_duration or fg_duration
 * total. Both paths pass through StatsManager.putSessionJson before saving.
 */
package push.stats;

import android.content.Context;
import android.content.SharedPreferences;

import app.util2.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsSaveTask implements Runnable {

	public final StatsManager manager;
	public final SessionStats session;
	public final boolean flushAfter;
	public final boolean force;

	public StatsSaveTask(StatsManager manager, SessionStats session,
	              boolean flushAfter, boolean force) {
		this.manager = manager;
		this.session = session;
		this.flushAfter = flushAfter;
		this.force = force;
	}

	@Override
	public void run() {
		JSONObject sessionJson = null;

		final SharedPreferences prefs = manager.context
				.getSharedPreferences("ttpush_statistics_"
						+ AppUtils.getCurrentProcessName(manager.context), Context.MODE_PRIVATE);

		if (session == null) {
			return;
		}

		// Overwrites the session's own id, so the preference key always follows the marker's
		// current id.
		session.id = manager.marker.getSessionId();

		String statsJsonKey = "push_stats_" + session.id;
		String json = prefs.getString(statsJsonKey, null);
		if (json != null) {
			try {
				sessionJson = new JSONObject(json);
			} catch (JSONException e) {
				// An unparsable stored value is dropped here, leaving sessionJson null so a fresh
				// record replaces it.
				e.printStackTrace();
			}
		}

		try {
			if (sessionJson == null) {
				sessionJson = new JSONObject();

				sessionJson.put("session", session.id);
				sessionJson.put("process", AppUtils.getCurrentProcessName(manager.context));

				if (session.background) {
					sessionJson.put("bg_duration", session.elapsedDuration());
				} else {
					sessionJson.put("fg_duration", session.elapsedDuration());
				}

				StatsManager.putSessionJson(manager, session, sessionJson);
			} else {
				// accumulate onto the duration already stored for this session
				if (session.background) {
					sessionJson.put("bg_duration", sessionJson
							.optLong("bg_duration")
							+ session.elapsedDuration());
				} else {
					sessionJson.put("fg_duration", sessionJson
							.optLong("fg_duration")
							+ session.elapsedDuration());
				}

				StatsManager.putSessionJson(manager, session, sessionJson);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		manager.logger.d("push_proc_stat", "save: " + sessionJson);

		// apply() updates the in-memory preferences at once and writes to disk in the background.
		prefs.edit().putString(statsJsonKey, sessionJson.toString()).apply();

		// The flush is asked for only after the record is saved, with force passed on as its flag.
		if (flushAfter) {
			manager.flush(force);
		}
	}
}
