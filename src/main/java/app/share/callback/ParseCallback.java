package app.share.callback;

/**
 * What a token parse reports back to; the token request hands it on with its result.
 */
public interface ParseCallback {
}
