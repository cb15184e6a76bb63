/*
 * Contract for deciding whether a given log string is accepted.
 */
package app.log;

/**
 * 日志过滤器
 */
public interface LogFilter {
    boolean accept(String log);
}
