/*
 * Checked exception whose only content is its message string.
 */
package app.exception;

public final class MessageException extends Exception {

	public MessageException(String message) {
		super (message);
	}
}
