/*
 * Formats a Throwable as stack trace text by casting and delegating to
 * CommonUtils.getStackTraceText.
 */
package app.log.format.throwable;

import app.common.CommonUtils;
import app.log.format.Formatter2;

public class ThrowableFormatter implements Formatter2 {
    @Override
    public String format(Object data) {
        Throwable throwable = (Throwable) data;

        return CommonUtils.getStackTraceText(throwable);
    }
}
