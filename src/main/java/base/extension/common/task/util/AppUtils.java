package base.extension.common.task.util;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {
    /** The tab scene's report name (app.player.callback's getTabSceneName), as the cover monitor reads it. */
    public static String getTabSceneName(com.fenrivel.novel.rpc.model.TabScene scene) {
        return app.player.callback.AppUtilsKt.getTabSceneName(scene);
    }
}
