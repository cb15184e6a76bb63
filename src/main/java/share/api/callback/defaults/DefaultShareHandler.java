package share.api.callback.defaults;

/**
 * The share handler a share content falls back to when it has none of its own.
 */
public class DefaultShareHandler {
}
