package app.task;

import app.rx.main.FallbackObserver;

import java.util.concurrent.Future;

/**
 * Forwards every call to delegate, which starts as the shared TaskCenter. Replacing delegate
 * redirects all calls made through Holder.instance.
 */
public class TaskCenterProxy implements TaskExecutor {
    public static final TaskExecutor instance = TaskExecutor.delegate;
    /**
     * When true, task exceptions are rethrown and stack traces printed. Task2 and TaskCenter read
     * it through Holder.instance.
     */
    public boolean debug;
    public TaskExecutor delegate = TaskExecutor.delegate;

    /**
     * Task2.call reaches removeFuture through this instance's delegate, so a replacement delegate
     * must track its own submissions.
     */
    /**
     * The shared proxy (Holder.instance).
     */
    public static TaskCenterProxy getDefault() {
        return Holder.instance;
    }

    /** The shared proxy, under the name the audio and reader callers ask for it by. */
    public static TaskCenterProxy getInstance() {
        return Holder.instance;
    }

    /** The shared proxy, under the name the shelf page asks for it by. */
    public static TaskCenterProxy get() {
        return Holder.instance;
    }

    /** The executor the shelf page posts its tasks to: this proxy, which hands them to delegate. */
    public TaskExecutor getExecutor() {
        return this;
    }

    public static class Holder {
        public static TaskCenterProxy instance = new TaskCenterProxy();
        /**
         * The same proxy under the names other callers use.
         */
        public static final TaskCenterProxy INSTANCE = instance;
        public static final TaskCenterProxy proxy = instance;

        public static TaskCenterProxy getDefault() {
            return instance;
        }
    }

    public static class Default {
        public static final TaskCenterProxy instance = Holder.instance;
    }

    public static class DefaultHolder {
        public static final TaskCenterProxy instance = Holder.instance;
    }

    public static class InstanceHolder {
        public static final TaskCenterProxy INSTANCE = Holder.instance;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion extends app.base.task.TaskCenterHelper {
        public final TaskCenterProxy instance = Holder.instance;

        public TaskCenterProxy getINSTANCE() {
            return instance;
        }
    }

    /**
     * This proxy as the executor its callers hand tasks to.
     */
    public final TaskExecutor executor = this;
    /** The same executor under the name the audio data manager uses. */
    public final TaskExecutor taskExecutor = this;
    /**
     * The same executor under the name the launch tasks use; its task classes catch their own errors.
     */
    public final TaskExecutor safeTaskCenter = this;
    /** The same executor under the name the reader posts its exit save through. */
    public final TaskExecutor ioExecutor = this;
    /** The same executor under the name the reader service submits its AB exposure task through. */
    public final TaskExecutor workerPool = this;
    /** The same executor under the name the reader's underline list queues its updates through. */
    public final TaskExecutor serialDelegate = this;
    /** The executor this proxy hands its tasks to. */
    public TaskExecutor getDelegate() {
        return delegate;
    }

    /** The same executor under the name the comic reader's stay report uses. */
    public final TaskExecutor executorService = this;

    @Override
    public <T> void execute(FallbackObserver<T> task) {
        this.delegate.execute(task);
    }

    @Override
    public <T> void executeDelayed(FallbackObserver<T> task, long delay) {
        this.delegate.executeDelayed(task, delay);
    }

    @Override
    public <T> void executeInBackground(FallbackObserver<T> task) {
        this.delegate.executeInBackground(task);
    }

    @Override
    public <T> void executeOnMainThread(FallbackObserver<T> task) {
        this.delegate.executeOnMainThread(task);
    }

    @Override
    public <T> Future<?> removeFuture(Task2<T> task) {
        return this.delegate.removeFuture(task);
    }

    @Override
    public <T> void executeInBackgroundDelayed(FallbackObserver<T> task, long delay) {
        this.delegate.executeInBackgroundDelayed(task, delay);
    }
}
