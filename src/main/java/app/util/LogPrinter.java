/*
 * A Printer whose println ignores its input, dropping every line.
 */
package app.util;

import android.util.Printer;

public final class LogPrinter implements Printer {
    @Override
    public void println(String x) {
    }
}
