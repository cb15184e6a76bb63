package app.lib.kit.ext.core;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    /** Runs task on the executor after delay ms, as a task of the given name. */
    public static void postTaskDelayed(app.task.TaskExecutor executor, String name, long delay,
                                       final kotlin.jvm.functions.Function0<?> task) {
        executor.executeDelayed(new app.rx.main.FallbackObserver<Object>(name) {
            @Override
            public void onEmpty() {
                task.invoke();
            }
        }, delay);
    }
}
