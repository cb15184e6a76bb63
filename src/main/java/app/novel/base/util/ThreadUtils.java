package app.novel.base.util;

/**
 * app.image.ThreadUtils under the package the book detail widgets import it from, with the main
 * thread post they call.
 */
public class ThreadUtils extends app.image.ThreadUtils {

    /** Runs task on the main thread (runOnMainThread). */
    public static void runOnUiThread(Runnable task) {
        runOnMainThread(task);
    }
}
