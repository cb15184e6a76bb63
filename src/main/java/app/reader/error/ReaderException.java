/*
 * Checked exception that carries a numeric code and an error text; getMessage falls back to the
 * error text, and toString renders both fields.
 */
package app.reader.error;

import android.text.TextUtils;

import app.util2.AppUtils;

public class ReaderException extends Exception {
    public final int code;
    public final String error;

    public ReaderException(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public String getMessage() {
        String message = super.getMessage();
        // The constructor passes no message to Exception, so the superclass message is null and
        // the error is returned; for example, code 3 with error "timeout" gives "timeout".
        return TextUtils.isEmpty(message) ? this.error : message;
    }

    public String toString() {
        StringBuilder sb = AppUtils.newBuilderWithText("ReaderException{code=");
        sb.append(this.code);
        sb.append(", error='");
        return AppUtils.buildStringTwoChars(sb, this.error, '\'', '}');
    }
}
