package app.push.account;

/**
 * Common base of the push module's service interfaces (PushApi, PushInitializer).
 */
public interface AccountCallHelper {
}
