package app.attribution;

import analytics.event.Params;

import java.util.HashMap;

/**
 * putValue accepts any Object value. reportEvent sends a named event with its Params.
 */
public interface UgSettings {
    void clearCache();

    HashMap<String, String> getParams();

    int getStatus();

    String getUrl();

    int getVersion();

    boolean isEnabled();

    boolean isFinished();

    boolean isFirstLaunch();

    boolean isNewUser();

    boolean isNotified();

    boolean isPending();

    boolean isReady();

    boolean isShown();

    boolean isSuppressed();

    boolean isValid();

    void putValue(String key, Object value);

    /**
     * Adds this attribution's parameters to the report of an action on the book, while the
     * attribution is valid.
     */
    default void putParams(String bookId, Params params) {
        HashMap<String, String> ugParams = getParams();
        if (bookId != null && params != null && ugParams != null && isValid()) {
            params.putAll(ugParams);
        }
    }

    void reportEvent(String eventName, Params params);

    /** reportEvent under the names the library and book detail report through. */
    default void trackEvent(String eventName, Params params) {
        reportEvent(eventName, params);
    }

    default void track(String eventName, Params params) {
        reportEvent(eventName, params);
    }

    void reset();

    /** Reads the stored attribution info again. */
    void refresh();

    /** No attribution info has come in. */
    boolean isEmpty();

    /** The user came by a growth channel: attribution info has come in. */
    default boolean isFromUg() {
        return !isEmpty();
    }

    /** Which attribution SDK info has arrived (0 none, 1 AppsFlyer, 2 Facebook, 3 both), as the launch report reads it. */
    default int getSdkInfo() {
        return getStatus();
    }

    void setEnabled(boolean enabled);

    // The names the add-to-shelf actions and the reader use for putParams.
    default void onAddBookshelf(String bookId, Params params) {
        putParams(bookId, params);
    }

    default void appendBookParams(String bookId, Params params) {
        putParams(bookId, params);
    }

    default void addBookToShelf(String bookId, Params params) {
        putParams(bookId, params);
    }

    default void reportAddBookshelf(String bookId, Params params) {
        putParams(bookId, params);
    }

    default void submit(String bookId, Params params) {
        putParams(bookId, params);
    }

    default void report(String bookId, Params params) {
        putParams(bookId, params);
    }

    default void appendReportParams(String bookId, Params params) {
        putParams(bookId, params);
    }

    /** The book detail page's name for putParams, on entering the page. */
    default void sendDetailEnter(String bookId, Params params) {
        putParams(bookId, params);
    }

    // The reader's read-time and progress checks store their value under the given key.
    default void report(String key, long value) {
        putValue(key, value);
    }

    default void reportProgress(String key, float value) {
        putValue(key, value);
    }

    /** The UG info as a map, as the page's bridge hands it on. */
    default java.util.Map<String, String> toMap() {
        return getParams();
    }

    /** The category id of the install's attribution, sent with the mall's requests. */
    default String getCid() {
        return UgManager.getInstance().getUgPath();
    }

    /** Whether the install came in through an audio book campaign. */
    default boolean isAudioGenreUser() {
        return UgManager.getInstance().isAudioUg();
    }

    /** Whether the attribution's cold start is finished. */
    default boolean getFinishColdStart() {
        return UgManager.getInstance().isColdStartFinished();
    }
}
