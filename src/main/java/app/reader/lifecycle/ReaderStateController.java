/*
 * Reader state source that gives a snapshot, a position and availability, and takes reset, refresh
 * and release calls.
 */
package app.reader.lifecycle;

import app.reader.lifecycle.state.ReaderStateSnapshot;

public interface ReaderStateController {
    ReaderStateSnapshot getSnapshot();

    long getPosition();

    void onReset();

    void refresh();

    boolean isAvailable();

    void release();
}
