package app.common.lib.ext.util;

/**
 * app.util2.AppUtils under the package some callers import it from.
 */
public class AppUtils extends app.util2.AppUtils {

    /**
     * Asks the continue-read popup whether it can show (IContinueRead.tryShow); flag 1 leaves
     * dialogHideType at its default, false.
     */
    public static void showContinueRead(com.fenrivel.novel.feature.continueread.IContinueRead read, boolean dialogHideType,
            kotlin.jvm.functions.Function1 listener, int flags, Object marker) {
        read.tryShow((flags & 1) != 0 ? false : dialogHideType, listener);
    }
}
