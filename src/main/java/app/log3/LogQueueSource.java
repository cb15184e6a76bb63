/*
 * Source exposing a queue of LogRecord entries plus a flush operation.
 */
package app.log3;

import java.util.Queue;

public interface LogQueueSource {
    void flush();
    Queue<LogRecord> getQueue();
}
