/*
 * Abstract Runnable task whose isEnabled stays false unless a subclass overrides it.
 */
package app.task.model;

/**
 * 任务抽象类
 */
public abstract class ThreadTask implements Runnable {
    /**
     * Task 是否启用，默认没启用
     */
    public Boolean isEnabled() {
        return false;
    }

}
