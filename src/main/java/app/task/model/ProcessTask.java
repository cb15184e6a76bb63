/*
 * Runnable base for multi-process tasks, where isEnabled is false unless overridden.
 */
package app.task.model;

/**
 * 多进程Task接口
 */
public abstract class ProcessTask implements Runnable {

    /**
     * Task 是否启用，默认没启用
     */
    public Boolean isEnabled() {
        return false;
    }
}
