/*
 * Static logging front end: every public method ends in printLog, which fills in a default tag or
 * message and writes through ALog at an android.util.Log priority. Methods taking a template and
 * args first pass them through formatMessage, so a broken template still yields a line. Most other
 * methods are aliases that differ only in name or in using the default tag, and the stack helpers
 * turn a Throwable's frames into text before logging it.
 */
package app.image;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ss.android.agilelogger.ALog;

import app.common.CommonUtils;
import app.debug.DebugFlags;
import app.log.writer.LogFormatRegistry;
import app.util2.AppUtils;

import java.util.Arrays;

public class LogUtils2 {

    /**
     * Used wherever a tag is missing or empty; DEFAULT_TAG and defaultTag hold the same string.
     */
    public static final String TAG = "f0";
    public static final String DEFAULT_TAG = TAG;
    public static final String defaultTag = TAG;
    public static final LogUtils2 INSTANCE = new LogUtils2();

    public static void verboseLog(String tag, String msg, Object... args) {
        // Priority 2 equals android.util.Log.VERBOSE; the methods below use 3 debug, 4 info, 5
        // warn and 6 error.
        printLog(2, tag, formatMessage(msg, args));
    }


    public static void debugLog(String tag, String msg, Object... args) {
        printLog(3, tag, formatMessage(msg, args));
    }

    public static void infoLog(String tag, String msg, Object... args) {
        printLog(4, tag, formatMessage(msg, args));
    }

    /** infoLog under the default tag, as the config classes call it with the logger itself. */
    public static void infoLog(LogUtils2 logger, String msg, Object... args) {
        // The logger argument only selects this overload; the line itself goes under defaultTag.
        infoLog(defaultTag, msg, args);
    }

    public static void infoLogAlt(String tag, String msg, Object... args) {
        printLog(4, tag, formatMessage(msg, args));
    }

    public static void debugLogAlt(String tag, String msg, Object... args) {
        printLog(3, tag, formatMessage(msg, args));
    }

    /**
     * 提示
     *
     * @param tag  log tag
     * @param msg  string template
     * @param args string format args
     */
    public static void warnLog(String tag, String msg, Object... args) {
        printLog(5, tag, formatMessage(msg, args));
    }

    /**
     * 错误
     *
     * @param tag  log tag
     * @param msg  string template
     * @param args string format args
     */
    public static void errorLog(String tag, String msg, Object... args) {
        printLog(6, tag, formatMessage(msg, args));
    }

    /** errorLog under the short name some callers use. */
    public static void err(String tag, String msg) {
        // With no args, formatMessage returns msg as is, so a percent sign in it is printed
        // literally rather than read as a format specifier.
        errorLog(tag, msg);
    }

    /** An error line under the default tag: msg formatted with args. */
    public static void errorLog(String msg, Object[] args) {
        // Passes args as the array itself, so its elements become the format arguments rather than
        // one nested array.
        errorLog(DEFAULT_TAG, msg, args);
    }

    public static void errorLogThrowable(String tag, String msg, Throwable throwable) {
        // The message is not formatted: the throwable's stack trace text is added after msg and a
        // newline, at error priority.
        printLog(6,tag, CommonUtils.newBuilderPair(msg, "\n").append(AppUtils.getStackTraceString(throwable)).toString());
    }

    public static void warnLogAlt(String tag, String msg, Object... args) {
        printLog(5, tag, formatMessage(msg, args));
    }

    public static void errorLogAlt(String tag, String msg, Object... args) {
        printLog(6, tag, formatMessage(msg, args));
    }

    @NonNull
    public static String formatMessage(String msg, Object... args) {
        if (TextUtils.isEmpty(msg)) {
            return Arrays.toString(args);
        } else if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, args);
        } catch (Exception e) {
            printLog(Log.ERROR, TAG, CommonUtils.newBuilderThree("log format = ", msg, " format fail -> error = ").append(Log.getStackTraceString(e)).toString());
        }
        return msg;
    }

    public static void printLog(int logLevel, String tag, String log) {
        if (TextUtils.isEmpty(tag)) {
            tag = TAG;
        }
        if (TextUtils.isEmpty(log)) {
            log = "empty msg";
        }

        // Until ALog reports a successful init, a build with verbose flags also echoes the line to
        // logcat, always at debug level whatever logLevel was asked for.
        if (!ALog.isInitSuccess() && DebugFlags.isVerboseEnabled) {
            android.util.Log.d(tag, log);
        }

        LogFormatRegistry.FormatType customTag = LogFormatRegistry.FormatType.MSG;
        // Every line is handed to ALog with the plain message format type, whether or not the
        // logcat echo ran.
        ALog.println(logLevel, tag, log, customTag);
    }

    public static void logCallStack(String tag) {
        // The Throwable captures the stack at this point, so the first frame printed is
        // logCallStack itself, followed by its callers.
        Throwable throwable = new Throwable();
        printCallStack(tag, throwable);
    }

    public static void printCallStack(String tag, Throwable tr) {
        final StackTraceElement[] ste = tr.getStackTrace();
        StringBuilder sb = new StringBuilder();
        if (ste != null) {
            CommonUtils.appendFourStrings(sb, "printCallStack:", "\n", "--------start--------", "\n");
            for (int i = 0; i < ste.length; ++i) {
                sb.append("        at ");
                sb.append(ste[i].getClassName());
                sb.append(".");
                sb.append(ste[i].getMethodName());
                sb.append("(");
                sb.append(ste[i].getFileName());
                sb.append(":");
                sb.append(ste[i].getLineNumber());
                sb.append(")");
                sb.append("\n");
            }
            sb.append("--------end---------");
        }
        // Logged at info with no args, so frame text is never run through String.format.
        infoLogAlt(tag, sb.toString());
    }

    public static void verbose(String tag, String msg, Object... args) {
        verboseLog(tag, msg, args);
    }

    public static String getStackTrace(Throwable throwable, int maxLevel) {
        return getStackTraceText(throwable, maxLevel);
    }

    public static String getStackTraceText(Throwable throwable, int maxLevel) {
        final StackTraceElement[] ste = throwable.getStackTrace();
        StringBuilder sb = new StringBuilder();
        if (null != ste) {
            // i and level move together, so at most maxLevel + 1 frames are written: maxLevel 2
            // gives frames 0, 1 and 2, and a negative maxLevel gives an empty string.
            for (int i = 0, level = 0; i < ste.length && level <= maxLevel; ++i, ++level) {
                sb.append("at ");
                sb.append(ste[i].getClassName());
                sb.append(".");
                sb.append(ste[i].getMethodName());
                sb.append("(");
                sb.append(ste[i].getFileName());
                sb.append(":");
                sb.append(ste[i].getLineNumber());
                sb.append(")");
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    public static void info(String tag, String msg, Object... args) {
        infoLog(tag, msg, args);
    }

    // ---- The same logging under the other names callers use. ----

    public static void i(String tag, String msg, Object... args) {
        infoLog(tag, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        debugLog(tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        errorLog(tag, msg, args);
    }

    /** An error line under the default tag. */
    public static void e(String msg) {
        errorLog(DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg, Object... args) {
        warnLog(tag, msg, args);
    }

    public static void debug(String tag, String msg, Object... args) {
        debugLog(tag, msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        warnLog(tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        errorLog(tag, msg, args);
    }

    public static void infoAlt(String tag, String msg, Object... args) {
        infoLogAlt(tag, msg, args);
    }

    public static void errorAlt(String tag, String msg, Object... args) {
        errorLogAlt(tag, msg, args);
    }

    public static void logAlt(String tag, String msg, Object... args) {
        infoLogAlt(tag, msg, args);
    }

    public static void logError(String tag, String msg, Object... args) {
        errorLog(tag, msg, args);
    }

    public static void logMessage(String tag, String msg, Object... args) {
        infoLog(tag, msg, args);
    }

    public static void log(String tag, String msg) {
        // Resolves to the tag-first infoLog with empty args, so msg is logged unformatted.
        infoLog(tag, msg);
    }

    /**
     * Logs msg at the level named levelName (VERBOSE, DEBUG, INFO, WARN or ERROR; INFO otherwise).
     */
    public static void log(Object level, String levelName, String msg) {
        int priority;
        // Only levelName chooses the priority. It is uppercased with Locale.ROOT and matched as a
        // full name or its first letter, so "w" becomes WARN, while null or any other text falls
        // to INFO. The line always goes under TAG.
        switch (levelName == null ? "" : levelName.toUpperCase(java.util.Locale.ROOT)) {
            case "VERBOSE":
            case "V":
                priority = android.util.Log.VERBOSE;
                break;
            case "DEBUG":
            case "D":
                priority = android.util.Log.DEBUG;
                break;
            case "WARN":
            case "W":
                priority = android.util.Log.WARN;
                break;
            case "ERROR":
            case "E":
                priority = android.util.Log.ERROR;
                break;
            default:
                priority = android.util.Log.INFO;
                break;
        }
        printLog(priority, TAG, msg);
    }

    public static void infoFormat(String tag, String msg, Object... args) {
        infoLog(tag, msg, args);
    }

    public static void infoLogFormat(String tag, String msg, Object... args) {
        infoLog(tag, msg, args);
    }

    public static void formatLog(String tag, String msg, Object... args) {
        infoLog(tag, msg, args);
    }

    public static void errorFormat(String tag, String msg, Object... args) {
        errorLog(tag, msg, args);
    }

    public static void infoWithTag(String tag, String msg, Object... args) {
        infoLog(tag, msg, args);
    }

    public static void infoLogWithTag(String tag, String msg, Object... args) {
        infoLog(tag, msg, args);
    }

    /**
     * Logs an error under the default tag.
     */
    public static void errorDefault(String msg, Object... args) {
        errorLog(TAG, msg, args);
    }

    public static void errorDefaultTag(String msg, Object... args) {
        errorLog(TAG, msg, args);
    }

    public static String format(String msg, Object... args) {
        return formatMessage(msg, args);
    }
}
