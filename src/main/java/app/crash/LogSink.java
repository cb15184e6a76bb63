/*
 * Empty marker type for the static sink held by AppLog2.
 */
package app.crash;

public interface LogSink{
    }
