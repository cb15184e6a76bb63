/*
 * Runnable task base whose isEnabled reports false unless a subclass overrides it.
 */
package app.task.model;

public abstract class BaseTask implements Runnable {

    /**
     * Task 是否启用，默认没启用
     */
    public Boolean isEnabled() {
        return false;
    }

}
