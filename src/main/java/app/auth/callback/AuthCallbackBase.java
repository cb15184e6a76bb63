/*
 * Abstract base implementing AuthListener without adding any members of its own.
 */
package app.auth.callback;

public abstract class AuthCallbackBase implements AuthListener {
}
