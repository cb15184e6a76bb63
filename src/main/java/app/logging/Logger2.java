/*
 * Static logging front end that filters by level, resolves a tag, lets an optional interceptor
 * consume the entry, then writes to the installed sink or, with no sink, to android.util.Log.
 * logThrowable builds a compact trace itself when no sink is set. It walks to the root cause and
 * keeps the leading frames plus further frames from the app's own packages, using limits and
 * prefixes from a lazily created StackTraceConfig. The result is sent through error, so that
 * message again passes the level check and the interceptor. All configuration lives in volatile
 * static fields that callers may replace at any time.
 */
package app.logging;

import android.util.Log;

import app.rpc.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Logger2 {
    /**
     * Tag used by debug and warn; if it is set to an empty value, resolveTag falls back to the
     * caller's file name.
     */
    public static volatile String defaultTag = "tt-rpc";
    public static volatile LogInterceptor interceptor;
    /**
     * Minimum level when no sink is installed; it starts at INFO, so debug output is dropped until
     * this is lowered.
     */
    public static volatile LogLevel level;
    /**
     * When non-null, this takes over output and also the loggable decision in isLoggable.
     */
    public static volatile LogSink sink;

    static {
        level = LogLevel.INFO;
    }


    public static void debug(CharSequence str) {
        // The level check comes first, so an empty or filtered message never triggers the stack
        // walk in resolveTag.
        if (isLoggable(LogLevel.DEBUG) && CollectionUtils.isNotEmpty(str)) {
            String tag = resolveTag(null);
            // An interceptor that returns true has fully handled the entry, and nothing else is
            // written.
            if (interceptor != null && interceptor.interceptLog(tag, str, LogLevel.DEBUG)) {
                return;
            }
            if (sink == null) {
                Log.d(tag, str.toString());
            } else {
                sink.debug(tag, str.toString());
            }
        }
    }

    /**
     * The first argument is the tag; a null or empty tag goes through resolveTag like the other
     * methods.
     */
    public static void error(String str, CharSequence message) {
        if (isLoggable(LogLevel.ERROR) && CollectionUtils.isNotEmpty(message)) {
            String tag = resolveTag(str);
            if (interceptor != null && interceptor.interceptLog(tag, message, LogLevel.ERROR)) {
                return;
            }
            if (sink == null) {
                Log.e(tag, message.toString());
            } else {
                sink.error(tag, message.toString());
            }
        }
    }

    /**
     * th is kept for the headline text, while cause is advanced to the root cause, whose frames
     * are printed.
     */
    public static void logThrowable(Throwable th) {
        Throwable cause = th;
        // Only interceptError is consulted here; the formatted text later also passes interceptLog
        // inside error.
        if (isLoggable(LogLevel.ERROR) && (interceptor == null || !interceptor.interceptError(th, false))) {
            if (sink == null) {
                String tag = resolveTag(null);
                if (tag == null) {
                    tag = "error";
                }
                // Double-checked creation of the shared config: depth 6, total frames 18 and
                // app-package frames 3, with no extra packages.
                if (StackTraceConfig.instance == null) {
                    synchronized (StackTraceConfig.class) {
                        if (StackTraceConfig.instance == null) {
                            StackTraceConfig.instance = new StackTraceConfig(6, 18, 3, new String[0]);
                        }
                    }
                }
                StackTraceConfig stackTraceConfig = StackTraceConfig.instance;
                Objects.requireNonNull(stackTraceConfig);
                // The thread name is appended as "@{name}" after the exception text.
                String name = Thread.currentThread() != null ? Thread.currentThread().getName() : null;
                // Follows getCause down to the innermost throwable, because its frames show where
                // the failure started.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                StackTraceElement[] stackTrace = cause.getStackTrace();
                List<StackTraceElement> result = Collections.emptyList();
                if (stackTrace != null && stackTrace.length > 0) {
                    int length = stackTrace.length;
                    // limits holds frameLimit, depthLimit and packageLimit in turn. Each limit is
                    // clamped to the one before it. With the defaults and a 40-frame trace this
                    // gives 18, 6 and 3.
                    int[] limits = new int[3];
                    // A non-positive maxFrames means all frames may be kept.
                    if (stackTraceConfig.maxFrames <= 0) {
                        limits[0] = length;
                    } else {
                        limits[0] = Math.min(stackTraceConfig.maxFrames, length);
                    }
                    // A non-positive maxStackDepth falls back to 5 leading frames.
                    if (stackTraceConfig.maxStackDepth <= 0) {
                        limits[1] = Math.min(limits[0], 5);
                    } else {
                        limits[1] = Math.min(limits[0], stackTraceConfig.maxStackDepth);
                    }
                    // A negative maxPackageFrames falls back to one app frame, while 0 asks for
                    // none.
                    if (stackTraceConfig.maxPackageFrames < 0) {
                        limits[2] = Math.min(limits[1], 1);
                    } else {
                        limits[2] = Math.min(limits[1], stackTraceConfig.maxPackageFrames);
                    }
                    int frameLimit = limits[0];
                    int depthLimit = limits[1];
                    int packageLimit = limits[2];
                    List<StackTraceElement> frames = new ArrayList<>(depthLimit + 1);
                    // Collect leading frames until the depth and app-package quotas are used up
                    int index = 0;
                    while (index < length) {
                        StackTraceElement stackTraceElement = stackTrace[index];
                        String className = stackTraceElement.getClassName();
                        String methodName = stackTraceElement.getMethodName();
                        // Frames without a class or method name are skipped, and so are synthetic
                        // access$ methods below the top frame.
                        if (!CollectionUtils.isNotEmpty(className) || !CollectionUtils.isNotEmpty(methodName)
                                || (index != 0 && methodName.startsWith("access$"))) {
                            index++;
                            continue;
                        }
                        // Every kept frame uses up depth and total quota; a frame whose class
                        // starts with an app prefix also uses up package quota.
                        depthLimit--;
                        frameLimit--;
                        frames.add(stackTraceElement);
                        if (packageLimit > 0) {
                            for (String prefix : stackTraceConfig.getPackagePrefixes()) {
                                if (className.startsWith(prefix)) {
                                    packageLimit--;
                                }
                            }
                        }
                        // Collection goes on while depth or package quota is left and the total
                        // quota is not used up. At the break, index points at the last kept frame,
                        // which is why the next search starts at index + 1.
                        if ((packageLimit > 0 || depthLimit > 0) && frameLimit > 0) {
                            index++;
                            continue;
                        }
                        break;
                    }
                    // Not enough app frames yet: look further down for frames from the app's packages
                    if (packageLimit > 0 && index < length - 1) {
                        // The scan uses the same filters as above, except that access$ is rejected
                        // even at the start.
                        ArrayList<StackTraceElement> extraFrames = new ArrayList<>(length - index);
                        int lastPackageFrame = -1;
                        for (int i = index + 1; i < length; i++) {
                            StackTraceElement element = stackTrace[i];
                            String className = element.getClassName();
                            String methodName = element.getMethodName();
                            if (CollectionUtils.isNotEmpty(className) && CollectionUtils.isNotEmpty(methodName)
                                    && !methodName.startsWith("access$")) {
                                extraFrames.add(element);
                                for (String prefix : stackTraceConfig.getPackagePrefixes()) {
                                    if (className.startsWith(prefix)) {
                                        packageLimit--;
                                        // This records the count of extra frames up to and
                                        // including the latest app frame, so trailing non-app
                                        // frames are not appended.
                                        lastPackageFrame = extraFrames.size();
                                    }
                                }
                                if (packageLimit <= 0) {
                                    break;
                                }
                            }
                        }
                        if (lastPackageFrame != -1) {
                            int size = frames.size();
                            frames.addAll(extraFrames.subList(0, lastPackageFrame));
                            int size2 = frames.size();
                            // start equals the number of appended frames plus one, and that many
                            // frames are cut from the front. Example: 6 leading frames plus 2
                            // appended make 8, start is 3, and frames 3 to 7 remain.
                            int start = (frames.size() - size) + 1;
                            // When only one leading frame was kept, start reaches the list size,
                            // so nothing is cut.
                            if (start <= 0 || start >= frames.size()) {
                                result = frames;
                            } else {
                                result = frames.subList(start, size2);
                            }
                        } else {
                            result = frames;
                        }
                    } else {
                        result = frames;
                    }
                    // The root cause's top frame is always placed first, even when the filters or
                    // the trimming dropped it.
                    if (result.size() == 0 || result.get(0) != stackTrace[0]) {
                        result.add(0, stackTrace[0]);
                    }
                }
                if (name == null) {
                    name = "";
                }
                StringBuilder sb = new StringBuilder();
                // The headline uses the outer throwable's toString, not the root cause's.
                sb.append(th.toString());
                if (CollectionUtils.isNotEmpty(name)) {
                    sb.append(String.format("@{%s}", name));
                }
                int count = result == null ? 0 : result.size();
                for (int i = 0; i < count; i++) {
                    StackTraceElement element = result.get(i);
                    String className = element.getClassName();
                    String methodName = element.getMethodName();
                    int lineNumber = element.getLineNumber();
                    // Negative line numbers mean no line is known, so only class and method are
                    // printed.
                    if (lineNumber >= 0) {
                        sb.append(String.format("\n<(%s:%s:%s)", className, methodName, Integer.valueOf(lineNumber)));
                    } else {
                        sb.append(String.format("\n<(%s:%s)", className, methodName));
                    }
                }
                String message = sb.toString();
                // The text is routed through error under the resolved tag, or under "error" when
                // no tag could be resolved.
                error(tag, message != null ? message : "");
            } else {
                // With a sink installed, the raw throwable is handed over without building any
                // trace.
                sink.logException(th, false);
            }
        }
    }

    /**
     * Returns false for a null level, or when the configured level's log() is false.
     */
    public static boolean isLoggable(LogLevel logLevel) {
        if (logLevel != null && level.log()) {
            if (sink == null) {
                // Lower ordinals are more verbose. A request is logged when its ordinal is at or
                // above the configured one, for example ERROR passes when the level is INFO.
                return level.ordinal() <= logLevel.ordinal();
            }
            return sink.isLoggable(logLevel);
        }
        return false;
    }

    /**
     * A non-empty argument is used as is. A null argument yields defaultTag when that is
     * non-empty. An empty argument, or an empty defaultTag, switches to the caller's file name.
     */
    public static String resolveTag(String str) {
        if (!CollectionUtils.isEmpty(str)) {
            return str;
        }
        if (str != null || !CollectionUtils.isNotEmpty(defaultTag)) {
            // Use the caller's file name, skipping frames of this class
            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            // Only indices 2 and 3 are examined, and frames of Logger2 itself are skipped, so the
            // tag names the first outside caller.
            int i = 2;
            while (i < 4) {
                StackTraceElement stackTraceElement = stackTrace[i];
                if (Logger2.class.getName().equals(stackTraceElement.getClassName())) {
                    i++;
                    continue;
                }
                String fileName = stackTraceElement.getFileName();
                // The extension is stripped, so "Foo.java" becomes "Foo"; a name without a dot is
                // returned unchanged.
                int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
                if (dot > 0) {
                    fileName = fileName.substring(0, dot);
                }
                return fileName;
            }
            // If both examined frames belong to Logger2, the original argument is returned, which
            // may be null or empty.
            return str;
        }
        return defaultTag;
    }

    public static void warn(CharSequence str) {
        if (isLoggable(LogLevel.WARN) && CollectionUtils.isNotEmpty(str)) {
            String tag = resolveTag(null);
            if (interceptor != null && interceptor.interceptLog(tag, str, LogLevel.WARN)) {
                return;
            }
            if (sink == null) {
                Log.w(tag, str.toString());
            } else {
                sink.warn(tag, str.toString());
            }
        }
    }

    /**
     * Callers can test this before building costly debug text.
     */
    public static final boolean isDebugEnabled() {
        return isLoggable(LogLevel.DEBUG);
    }

    public static final boolean isErrorEnabled() {
        return isLoggable(LogLevel.ERROR);
    }
}
