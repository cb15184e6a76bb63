/*
 * Static registry mapping FormatType values to Formatter2 instances, filled once in the static
 * initializer, with typed helpers that look up a formatter by type and apply it.
 */
package app.log.writer;

import android.content.Intent;
import android.os.Bundle;

import app.common.CommonUtils;
import app.log.format.Formatter2;
import app.log.format.basic.MessageFormatter;
import app.log.format.android.BundleFormatter;
import app.log.format.android.IntentFormatter;
import app.log.format.json.JsonFormatter;
import app.log.format.throwable.ThrowableFormatter;
import app.log.format.border.BorderFormatter;
import app.log.format.stacktrace.StackTraceFormatter;
import app.log.format.thread.ThreadFormatter;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class LogFormatRegistry {


    /**
     * Public and mutable, so entries can be replaced at runtime; STACKTRACE_STR gets no entry, so
     * lookups for it return null.
     */
    public static ConcurrentHashMap<FormatType, Formatter2> formatters = new ConcurrentHashMap<>();

    static {
        formatters.put(FormatType.MSG, new MessageFormatter());
        formatters.put(FormatType.JSON, new JsonFormatter());
        formatters.put(FormatType.BUNDLE, new BundleFormatter());
        formatters.put(FormatType.INTENT, new IntentFormatter());
        formatters.put(FormatType.BORDER, new BorderFormatter());
        formatters.put(FormatType.STACKTRACE, new StackTraceFormatter());
        formatters.put(FormatType.THREAD, new ThreadFormatter());
        formatters.put(FormatType.THROWABLE, new ThrowableFormatter());

    }

    public static String formatIntent(FormatType type,Intent intent) {

        // Assumes the type maps to an IntentFormatter: another formatter type throws
        // ClassCastException and an unmapped type throws NullPointerException.
        return ((IntentFormatter) formatters.get(type)).formatIntent(intent);
    }

    public static String formatBundle(FormatType type, Bundle bundle) {

        // Only checks that a BundleFormatter is registered for the type; the bundle itself is
        // rendered by CommonUtils directly, not through the registered formatter.
        Objects.requireNonNull((BundleFormatter) formatters.get(type));
        return CommonUtils.bundleToString(bundle);
    }

    public static String formatMessage(FormatType type, String message) {
        Formatter2 formatter2 = formatters.get(type);
        // Unmapped types such as STACKTRACE_STR return the message unchanged instead of throwing.
        if (formatter2 == null) {
            return message;
        } else {

            // The BORDER formatter receives the message wrapped in a one-element String array,
            // while every other formatter receives the String itself.
            if (type == FormatType.BORDER) {
                return formatters.get(type).format(new String[]{message});
            } else {
                return formatters.get(type).format(message);
            }

        }

    }

    public static String formatThread(FormatType type, Thread thread) {

        // Unlike formatMessage there is no null check, so an unmapped type throws
        // NullPointerException, and the formatter's cast must match a Thread.
        return formatters.get(type).format(thread);
    }

    public static String formatThrowable(FormatType type, Throwable throwable) {

        return formatters.get(type).format(throwable);
    }

    public static String formatStackTrace(FormatType type, StackTraceElement[] traceElement) {

        return formatters.get(type).format(traceElement);
    }

    public enum FormatType {
        MSG,
        JSON,
        BUNDLE,
        INTENT,
        THROWABLE,
        BORDER,
        STACKTRACE,
        THREAD,
        STACKTRACE_STR;
    }


}
