package app.logging2;

import android.util.Log;

import app.share.util.ShareUtils;

/**
 * Every message goes through ShareUtils.logReaderLevel under the one fixed tag.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class Logger2 {

	public final String tag;
	public final boolean debugEnabled;
	/** debugEnabled under the name the audio sync consumers read it by. */
	public final boolean enabled;

	public Logger2(String tag, boolean debugEnabled) {
		this.tag = tag;
		this.debugEnabled = debugEnabled;
		this.enabled = debugEnabled;
	}

	public void error(String msg, Object... args) {
		ShareUtils.logReaderLevel(Log.ERROR, tag, msg, args);
	}

	// Does nothing unless debugEnabled; when enabled, output is logged at INFO, not DEBUG.
	public void debug(String msg, Object... args) {
		if (!debugEnabled) {
			return;
		}
		ShareUtils.logReaderLevel(Log.INFO, tag, msg, args);
	}

	public void warn(String msg, Object... args) {
		ShareUtils.logReaderLevel(Log.WARN, tag, msg, args);
	}

	// debug under the name the audio sync controller calls it by.
	public void debugLog(String msg) {
		debug(msg);
	}

	// debug under the name the highlight turners call it by.
	public void d(String msg) {
		debug(msg);
	}
}
