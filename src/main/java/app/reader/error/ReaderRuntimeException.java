/*
 * Unchecked counterpart of ReaderException, with the same code and error fields, the same message
 * fallback and the same toString layout.
 */
package app.reader.error;

import android.text.TextUtils;

import app.util2.AppUtils;

public class ReaderRuntimeException extends RuntimeException {
    public final int code;
    public final String error;

    public ReaderRuntimeException(int code, String error) {
        this.code = code;
        this.error = error;
    }

    public String getMessage() {
        String message = super.getMessage();
        // No message reaches RuntimeException, so this returns error, and a null error makes
        // getMessage return null.
        return TextUtils.isEmpty(message) ? this.error : message;
    }

    public String toString() {
        StringBuilder sb = AppUtils.newBuilderWithText("ReaderRuntimeException{code=");
        sb.append(this.code);
        sb.append(", error='");
        return AppUtils.buildStringTwoChars(sb, this.error, '\'', '}');
    }
}
