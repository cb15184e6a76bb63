/*
 * Logging sink with a level getter plus info, warn and error writers.
 */
package app.media.permission;

public interface PermissionLogger {
	int getLevel();

	void logInfo(String filter, String content);

	void logWarn(String filter, String content);

	void logError(String filter, String content);
}
