/*
 * Declares a logging target that accepts tagged entries, reports codes and flushes.
 */
package app.monitor;

/**
 * 日志目标
 */
public interface LogSink {

  void log(String tag, int level, long code);

  void reportCode(int code);

  void flush();
}
