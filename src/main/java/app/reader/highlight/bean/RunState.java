/*
 * Two-state flag telling a stopped run from a running one.
 */
package app.reader.highlight.bean;

public enum RunState {
    /** 停止 */
    STOPPED,

    /** 运行中 */
    RUNNING
}
