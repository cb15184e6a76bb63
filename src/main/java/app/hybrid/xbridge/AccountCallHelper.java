package app.hybrid.xbridge;

/**
 * The prefetch configuration of the default biz ("dorveza_default_bid"): it declares no requests
 * of its own, so pages of that biz prefetch nothing.
 */
public final class AccountCallHelper {
}
