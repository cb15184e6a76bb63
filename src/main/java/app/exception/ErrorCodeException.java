/*
 * Checked exception carrying a numeric code, an optional sub-code, a message string and an
 * optional log id. No constructor passes a message to the superclass, so its message stays null
 * and getMessage returns the stored error string instead.
 */
package app.exception;

import android.text.TextUtils;

public class ErrorCodeException extends Exception {

	public final int code;
	public final String errorMessage;
	/**
	 * Left at 0 by the two constructors that take no sub-code.
	 */
	public int subCode;
	public String logId;

	@Override
	public String getMessage () {
		String result = super.getMessage ();
		return TextUtils.isEmpty(result) ? this.errorMessage : result;
	}

	@Override
	public String toString() {
		// subCode is not part of this text.
		return "ErrorCodeException{" +
				"code=" + code +
				", error='" + errorMessage + '\'' +
				", logId='" + logId + '\'' +
				'}';
	}

	public ErrorCodeException (int code, String errorStrRes, String logId) {
		this.code = code;
		this.errorMessage = errorStrRes;
		this.logId = logId;
	}

	public ErrorCodeException(int code, String error) {
		this.code = code;
		this.errorMessage = error;
	}

	public ErrorCodeException(int code, int subCode, String error) {
		this.code = code;
		this.errorMessage = error;
		this.subCode = subCode;
	}

	public ErrorCodeException(int code, int subCode, String error, String logId) {
		this.code = code;
		this.errorMessage = error;
		this.subCode = subCode;
		this.logId = logId;
	}
}
